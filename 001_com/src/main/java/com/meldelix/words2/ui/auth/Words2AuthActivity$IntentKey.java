/*
 * Empty interface that declares no keys, constants or methods.
 */
package com.meldelix.words2.ui.auth;

public interface Words2AuthActivity$IntentKey {
    }
