/*
 * Request body for the opt-in POST: it carries coordinates when the user opts in with a known
 * location, and an opt-out flag otherwise.
 */
package com.meldelix.words2.network.community;

import com.google.gson.annotations.SerializedName;
import com.meldelix.toybox.location.LatLng;

public class SetCommunityOptInRequestBody {
    @SerializedName("lat")
    Double latitude;
    @SerializedName("lon")
    Double longitude;
    @SerializedName("optOut")
    Boolean optedOut;

    public SetCommunityOptInRequestBody(boolean optedIn, LatLng location) {
        // For example, optedIn true with a null location still sets optOut to true and leaves lat
        // and lon null.
        if(optedIn && location != null) {
            this.latitude = location.latitude;
            this.longitude = location.longitude;
        }
        else {
            this.optedOut = true;
        }
    }
}
