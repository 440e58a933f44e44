package com.meldelix.sdk.economy.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * <code>FileUtils</code>, internal use only, contains common file IO helper methods.
 * 
 *
 */
public class FileUtils {

    /**
     * Log tag.
     */
    private static final String logTag = FileUtils.class.getSimpleName();
    
    /**
     * Writes a string to a file then closes the output stream.
     * 
     * @param path
     * @param value
     * @param context
     */
    public static void writeToFile(String path, String value, Context context) {
        // With a null context nothing is written and no error is reported.
        if(context != null) {
            FileOutputStream outputStream = null;
            
            try {
                // MODE_PRIVATE replaces any existing content, and the path is resolved inside the
                // app's private files directory.
                outputStream = context.openFileOutput(path, Context.MODE_PRIVATE);
                // This uses the platform default charset; readFromFile decodes with the same
                // default.
                outputStream.write(value.getBytes());
            } catch (IOException ioException) {
                // Write failures are logged only, so the caller cannot tell if the write
                // succeeded.
                EconomyLog.w(logTag, "Could not write to file: " + path);
            } finally {
                if(outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ioException) {
                        // No-op  
                    }
                }
            }
        }
    }
    
    /**
     * Reads a string from a file.
     * @param path
     * @param context
     * @return String value read from file
     */
    public static String readFromFile(String path, Context context) {
        // Returns null when the context is null, when the file is missing, or when a read fails.
        // An empty file yields an empty string.
        String value = null;

        if(context != null) {
            FileInputStream inputStream = null;
            
            try {
                inputStream = context.openFileInput(path);
                ByteArrayOutputStream builder = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int read;
                
                while((read = inputStream.read(buffer)) != -1) {
                    // Bytes are collected first and decoded once, so multi-byte characters stay whole.
                    builder.write(buffer, 0, read);
                }
                
                value = builder.toString();
            } catch (IOException ioException) {
                EconomyLog.w(logTag, "Could not read from file: " + path);
            } finally {
                if(inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ioException) {
                        // No-op
                    }
                }
            }
        }
        
        return value;
    }
    
    /**
     * Remove file with given <code>path</code> using the <code>context</code>.
     * @param path Path to file
     * @param context Context to use to look for file
     * @return True if the file was deleted
     */
    public static boolean removeFile(String path, Context context) {
        boolean fileWasDeleted = false;
        
        if(context != null) {
            File dir = context.getFilesDir();
            File file = new File(dir, path);
        
            // A file that does not exist reports false, the same result as a failed delete.
            if(fileExists(path, context)) {
               fileWasDeleted = file.delete();
            }
        }
        
        return fileWasDeleted;
    }
    
    /**
     * Check if a file exists for a certain <code>path</code> using the <code>context</code>.
     * @param path Path to the file
     * @param context The context to use to check for file existence
     * @return True if the file exists
     */
    public static boolean fileExists(String path, Context context) {
        boolean exists = false;
        
        if(context != null) {
            File dir = context.getFilesDir();
            File file = new File(dir, path);
            exists = file.exists();
        }
        
        return exists;
    }
}
