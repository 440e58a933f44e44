package com.meldelix.sdk.zlmc.ui.profiles;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.profiles.Profile.ProfileLocation.ProfileGender;

/**
 * Spinner whose entries come from zn_gender_array. The order of that array must match
 * Gender.values().
 */
public class GenderSpinner extends Spinner
{
    public GenderSpinner(Context context)
    {
        super(context);
        initViews();
    }

    public GenderSpinner(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    public GenderSpinner(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews()
    {
        String[] genders = getContext().getResources().getStringArray(R.array.zn_gender_array);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.zn_spinner_textview, genders);
        setAdapter(adapter);
    }

    public String getSelectedGender()
    {
        int index = getSelectedItemPosition();

        // Assumes the displayed array and the Gender enum are in the same order. With no selection
        // the index is -1, which throws.
        return ProfileGender.values()[index].toString();
    }
}
