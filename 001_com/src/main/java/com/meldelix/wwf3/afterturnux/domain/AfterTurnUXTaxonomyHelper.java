/*
 * Declares no fields or methods, so it holds no state and has no behavior.
 */
package com.meldelix.wwf3.afterturnux.domain;

public class AfterTurnUXTaxonomyHelper {
}
