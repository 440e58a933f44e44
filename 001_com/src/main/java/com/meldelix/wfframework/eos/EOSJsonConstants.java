/*
 * Empty interface with no constants, implemented by EOSManager and Optimization.
 */
package com.meldelix.wfframework.eos;

public interface EOSJsonConstants {
}
