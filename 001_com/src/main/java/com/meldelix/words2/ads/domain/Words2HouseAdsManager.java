/*
 * Rotates through the house ads defined in the house ads config and launches each one in
 * Words2HouseAdActivity. AdRotation parses the config once, at construction, and keeps only the
 * entries it can build. showHouseAd() reserves an ad in currentAd, packs it into an intent and
 * starts the activity on the UI thread. onAdShown() advances the rotation and notifies callbacks,
 * and clearCurrentAd(), called when the activity is destroyed, reports the close and frees the
 * slot. While currentAd is set, further show requests fail with AD_ALREADY_UP.
 */
package com.meldelix.words2.ads.domain;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ads.ui.SimpleImageAd;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf2.free.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class Words2HouseAdsManager {
    /**
     * Public extra keys under which SimpleImageHouseAd.fillInIntent writes its values.
     */
    public static String closeTimeExtraKey = "AD_IMAGE_CLOSE_TIME";
    public static String imageDrawableIdExtraKey = "AD_IMAGE_DRAWABLE_ID";
    public static String imageUrlExtraKey = "AD_IMAGE_URL";
    static String houseAdDisplayerExtraKey = "HOUSE_AD_DISPLAYER";
    static String houseAdTypeExtraKey = HouseAdType.class.getSimpleName();
    private AdRotation adRotation;
    private boolean adShowing = false;
    private ArrayList<HouseAdsManagerCallback> callbacks;
    /**
     * Non-null from the moment showHouseAd picks an ad until clearCurrentAd runs; while set, it
     * blocks a second show.
     */
    private HouseAd currentAd = null;

    public interface HouseAdsManagerCallback {
        void onAdClosed();

        void onAdShown();
    }

    public enum HouseAdType {
        /**
         * The constructor argument is not stored; only the constant's name matters, since parsing
         * uses valueOf on the config's type string.
         */
        SimpleImageAd(0);

        HouseAdType(int id) {
        }
    }

    static abstract class HouseAd {
        public HouseAdType adType;

        public abstract Class<? extends Words2UXBaseFragment> getDisplayer();

        HouseAd(JSONObject jSONObject) {
            // valueOf throws IllegalArgumentException on an unknown or empty type, which the
            // rotation catches, dropping the entry.
            this.adType = HouseAdType.valueOf(jSONObject.optString("type"));
        }

        public void fillInIntent(Intent intent) {
            // Stores the enum and the displayer Class as Serializable extras;
            // Words2HouseAdActivity reads the displayer back to create its fragment.
            intent.putExtra(Words2HouseAdsManager.houseAdTypeExtraKey, this.adType);
            intent.putExtra(Words2HouseAdsManager.houseAdDisplayerExtraKey, getDisplayer());
        }
    }

    @Inject
    Words2HouseAdsManager() {
        this.callbacks = new ArrayList<>();
        this.adRotation = new AdRotation();
    }

    public synchronized void showHouseAd(final Activity activity) {
        showHouseAd(activity, null);
    }

    public synchronized void showHouseAd(final Activity activity, final AppModelCallback<Void> appModelCallback) {
        if (this.currentAd != null) {
            if (appModelCallback != null) {
                appModelCallback.onError(AppModelErrorCode.UnexpectedFailure, "AD_ALREADY_UP");
            }
            return;
        }
        // The rotation is not advanced here but only in onAdShown, so an ad that never reports
        // being shown is picked again next time.
        this.currentAd = this.adRotation.getNextAd();
        if (this.currentAd != null) {
            final Intent intent = new Intent(Words2Application.getInstance(), Words2HouseAdActivity.class);
            // The Intent flags are set together; change them only together with the launch
            // behaviour they control.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.currentAd.fillInIntent(intent);
            final Words2HouseAdsManager words2HouseAdsManager = this;
            // The launch is posted to the UI thread, so showHouseAd returns and releases its lock
            // before startActivity runs, and the callback fires later on that thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    words2HouseAdsManager.launchAdActivity(activity, intent, appModelCallback);
                }
            });
            return;
        }
        // The rotation is empty: either no ads are configured or every entry was dropped during
        // parsing.
        if (appModelCallback != null) {
            appModelCallback.onError(AppModelErrorCode.UnexpectedFailure, "NEXT_AD_NULL");
        }
    }

    private void launchAdActivity(Activity activity, Intent intent, AppModelCallback appModelCallback) {
        try {
            activity.startActivity(intent);
            if (appModelCallback != null) {
                appModelCallback.onComplete(null);
            }
        } catch (ActivityNotFoundException e) {
            // The error is wrapped with the ad type and displayer for the exception report.
            Exception exception = new Exception(e.getMessage() + " Trying to show ad with mType=" + this.currentAd.adType + " and displayer=" + this.currentAd.getDisplayer());
            Words2Application.getInstance().caughtException(exception);
            if (appModelCallback != null) {
                appModelCallback.onError(AppModelErrorCode.UnexpectedFailure, "ACTIVITY_NOT_FOUND_EXCEPTION");
            }
        }
    }

    public void addCallback(HouseAdsManagerCallback houseAdsManagerCallback) {
        this.callbacks.add(houseAdsManagerCallback);
    }

    public void removeCallback(HouseAdsManagerCallback houseAdsManagerCallback) {
        this.callbacks.remove(houseAdsManagerCallback);
    }

    /**
     * Ignored when no ad is current. Otherwise the rotation moves to the next entry; for example,
     * with three ads, index 2 wraps to 0.
     */
    public synchronized void onAdShown() {
        if (this.currentAd != null) {
            this.adRotation.advance();
            this.adShowing = true;
            for (HouseAdsManagerCallback callback : this.callbacks) {
                callback.onAdShown();
            }
        }
    }

    /**
     * Package-private and called from Words2HouseAdActivity.onDestroy. Callbacks hear onAdClosed
     * before currentAd is nulled, so a showHouseAd made from inside a callback is still rejected.
     */
    final synchronized void clearCurrentAd() {
        if (this.currentAd != null) {
            this.adShowing = false;
            for (HouseAdsManagerCallback callback : this.callbacks) {
                callback.onAdClosed();
            }
            this.currentAd = null;
        }
    }

    public boolean isAdShowing() {
        return this.adShowing;
    }

    static final class SimpleImageHouseAd extends HouseAd {
        private int closeTimeSeconds;
        private int imageDrawableId;
        private String imageUrl;

        @Override
        public final Class<? extends Words2UXBaseFragment> getDisplayer() {
            return SimpleImageAd.class;
        }

        /**
         * Missing fields fall back to defaults: url becomes an empty string, closeTime becomes 0
         * seconds, and imageDrawableId stays 0 when no image name is given or the lookup fails.
         */
        private SimpleImageHouseAd(JSONObject jSONObject) {
            super(jSONObject);
            this.imageUrl = jSONObject.optString("url");
            this.closeTimeSeconds = jSONObject.optInt("closeTime", 0);
            String optString = jSONObject.optString("image");
            if (!TextUtils.isEmpty(optString)) {
                try {
                    // the image is referenced by its drawable resource name
                    Field declaredField = R.drawable.class.getDeclaredField(optString);
                    if (!declaredField.isAccessible()) {
                        declaredField.setAccessible(true);
                    }
                    // getInt(null) reads the static field's value. A name with no matching field
                    // throws NoSuchFieldException, which is reported while the ad is still built.
                    this.imageDrawableId = declaredField.getInt(null);
                } catch (Exception e) {
                    Words2Application.getInstance().caughtException(e);
                }
            }
        }

        @Override
        public final void fillInIntent(Intent intent) {
            super.fillInIntent(intent);
            // Adds the image details on top of the type and displayer extras written by the base
            // class.
            intent.putExtra(Words2HouseAdsManager.closeTimeExtraKey, this.closeTimeSeconds);
            intent.putExtra(Words2HouseAdsManager.imageDrawableIdExtraKey, this.imageDrawableId);
            intent.putExtra(Words2HouseAdsManager.imageUrlExtraKey, this.imageUrl);
        }
    }

    static final class AdRotation {
        ArrayList<HouseAd> ads;
        int currentIndex;

        private AdRotation() {
            this.currentIndex = 0;
            this.ads = new ArrayList<>();
            // The config is read once, so later changes to it do not reach this rotation, which
            // lives as long as the manager.
            JSONArray optJSONArray = Words2Config.getHouseAdsConfig().optJSONArray("ads");
            if (optJSONArray != null) {
                int length = optJSONArray.length();
                // Each entry is parsed on its own: a bad entry is reported and skipped, so one
                // broken ad does not stop the rest from loading.
                for (int i = 0; i < length; i++) {
                    try {
                        JSONObject jSONObject = optJSONArray.getJSONObject(i);
                        String optString = jSONObject.optString("type");
                        HouseAd houseAd = null;
                        if (optString != null) {
                            switch (HouseAdType.valueOf(optString)) {
                                case SimpleImageAd:
                                    houseAd = new SimpleImageHouseAd(jSONObject);
                                    break;
                                default:
                                    houseAd = null;
                                    break;
                            }
                        }
                        if (houseAd != null) {
                            this.ads.add(houseAd);
                        }
                    } catch (JSONException | IllegalArgumentException e) {
                        Words2Application.getInstance().caughtException(e);
                    }
                }
            }
        }

        void advance() {
            // Only called from onAdShown, after a current ad exists, so the list is non-empty here
            // and the modulo never divides by zero. With 3 ads the index goes 0, 1, 2, 0.
            this.currentIndex = (this.currentIndex + 1) % this.ads.size();
        }

        HouseAd getNextAd() {
            // Returns the ad at the current index without moving it, and null only when the list
            // is empty.
            return this.ads.size() > 0 ? this.ads.get(this.currentIndex) : null;
        }
    }
}
