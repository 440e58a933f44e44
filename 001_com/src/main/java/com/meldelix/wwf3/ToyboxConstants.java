/*
 * Final class that declares no constants or other members.
 */
package com.meldelix.wwf3;

public final class ToyboxConstants {
}
