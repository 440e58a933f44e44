/*
 * Stores one profile checkpoint: the millisecond wall-clock time when it is built, and its
 * description. Profile subtracts consecutive checkpoint times to print each step's duration.
 */
package com.meldelix.sdk.economy.util;

public class ProfileCheckpoint {
    
    private long time;
    private String description;
    
    public ProfileCheckpoint(String description) {
        this.time = System.currentTimeMillis();
        this.description = description;
    }

    public long getTime() {
        return this.time;
    }

    public String getDescription() {
        return this.description;
    }
    
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.time);
        stringBuilder.append(" - ");
        stringBuilder.append(this.description);
        
        return stringBuilder.toString();
    }
}
