package com.chartboost.heliumsdk.impl;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

/**
 * Writes data to a disk cache file through an Encoder.
 * @param <DataType> the type of the encoded data
 */
public class EncoderDiskCacheWriter<DataType> implements DiskCache.Writer {

    public final Encoder<DataType> encoder;
    public final DataType data;
    public final Options options;

    public EncoderDiskCacheWriter(Encoder<DataType> encoder, DataType data, Options options) {
        this.encoder = encoder;
        this.data = data;
        this.options = options;
    }

    /**
     * The boolean from the encoder is returned unchanged and tells the disk cache whether the file
     * was written.
     */
    @Override
    public boolean write(@NonNull File file) {
        return encoder.encode(this.data, file, this.options);
    }
}
