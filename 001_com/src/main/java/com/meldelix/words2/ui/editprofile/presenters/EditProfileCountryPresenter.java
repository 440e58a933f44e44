/*
 * Drives the country cell of the profile editor and the zip code tied to it. A click opens a
 * country picker through the selector navigator when the interactor allows it. The picked Locale
 * then sets the shown text, the stored two-letter country code, whether the zip is shown and which
 * keyboard type the zip field uses. The cell keeps an original and a current value for both
 * country text and zip, and isUpdated and getUpdatedValues compare those pairs to decide what is
 * saved. getStateFromZip separately turns the zip and a country code into a US state code by
 * geocoding.
 */
package com.meldelix.words2.ui.editprofile.presenters;

import android.location.Address;
import android.location.Geocoder;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.sdk.zlmc.profiles.ProfilesDefs;
import com.meldelix.sdk.zlmc.ui.profiles.CountryAdapter;
import com.meldelix.words2.common.utils.LocationUtils;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.editprofile.navigation.EditProfileNavigatorData;
import com.meldelix.words2.ui.editprofile.navigation.EditProfileSelectorNavigator;
import com.meldelix.words2.ui.editprofile.viewholders.EditProfileCountryViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class EditProfileCountryPresenter extends EditProfileBaseCellPresenter implements EditProfileCountryViewHolder.Presenter {
    private static final String TAG = EditProfileCountryPresenter.class.getSimpleName();
    /**
     * Set true by every setZip call and never reset in this class; saving compares originalZip
     * with zip instead of reading this flag.
     */
    protected boolean zipChanged = false;
    /**
     * Two-letter code from the last picked Locale; getUpdatedValues saves this, not the shown
     * text, for the country field.
     */
    String countryCode;
    /**
     * Baseline for zip change detection; setOriginalZip writes both it and zip, so a freshly
     * loaded value counts as unchanged.
     */
    protected String originalZip;
    protected String zip;
    protected boolean zipVisible;
    private EditProfileSelectorNavigator navigator;
    /**
     * Android InputType flags for the zip field; stays 0 until
     * setZipCodeInputTypeAccordingToLocale runs.
     */
    private int zipInputType;
    private final CountryAdapter countryAdapter;

    @Inject
    public EditProfileCountryPresenter(EditProfileSelectorNavigator navigator, Words2ZTrackHelper trackHelper, ExceptionLogger exceptionLogger) {
        super(ProfilesDefs.ProfileField.Country, EditProfileCountryViewHolder.class);

        this.navigator = navigator;
        this.trackHelper = trackHelper;
        this.exceptionLogger = exceptionLogger;

        this.profileField = ProfilesDefs.ProfileField.Country;

        // Adapter handed to the picker inside the navigator data, built once per presenter from
        // the inherited context.
        this.countryAdapter = new CountryAdapter(context, true);

    }

    public void setOriginalZip(String zip){
        this.originalZip = zip;
        this.zip = zip;
    }

    /**
     * Unlike setOriginalZip this leaves the baseline alone, so any value differing from
     * originalZip makes isUpdated true.
     */
    @Override
    public void setZip(String zip) {
        this.zipChanged = true;
        this.zip = zip;
    }

    @Override
    public String getZip() {
        return zip;
    }

    public void setZipVisibility(boolean shouldShow) {
        zipVisible = shouldShow;
    }

    @Override
    public boolean shouldShowZip(){
        return zipVisible;
    }

    @Override
    public void onClick() {
        EditProfileBaseCellPresenter.Interactor interactor = getInteractor();
        // The picker opens only when an interactor exists and allows it; otherwise the click does
        // nothing.
        if(interactor != null && interactor.shouldShowCountryPickerDialog()) {
            EditProfileNavigatorData navigatorData = new EditProfileNavigatorData(new EditProfileNavigatorData.EditProfileSelectorCallback<Locale>() {
                @Override
                public void onSuccess(Locale locale) {
                    if(interactor != null) {
                        interactor.dismissDialog();
                        // The zip code is only shown for the US
                        if(locale.getCountry().equals(Locale.US.getCountry())) {
                            // The interactor's zip becomes the baseline before the field is
                            // cleared, so with baseline "94103" the empty zip set next differs and
                            // counts as an edit.
                            if(interactor.getZip() != null){
                                setOriginalZip(interactor.getZip());
                            }
                            zipVisible = true;
                            // Goes through setZip, so zipChanged is also set.
                            setZip("");
                            updateCellSafe();
                            // The US is shown by its three-letter ISO code, e.g. "USA", while
                            // other countries show their display name in the default locale.
                            setNewText(locale.getISO3Country());
                            countryCode = locale.getCountry();
                            // Locale.getCountry can return an empty string; the current locale
                            // then decides the zip keyboard.
                            setZipCodeInputTypeAccordingToLocale(TextUtils.isEmpty(countryCode) ? getCurrentLocale() : new Locale("", countryCode));
                            updateCellSafe();
                        } else {
                            // Hiding the zip leaves its stored value untouched.
                            zipVisible = false;
                            setNewText(locale.getDisplayCountry(Locale.getDefault()));
                            countryCode = locale.getCountry();
                            setZipCodeInputTypeAccordingToLocale(TextUtils.isEmpty(countryCode) ? getCurrentLocale() : new Locale("", countryCode));
                            updateCellSafe();
                        }
                    }
                }

                @Override
                public void onFailure(Locale data) {
                    if(interactor != null){
                        interactor.dismissDialog();
                    }
                }
            }, profileField, countryAdapter);

            navigator.execute(navigatorData);
        }
    }

    /**
     * Gets user's country state.
     * If the state cannot be determined (zip code is incorrect, device has no geocoder support, any exceptions), null will be returned.
     *
     * @param countryCode country code
     * @return US state code
     */
    public String getStateFromZip(String countryCode) {
        String state = null;

        // Without a platform geocoder no lookup is possible, so null is returned at once.
        if (!Geocoder.isPresent()) {
            Log.e(TAG, "No geocoder present, state will not be saved!");
            return null;
        }

        Geocoder geocoder;

        try {
            geocoder = new Geocoder(context, Locale.ENGLISH);
        } catch (Exception e) {
            exceptionLogger.caughtException(e);
            return null;
        }

        StringBuilder builder = new StringBuilder();

        // The query reads "zip, country", e.g. "94103, US"; a null zip falls back to originalZip.
        builder.append(zip == null ? originalZip : zip).append(", ").append(countryCode);

        List<Address> addressList = null;

        try {
            // At most one match is requested; a failed lookup is logged and leaves the list null,
            // which ends in a null result.
            addressList = geocoder.getFromLocationName(builder.toString(), 1);
        } catch (Exception e) {
            exceptionLogger.caughtException(e);
        }

        if (addressList != null && !addressList.isEmpty()) {
            Address address = addressList.get(0);
            // A state is set only when the first match's country name is exactly "United States";
            // its admin area is mapped to a code by LocationUtils.
            if (address.getCountryName().equals("United States")) {
                state = LocationUtils.codeFromState(address.getAdminArea());
            }
        }

        return state;
    }

    /**
     * US and IN get numeric entry and every other country free text, both with suggestions off;
     * e.g. new Locale("", "DE") gives text. A null argument falls back to the current locale, and
     * if that is also null the previous type stays.
     */
    public void setZipCodeInputTypeAccordingToLocale(Locale locale){
        if(locale == null){
            locale = getCurrentLocale();

        }
        if(locale != null){
            String countryCode = locale.getCountry();
            if (countryCode.equals(Locale.US.getCountry()) || countryCode.equals("IN")) {
                zipInputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
            } else {
                zipInputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
            }
        }
    }

    protected Locale getCurrentLocale(){
        return context.getResources().getConfiguration().locale;
    }
    @Override
    public int getZipInputType() {
        return zipInputType;
    }

    @Override
    public void countFlowProfileZip() {
        trackHelper.countFlowsProfile("edit_profile_screen", "edited", "zip", null, null, null);
    }

    @Override
    public boolean isUpdated() {
        // True when a country value exists on either side and either the country text or the zip
        // differs. E.g. "USA" against "USA" with zip "94103" against "" is updated, while both
        // country values null gives false even if the zip changed.
        return (originalValue != null || currentValue != null) && (!TextUtils.equals(originalValue, currentValue) || !TextUtils.equals(originalZip, zip));
    }

    @Override
    public Map<ProfilesDefs.ProfileField, Object> getUpdatedValues() {
        Map<ProfilesDefs.ProfileField, Object> profileFieldObjectMap = new HashMap<>();

        if(!TextUtils.equals(originalValue, currentValue)){
            // Saves the code from the last pick, e.g. "US", rather than the displayed text such as
            // "USA".
            profileFieldObjectMap.put(profileField, countryCode);
        }
        if(!TextUtils.equals(originalZip, zip)) {
            // The zip goes under its own ZipCode key, so a zip-only edit yields just that entry,
            // and no change yields an empty map.
            profileFieldObjectMap.put(ProfilesDefs.ProfileField.ZipCode, zip);
        }

        return profileFieldObjectMap;
    }
}
