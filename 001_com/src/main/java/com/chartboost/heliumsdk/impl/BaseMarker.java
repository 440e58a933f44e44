/*
 * Public class whose body declares no fields, constructors or methods.
 */
package com.chartboost.heliumsdk.impl;

public class BaseMarker {
}
