/*
 * Stand-in for com.ixdenor.analytics.mobile.zyn.MoatAdEvent, the video event of the viewability tracking SDK
 * (renamed; not served here). The program names it only as the type a video tracker dispatches, so it has no
 * members.
 */
package com.ixdenor.analytics.mobile.zyn;

public class MoatAdEvent {
}
