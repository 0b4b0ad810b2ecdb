package com.velnotro.env.fragment;

import android.support.v4.app.Fragment;

/**
 * An empty Fragment subclass with no behaviour of its own.
 */
public class FragmentGroup extends Fragment {
}
