/*
 * Stand-in for com.applovin.exoplayer2.h.j, a load event info of the ExoPlayer copy inside the AppLovin SDK (not served here).
 * The program names it only as a type, so it has no members.
 */
package com.applovin.exoplayer2.h;

public class j {
}
