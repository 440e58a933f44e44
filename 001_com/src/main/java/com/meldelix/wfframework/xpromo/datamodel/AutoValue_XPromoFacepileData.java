package com.meldelix.wfframework.xpromo.datamodel;

import com.meldelix.wwf2.free.$AutoValue_XPromoFacepileData;

/**
 * Concrete value class that forwards name, letter, picture URL and user id to the generated base.
 */
public final class AutoValue_XPromoFacepileData extends $AutoValue_XPromoFacepileData {

	public AutoValue_XPromoFacepileData(
			String name,
			String tileDisplayLetter,
			String profilePictureUrl,
			long userId) {
		super(name, tileDisplayLetter, profilePictureUrl, userId);
	}
}
