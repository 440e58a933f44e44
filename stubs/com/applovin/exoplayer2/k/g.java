/*
 * Stand-in for com.applovin.exoplayer2.k.g, the DataReader type of the ExoPlayer copy inside the AppLovin SDK
 * (not served here). The program names it only as a type.
 */
package com.applovin.exoplayer2.k;

public interface g {
}
