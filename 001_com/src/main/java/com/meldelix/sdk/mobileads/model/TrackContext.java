/*
 * Mutable holder for a tracking event, made of eight string fields and two status constants. Only
 * counter and kingdom are set by the constructor. The other six fields stay null until their
 * setters are called. toString writes every field after a label, in the order counter, kingdom,
 * phylum, class, family, genus, value, milestone. Fields after counter that are unset appear as
 * "null" through string concatenation.
 */
package com.meldelix.sdk.mobileads.model;

import com.chartboost.heliumsdk.impl.CommonUtils;

public class TrackContext {

    public static final String SUCCESS = "success";
    public static final String FAIL = "fail";
    /**
     * Printed under the label "class" in toString.
     */
    private String clazz;

    private String counter;

    private String family;

    private String genus;

    private String kingdom;

    private String milestone;

    private String phylum;

    private String value;

    public TrackContext(String counter, String kingdom) {
        this.counter = counter;
        this.kingdom = kingdom;
    }

    public String getClazz() {
        return clazz;
    }

    public String getCounter() {
        return counter;
    }

    public String getFamily() {
        return family;
    }

    public String getGenus() {
        return genus;
    }

    public String getKingdom() {
        return kingdom;
    }

    public String getMilestone() {
        return milestone;
    }

    public String getPhylum() {
        return phylum;
    }

    public String getValue() {
        return value;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public void setCounter(String counter) {
        this.counter = counter;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setGenus(String genus) {
        this.genus = genus;
    }

    public void setKingdom(String kingdom) {
        this.kingdom = kingdom;
    }

    public void setMilestone(String milestone) {
        this.milestone = milestone;
    }

    public void setPhylum(String phylum) {
        this.phylum = phylum;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Only the counter goes through the CommonUtils builder. The remaining fields are joined
        // with plain string concatenation.
        return CommonUtils.newBuilderWith("counter: ")
                .append(this.counter)
                .toString()
                + " kingdom: " + this.kingdom
                + " phylum: " + this.phylum
                + " class: " + this.clazz
                + " family: " + this.family
                + " genus: " + this.genus
                + " value: " + this.value
                + " milestone: " + this.milestone;
    }

}
