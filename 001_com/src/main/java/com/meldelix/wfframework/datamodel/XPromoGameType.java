/*
 * Immutable description of a cross-promoted game, as supplied to its constructor. It includes the
 * campaign and creative tags, the install and play links, and an asset URL. Some fields are
 * reachable only through private getters, which toString and getShortDisplayName use to build a
 * debug string and a one-word display label.
 */
package com.meldelix.wfframework.datamodel;

import java.util.Arrays;

public class XPromoGameType {
    private final String mAppId;
    private final String mTitleText;
    private final int mNumMoves;
    private final String mDetailText;
    private final String mName;
    /**
     * The array reference is kept as passed in, and it may be null; toString checks for that case.
     */
    private final String[] mUrlSchemes;
    private final String mAssetUrl;
    private final String mTargetGameID;
    private final String mCampaign;
    private final String mCreative;
    private final String mInstallUrl;
    private final String mPlayUrl;
    private final String mChicletId;

    public XPromoGameType(String appId, String titleText, int numMoves, String detailText, String name, String[] urlSchemes, String assetUrl,
                          String targetGameID, String campaign, String creative, String installUrl, String playUrl,
                          String chicletId
        )
    {
        mAppId = appId;
        mTitleText = titleText;
        mNumMoves = numMoves;
        mDetailText = detailText;
        mName = name;
        mUrlSchemes = urlSchemes;
        mAssetUrl = assetUrl;
        mTargetGameID = targetGameID;
        mCampaign = campaign;
        mCreative = creative;
        mInstallUrl = installUrl;
        mPlayUrl = playUrl;
        mChicletId = chicletId;
    }

    /**
     * The private getters are used only inside this class, by toString and getShortDisplayName.
     */
    private String getAppId()
    {
        return mAppId;
    }

    private String getTitleText()
    {
        return mTitleText;
    }

    private int getNumMoves()
    {
        return mNumMoves;
    }

    public String getDetailText()
    {
        return mDetailText;
    }

    private String getName()
    {
        return mName;
    }

    private String[] getUrlSchemes()
    {
        return mUrlSchemes;
    }

    public String getAssetUrl()
    {
        return mAssetUrl;
    }

    public String getTargetGameID() { return mTargetGameID; }

    public String getCreative() { return mCreative; }
    
    public String getCampaign() { return mCampaign; }

    public String getInstallUrl() { return mInstallUrl; }

    public String getPlayUrl() { return mPlayUrl; }

    public String getChicletId() { return mChicletId; }
    
    @Override
    public String toString()
    {
        String[] urlSchemes = getUrlSchemes();

        // A null scheme array prints as an empty value, not "null", and the other fields print
        // their raw values.
        return "<"
               + getClass().getName()
               + ": app_id="
               + getAppId()
               + ", name="
               + getName()
               + ", numMoves="
               + getNumMoves()
               + ", urlSchemes="
               + (urlSchemes == null ? "" : Arrays.toString(urlSchemes)) + ">";
    }

    /**
     * Returns the text before the first whitespace character of the title. For example, "Chess
     * Night" gives "Chess".
     */
    public String getShortDisplayName() {
        // Use the first word of the chiclet title text
        String titleText = getTitleText();
        // Stays empty when the title is null, so the method never returns null.
        String shortTitleText = "";
    
        // If there is a title text...
        if (titleText != null) {
            // Split the title text by white space
            String[] components = titleText.split("\\s");

            // If there are elements, use first element
            if (components.length > 0) {
                // A title that starts with whitespace yields an empty first token, so " Chess"
                // returns "". An all-whitespace title splits to zero elements, so the length check
                // also returns "" for it.
                shortTitleText = components[0];
            }
        }
        
        return shortTitleText;
    }
}
