/*
 * Maps each letter to its tile point value, plus a zero-point blank shown as "?". A lookup by char
 * turns a letter, in either case, into its tile.
 */
package com.meldelix.wfframework.datamodel;

import java.util.Locale;

public enum LetterTile {
	A("A", 1),
	B("B", 4),
	C("C", 4),
	D("D", 2),
	E("E", 1),
	F("F", 4),
	G("G", 3),
	H("H", 3),
	I("I", 1),
	J("J", 10),
	K("K", 5),
	L("L", 2),
	M("M", 4),
	N("N", 2),
	O("O", 1),
	P("P", 4),
	Q("Q", 10),
	R("R", 1),
	S("S", 1),
	T("T", 1),
	U("U", 2),
	V("V", 5),
	W("W", 4),
	X("X", 8),
	Y("Y", 3),
	Z("Z", 10),
	QuestionMark("?", 0);
	
	private final String mCharacter;
	private final String mCharacterValue;
	private final int mPointValue;
	
	LetterTile( String character, int pointValue ) {
		mCharacter = character;
		// Holds the label shown for a tile: the blank shows "?", others their points as text, e.g.
		// J gives "10".
		mCharacterValue = ( mCharacter.equals("?"))?"?":String.valueOf(pointValue);
		mPointValue = pointValue;
	}
	
	public final String getCharacter() {
		return mCharacter;
	}
	
	public final String getCharacterValue() {
		return mCharacterValue;	
	}
	
	public final int getPointValue() {
		return mPointValue;
	}
	
	public final char toChar() {
		// Returns the tile's letter: J gives 'J' and the blank gives '?'.
		return mCharacter.charAt(0);
	}
	
	public static LetterTile getLetterTile(char character) {
		return getLetterTile(String.valueOf(character));
	}
	
	/**
	 * Looks up by constant name after uppercasing the first character, so 'j' gives J. A '?' gives
	 * null, since no constant is named "?".
	 */
	private static LetterTile getLetterTile( String character ) {
		LetterTile tile = null;
		if( character == null || character.length() == 0 ) {
			tile = LetterTile.QuestionMark;
		} else {
			// Locale.ENGLISH keeps the result independent of the device locale; in Turkish, for
			// instance, "i" would uppercase to a dotted capital and match no constant.
			String uppercase = character.substring(0, 1).toUpperCase(Locale.ENGLISH);
			try {
				tile = LetterTile.valueOf(uppercase);
			} catch( IllegalArgumentException e ) {
				tile = null;
			}
		}

		
		return tile;
	}
}
