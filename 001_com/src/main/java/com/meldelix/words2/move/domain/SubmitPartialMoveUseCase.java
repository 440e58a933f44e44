/*
 * Declares a public class in the move domain package that has no members.
 */
package com.meldelix.words2.move.domain;

public class SubmitPartialMoveUseCase {
}
