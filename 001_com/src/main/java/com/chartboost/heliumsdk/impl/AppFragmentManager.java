/*
 * Subclass of FragmentManager that adds no members and inherits all its behaviour unchanged.
 */
package com.chartboost.heliumsdk.impl;

import androidx.fragment.app.FragmentManager;

public class AppFragmentManager extends FragmentManager {
}
