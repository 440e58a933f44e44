package com.meldelix.sdk.economy.util;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <code>Profile</code> keeps track of the time it takes to carry out an operation. It is created with a key and a
 * log tag using the <code>Profile(String key, String logTag)</code> constructor. <code>getKey()</code>
 * returns the key identifier of <code>Profile</code>. The checkpoint API can add check points along the profile. Use
 * <code>end()</code> to stop a profile from running. Use <code>getStart()</code>, <code>getEnd()</code> and
 * <code>getCheckPoints()</code> to access the start time, end time and all check points making up 
 * the <code>Profile</code>.
 * 
 */
public class Profile {
    
    private String key;
    private String logTag;
    private long start;
    private long end;
    private List<ProfileCheckpoint> checkPoints;

    /**
     * Timing starts at construction. An end value of -1 marks a profile that is still running.
     */
    public Profile(String key, String logTag) {
        this.key = key;
        this.logTag = logTag;
        this.start = System.currentTimeMillis();
        this.end = -1;
        this.checkPoints = new ArrayList<ProfileCheckpoint>();
    }
    
    public String getKey() {
        return this.key;
    }

    public String getLogTag() {
        return this.logTag;
    }
    
    public long getStart() {
        return this.start;
    }

    public long getEnd() {
        return this.end;
    }

    /**
     * This returns the live list, so changes made by the caller affect this profile.
     */
    public List<ProfileCheckpoint> getCheckPoints() {
        return this.checkPoints;
    }
    
    public void end() {
        this.end = System.currentTimeMillis();
    }
    
    public void checkpoint(String description) {
        this.checkPoints.add(new ProfileCheckpoint(description));
    }
    
    public String toString() {    
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.key);
        
        // Checkpoint durations are measured from the previous checkpoint, and the first from
        // start. For example, with start at 1000 and checkpoints at 1200 and 1500, the output
        // shows 200ms and then 300ms.
        if (this.checkPoints.size() > 0) {
            stringBuilder.append(" (");
            stringBuilder.append(new Date(this.start).toString());
            
            if (this.end != -1) {           
                stringBuilder.append(" to ");
                stringBuilder.append(new Date(this.end).toString());
            }
            
            stringBuilder.append(")");
            stringBuilder.append("\n");
            
            long previousTime = this.start;
            int checkPointInt = 1;
            for (ProfileCheckpoint checkPoint : this.checkPoints) {
                stringBuilder.append(checkPointInt).append(") ");
                stringBuilder.append(checkPoint.getTime() - previousTime).append("ms");
                stringBuilder.append(" - ");
                stringBuilder.append(checkPoint.getDescription()).append('\n');
                previousTime = checkPoint.getTime();
                checkPointInt++;
            }
            
            // The final line and the total appear only after end() has been called. end() may be
            // called more than once, and the last call wins.
            if (this.end != -1) {
                stringBuilder.append(checkPointInt).append(") ");
                stringBuilder.append(this.end - previousTime).append("ms").append(" -  To end of profile").append('\n');
                stringBuilder.append("TOTAL DURATION: ").append(" ").append(this.end - this.start).append("ms");
            }
        } else if (this.end != -1) {
            stringBuilder.append(" - ").append(this.end - this.start).append("ms").append("\n");
        }
        
        return stringBuilder.toString();
    }
}
