/*
 * Declares an empty class in the daily goals package with no members.
 */
package com.meldelix.wwf3.dailygoals;

public class DailyGoalsConstants
{
}
