/*
 * Holds one named integer count with its date, all set once in the constructor and read through
 * getters; equality is by object identity only.
 */
package com.meldelix.sdk.economy.model;

import com.meldelix.sdk.economy.util.HashCodeUtils;

import java.util.Date;

/**
 * Counter object used to keep track of values set by counter transactions for later upload.
 */
public class Counter {

    private String name;
    private int value;
    private Date date;

    public Counter(String name, int value, Date date) {
        this.name = name;
        this.value = value;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public Date getDate() {
        return date;
    }

    @Override
    public boolean equals(Object aCounter) {
        boolean isEqual = false;
        if (aCounter != null && aCounter instanceof Counter) {
            Counter typedCounter = (Counter) aCounter;
            // Both branches of the ternary test identity, so a separate Counter with the same
            // name, value and date is not equal.
            isEqual = (this == typedCounter ? true : (typedCounter == this));
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        return HashCodeUtils.hash(23, this);
    }

    @Override
    public String toString() {
        // Requires a non-null date, because toLocaleString is called on it directly.
        return "Counter: {name: " + name + ", val: " + value + ", date: " + date.toLocaleString() + "}";
    }
}
