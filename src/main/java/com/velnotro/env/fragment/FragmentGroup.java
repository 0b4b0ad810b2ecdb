package com.velnotro.env.fragment;

import com.velnotro.env.moduls.sp6.ModuleGroup;

/**
 * The ModuleGroup of FragmentGroupActivity: shows a module for each part of its page.
 */
public class FragmentGroup extends ModuleGroup {
}
