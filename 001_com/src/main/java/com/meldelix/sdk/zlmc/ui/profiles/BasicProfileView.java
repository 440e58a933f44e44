package com.meldelix.sdk.zlmc.ui.profiles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.R;
import com.meldelix.wwf2.free.ImageDisplayOptions;
import com.meldelix.wwf2.free.DateUtil;
import com.meldelix.wwf2.free.SimpleDate;
import com.meldelix.wwf2.free.DateFormatPattern;
import com.meldelix.wwf2.free.UserProfile;
import com.meldelix.wwf2.free.UserLocation;
import com.meldelix.wwf2.free.ProfileManager;
import com.meldelix.wwf2.free.ProfilePictureClickListener;
import com.meldelix.wwf2.free.ProfileViewDelegate;
import com.meldelix.wwf2.free.ProfileBindable;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * Shows username, name, location, gender and join date for a profile. Fields that are absent hide
 * their views.
 */
public class BasicProfileView extends RelativeLayout implements ProfileBindable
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
	public final void bindProfile(UserProfile user)
	{
		
		// The literal string "null" is treated the same as a missing value.
		if (user.getUsername() != null && !user.getUsername().equals("null"))
		{
			usernameView.setText(user.getUsername());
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
		UserLocation location = user.getLocation();
		if (location != null) {
			// A city is shown only together with a region. Otherwise the country name is shown,
			// localised to the device locale.
			if (location.city != null && location.region != null) {
				name = location.city + ", " + location.region;
				descriptionView.setVisibility(VISIBLE);
			}
			else if (location.countryCode != null) {
				name = new Locale("", location.countryCode).getDisplayCountry(getContext().getResources().getConfiguration().locale);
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
		
		if (user.getPictureUrl() != null) {
			ProfileManager.getInstance();
			ProfileManager.loadImage(user.getPictureUrl(), avatarView, ImageDisplayOptions.DEFAULT);
		}
		
		joinedDateView.setVisibility(GONE);
		joinedDateView.setText("");
		
		if (user.getJoinDate() != null) {
			SimpleDate d = DateUtil.parse(user.getJoinDate(), DateFormatPattern.YYYY_MM_DD_T_HH_MM_SS_Z );
			
			if (d != null) {  
				// The month is 1-based here while the array from DateFormatSymbols is 0-based, so
				// 1 maps to January.
				String month = new DateFormatSymbols().getMonths()[d.month - 1];
				
				String dateFormat = getContext().getResources().getString(R.string.zn_profile_joined_date_format);
				
				// Gives, for example, "March 05, 2014" inserted into the localised format string.
				joinedDateView.setText(String.format(dateFormat, month + " " + DateUtil.padNumber(d.day, 2) + ", " + d.year));
				
				joinedDateView.setVisibility(VISIBLE);
			}
			
		}
	}
}
