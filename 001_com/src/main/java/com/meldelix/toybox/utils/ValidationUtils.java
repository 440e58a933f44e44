package com.meldelix.toybox.utils;

/**
 * Static helpers only; holds no state between calls.
 */
public class ValidationUtils {

	/**
	 * Validates an email address.
	 *
	 * @param emailAddress _String_ Email address to be validated.
	 *
	 * @return _boolean_ Valid/Invalid email result.
	 */
	public static boolean isValidEmailAddress(String emailAddress) {
		// Stays false unless every check below passes, so null or out-of-range input returns
		// false.
		boolean result = false;

		if (emailAddress != null) { // NPE Protection
			final int MIN_EMAIL_ADDR_LENGTH = 6; // Assume perfect minimum size as: t@a.uk = 6
			final int MAX_EMAIL_ADDR_LENGTH = 100;

			int strlen = emailAddress.length();
			// If we don't have the correct range of values, bail
			if (strlen >= MIN_EMAIL_ADDR_LENGTH && strlen <= MAX_EMAIL_ADDR_LENGTH) {
				// Check for an '@' symbol
				int posAt = emailAddress.indexOf("@");
				// Index of the first dot counted from the '@', not from the start of the string;
				// -1 means no dot after the '@'.
				int posDot = -1;
				// Only search for the dot when the '@' was found.
				if (posAt >= 0 && posAt < strlen) {
					// Find the "dot" relative to the '@' position.
					posDot = emailAddress.substring(posAt, strlen).indexOf(".");
				}

				// Remember: The Java index 0 start.
				// Start our validation.
				// Bail if the known location "posAt" cannot be found.
				if (posAt != -1) {
					// if '@' is the first character..we assume you are using some sort of
					// username emailAddress .. which is not supported.
					if (posAt > 0) {
						// We need at least 5 characters from the '@' to the end of the string.
						if ((strlen - posAt) >= 5) {
							// Check for a ".". Its not always present right after the '@'.
							if (posDot != -1) {
								// A "dot" can't be adjacent to the "@".
								// If its adjacent to the @, we assume bad.
								if (posDot >= 2) {
									// Check to the end of the stringlength-posDot >= 3
									if ((strlen - posDot) >= 3) {
										result = true; // All criteria met, assume valid.
									}
								}

							}
						}
					}
				}
			}
		}
		return result;
	}
}
