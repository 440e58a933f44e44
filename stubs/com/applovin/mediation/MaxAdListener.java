/*
 * Stand-in for com.applovin.mediation.MaxAdListener of the AppLovin MAX SDK, which no registry serves here.
 * The program only hands a listener on as a value (it names it in a log line), so the stand-in has no members.
 */
package com.applovin.mediation;

public interface MaxAdListener {
}
