/*
 * Helpers for a page built from module fragments inside a LinearLayout. One helper finds an
 * attached fragment by its tag. One picks a module's JSON result out of a list of PagePartBean.
 * One clears the layout and all fragments together. None of them keep state, so the
 * FragmentManager and list passed in are the only shared data.
 */
package com.velnotro.env.moduls.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;

import com.velnotro.env.moduls.bean.PagePartBean;
import com.velnotro.env.util.StringUtil;

import java.util.List;

public class ModuleUtil {

	/**
	 * Scans every fragment the manager reports and matches on tag; returns null when the list is
	 * null or empty or when nothing matches.
	 */
	public static Fragment getFragmentByTag(FragmentManager fragmentManager, String findModuleFragmentName) {
		Fragment findFragment = null;
		List<Fragment> fList = fragmentManager.getFragments();
		if (fList != null && fList.size() > 0) {
			for (int i = 0; i < fList.size(); i++) {
				Fragment tf = fList.get(i);
				// The loop never breaks, so if several fragments share the tag, the last one in
				// getFragments order wins; null entries and untagged fragments are skipped.
				if (tf != null && tf.getTag() != null && tf.getTag().equals(findModuleFragmentName)) {
					findFragment = tf;
				}
			}
		}
		return findFragment;
	}

	/**
	 * Returns "" when the list is null or empty or no part code matches; tagModuleName must be
	 * non-null whenever the list has entries, because equals is called on it.
	 */
	public static String getModuleDataJson(List<PagePartBean> ppbList, String tagModuleName) {
		String json = "";
		if(ppbList != null && ppbList.size() > 0) {
			for(int i=0; i<ppbList.size(); i++) {
				PagePartBean ppb = ppbList.get(i);
				// As with the fragment lookup, there is no break, so a later bean with the same
				// part code overrides an earlier one's result.
				if(tagModuleName.equals(StringUtil.removeNull(ppb.getPartCd()))){
					json = ppb.getResult();
				}
			}
		}
		return json;
	}

	/**
	 * Views are removed first, then every non-null fragment is queued for removal, walking from
	 * the last index down, in one transaction that is committed once.
	 */
	public static void removeAllModule(FragmentManager fgmg, LinearLayout gly) {
		try {
			gly.removeAllViews();
			FragmentTransaction transaction = fgmg.beginTransaction();
			List<Fragment> list = fgmg.getFragments();
			if (list != null) {
				for (int i = list.size() - 1; i >= 0; i--) {
					if (list.get(i) != null) {
						transaction.remove(list.get(i));
					}
				}
				transaction.commit();
			}
		} catch (Exception e) {
			// Any exception from clearing the views or from the transaction is printed here and
			// not rethrown, so callers cannot tell that clearing failed.
			System.out.println("-----------清空豆腐块异常-----------------");
			e.printStackTrace();
		}
	}
}
