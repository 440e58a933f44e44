/*
 * Stand-in for com.applovin.exoplayer2.l.y, the byte buffer type (ParsableByteArray) of the ExoPlayer copy inside
 * the AppLovin SDK (not served here). The program names it only as a type.
 */
package com.applovin.exoplayer2.l;

public class y {
}
