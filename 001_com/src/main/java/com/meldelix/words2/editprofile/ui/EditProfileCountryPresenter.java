/*
 * Holds the edit state of the country row and its zip field and decides what the profile update
 * carries. A click opens a country selector through the navigator, but only when the interactor
 * allows it. The chosen Locale then sets the shown text, the stored country code, zip visibility
 * and whether zip input is numeric, and the cell is refreshed. isUpdated and getUpdatedValues
 * compare original against current text and zip. getStateFromZip turns the zip into a state code
 * through the platform Geocoder.
 */
package com.meldelix.words2.editprofile.ui;

import android.location.Address;
import android.location.Geocoder;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.LocationUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.zlmc.domain.ProfilesDefs.ProfileField;
import com.meldelix.words2.zlmc.ui.CountryAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class EditProfileCountryPresenter extends EditProfileBaseCellPresenter implements EditProfileCountryViewHolder.Presenter {
    private static final String LOG_TAG = "EditProfileCountryPresenter";

    private EditProfileSelectorNavigator selectorNavigator;
    private final CountryAdapter countryAdapter;
    /**
     * InputType flags passed to the view. They stay 0 until setZipCodeInputTypeAccordingToLocale
     * assigns them.
     */
    private int zipInputType;
    /**
     * Baseline for zip change detection, compared against zip in isUpdated and getUpdatedValues.
     */
    protected String originalZip;
    protected String zip;
    protected boolean zipVisible;
    /**
     * Country code of the last picked locale. This value, not the shown text, goes into the update
     * map.
     */
    private String countryCode;
    protected boolean zipChanged = false;

    @Inject
    public EditProfileCountryPresenter(EditProfileSelectorNavigator selectorNavigator,
                                        Words2ZTrackHelper trackHelper,
                                        ExceptionLogger exceptionLogger) {
        super(ProfileField.Country, EditProfileCountryViewHolder.class);
        this.selectorNavigator = selectorNavigator;
        this.trackHelper = trackHelper;
        this.exceptionLogger = exceptionLogger;
        this.profileField = ProfileField.Country;
        this.countryAdapter = new CountryAdapter(context, true);
    }

    /**
     * Sets both the baseline and the current zip, so right after this call the zip counts as
     * unchanged.
     */
    public void setOriginalZip(String originalZip) {
        this.originalZip = originalZip;
        this.zip = originalZip;
    }

    @Override
    public void setZip(String zip) {
        zipChanged = true;

        this.zip = zip;
    }

    @Override
    public String getZip() {
        return zip;
    }

    public void setZipVisibility(boolean visible) {
        this.zipVisible = visible;
    }

    @Override
    public boolean shouldShowZip() {
        return zipVisible;
    }

    @Override
    public void onClick() {
        // The interactor is read once here and captured by the callback below, so the callback
        // uses this same instance.
        EditProfileBaseCellPresenter.Interactor interactor = getInteractor();
        if(interactor != null && interactor.shouldShowCountryPickerDialog()) {
            selectorNavigator.execute(new EditProfileNavigatorData(new EditProfileNavigatorData.EditProfileSelectorCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    if(interactor != null) {
                        // The selector is expected to deliver a Locale, and any other type fails
                        // this cast.
                        Locale locale = (Locale) data;
                        interactor.dismissDialog();
                        if (locale.getCountry().equals(Locale.US.getCountry())) {
                            // A zip the interactor already holds becomes the new baseline, and zip
                            // is then set to empty. The update therefore reports a zip change
                            // unless that baseline was already empty.
                            if(interactor.getZip() != null) {
                                setOriginalZip(interactor.getZip());
                            }
                            zipVisible = true;
                            setZip("");
                            updateCellSafe();
                            // A US pick is shown by its three-letter ISO code, while other
                            // countries show their display name in the default locale.
                            EditProfileCountryPresenter.this.setNewText(locale.getISO3Country());
                            countryCode = locale.getCountry();
                            // An empty country code falls back to the device locale. For a US pick
                            // this yields numeric zip input.
                            setZipCodeInputTypeAccordingToLocale(TextUtils.isEmpty(countryCode) ? getCurrentLocale() : new Locale("", countryCode));
                            updateCellSafe();
                        } else {
                            // Outside the US only visibility changes; zip itself keeps its value,
                            // so a zip difference can still appear in the update.
                            setZipVisibility(false);
                            EditProfileCountryPresenter.this.setNewText(locale.getDisplayCountry(Locale.getDefault()));
                            countryCode = locale.getCountry();
                            setZipCodeInputTypeAccordingToLocale(TextUtils.isEmpty(countryCode) ? getCurrentLocale() : new Locale("", countryCode));
                            updateCellSafe();
                        }
                    }
                }

                @Override
                public void onFailure(Object data) {
                    if(interactor != null) {
                        // Failure only dismisses the dialog, and text, code and zip stay as they
                        // were.
                        interactor.dismissDialog();
                    }
                }
            }, profileField, countryAdapter));
        }
    }

    /**
     * Returns null when no Geocoder exists, when it cannot be built, when the lookup fails or
     * finds nothing, when the country name is missing (this case is logged), or when the match is
     * outside the United States. The query is zip, or originalZip when zip is null, joined with
     * the code, e.g. "10001, US", limited to one result.
     */
    public String getStateFromZip(String countryCode) {
        if (!Geocoder.isPresent()) {
            Log.e(LOG_TAG, "No geocoder present, state will not be saved!");
            return null;
        }
        Geocoder geocoder = null;
        try {
            geocoder = new Geocoder(context, Locale.ENGLISH);
        } catch (Exception e) {
            exceptionLogger.caughtException(e);
            return null;
        }
        List<Address> addressList = null;

        try {
            addressList = geocoder.getFromLocationName(
                    (zip == null ? originalZip : zip) + ", " + countryCode, 1);
        } catch (Exception e) {
            // A failed lookup is logged and leaves the list null, which makes the method return
            // null below.
            exceptionLogger.caughtException(e);
        }
        if (!ListUtils.isEmpty(addressList)) {
            Address address = addressList.get(0);
            String country = address.getCountryName();
            if (country == null) {
                exceptionLogger.caughtException(LOG_TAG, new NullPointerException("Address.getCountryName() returned null"));
            } else if ("United States".equals(country)) {
                return LocationUtils.codeFromState(address.getAdminArea());
            }
        }
        return null;
    }

    /**
     * A null argument falls back to the device locale. If that is null too, zipInputType keeps its
     * previous value.
     */
    public void setZipCodeInputTypeAccordingToLocale(Locale currentUserLocale) {
        if(currentUserLocale == null) {
            currentUserLocale = getCurrentLocale();
        }

        // If US and IN zip-codes should be numeric, otherwise it can be alphanumerical
        if (currentUserLocale != null) {
            String userCountryCode = currentUserLocale.getCountry();
            // Example: "US" or "IN" gives number input without suggestions, while "GB" gives plain
            // text without suggestions.
            if (userCountryCode.equals(Locale.US.getCountry()) || userCountryCode.equals("IN")) {
                zipInputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                        | InputType.TYPE_CLASS_NUMBER;
            } else {
                zipInputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                        | InputType.TYPE_CLASS_TEXT;
            }
        }
    }

    protected Locale getCurrentLocale() {
        return context.getResources().getConfiguration().locale;
    }


    @Override
    public int getZipInputType() {
        return zipInputType;
    }

    @Override
    public void countFlowProfileZip() {
        // Records a zip edit for analytics under the edit-profile screen.
        trackHelper.countFlowsProfile("edit_profile_screen", "edited", "zip", null, null, null);
    }

    @Override
    public boolean isUpdated() {
        // When both texts are null the row reports no update, even if the zip differs.
        if (originalText == null && text == null) {
            return false;
        }
        return !TextUtils.equals(originalText, text) || !TextUtils.equals(originalZip, zip);
    }

    @Override
    public Map<ProfileField, Object> getUpdatedValues() {
        Map<ProfileField, Object> updatedProfileValuesMap = new HashMap<>();
        // The country key carries countryCode, not the shown text, because that text may be an
        // ISO3 code or a display name.
        if (!TextUtils.equals(originalText, text)) {
            updatedProfileValuesMap.put(profileField, countryCode);
        }
        // TextUtils.equals treats two nulls as equal, so a null zip against a null baseline adds
        // nothing, while an empty zip against a non-empty baseline is put as empty.
        if (!TextUtils.equals(originalZip, zip)) {
            updatedProfileValuesMap.put(ProfileField.ZipCode, zip);
        }
        return updatedProfileValuesMap;
    }
}
