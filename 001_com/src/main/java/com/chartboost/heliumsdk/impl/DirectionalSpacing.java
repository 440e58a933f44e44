/*
 * Holds a left and right spacing pair that can be set either absolutely or by start and end, and
 * remaps start and end onto left and right when the layout direction flips. setAbsolute records
 * the defaults. setRelative overrides only the sides it is given values for. setDirection rebuilds
 * left and right from the stored relative values, using the defaults for any that are unset.
 */
package com.chartboost.heliumsdk.impl;

public class DirectionalSpacing {
    // Integer.MIN_VALUE marks a value that has not been set.
    public int left = 0;
    public int right = 0;
    public int relativeStart = Integer.MIN_VALUE;
    public int relativeEnd = Integer.MIN_VALUE;
    public int defaultLeft = 0;
    public int defaultRight = 0;
    public boolean isRtl = false;
    public boolean hasRelative = false;

    /**
     * In RTL, start maps to the right side; otherwise it maps to the left side.
     */
    public int getStart() {
        return this.isRtl ? this.right : this.left;
    }

    public int getEnd() {
        return this.isRtl ? this.left : this.right;
    }

    public int getLeft() {
        return this.left;
    }

    public int getRight() {
        return this.right;
    }

    /**
     * The defaults are left untouched, and an unset side keeps its current value; for example, in
     * LTR, setRelative(5, MIN_VALUE) sets left to 5 and leaves right as it was.
     */
    public void setRelative(int start, int end) {
        this.relativeStart = start;
        this.relativeEnd = end;
        this.hasRelative = true;
        if (this.isRtl) {
            if (end != Integer.MIN_VALUE) {
                this.left = end;
            }
            if (start != Integer.MIN_VALUE) {
                this.right = start;
                return;
            }
            return;
        }
        if (start != Integer.MIN_VALUE) {
            this.left = start;
        }
        if (end != Integer.MIN_VALUE) {
            this.right = end;
        }
    }

    public void setAbsolute(int left, int right) {
        // Clears hasRelative, so a later direction change restores these defaults instead of
        // remapping start and end.
        this.hasRelative = false;
        if (left != Integer.MIN_VALUE) {
            this.defaultLeft = left;
            this.left = left;
        }
        if (right != Integer.MIN_VALUE) {
            this.defaultRight = right;
            this.right = right;
        }
    }

    public void setDirection(boolean isRtl) {
        // If the direction is unchanged, the method returns early so that left and right are not
        // recomputed.
        if (isRtl == this.isRtl) {
            return;
        }
        this.isRtl = isRtl;
        if (this.hasRelative) {
            // Example: start 4, end unset, defaultLeft 1, defaultRight 2; switching to RTL gives
            // left 1 (the default, since end is unset) and right 4.
            if (isRtl) {
                int end = this.relativeEnd;
                this.left = end != Integer.MIN_VALUE ? end : this.defaultLeft;
                int start = this.relativeStart;
                this.right = start != Integer.MIN_VALUE ? start : this.defaultRight;
                return;
            }
            int start = this.relativeStart;
            this.left = start != Integer.MIN_VALUE ? start : this.defaultLeft;
            int end = this.relativeEnd;
            this.right = end != Integer.MIN_VALUE ? end : this.defaultRight;
            return;
        }
        this.left = this.defaultLeft;
        this.right = this.defaultRight;
    }
}
