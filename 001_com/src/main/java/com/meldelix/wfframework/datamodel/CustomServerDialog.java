/*
 * Holds one server-sent dialog: its texts, message type, up to three buttons, list-cell texts,
 * priority, optional cross-promo metadata and an icon bitmap. The constructor turns type strings
 * into enums, splits an image reference into a URL and a bare name, and tries at once to load the
 * bitmap by that name. If no bitmap is held yet, fetchImageFromServer or fetchMetaImageFromServer
 * starts a download through akm.a_4().a_15(). The matching callback reads the bitmap back by the
 * same name, stores it, and hands it to the listener kept in mListener. Both fetch paths share
 * that one listener field.
 */
package com.meldelix.wfframework.datamodel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.RemoteContentResult;
import com.meldelix.wwf2.free.ahc;
import com.meldelix.wwf2.free.akm;

import java.util.ArrayList;

public class CustomServerDialog {
    /**
     * Path segment placed between the base from akm.a_4().d_4() and the icon file name when no
     * full image URL was given.
     */
    private static final String IMAGE_RESOURCE = "images/icons";
    private String mTitle;
    private String mMessage;
    /**
     * Never null after construction, because unknown or missing type strings become
     * MessageType.NONE.
     */
    private MessageType mType;
    private int mPriority;
    /**
     * Ordered bottom-first: index 0 is the bottom button, 1 the middle and 2 the top. The list may
     * be null or hold fewer than three buttons.
     */
    private ArrayList<CustomServerDialogButton> mButtons;
    private String mCellHeaderText;
    private String mCellDetailText;
    private String  mImageName;
    /**
     * Set only when the constructor's image string contains "http:" or "https:". Otherwise it
     * stays null and hasImageURL returns false.
     */
    private String  mImageURL;
    private CustomServerDialogMetaData mMetaData;
    /**
     * Filled by the name lookup at construction or by a download callback. onError may store the
     * notification icon here instead.
     */
    private Bitmap  mImage;

    private static final int BUTTON_INDEX_BOTTOM = 0;
    private static final int BUTTON_INDEX_MIDDLE = BUTTON_INDEX_BOTTOM + 1;
    private static final int BUTTON_INDEX_TOP    = BUTTON_INDEX_MIDDLE + 1;

    /**
     * Single listener slot shared by both fetch methods. Each fetch overwrites it, so the most
     * recent caller's listener receives the callback of either download.
     */
    private OnCustomDialogImageDownloadListener mListener;

    public interface OnCustomDialogImageDownloadListener {
        void onBitmapRetrieved(Bitmap bitmap);
    }

    public static class CustomServerDialogMetaData {
        private String mXpromoId;
        private String mDialogImageURL;
        private String mInstallURL;
        private String mAppURL;
        private String mImageName;
        private Bitmap mImage;

        public CustomServerDialogMetaData(String xpromoId, String dialogImageURL, String installURL, String appURL) {
            mXpromoId = xpromoId;
            mDialogImageURL = dialogImageURL;
            mInstallURL = installURL;
            mAppURL = appURL;

            // With no URL the image name stays null, and fetchMetaImageFromServer then has nothing
            // to fetch.
            if(mDialogImageURL != null) {
                // Keeps the text after the last slash, e.g. a/b/promo.png gives promo.png. With no
                // slash, lastIndexOf returns -1, so the whole string is kept.
                mImageName = mDialogImageURL.substring(mDialogImageURL.lastIndexOf("/") + 1);
            }
        }

        public String getXpromoId() {
            return mXpromoId;
        }

        public String getDialogImageURL() {
            return mDialogImageURL;
        }

        public String getInstallURL() {
            return mInstallURL;
        }

        public String getAppURL() {
            return mAppURL;
        }

        public Bitmap getImage() {
            return mImage;
        }

        public void setImage(Bitmap mImage) {
            this.mImage = mImage;
        }

        public String getImageName() {
            return mImageName;
        }
    }

    public static enum MessageType {
        XPROMO_OFFER("xpromo_offer"),
        XPROMO_REWARD("xpromo_reward"),
        OLD_VERSION("old_version"),
        SET_PASSWORD("set_password"),
        RATE_IN_APP_STORE("rate_in_app_store_prompt"),
        FACEBOOK_CONNCTED("facebook_connected"),
        OLD_OS_VERSION("old_os_version"),
        MERGE_FAILURE("merge_failure"),
        NONE("");

        private String mIdentifier;
        MessageType(String identifier) {
            mIdentifier = identifier;
        }
        public final String getIdentifier() {
            return mIdentifier;
        }

        /**
         * Matches case-insensitively, so XPROMO_OFFER finds xpromo_offer. Null, empty and
         * unrecognised strings all give NONE rather than null.
         */
        public static final MessageType get(String identifier) {
            if (identifier == null || identifier.equals("")) {
                return NONE;
            }

            for (MessageType type : values()) {
                if (type.getIdentifier().equalsIgnoreCase(identifier)) {
                    return type;
                }
            }
            return NONE;
        }
    }

    public static class CustomServerDialogButton {
        public static enum ButtonType {
            OPEN_URL("open_url"),
            OPEN_FB_FRIENDS("open_fb_friends"),
            BROWSER_VIEW("browser_view"),
            SILENT_URL("silent_url"),
            COLLECT_REWARD("collect_reward"),
            PLAY_OR_INSTALL_URL("play_or_install_url"),
            NONE("");

            private String mIdentifier;
            ButtonType(String identifier) {
                mIdentifier = identifier;
            }
            public final String getIdentifier() {
                return mIdentifier;
            }

            /**
             * Same lookup rules as MessageType.get: case-insensitive, with NONE for null, empty or
             * unknown input.
             */
            public static final ButtonType get(String identifier) {
                if (identifier == null || identifier.equals("")) {
                    return NONE;
                }

                for (ButtonType type : values()) {
                    if (type.getIdentifier().equalsIgnoreCase(identifier)) {
                        return type;
                    }
                }
                return NONE;
            }
        }

        private ButtonType mType;
        private String mText;
        private boolean mRemoveFromBar;
        private boolean mRequiresRemoval;
        private String mURL;

        public CustomServerDialogButton( String type,
                String text,
                boolean removeFromBar,
                boolean requiresRemoval,
                String URL) {
            // Type strings go through ButtonType.get, so an unknown type yields NONE instead of
            // failing.
            setButtonType(ButtonType.get(type));
            setText(text);
            setRemoveFromBar(removeFromBar);
            setRequiresRemoval(requiresRemoval);
            setURL(URL);
        }

        private void setButtonType(ButtonType buttonType) {
            mType = buttonType;
        }

        public ButtonType getType() {
            return mType;
        }

        private void setText(String text) {
            mText = text;
        }

        public String getText() {
            return mText;
        }

        private void setRemoveFromBar(boolean shouldRemove) {
            mRemoveFromBar = shouldRemove;
        }

        public boolean shouldRemoveFromBar() {
            return mRemoveFromBar;
        }

        private void setRequiresRemoval(boolean requiresRemoval) {
            mRequiresRemoval = requiresRemoval;
        }

        public boolean doesRequireRemoval() {
            return mRequiresRemoval;
        }

        private void setURL(String URL) {
            mURL = URL;
        }

        public String getURL() {
            return mURL;
        }
    }

    // Takes a given message type, message and button sets
    public CustomServerDialog(  String title,
                                String message,
                                String type,
                                ArrayList<CustomServerDialogButton> buttons,
                                String cellHeaderText,
                                String cellDetailText,
                                String imageName,
                                int priority,
                                CustomServerDialogMetaData metaData) {
        setTitle(title);
        setMessage(message);
        setType(MessageType.get(type));
        setButtons(buttons);
        setCellHeaderText(cellHeaderText);
        setCellDetailText(cellDetailText);
        // imageName must not be null, since indexOf is called on it. The test finds the scheme
        // anywhere in the string, not only at its start.
        if (imageName.indexOf("http:") >= 0 || imageName.indexOf("https:") >= 0) {
            // For a URL ending in /icons/star.png, the whole string is kept as the URL and
            // star.png as the name. split drops trailing empty segments, so a trailing slash
            // yields the segment before it.
            String[] urlSegs = imageName.split("/");
            if (urlSegs.length > 0) {
                String mImageName = urlSegs[urlSegs.length - 1];
                setImageURL(imageName);
                setImageName(mImageName);
            } else {
                setImageName(imageName);
            }
        } else {
            setImageName(imageName);
        }
        setPriority(priority);
        setMetaData(metaData);
    }

    private void setImageName(String mImageName) {
        // Skips the work when the name equals the current one, so the lookup runs only on a
        // change. A null name always passes this test and is stored.
        if(mImageName == null || !mImageName.equals(this.getImageName())) {
            this.mImageName = mImageName;
            // Looks the bitmap up by the new name. A null result leaves mImage unchanged, so
            // fetchImageFromServer will still download.
            Bitmap localBitmap = ahc.a_3().a(getImageName());
            if(localBitmap != null) {
                setImage(localBitmap);
            }
        }
    }

    public String getImageName() {
        return mImageName;
    }

    public boolean hasImageURL() {
        return getImageURL() != null;
    }

    private void setImageURL(String imageURL) {
        mImageURL = imageURL;
    }

    public String getImageURL() {
        return mImageURL;
    }

    public String getTitle() {
        return mTitle;
    }

    private void setTitle(String title) {
        mTitle = title;
    }

    public String getMessage() {
        return mMessage;
    }

    private void setMessage(String message) {
        mMessage = message;
    }

    public MessageType getType() {
        return mType;
    }

    private void setType(MessageType type) {
        mType = type;
    }

    public int getPriority() {
        return mPriority;
    }

    private void setPriority(int priority) {
        mPriority = priority;
    }

    public CustomServerDialogMetaData getMetaData() {
        return mMetaData;
    }

    private void setMetaData(CustomServerDialogMetaData metaData) {
        mMetaData = metaData;
    }

    /**
     * Index 2 of the bottom-first list. Returns null when the list is null or holds fewer than
     * three buttons, e.g. with two buttons only the middle and bottom exist.
     */
    public CustomServerDialogButton getTopButton() {
        return (mButtons != null && mButtons.size() > BUTTON_INDEX_TOP) ? mButtons.get(BUTTON_INDEX_TOP) : null;
    }

    public CustomServerDialogButton getMiddleButton() {
        return (mButtons != null && mButtons.size() > BUTTON_INDEX_MIDDLE) ? mButtons.get(BUTTON_INDEX_MIDDLE) : null;
    }

    /**
     * Index 0, so any non-empty list has a bottom button.
     */
    public CustomServerDialogButton getBottomButton() {
        return (mButtons != null && mButtons.size() > BUTTON_INDEX_BOTTOM) ? mButtons.get(BUTTON_INDEX_BOTTOM) : null;
    }

    private void setButtons(ArrayList<CustomServerDialogButton> buttons) {
        mButtons = buttons;
    }

    public String getCellHeaderText() {
        return mCellHeaderText;
    }

    private void setCellHeaderText(String text) {
        mCellHeaderText = text;
    }

    public String getCellDetailText() {
        return mCellDetailText;
    }

    private void setCellDetailText(String text) {
        mCellDetailText = text;
    }

    public Bitmap getImage() {
        return mImage;
    }

    /**
     * Package-private and final. The download callbacks in this class call it to store their
     * result.
     */
    final void setImage(Bitmap pImage) {
        mImage = pImage;
    }

    private void setOnCustomImageDownloadListener(OnCustomDialogImageDownloadListener listener) {
        mListener = listener;
    }

    final OnCustomDialogImageDownloadListener getListener() {
        return mListener;
    }

    /**
     * Returns true only when a request went out. When an image is already held or there is no
     * name, it returns false without storing or calling the listener.
     */
    public boolean fetchImageFromServer(OnCustomDialogImageDownloadListener listener) {
        // If the image is already cached, its handled inside the setImageName call
        boolean downloadSent = false;
        if (getImage() == null && getImageName() != null) {
            String pulledURL = "";

            if (hasImageURL()) {
                pulledURL = getImageURL();
            } else {
                // With the name star, the built URL is the base from akm.a_4().d_4() followed by
                // /images/icons/star.png.
                pulledURL = akm.a_4().d_4() + "/" + IMAGE_RESOURCE + "/" + getImageName() + ".png";
            }

            // The listener is stored before the request, so a callback that arrives at once still
            // finds it.
            setOnCustomImageDownloadListener(listener);
            // The image name is passed with the request, and onComplete reads the bitmap back by
            // that same name.
            akm.a_4().a_15().fetchRemotePublicContent("0", pulledURL, getImageName(), mAppModelCallback);
            downloadSent = true;
        }
        return downloadSent;
    }

    private AppModelCallback<RemoteContentResult> mAppModelCallback = new AppModelCallback<RemoteContentResult>() {
        @Override
        public void onError(AppModelErrorCode errCode, String errMessage) {
            // Without a listener the error is dropped and mImage stays null, so a later fetch will
            // try again.
            if (getListener() != null) {
                Bitmap localBitmap = null;
                // On failure the image becomes the notification_icon drawable decoded from the app
                // resources, and the listener receives that bitmap.
                localBitmap = BitmapFactory.decodeResource(akm.a_4().getResources(), R.drawable.notification_icon);
                setImage(localBitmap);
                getListener().onBitmapRetrieved(getImage());
            }
        }

        @Override
        public void onComplete(RemoteContentResult modelResult) {
            Bitmap localBitmap = null;

            // Reads the bitmap back under the name used for the request. If this returns null,
            // mImage becomes null and the listener receives null.
            localBitmap = ahc.a_3().a(getImageName());
            setImage(localBitmap);

            if (getListener() != null) {
                getListener().onBitmapRetrieved(getImage());
            }
        }
    };

    /**
     * Returns false when there is no metadata, URL or name. Unlike fetchImageFromServer, it does
     * not check for an already loaded image, so each qualifying call sends a request.
     */
    public boolean fetchMetaImageFromServer(OnCustomDialogImageDownloadListener listener) {
        boolean downloadSent = false;
        // The name check matches the metadata constructor, which derives a name only from a
        // non-null URL.
        if (getMetaData() != null &&
                getMetaData().getDialogImageURL() != null &&
                getMetaData().getImageName() != null) {
            setOnCustomImageDownloadListener(listener);
            akm.a_4().a_15().fetchRemotePublicContent("0", getMetaData().getDialogImageURL(), getMetaData().getImageName(), mMetaCallback);
            downloadSent = true;
        }
        return downloadSent;
    }

    private AppModelCallback<RemoteContentResult> mMetaCallback = new AppModelCallback<RemoteContentResult>() {
        @Override
        public void onError(AppModelErrorCode errCode, String errMessage) {
        }

        @Override
        public void onComplete(RemoteContentResult modelResult) {
            Bitmap localBitmap = null;
            // Reads the cache using the metadata image name used for the download, and stores the
            // result in the metadata's image.
            localBitmap = ahc.a_3().a(getMetaData().getImageName());
            getMetaData().setImage(localBitmap);

            // The listener receives the metadata's image, not the dialog's own mImage, which this
            // path leaves untouched.
            if (getListener() != null) {
                getListener().onBitmapRetrieved(getMetaData().getImage());
            }
        }
    };
}
