/*
 * Kinds of user. EarlyAuth and Migrator have their own paths in the manager, and the rest take its
 * default path.
 */
package com.meldelix.words2.ftue;

public enum Words2FTUEManager$UserType {
        LateAuth,
        EarlyAuth,
        Migrator
}
