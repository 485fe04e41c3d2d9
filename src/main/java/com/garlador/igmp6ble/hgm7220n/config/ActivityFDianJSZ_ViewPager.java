/*
 * Hosts three configuration fragments in a ViewPager whose pages are kept in step with three
 * action-bar tabs. Moving the pager selects the matching tab, and selecting a tab moves the pager
 * and tells that page's fragment to redraw. Leaving a tab, pausing the activity, or calling
 * saveData tells the fragments to save. A successful config read, or the service connecting, tells
 * all three fragments to redraw. The three fragment fields are shared with the adapter, which
 * swaps in restored instances after recreation.
 */
package com.garlador.igmp6ble.hgm7220n.config;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.Menu;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7220n.FragementActivityBaseHgm7220N;

import java.util.ArrayList;

public class ActivityFDianJSZ_ViewPager extends FragementActivityBaseHgm7220N 
implements ActionBar.TabListener, ViewPager.OnPageChangeListener {
	private static final String TAG = "ActivityFDianJSZ_ViewPager";

	private ViewPagerAdapter mViewPagerAdapter;  
	private ViewPager mViewPager;  
	/**
	 * Field order matches pager position 0, 1 and 2, and the tab callbacks and instantiateItem
	 * switch on that position, so adapter order, tab order and these fields must stay aligned.
	 */
	private FragmentFDianJXX mFragment1 = new FragmentFDianJXX();
	private FragmentFDianJDY mFragment2 = new FragmentFDianJDY();
	private FragmentFDianJPL mFragment3 = new FragmentFDianJPL();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.hgm6120_activity_monitor_base_info);

		// The pager is built before the tabs on purpose: adding the first tab selects it and calls
		// onTabSelected, which uses mViewPager and would throw if it were still null.
		setUpActionBar();
		setUpViewPager();
		setUpTabs();
	}

	@Override
	protected void onPause() {
		// Each fragment saves here, not only the visible one, because onTabUnselected saves only
		// the page being left.
		if (mFragment1 != null) {
			mFragment1.saveData();
		}
		if (mFragment2 != null) {
			mFragment2.saveData();
		}
		if (mFragment3 != null) {
			mFragment3.saveData();
		}
		super.onPause();
	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		// A connected service is handled like a successful config read, so all pages draw as soon
		// as values can be fetched.
		onNotifyCfgRead(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_CONFIG);
		return true;

	}

	@Override
	public void saveData() {
		if (mFragment1 != null) {
			mFragment1.saveData();
		}
		if (mFragment2 != null) {
			mFragment2.saveData();
		}
		if (mFragment3 != null) {
			mFragment3.saveData();
		}
		super.saveData();
	}

	@Override
	public void onNotifyCfgRead(boolean result) {
		// A failed read leaves every page showing whatever it drew before.
		if (!result)
			return;
		if (mFragment1 != null) {
			mFragment1.drawData();
		}
		if (mFragment2 != null) {
			mFragment2.drawData();
		}
		if (mFragment3 != null) {
			mFragment3.drawData();
		}

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Moving the tab selection runs onTabSelected, which redraws the page the user swiped to.
		getActionBar().setSelectedNavigationItem(position);

	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		mViewPager.setCurrentItem(tab.getPosition());
		// Only positions 0 to 2 exist; any other position only moves the pager.
		switch (tab.getPosition()) {
		case 0:
			if (mFragment1 != null) {
				mFragment1.drawData();
			}
			break;
		case 1:
			if (mFragment2 != null) {
				mFragment2.drawData();
			}
			break;
		case 2:
			if (mFragment3 != null) {
				mFragment3.drawData();
			}
			break;
		}
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
		// The page being left saves before another tab takes over, so edits survive a tab switch.
		switch (tab.getPosition()) {
		case 0:
			if (mFragment1 != null) {
				mFragment1.saveData();
			}
			break;
		case 1:
			if (mFragment2 != null) {
				mFragment2.saveData();
			}
			break;
		case 2:
			if (mFragment3 != null) {
				mFragment3.saveData();
			}
			break;
		}

	}

	private void setUpActionBar() {
		ActionBar ab = getActionBar();
		ab.setHomeButtonEnabled(true);
		// Tab navigation mode must be set before setUpTabs adds tabs.
		ab.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		ab.setDisplayShowTitleEnabled(true);
		ab.setDisplayShowHomeEnabled(true);

	}

	private void setUpViewPager() {
		// The adapter's list is filled in the same order as the fields, so getItem(0) returns
		// mFragment1.
		mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
		mViewPagerAdapter.addFragment(mFragment1);
		mViewPagerAdapter.addFragment(mFragment2);
		mViewPagerAdapter.addFragment(mFragment3);

		mViewPager = (ViewPager) findViewById(R.id.viewPager);
		mViewPager.setAdapter(mViewPagerAdapter);
		mViewPager.setOnPageChangeListener(this);
	}

	private void setUpTabs() {
		ActionBar ab = getActionBar();
		ab.addTab(ab.newTab().setText(getString(R.string.label_fdianjxx))
				.setTabListener(this));
		ab.addTab(ab.newTab().setText(getString(R.string.label_fdjdy))
				.setTabListener(this));
		ab.addTab(ab.newTab().setText(getString(R.string.label_fdjpl))
				.setTabListener(this));
	}

	class ViewPagerAdapter extends FragmentPagerAdapter {

		ArrayList<Fragment> fragments = null;

		public ViewPagerAdapter(FragmentManager fm) {
			super(fm);
			fragments = new ArrayList<Fragment>();
		}

		public void addFragment(Fragment fragment) {
			fragments.add(fragment);
		}

		@Override
		public Fragment getItem(int index) {
			return fragments.get(index);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// After recreation the pager returns its restored fragment, which replaces the field.
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			// Keeping the list in step makes later getItem calls return the live fragment rather
			// than the one created with the activity.
			fragments.set(position, fragment);
			switch (position) {
			case 0:
				// The casts depend on position order; reordering addFragment calls would throw
				// ClassCastException here.
				mFragment1 = (FragmentFDianJXX) fragment;
				break;
			case 1:
				mFragment2 = (FragmentFDianJDY) fragment;
				break;
			case 2:
				mFragment3 = (FragmentFDianJPL) fragment;
				break;
			}
			return fragment;
		}

		@Override
		public int getCount() {
			// Always 3 after setUpViewPager.
			return fragments.size();
		}

	}

}
