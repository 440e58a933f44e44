/*
 * Stand-in for com.applovin.exoplayer2.e.h_2 (named h_2 beside the package e.h), the Extractor type of the
 * ExoPlayer copy inside the AppLovin SDK (not served here). The program only creates and hands on extractors.
 */
package com.applovin.exoplayer2.e;

public interface h_2 {
}
