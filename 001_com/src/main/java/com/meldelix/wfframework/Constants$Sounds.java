/*
 * An empty interface that declares no constants and no methods.
 */
package com.meldelix.wfframework;

public interface Constants$Sounds {

}
