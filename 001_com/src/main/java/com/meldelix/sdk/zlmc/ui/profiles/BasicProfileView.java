package com.meldelix.sdk.zlmc.ui.profiles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.core.util.DateUtils;
import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.profiles.Profile;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * Shows username, name, location, gender and join date for a profile. Fields that are absent hide
 * their views.
 */
public class BasicProfileView extends RelativeLayout implements IProfileDisplayView
{
	private ProfileViewDelegate delegate;
	
	protected TextView usernameView;
	protected TextView nameView;
	protected TextView joinedDateView;
	protected TextView descriptionView;
	
	protected ImageView avatarView;
	
	// Accessor for the picture click listener.
	public static ProfileViewDelegate delegateOf(BasicProfileView view) {
		return view.delegate;
	}
	
	public BasicProfileView(Context context) {
		super(context);
		initViews();
	}
	
	public BasicProfileView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	
	public BasicProfileView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}
	
	private void initViews() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View root = inflater.inflate(getLayoutId(), this);
		
		usernameView = (TextView) root.findViewById(R.id.zn_profile_username);
		nameView = (TextView) root.findViewById(R.id.zn_profile_name);
		descriptionView = (TextView) root.findViewById(R.id.zn_profile_desc);
		joinedDateView = (TextView) root.findViewById(R.id.zn_profile_joined_date);
		avatarView = (ImageView) root.findViewById(R.id.zn_profile_picture);
		
		avatarView.setOnClickListener(new ProfilePictureClickListener(this));
	}
	
	protected int getLayoutId() {
		return R.layout.zn_basic_profile;
	}
	
	public void setDelegate(ProfileViewDelegate delegate) {
		this.delegate = delegate;
	}
	
	@Override
	public final void updateProfileDisplay(Profile user)
	{
		
		// The literal string "null" is treated the same as a missing value.
		if (user.getUserName() != null && !user.getUserName().equals("null"))
		{
			usernameView.setText(user.getUserName());
		}
		
		// Starts as a single space, so a last name alone is shown with a leading space.
		String name = " ";
		nameView.setVisibility(GONE);
		if (user.getFirstName() != null && !user.getFirstName().equals("null")) {
			name = user.getFirstName() + " ";
		
			nameView.setVisibility(VISIBLE);
		}
		
		if (user.getLastName() != null && !user.getLastName().equals("null")) {
			name += user.getLastName();
		
			nameView.setVisibility(VISIBLE);
		}
		
		nameView.setText(name);
		
		name = "";
		descriptionView.setVisibility(GONE);
		Profile.ProfileLocation location = user.getLocation();
		if (location != null) {
			// A city is shown only together with a region. Otherwise the country name is shown,
			// localised to the device locale.
			if (location.getCity() != null && location.getState() != null) {
				name = location.getCity() + ", " + location.getState();
				descriptionView.setVisibility(VISIBLE);
			}
			else if (location.getCountry() != null) {
				name = new Locale("", location.getCountry()).getDisplayCountry(getContext().getResources().getConfiguration().locale);
				descriptionView.setVisibility(VISIBLE);
			}
		}
		
		// A gender of "o" is left out. "m" takes array entry 0, and any other value takes entry 1.
		if (user.getGender() != null && !user.getGender().equals("o")) {
			if (name.length() > 0) {
				name += " | ";
			}	

			if (user.getGender().equals("m")) {
				name += getContext().getResources().getStringArray(R.array.zn_gender_array)[0];
			}
			else {
				name += getContext().getResources().getStringArray(R.array.zn_gender_array)[1];
			}
			descriptionView.setVisibility(VISIBLE);
		}
		
		descriptionView.setText(name);
		
		if (user.getImage() != null) {
			ProfileHelper.getInstance();
			ProfileHelper.loadImage(user.getImage(), avatarView, ProfileHelper.ImageOptions.DEFAULT);
		}
		
		joinedDateView.setVisibility(GONE);
		joinedDateView.setText("");
		
		if (user.getCreateTime() != null) {
			DateUtils.Date d = DateUtils.parseDate(user.getCreateTime(), DateUtils.DateFormat.YYYY_MM_DD_T_HH_MM_SS_Z);
			
			if (d != null) {  
				// The month is 1-based here while the array from DateFormatSymbols is 0-based, so
				// 1 maps to January.
				String month = new DateFormatSymbols().getMonths()[d.month - 1];
				
				String dateFormat = getContext().getResources().getString(R.string.zn_profile_joined_date_format);
				
				// Gives, for example, "March 05, 2014" inserted into the localised format string.
				joinedDateView.setText(String.format(dateFormat, month + " " + String.format("%02d", d.day) + ", " + d.year));
				
				joinedDateView.setVisibility(VISIBLE);
			}
			
		}
	}

	/** Hands a click on the picture to the view's delegate. */
	static final class ProfilePictureClickListener implements View.OnClickListener {
		final BasicProfileView view;

		ProfilePictureClickListener(BasicProfileView view) {
			this.view = view;
		}

		@Override
		public final void onClick(View v) {
			delegateOf(this.view).onProfileRequested();
		}
	}
}
