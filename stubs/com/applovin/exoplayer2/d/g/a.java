/*
 * Stand-in for com.applovin.exoplayer2.d.g.a, a DRM event dispatcher of the ExoPlayer copy inside the AppLovin SDK (not served here).
 * The program names it only as a type, so it has no members.
 */
package com.applovin.exoplayer2.d.g;

public class a {
}
