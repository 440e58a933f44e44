package com.meldelix.toybox.utils;

import java.io.File;

/**
 * File system figures for error reports (the space left where the app writes its database).
 */
public class FileUtility {
    /**
     * Stateless; the shared instance can be swapped for a double in tests.
     */
    private static final FileUtility instance = new FileUtility();

    public static FileUtility getInstance() {
        return instance;
    }

    /**
     * Bytes available to this app on the partition that holds the file; 0 if the path is missing.
     */
    public long getUsableSpace(File file) {
        // Usable space, not free space: it leaves out what the system holds back from apps.
        return file.getUsableSpace();
    }
}
