package com.velnotro.env;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.velnotro.env.activity.FoodListActivity;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.SearchActivity;
import com.velnotro.env.activity.sp6.FindScenicOrRestActivity;
import com.velnotro.env.activity.sp6.TripPlanListActivity;
import com.velnotro.env.activity.sp7.MyFootListActivity;
import com.velnotro.env.alipush.CustomMsg;
import com.velnotro.env.alipush.NavigationUtil;
import com.velnotro.env.base.BaseFragmentActivity;
import com.velnotro.env.fragment.DestinationAllFragment;
import com.velnotro.env.fragment.DestinationHotFragment;
import com.velnotro.env.fragment.DestinationSearchListFragment;
import com.velnotro.env.fragment.PersonalCenterFragment;
import com.velnotro.env.fragment.TripMainFragment;
import com.velnotro.env.moduls.manage.ModuleManager;
import com.velnotro.env.util.StringUtil;

/**
 * Main screen: a row of tabs switching the trip, hot destination, all destination, destination
 * list and personal centre fragments in one container, plus the entry to the search screen.
 * The city found by the splash screen ("currentCityId", "currentCity") becomes the app's current
 * city; a pending push or link message is routed once the screen is up.
 */
public class MainActivity extends BaseFragmentActivity implements View.OnClickListener {

	TextView city_tv;
	TextView search_tv;
	TextView tab_trip;
	TextView tab_hot;
	TextView tab_all;
	TextView tab_list;
	TextView tab_personal;

	FragmentManager fragmentManager;
	TripMainFragment tripFragment;
	DestinationHotFragment hotFragment;
	DestinationAllFragment allFragment;
	DestinationSearchListFragment listFragment;
	PersonalCenterFragment personalFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		city_tv = (TextView) findViewById(R.id.city_tv);
		search_tv = (TextView) findViewById(R.id.search_tv);
		tab_trip = (TextView) findViewById(R.id.tab_trip);
		tab_hot = (TextView) findViewById(R.id.tab_hot);
		tab_all = (TextView) findViewById(R.id.tab_all);
		tab_list = (TextView) findViewById(R.id.tab_list);
		tab_personal = (TextView) findViewById(R.id.tab_personal);

		String currentCityId = StringUtil.removeNull(getIntent().getStringExtra("currentCityId"));
		String currentCity = StringUtil.removeNull(getIntent().getStringExtra("currentCity"));
		// An empty city id keeps the city code already held in MyApplication. The label below
		// still shows the city name as passed.
		if (!currentCityId.equals("")) {
			MyApplication.cityCode = currentCityId;
		}
		city_tv.setText(currentCity);

		// These are new fragment objects each time the screen is created. showTab matches them by
		// identity, so its arrays must name these same fields.
		fragmentManager = getSupportFragmentManager();
		tripFragment = new TripMainFragment();
		hotFragment = new DestinationHotFragment();
		allFragment = new DestinationAllFragment();
		listFragment = new DestinationSearchListFragment();
		personalFragment = new PersonalCenterFragment();

		search_tv.setOnClickListener(this);
		// screens that no other screen opens
		findViewById(R.id.food_tv).setOnClickListener(this);
		findViewById(R.id.plans_tv).setOnClickListener(this);
		findViewById(R.id.new_place_tv).setOnClickListener(this);
		findViewById(R.id.foot_list_tv).setOnClickListener(this);
		tab_trip.setOnClickListener(this);
		tab_hot.setOnClickListener(this);
		tab_all.setOnClickListener(this);
		tab_list.setOnClickListener(this);
		tab_personal.setOnClickListener(this);

		// The hot tab is shown first. The message is routed after that, so any screen it opens
		// comes up above a fully built main screen.
		showTab(hotFragment, tab_hot);
		routeMessage();
	}

	/**
	 * A message that SplashActivity kept from the link that opened the app opens its screen once;
	 * the flags are cleared first so a message that leads back here is not routed again.
	 */
	private void routeMessage() {
		CustomMsg customMsg = MyApplication.customMsg;
		if (customMsg != null && (customMsg.isPush() || customMsg.isBrowser())
				&& customMsg.getCustom_app_category() != null) {
			customMsg.setPush(false);
			customMsg.setBrowser(false);
			NavigationUtil.jump(this, customMsg);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.search_tv:
				startActivity(new Intent(MainActivity.this, SearchActivity.class));
				break;
			case R.id.food_tv:
				// The city code is read at click time, so the list opens for the current city even
				// if it changed after onCreate.
				startActivity(new Intent(this, FoodListActivity.class).putExtra("cityCode", MyApplication.cityCode));
				break;
			case R.id.plans_tv:
				startActivity(new Intent(this, TripPlanListActivity.class));
				break;
			case R.id.new_place_tv:
				startActivity(new Intent(this, FindScenicOrRestActivity.class).putExtra("cityCode", MyApplication.cityCode));
				break;
			case R.id.foot_list_tv:
				startActivity(new Intent(this, MyFootListActivity.class));
				break;
			case R.id.tab_trip:
				showTab(tripFragment, tab_trip);
				break;
			case R.id.tab_hot:
				showTab(hotFragment, tab_hot);
				break;
			case R.id.tab_all:
				showTab(allFragment, tab_all);
				break;
			case R.id.tab_list:
				showTab(listFragment, tab_list);
				break;
			case R.id.tab_personal:
				showTab(personalFragment, tab_personal);
				break;
		}
	}

	/**
	 * Shows one fragment and hides the others (so their onHiddenChanged runs), and marks its tab.
	 */
	private void showTab(Fragment to, TextView tab) {
		// "to" must be one of these five fields. Otherwise all five pass the test below and the
		// fifth write overflows "from", which has length 4.
		Fragment[] all = {tripFragment, hotFragment, allFragment, listFragment, personalFragment};
		Fragment[] from = new Fragment[all.length - 1];
		int j = 0;
		for (int i = 0; i < all.length; i++) {
			if (all[i] != to) {
				from[j++] = all[i];
			}
		}
		ModuleManager.switchContents(to, fragmentManager, R.id.main_container, from);
		// This must list the same tabs as the layout. Exactly one tab, the one passed in, ends up
		// selected.
		TextView[] tabs = {tab_trip, tab_hot, tab_all, tab_list, tab_personal};
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setSelected(tabs[i] == tab);
		}
	}
}
