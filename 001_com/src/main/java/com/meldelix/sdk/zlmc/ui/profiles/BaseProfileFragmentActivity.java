/*
 * Hosts one BaseProfileFragment and supplies it with the player identity from the starting
 * intent's "ZID" and "SNID" extras. On first launch it creates the fragment; after recreation it
 * reuses the restored one. It forwards gallery and camera results to the fragment by request code,
 * and closes itself when the fragment asks to.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;
import com.meldelix.sdk.zlmc.profiles.Profile;

/** 
 * Base profile fragment activity for profile fragments derived from BaseProfileFragment. 
 * 
 * To use this for profiles:
 * 1. Create a derived fragment class using BaseProfileFragment and define getLayoutId()
 * 2. Override createFragment() to return an instance of your derived fragment.
 * 3. Override getActivityLayoutId() if you want a custom activity layout containing R.id.zn_fragment_container, or use the default activity layout.
 * 4. (Optional) override getFacebookImageUrl, getReqCodePickImage, getReqCodeTakeImage, and getDefaultProfile.
 */
public abstract class BaseProfileFragmentActivity extends FragmentActivity implements IProfileFragmentListener {
	protected static final String TAG = BaseProfileFragmentActivity.class.getSimpleName();

	/** Returns the default ZN profile activity layout id. Override to return a custom layout containing R.id.zn_fragment_container. */
	public int getActivityLayoutId() { return R.layout.zn_default_activity; }
	/**
	 * Set in onCreate, either to the fragment restored by the manager or to a new one from
	 * createFragment.
	 */
	protected BaseProfileFragment fragment;
	protected String zid;
	protected SocialUtil.SNID snid;

	@Override 
	public void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate, which restores a saved fragment that asks for them.
		zid = getIntent().getStringExtra("ZID");
		snid = SocialUtil.SNID.getSNID(getIntent().getStringExtra("SNID"));

		super.onCreate(savedInstanceState);

		setContentView(getActivityLayoutId());

		if (savedInstanceState != null) {
			// After recreation the fragment manager has already re-added the fragment, so it is
			// looked up instead of a second copy being added.
			fragment = (BaseProfileFragment) getSupportFragmentManager().findFragmentById(R.id.zn_fragment_container);
		}
		if (fragment == null) {
			setUpFragment();
		}
	}

	protected void setUpFragment() {
		fragment = createFragment();

		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.add(R.id.zn_fragment_container, fragment);
		// commit is asynchronous, so the fragment's views exist only after the transaction runs.
		fragmentTransaction.commit();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The pick-image code is checked first, so if a subclass returns the same code for both,
		// photo results go to the gallery handler; the defaults 0 and 1 keep them apart.
		if (requestCode == getReqCodePickImage()) {
			fragment.handleOpenGalleryResult(resultCode, data);
		} else if (requestCode == getReqCodeTakeImage()) {
			fragment.handleTakePhotoResult(resultCode, data);
		}
	}

	public BaseProfileFragment getProfileFragment() {
		return fragment;
	}

	@Override
	public void onClose(BaseProfileFragment fragment) {
		// Ends the activity whichever fragment asks.
		finish();
	}

	@Override
	public String getZID() {
		return zid;
	}

	@Override
	public SocialUtil.SNID getSNID() {
		return snid;
	}

	/** Default implementation returns 1 */
	@Override
	public int getReqCodeTakeImage() {
		return 1;
	}

	/** Default implementation returns 0 */
	@Override
	public int getReqCodePickImage() {
		return 0;
	}

	/** Default implementation returns empty profile */
	@Override
	public Profile getDefaultProfile() {
		return new Profile();
	}

	/** Default implementation returns null */
	@Override
	public String getFacebookImageUrl() {
		return null;
	}

	/** Creates and returns new instance of profile fragment */
	protected abstract BaseProfileFragment createFragment();

	@Override
	public void onBackPressed(){
	    // The default back handling runs before the fragment's hook, which therefore cannot
	    // prevent it.
	    super.onBackPressed();

	    if (fragment != null) {
	    	fragment.onBackPressed();
	    }
	}
}
