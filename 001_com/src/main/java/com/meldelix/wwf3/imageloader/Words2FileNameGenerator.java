/*
 * Names a cache file with the decimal text of the key's hashCode.
 */
package com.meldelix.wwf3.imageloader;

public class Words2FileNameGenerator {

    public String generate(String imageUri) {
        return String.valueOf(imageUri.hashCode());
    }
}
