package com.meldelix.wwf2.free;

import androidx.fragment.app.Fragment;

/**
 * Fragment base of the older generation's screens (the content that BaseActivity.createFragment gives).
 */
public abstract class BaseFragment extends Fragment {
}
