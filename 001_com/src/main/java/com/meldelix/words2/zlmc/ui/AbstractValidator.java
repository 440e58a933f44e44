package com.meldelix.words2.zlmc.ui;

import android.content.Context;

/**
 * Base for a single check on a string value. A subclass reports failure either by returning false
 * or by throwing ValidatorException to stop validation.
 */
abstract public class AbstractValidator {
	/**
	 * The android context in which this value is being validated.
	 */
	protected Context context = null;

	/**
	 * Constructor.
	 * @param context The android context in which this validator is executed
	 */
	public AbstractValidator(Context context) {
		// May be null. Subclasses read it to resolve resources for their messages.
		this.context = context;
	}

	/**
	 * Get the error message provided by validating a value.
	 * @return The error message string
	 */
	abstract public String getMessage();

	/**
	 * Validate a value.
	 * @param value The value to validate
	 * @throws ValidatorException Terminating exception for stopping validation
	 * @return True if the value validated, false otherwise
	 */
	abstract public boolean isValid(String value) throws ValidatorException;
}
