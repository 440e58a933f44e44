/*
 * Declares an empty class with no fields, methods or behaviour of its own.
 */
package com.chartboost.heliumsdk.impl;

public class PlaceholderHolder {
}
