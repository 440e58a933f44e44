/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.chartboost.heliumsdk.impl;

public class EmptyPlaceholder2 {}
