/*
 * Empty Dagger module; its storage factories only check it is non-null.
 */
package com.meldelix.wwf3.game;

@dagger.Module
public class GameModule {
}
