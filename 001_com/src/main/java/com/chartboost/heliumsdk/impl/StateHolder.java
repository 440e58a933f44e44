/*
 * Mutable holder of one flag and two ints, which start as false and zero.
 */
package com.chartboost.heliumsdk.impl;

public class StateHolder {
    public boolean flag = false;
    public int firstValue = 0;
    public int secondValue = 0;
}
