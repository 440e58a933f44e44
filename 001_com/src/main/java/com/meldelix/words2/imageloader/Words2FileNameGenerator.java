/*
 * Names a file by the decimal String hashCode of its URI, so distinct URIs can collide.
 */
package com.meldelix.words2.imageloader;

public class Words2FileNameGenerator {

    public String generate(String imageUri) {
        return String.valueOf(imageUri.hashCode());
    }
}
