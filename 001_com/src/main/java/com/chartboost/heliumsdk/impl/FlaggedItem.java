/*
 * Pairs an item with one boolean flag; both are fixed at construction.
 */
package com.chartboost.heliumsdk.impl;

public final class FlaggedItem
{
    public final boolean flag;
    public final Item item;
    
    public FlaggedItem(final Item item, final boolean flag) {
        this.flag = flag;
        this.item = item;
    }
}
