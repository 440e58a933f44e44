/*
 * Lets the user pick a location filter and a gender filter from two spinners and passes them to
 * the host activity when the go button is pressed. onCreateView inflates the views and seeds both
 * filters from the community manager, and onAttach captures the host as the listener. Spinner
 * selections update the two filter fields: choosing Nearby with no stored coordinates starts a
 * location lookup, and choosing a gender filter may first ask for the user's own gender. The
 * pending and dialog-shown flags keep a second lookup or a second failure dialog from starting
 * while one is still open.
 */
package com.meldelix.words2.ui.community;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.meldelix.toybox.location.LatLng;
import com.meldelix.wfframework.analytics.google.GoogleAnalyticsManager;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2Constants;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.managers.Words2CommunityManager;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.wwf2.free.R;

public class CommunityFilterFragment extends Words2UXBaseFragment
{
	/**
	 * Spinner positions are read as enum ordinals in both directions, so each string array must
	 * list its entries in the same order as its enum.
	 */
	Words2Constants.CommunityLocationFilter mLocationFilter;
	Words2Constants.CommunityGenderFilter mGenderFilter;

	/**
	 * Set while an updateLocation call is outstanding so that repeated Nearby selections do not
	 * start another; both callbacks clear it.
	 */
	boolean mLocationRequestPending = false;
	/**
	 * Keeps showLocationFailedDialog to one open dialog; the dialog's dismiss listener clears it.
	 */
	boolean mLocationDialogShown = false;

	// Whether the user's gender is not n/a
	boolean mGenderIdentityKnown;

	Spinner mLocationSpinner;

	/**
	 * Visible only between the start of a location request and its callback.
	 */
	ProgressBar mLocationProgressBar;

	Spinner mGenderSpinner;

	private View communityIcon;

	private ViewGroup filterLayout;

	private Button goButton;

	private ViewGroup helpLayout;

	private TextView helpTextView;

	/**
	 * Contract the host activity must implement; onAttach enforces it by casting.
	 */
	public interface CommunityFilterListener
	{
		void onFilterSubmit(Words2Constants.CommunityLocationFilter locationFilter, Words2Constants.CommunityGenderFilter genderFilter);
	}

	/**
	 * Assigned in onAttach and used only by onBrowseClicked.
	 */
	private CommunityFilterListener mFilterListener;

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.fragment_community_filter, container, false);

		communityIcon = v.findViewById(R.id.image_community_icon);

		filterLayout = (ViewGroup)v.findViewById(R.id.layout_community_filter_filter);

		helpLayout = (ViewGroup)v.findViewById(R.id.layout_community_filter_help);

		mLocationSpinner = (Spinner)v.findViewById(R.id.spinner_community_location);
		mLocationProgressBar = (ProgressBar)v.findViewById(R.id.progressbar_location_searching);

		mGenderSpinner = (Spinner)v.findViewById(R.id.spinner_community_gender);

		helpTextView = (TextView) v.findViewById(R.id.textview_community_filter_help_1);

		// Location choices come from the string array; the listener maps the chosen position onto
		// the location enum.
		setupSpinner(mLocationSpinner, R.array.community_filter_location_array, new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id)
			{
				onLocationItemSelected(position);
			}

			@Override
			public void onNothingSelected(final AdapterView<?> parent)
			{

			}
		});

		setupSpinner(mGenderSpinner, R.array.community_filter_gender_array_interest, new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id)
			{
				onGenderItemSelected(position);
			}

			@Override
			public void onNothingSelected(final AdapterView<?> parent)
			{

			}
		});

		goButton = (Button)v.findViewById(R.id.button_community_filter_go);
		goButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				onBrowseClicked();
			}
		});

		// Restores the last filters from the manager. The spinner listeners are already attached,
		// so these selections may also reach onLocationItemSelected. The pending flag then stops
		// requestLocation from starting a second lookup.
		Words2CommunityManager mgr = Words2Application.getInstance().getCommunityManager();
		mLocationFilter = mgr.getLocationFilter();
		mGenderFilter = mgr.getGenderFilter();

		mLocationSpinner.setSelection(mLocationFilter.ordinal());
		mGenderSpinner.setSelection(mGenderFilter.ordinal());

		// Nearby is only usable with coordinates, so a missing fix is requested as soon as the
		// view is built.
		if (mLocationFilter == Words2Constants.CommunityLocationFilter.Nearby)
		{
			if (Words2Application.getInstance().getCommunityManager().getLatLng() == null)
			{
				requestLocation();
			}
		}

		if (Words2Application.getInstance().isTablet())
		{
			v.setBackgroundResource(R.drawable.shape_round_community_container_states);

			// A small tablet whose screen width is at least its height counts as landscape here.
			// For example, 1280x800 applies the landscape margins and hides the icon.
			if (Words2Application.getInstance().isSmallTablet() &&
				Resources.getSystem().getDisplayMetrics().widthPixels >= Resources.getSystem().getDisplayMetrics().heightPixels)
			{
				onOrientationChanged(false);
			}
		}

		GoogleAnalyticsManager.getInstance().trackScreenContext("COMMUNITY FILTER");

		return v;
	}

	/**
	 * The host must implement CommunityFilterListener; otherwise attaching throws a
	 * ClassCastException that names the activity.
	 */
	@Override
	public void onAttach(final Activity activity)
	{
		super.onAttach(activity);

		// Verify that the host activity implements the callback interface
		try
		{
			// Keep the host as listener so we can send filter events to it
			mFilterListener = (CommunityFilterListener)activity;
		}
		catch (ClassCastException e)
		{
			// The activity doesn't implement the interface, throw exception
			throw new ClassCastException(activity.toString()
									+ " must implement CommunityFilterListener");
		}
	}

	/**
	 * Has an effect only on small tablets. Portrait shows the icon and uses the portrait margin
	 * dimensions; landscape hides it and uses the landscape ones. The casts require goButton and
	 * filterLayout to sit in a LinearLayout and helpLayout in a FrameLayout.
	 */
	public void onOrientationChanged(boolean isPortrait)
	{
		if (Words2Application.getInstance().isSmallTablet())
		{
			if (isPortrait)
			{
				communityIcon.setVisibility(View.VISIBLE);

				LinearLayout.LayoutParams buttonLayoutParams = (LinearLayout.LayoutParams) goButton.getLayoutParams();
				buttonLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.community_margin_filter_button);
				goButton.setLayoutParams(buttonLayoutParams);

				LinearLayout.LayoutParams filterLayoutParams = (LinearLayout.LayoutParams) filterLayout.getLayoutParams();
				filterLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.community_margin_filter_filter);
				filterLayout.setLayoutParams(filterLayoutParams);

				FrameLayout.LayoutParams helpLayoutParams = (FrameLayout.LayoutParams) helpLayout.getLayoutParams();
				helpLayoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.community_margin_filter_button);
				helpLayout.setLayoutParams(helpLayoutParams);
			}
			else
			{
				communityIcon.setVisibility(View.GONE);

				LinearLayout.LayoutParams buttonLayoutParams = (LinearLayout.LayoutParams) goButton.getLayoutParams();
				buttonLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.community_margin_filter_button_landscape);
				goButton.setLayoutParams(buttonLayoutParams);

				LinearLayout.LayoutParams filterLayoutParams = (LinearLayout.LayoutParams) filterLayout.getLayoutParams();
				filterLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.community_margin_filter_filter_landscape);
				filterLayout.setLayoutParams(filterLayoutParams);

				FrameLayout.LayoutParams helpLayoutParams = (FrameLayout.LayoutParams) helpLayout.getLayoutParams();
				helpLayoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.community_margin_filter_button_landscape);
				helpLayout.setLayoutParams(helpLayoutParams);
			}
		}
	}

	/**
	 * Builds a string adapter that loads the custom font once per adapter and applies it to both
	 * the closed view and the dropdown rows. Dropdown rows also get a white background. Casting
	 * each row to TextView requires the community_filter_item layout to be a TextView.
	 */
	private void setupSpinner(Spinner spinner, int arrayId, AdapterView.OnItemSelectedListener listener)
	{
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.community_filter_item,
																getResources().getStringArray(arrayId))
		{
			private Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "Fonts/MuseoSansRounded-500.otf");

			@Override
			public View getView(final int position, final View convertView, final ViewGroup parent)
			{
				View view = super.getView(position, convertView, parent);
				((TextView)view).setTypeface(typeface);

				return view;
			}

			@Override
			public View getDropDownView(final int position, final View convertView, final ViewGroup parent)
			{
				View view = super.getDropDownView(position, convertView, parent);

				view.setBackgroundResource(R.drawable.cell_bg_white_color_states);

				((TextView)view).setTypeface(typeface);
				return view;
			}
		};

		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(listener);
	}

	/**
	 * The position indexes the enum values directly, so it must be within the number of enum
	 * constants.
	 */
	protected void onLocationItemSelected(final int position)
	{
		mLocationFilter = Words2Constants.CommunityLocationFilter.values()[position];

		if (mLocationFilter == Words2Constants.CommunityLocationFilter.Nearby)
		{
			if (Words2Application.getInstance().getCommunityManager().getLatLng() == null)
			{
				requestLocation();
			}
		}
	}

	/**
	 * Starts a single location update. The callbacks may run off the UI thread, so view changes
	 * are posted with runOnUiThread. The isAdded check skips them once the fragment is detached,
	 * when getActivity would return null. The flag is cleared before that check, so a later
	 * selection can retry even if the fragment was detached.
	 */
	private void requestLocation()
	{
		if (mLocationRequestPending)
		{
			return;
		}

		mLocationRequestPending = true;
		mLocationProgressBar.setVisibility(View.VISIBLE);
		Words2Application.getInstance().getCommunityManager().updateLocation(new AppModelCallback<LatLng>()
		{
			@Override
			public void onError(final AppModelErrorCode errorCode, final String errorMessage)
			{
				mLocationRequestPending = false;

				if (isAdded())
				{
					getActivity().runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							mLocationProgressBar.setVisibility(View.GONE);
							showLocationFailedDialog();
						}
					});
				}
			}

			// Success only hides the progress bar; onBrowseClicked later reads the coordinates
			// back through getLatLng.
			@Override
			public void onComplete(final LatLng result)
			{
				mLocationRequestPending = false;

				if (isAdded())
				{
					getActivity().runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							mLocationProgressBar.setVisibility(View.GONE);
						}
					});
				}
			}
		});
	}

	/**
	 * Shows the "location failed" dialog unless one is already open. Any dismissal, whether from
	 * OK, back or an outside touch, resets the location filter to Anywhere. Each display is
	 * counted as a "viewed" event.
	 */
	void showLocationFailedDialog()
	{
		if (mLocationDialogShown)
		{
			return;
		}

		mLocationDialogShown = true;

		Context context = getActivity();
		BasicConfirmationDialogData basicConfirmationDialogData = new BasicConfirmationDialogData(
			context,
			getString(R.string.community_location_failed_title),
			null,
			0,
			getString(R.string.community_location_failed_text),
			getString(R.string.dialog_ok),
			null
		);
		ConfirmationDialogBuilder confirmationDialogBuilder = new ConfirmationDialogBuilder();
		confirmationDialogBuilder.setBasicData(basicConfirmationDialogData);
		confirmationDialogBuilder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				getDialog().dismiss();
			}
		});

		Dialog dialog = confirmationDialogBuilder.getResult();
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			@Override
			public void onDismiss(final DialogInterface dialog)
			{
				// Revert filter to "Anywhere".
				mLocationFilter = Words2Constants.CommunityLocationFilter.Anywhere;
				// This selection calls onLocationItemSelected again, but with Anywhere, which
				// starts no request.
				mLocationSpinner.setSelection(mLocationFilter.ordinal());
				mLocationDialogShown = false;
			}
		});
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();

		Words2ZTrackHelper.getInstance().countCommunity("location_unavailable_dialog", "viewed", null, null, null, null, null);
	}

	/**
	 * Choosing a gender filter other than Both while the user's own gender is unknown opens a
	 * dialog asking for it. A confirmed gender is saved to the manager and the flag is set, so
	 * later selections skip the check. A reply of NA puts the filter back to Both. Errors leave
	 * the chosen filter in place. If the manager already holds a gender, the flag stays false and
	 * the manager is asked again on the next selection.
	 */
	protected void onGenderItemSelected(final int position)
	{
		mGenderFilter = Words2Constants.CommunityGenderFilter.values()[position];

		if (!mGenderIdentityKnown && mGenderFilter != Words2Constants.CommunityGenderFilter.Both)
		{
			if (Words2Application.getInstance().getCommunityManager().getCurrentUserGenderIdentity() == Words2Constants.CommunityGenderIdentity.NA)
			{
				// Ask the user for their gender before filtering by gender
				GenderConfirmationDialog dialog = new GenderConfirmationDialog(getActivity(), new AppModelCallback<Words2Constants.CommunityGenderIdentity>()
				{
					@Override
					public void onError(final AppModelErrorCode errorCode, final String errorMessage)
					{
						// errors are ignored
					}

					@Override
					public void onComplete(final Words2Constants.CommunityGenderIdentity result)
					{
						// on confirmation, trigger update
						Words2Application.getInstance().getCommunityManager().setCurrentUserGenderIdentity(result);

						// but if "none", trigger escape (select Both instead)
						if (result == Words2Constants.CommunityGenderIdentity.NA)
						{
							mGenderFilter = Words2Constants.CommunityGenderFilter.Both;
							// Selecting Both re-enters onGenderItemSelected, which returns without
							// a dialog because the condition excludes Both.
							mGenderSpinner.setSelection(mGenderFilter.ordinal());
						}
						else
						{
							mGenderIdentityKnown = true;
						}
					}
				});
				dialog.show();
			}
		}
	}

	/**
	 * The help text is hidden once the user has browsed from the prestitial or applied filters
	 * before.
	 */
	@Override
	public void onResume()
	{
		super.onResume();

		Words2CommunityManager mgr = Words2Application.getInstance().getCommunityManager();
		if (mgr.isCommunityPrestitialBrowseClicked() || mgr.hasUsedFilters())
		{
			helpTextView.setVisibility(View.GONE);
		}
	}

	/**
	 * Ignored when the fragment is detached. Nearby without coordinates shows the failure dialog
	 * and submits nothing, so the dismissal can revert the filter to Anywhere. Otherwise the
	 * filters go to the host, and the manager records that filters were used, which keeps the help
	 * text hidden in later onResume calls.
	 */
	public void onBrowseClicked()
	{
		if (!isAdded())
		{
			return;
		}

		if (mLocationFilter == Words2Constants.CommunityLocationFilter.Nearby)
		{
			if (Words2Application.getInstance().getCommunityManager().getLatLng() == null)
			{
				showLocationFailedDialog();
				return;
			}
		}

		if (mFilterListener != null)
		{
			mFilterListener.onFilterSubmit(mLocationFilter, mGenderFilter);

			// Filters were applied, so the help text is no longer needed
			Words2Application.getInstance().getCommunityManager().setHasUsedFilters(true);
			helpTextView.setVisibility(View.GONE);
		}
	}

}
