package com.meldelix.sdk.economy.model;

import com.meldelix.sdk.economy.util.EqualsUtils;
import com.meldelix.sdk.economy.util.HashCodeUtils;

import java.util.Locale;

/**
 * Cohort is a data object representing a particular grouping of users that goods are for.
 */
public class Cohort {

    protected String code;
    protected String name;

    /**
     * Constructor. Creates a new cohort w/ a name
     * *
     * @param code The cohort code
     * @param name The cohort name
     */
    public Cohort(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Gets the cohort's unique code
     *
     * @return the cohort code
     */
    public String getCode() {
        return code;
    }

    /**
     * Gets the name of the cohort
     *
     * @return the cohort's display name
     */
    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object aCohort) {
        boolean isEqual = false;
        if (aCohort != null && aCohort instanceof Cohort) {
            Cohort typedCohort = (Cohort) aCohort;
            // Codes are compared ignoring case, and hashCode uses the lower-cased code to match.
            // A null code on the argument throws.
            isEqual = (this == typedCohort ? true : (typedCohort.getCode().equalsIgnoreCase(this.getCode())));
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        return HashCodeUtils.hash(23, getCode() == null ? null : getCode().toLowerCase(Locale.ROOT));
    }

    @Override
    public String toString() {
        return "Name:" + this.name + "Code:" + this.code;
    }
    
    /**
     * Compares two cohorts to see if they are exact matches
     * @param other
     * @return true if an exact match
     */
    public boolean isExactMatch( Cohort other ) {
    	// Unlike equals, this compares codes with case and also compares names.
    	return ( EqualsUtils.areEqual( code, other.code ) && EqualsUtils.areEqual( name, other.name ) );
    }
}
