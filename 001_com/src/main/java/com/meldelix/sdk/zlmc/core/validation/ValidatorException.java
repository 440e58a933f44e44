/*
 * Checked exception thrown from validators' isValid, carrying no message or cause.
 */
package com.meldelix.sdk.zlmc.core.validation;

public class ValidatorException extends Exception {
}
