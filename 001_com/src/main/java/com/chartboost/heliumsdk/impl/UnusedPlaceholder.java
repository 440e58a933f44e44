/*
 * Empty class with no fields or methods beyond the default constructor.
 */
package com.chartboost.heliumsdk.impl;

public class UnusedPlaceholder {}
