/*
 * Turns an image key into a file name.
 */
package com.meldelix.words2.utils.image;

public class Words2FileNameGenerator {

    public String generate(String imageUri) {
        // The decimal hashCode may begin with a minus sign.
        return String.valueOf(imageUri.hashCode());
    }
}
