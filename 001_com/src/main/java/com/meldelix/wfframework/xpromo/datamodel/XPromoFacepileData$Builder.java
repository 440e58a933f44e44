package com.meldelix.wfframework.xpromo.datamodel;

/**
 * Fluent builder for facepile entries; setters chain.
 */
public abstract class XPromoFacepileData$Builder {

    public abstract XPromoFacepileData$Builder setUserId(long userId);

    public abstract XPromoFacepileData$Builder setProfilePictureUrl(String profilePictureUrl);

    public abstract XPromoFacepileData$Builder setName(String name);

    public abstract XPromoFacepileData$Builder setTileDisplayLetter(String tileDisplayLetter);

    public abstract XPromoFacepileData build();
}
