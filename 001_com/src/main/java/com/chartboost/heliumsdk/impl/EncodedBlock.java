/*
 * Holds one block's data bytes together with its error correction bytes; the getters return the
 * same arrays the block was built with.
 */
package com.chartboost.heliumsdk.impl;

public final class EncodedBlock
{
    public final byte[] dataBytes;
    public final byte[] errorCorrectionBytes;
    
    public EncodedBlock(final byte[] dataBytes, final byte[] errorCorrectionBytes) {
        this.dataBytes = dataBytes;
        this.errorCorrectionBytes = errorCorrectionBytes;
    }
    
    public byte[] getDataBytes() {
        return this.dataBytes;
    }
    
    public byte[] getErrorCorrectionBytes() {
        return this.errorCorrectionBytes;
    }
}
