package com.velnotro.env.base;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments and page-part modules.
 */
public class BaseFragment extends Fragment {
}
