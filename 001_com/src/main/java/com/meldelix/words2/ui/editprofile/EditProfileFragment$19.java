/*
 * Acts on the photo source picked from a dialog list. Position 0 takes a camera photo, 1 opens the
 * gallery, and 2 loads the image at facebookImageUrl. Each choice first logs a photo_selection
 * changed event naming its source.
 */
package com.meldelix.words2.ui.editprofile;

import android.content.DialogInterface;

import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class EditProfileFragment$19 implements DialogInterface.OnClickListener
{
    final EditProfileFragment fragment;
    final String facebookImageUrl;
    
    EditProfileFragment$19(final EditProfileFragment fragment, final String facebookImageUrl) {
        this.fragment = fragment;
        this.facebookImageUrl = facebookImageUrl;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // Any other index, such as a dialog button constant, matches no case and does nothing.
        switch (which) {
            case 0: {
                Words2ZTrackHelper.getInstance().countFlowsProfile("photo_selection", "changed", "camera", null, null);
                this.fragment.takePhoto();
                break;
            }
            case 1: {
                Words2ZTrackHelper.getInstance().countFlowsProfile("photo_selection", "changed", "album", null, null);
                this.fragment.openGallery();
                break;
            }
            case 2: {
                Words2ZTrackHelper.getInstance().countFlowsProfile("photo_selection", "changed", "facebook", null, null);
                this.fragment.loadFacebookImage(this.facebookImageUrl);
                break;
            }
        }
    }
}
