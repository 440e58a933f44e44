/*
 * Declares an empty class with no fields, constants or methods.
 */
package com.meldelix.words2.zlmc.domain;

public class ZLMCBuildConstants
{

}
