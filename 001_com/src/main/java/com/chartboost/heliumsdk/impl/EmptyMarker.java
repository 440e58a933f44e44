/*
 * Declares a class with no fields or methods of its own.
 */
package com.chartboost.heliumsdk.impl;

public class EmptyMarker {
}
