/*
 * Checked exception with no message or cause, declared by validators to abort validation.
 */
package com.meldelix.words2.zlmc.ui;

public class ValidatorException extends Exception {
	private static final long serialVersionUID = 1L;
	public ValidatorException() { super(); }
}
