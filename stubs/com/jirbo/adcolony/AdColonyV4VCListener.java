/*
 * Stand-in for com.jirbo.adcolony.AdColonyV4VCListener of AdColony SDK (old), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.jirbo.adcolony;

public interface AdColonyV4VCListener {
}
