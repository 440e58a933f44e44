package com.meldelix.sdk.economy.util;

/**
 * Checks the text form of an IP address.
 */
public class IpAddressValidator {

    private IpAddressValidator() {
    }

    /**
     * True for four dot-separated decimal numbers from 0 to 255, e.g. "192.168.0.1".
     */
    public static boolean isValidIPV4(String address) {
        if (address == null) {
            return false;
        }
        // Limit -1 keeps trailing empty parts, so "1.2.3." gives four parts and fails the empty
        // check.
        String[] parts = address.split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (String part : parts) {
            // At most three digits, so parseInt cannot overflow; leading zeros such as "010" pass.
            if (part.length() == 0 || part.length() > 3) {
                return false;
            }
            for (int i = 0; i < part.length(); i++) {
                if (!Character.isDigit(part.charAt(i))) {
                    return false;
                }
            }
            if (Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }
}
