package com.meldelix.words2.ui.dictionary;

/**
 * Result of a lookup, reported to the loaded listener.
 */
public enum SectionDefinition$WordType {
    VALID_WORD, //When word is valid and has definition
    VALID_WORD_NO_DEF, //When word is valid but use-less because no def exists for it
    INVALID_WORD //When word is invalid and has no definiton
}
