/*
 * Declares no members.
 */
package com.meldelix.words2.eos;

public interface EOSJsonConstants {
}
