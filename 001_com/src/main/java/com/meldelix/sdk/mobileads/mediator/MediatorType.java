/*
 * Names the supported mediators, each paired with the lowercase string used to identify it.
 */
package com.meldelix.sdk.mobileads.mediator;

public enum MediatorType {
    ADMOB("admob"),
    GAM("gam"),
    HELIUM("helium");

    /**
     *
     * @param value - stringvalue to identify the mediator
     * @return mediator type
     */
    public static MediatorType findByStringValue(String value){
        // Matches each constant's string case-insensitively through toString, e.g. "AdMob" gives
        // ADMOB. An unknown or null value gives null.
        for (MediatorType type : MediatorType.values()) {
            if(type.toString().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }

    private final String stringValue;

    MediatorType(String val){
        stringValue = val;
    }

    /**
     * This overload takes a String, so it does not override equals(Object). It is used only when
     * the argument's static type is String.
     */
    public boolean equals(String val) {
        return stringValue.equalsIgnoreCase(val);
    }

    public boolean isAdMob() {
        return this == ADMOB;
    }

    public boolean isGAM() {
        return this == GAM;
    }

    public boolean isHelium() {
        return this == HELIUM;
    }

    @Override
    public String toString() {
        return stringValue;
    }

}
