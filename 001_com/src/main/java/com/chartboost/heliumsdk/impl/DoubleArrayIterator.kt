/*
 * Walks a DoubleArray front to back without boxing, with index as the next slot to read. Reading
 * past the end rolls index back and throws NoSuchElementException.
 */
package com.chartboost.heliumsdk.impl

import java.util.NoSuchElementException

import kotlin.collections.DoubleIterator

class DoubleArrayIterator(@JvmField val array: DoubleArray) : DoubleIterator() {
    @JvmField
    var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun nextDouble(): Double {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
