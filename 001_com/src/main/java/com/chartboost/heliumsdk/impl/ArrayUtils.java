/*
 * Growable-array helpers where the caller keeps the logical length apart from the capacity. Each
 * method returns the array to keep using: the same array if it had a free slot, or a larger copy
 * sized by growSize. The caller must store the returned array, because the old one is not updated
 * once a copy is made.
 */
package com.chartboost.heliumsdk.impl;

import java.lang.reflect.Array;

public final class ArrayUtils {

    /**
     * Example: capacity 8 and length 8 gives 9 > 8, so a 16-slot copy is made, the value goes to
     * index 8, and the copy is returned.
     */
    public static <T> T[] append(T[] array, int length, T value) {
        if (length + 1 > array.length) {
            // Array.newInstance uses the runtime component type, so a String[] grows into a
            // String[] rather than an Object[].
            T[] array2 = (T[]) (Object[]) Array.newInstance(array.getClass().getComponentType(), growSize(length));
            System.arraycopy(array, 0, array2, 0, length);
            array = array2;
        }
        array[length] = value;
        return array;
    }
    
    /**
     * With room left, elements from index up to length-1 shift one slot right in place before the
     * value is written at index, so index must lie between 0 and length.
     */
    public static <T> T[] insert(T[] array, int length, int index, T value) {
        if (length + 1 <= array.length) {
            System.arraycopy(array, index, array, index + 1, length - index);
            array[index] = value;
            return array;
        }
    
        T[] array2 = (T[]) (Object[]) Array.newInstance(array.getClass().getComponentType(), growSize(length));
        System.arraycopy(array, 0, array2, 0, index);
        array2[index] = value;
        // The grow path runs when length is at least the capacity; when length equals it,
        // array.length - index is exactly the number of elements after the insertion point.
        System.arraycopy(array, index, array2, index + 1, array.length - index);
        return array2;
    }

    public static int[] append(int[] array, int length, int value) {
        if (length + 1 > array.length) {
            int[] array2 = new int[growSize(length)];
            System.arraycopy(array, 0, array2, 0, length);
            array = array2;
        }
        array[length] = value;
        return array;
    }
    
    public static int[] insert(int[] array, int length, int index, int value) {
        if (length + 1 <= array.length) {
            System.arraycopy(array, index, array, index + 1, length - index);
            array[index] = value;
            return array;
        }
    
        int[] array2 = new int[growSize(length)];
        System.arraycopy(array, 0, array2, 0, index);
        array2[index] = value;
        System.arraycopy(array, index, array2, index + 1, array.length - index);
        return array2;
    }

    public static long[] append(long[] array, int length, long value) {
        if (length + 1 > array.length) {
            long[] array2 = new long[growSize(length)];
            System.arraycopy(array, 0, array2, 0, length);
            array = array2;
        }
        array[length] = value;
        return array;
    }
    
    public static boolean[] append(boolean[] array, int length, boolean value) {
        if (length + 1 > array.length) {
            boolean[] array2 = new boolean[growSize(length)];
            System.arraycopy(array, 0, array2, 0, length);
            array = array2;
        }
        array[length] = value;
        return array;
    }
    
    public static long[] insert(long[] array, int length, int index, long value) {
        if (length + 1 <= array.length) {
            System.arraycopy(array, index, array, index + 1, length - index);
            array[index] = value;
            return array;
        }

        long[] array2 = new long[growSize(length)];
        System.arraycopy(array, 0, array2, 0, index);
        array2[index] = value;
        System.arraycopy(array, index, array2, index + 1, array.length - index);
        return array2;
    }
    
    public static boolean[] insert(boolean[] array, int length, int index, boolean value) {
        if (length + 1 <= array.length) {
            System.arraycopy(array, index, array, index + 1, length - index);
            array[index] = value;
            return array;
        }

        boolean[] array2 = new boolean[growSize(length)];
        System.arraycopy(array, 0, array2, 0, index);
        array2[index] = value;
        System.arraycopy(array, index, array2, index + 1, array.length - index);
        return array2;
    }

    /**
     * Lengths 0 to 4 give 8, and larger lengths double: 5 gives 10, and 8 gives 16.
     */
    public static int growSize(int currentSize) {
        if (currentSize <= 4) {
            return 8;
        }
        return currentSize * 2;
    }
}
