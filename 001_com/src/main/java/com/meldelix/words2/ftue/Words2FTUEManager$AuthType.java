/*
 * Sign-in methods for the first-run flow. GooglePlus and Guest get their own steps in the manager.
 */
package com.meldelix.words2.ftue;

public enum Words2FTUEManager$AuthType {
        Facebook,
        GooglePlus,
        Guest,
        SSO,
        Email;
}
