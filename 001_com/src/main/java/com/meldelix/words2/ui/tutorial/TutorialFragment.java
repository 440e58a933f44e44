/*
 * Shows one page of a four-page tutorial. onCreateView fills three parallel arrays of image,
 * header and content resource ids through createPages, then uses pageIndex to pick one entry from
 * each for the inflated views. setPageHandlingNumber must run before the view is created;
 * otherwise pageIndex keeps its default 0 and the first page is shown. On phones the root view is
 * pushed down by the shared header background height.
 */
package com.meldelix.words2.ui.tutorial;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.wwf2.free.R;

import java.security.InvalidParameterException;

public class TutorialFragment extends Words2UXBaseFragment implements View.OnClickListener, EventBus.IEventHandler{
	/**
	 * Zero-based page to show, limited to 0–3 by setPageHandlingNumber and used as the index into
	 * all three resource arrays.
	 */
	protected int pageIndex;
	@DrawableRes
	protected int[] imageResIds;
	protected int[] headerResIds;
	protected int[] contentResIds;

	public TutorialFragment() {
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_tutorial, container, false);

		// initialize the layout variables depending on type the fragment
		createPages();

		if (!Words2Application.getInstance().isTablet()) {
			// Only non-tablet layouts get extra top padding, equal to
			// Words2UXMetrics.headerBackgroundHeight added to the padding the layout already had.
			rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop() + Words2UXMetrics.headerBackgroundHeight, rootView.getPaddingRight(), rootView.getPaddingBottom());
		}

		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

		View layout = rootView.findViewById(R.id.layout_tutorial);

		TextView header = (TextView)layout.findViewById(R.id.tutorial_header_text);
		// All three arrays are read with the same pageIndex, so they must stay the same length as
		// each other.
		header.setText(getString(headerResIds[pageIndex]));

		ImageView image = (ImageView)layout.findViewById(R.id.tutorial_image);
		image.setImageResource(imageResIds[pageIndex]);

		TextView textView = (TextView)layout.findViewById(R.id.tutorial_content_text);
		textView.setText(getString(contentResIds[pageIndex]));

		return rootView;
	}

	/**
	 * Index i of each array describes page i. Adding a page means extending all three arrays and
	 * raising the bound checked in setPageHandlingNumber.
	 */
	protected void createPages() {
		imageResIds = new int[] {
				R.drawable.image_loc_ftue_1,
				R.drawable.image_loc_ftue_2,
				R.drawable.image_loc_ftue_3,
				R.drawable.image_loc_ftue_4
		};

		headerResIds = new int[] {
				R.string.tutorial_header_page_one,
				R.string.tutorial_header_page_two,
				R.string.tutorial_header_page_three,
				R.string.tutorial_header_page_four
		};

		contentResIds = new int[] {
				R.string.tutorial_text_page_one,
				R.string.tutorial_text_page_two,
				R.string.tutorial_text_page_three,
				R.string.tutorial_text_page_four
		};

	}

	@Override
	public void onEventDispatched(Event event) {

	}

	@Override
	public void onClick(View view) {

	}

	public void setPageHandlingNumber(int newPage) {
		// Only 0 to 3 are accepted, one for each array entry. For example, 4 throws
		// InvalidParameterException and leaves pageIndex unchanged.
		if((newPage < 0) || (newPage > 3)) {
			throw new InvalidParameterException("Page number must be between " + 0 + " and " + 3);
		}
		else {
			pageIndex = newPage;
		}
	}
}
