package com.chartboost.heliumsdk.impl;

//Holds a sequence number in a volatile field.
public class SequenceHolder {
    /**
     * volatile makes each written value visible to threads that read it afterwards.
     */
    public volatile long sequenceNumber;
    
    public SequenceHolder(long sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }
}
