/*
 * Empty class with no fields, methods or constants.
 */
package com.meldelix.words2.achievements;

public class AchievementConstants {
}
