/*
 * Thin wrappers over java.io.File that check existence, build a File from a path and read its
 * length.
 */
package com.chartboost.heliumsdk.impl;

import java.io.File;

public class FileSystem {
    public boolean exists(File file) {
        return file.exists();
    }

    public File get(String filePath) {
        return new File(filePath);
    }

    public long length(File file) {
        return file.length();
    }
}
