/*
 * Abstract base that implements Words2FTUEDelegate but defines none of its methods.
 */
package com.meldelix.words2.ftue;

public abstract class DefaultWords2FTUEDelegate implements Words2FTUEDelegate {
}
