/*
 * Declares no members, so implementing it adds no constants or methods.
 */
package com.meldelix.words2;

public interface Words2Constants$Sounds {
    }
