/*
 * Hosts ten pages in a ViewPager, one FragmentJDQSCK, six FragmentZDYSJSC and three
 * FragmentZDYZHSC, and mirrors them as action-bar tabs in the same order. onCreate builds the
 * fragments, then sets up the action bar, the pager and the tabs in that order. Data moves through
 * each page's drawData and saveData. Every page that has a view draws on bind and after a
 * successful read, and saves on pause. A tab also draws when it is selected and saves when it is
 * left. The adapter swaps in the restored fragment instances, so these calls reach the pages
 * actually shown.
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

/**
 * 继电器输出设置: one page of relay outputs, six custom period pages and three custom combined
 * output pages, kept in step with the action-bar tabs. The pages read the service of this
 * activity.
 */
public class ActivityJDQSCK extends FragementActivityBaseHgm7220N implements
		ActionBar.TabListener, ViewPager.OnPageChangeListener {

	private static final String TAG = "ActivityJDQSCK";

	private ViewPagerAdapter mViewPagerAdapter;
	private ViewPager mViewPager;
	/**
	 * Page 0. The two lists hold pages 1 to 6 and 7 to 9 in adapter order, and instantiateItem may
	 * replace any of these references.
	 */
	private FragmentJDQSCK mFragment1 = new FragmentJDQSCK();
	private ArrayList<FragmentZDYSJSC> sjscFragments = new ArrayList<FragmentZDYSJSC>();
	private ArrayList<FragmentZDYZHSC> zhscFragments = new ArrayList<FragmentZDYZHSC>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.hgm6120_activity_monitor_base_info);
		// FragmentZDYSJSC takes blocks 0 to 5, FragmentZDYZHSC blocks 0 to 2.
		for (int i = 0; i < 6; i++) {
			FragmentZDYSJSC fragment = new FragmentZDYSJSC();
			Bundle bundle = new Bundle();
			// The index goes in the arguments Bundle, so the fragment still has it after it is
			// recreated.
			bundle.putInt("position", i);
			fragment.setArguments(bundle);
			sjscFragments.add(fragment);
		}
		for (int i = 0; i < 3; i++) {
			FragmentZDYZHSC fragment = new FragmentZDYZHSC();
			Bundle bundle = new Bundle();
			bundle.putInt("position", i);
			fragment.setArguments(bundle);
			zhscFragments.add(fragment);
		}
		// Tabs are added after the pager exists, because adding the first tab selects it and calls
		// onTabSelected, which uses mViewPager and mViewPagerAdapter.
		setUpActionBar();
		setUpViewPager();
		setUpTabs();
	}

	@Override
	protected void onPause() {
		saveData();
		super.onPause();
	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		// Reuses the read handler with success set to true, so every live page draws once the
		// service is bound.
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
		// Only pages whose views exist can be saved.
		if (mFragment1.getView() != null)
			mFragment1.saveData();
		for (FragmentZDYSJSC fragment : sjscFragments) {
			if (fragment.getView() != null)
				fragment.saveData();
		}
		for (FragmentZDYZHSC fragment : zhscFragments) {
			if (fragment.getView() != null)
				fragment.saveData();
		}
		// The base save runs after the pages have written their edits.
		super.saveData();
	}

	@Override
	public void onNotifyCfgRead(boolean success) {
		// After a failed read the pages keep what they already show.
		if (!success) {
			return;
		}
		if (mFragment1.getView() != null)
			mFragment1.drawData();
		for (FragmentZDYSJSC fragment : sjscFragments) {
			if (fragment.getView() != null)
				fragment.drawData();
		}
		for (FragmentZDYZHSC fragment : zhscFragments) {
			if (fragment.getView() != null)
				fragment.drawData();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Keeps the selected tab in step when the user swipes between pages.
		getActionBar().setSelectedNavigationItem(position);
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// Tab position and page index match, because titles and fragments are added in the same
		// order.
		mViewPager.setCurrentItem(tab.getPosition());
		Fragment fragment = mViewPagerAdapter.getItem(tab.getPosition());
		// Skips a page without a view, since drawData needs its controls.
		if (fragment.getView() == null)
			return;
		if (fragment instanceof FragmentJDQSCK) {
			((FragmentJDQSCK) fragment).drawData();
		} else if (fragment instanceof FragmentZDYSJSC) {
			((FragmentZDYSJSC) fragment).drawData();
		} else if (fragment instanceof FragmentZDYZHSC) {
			((FragmentZDYZHSC) fragment).drawData();
		}
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
		// Saves the page being left, so its edits reach the service without waiting for onPause.
		Fragment fragment = mViewPagerAdapter.getItem(tab.getPosition());
		if (fragment.getView() == null)
			return;
		if (fragment instanceof FragmentJDQSCK) {
			((FragmentJDQSCK) fragment).saveData();
		} else if (fragment instanceof FragmentZDYSJSC) {
			((FragmentZDYSJSC) fragment).saveData();
		} else if (fragment instanceof FragmentZDYZHSC) {
			((FragmentZDYZHSC) fragment).saveData();
		}
	}

	private void setUpActionBar() {
		ActionBar actionBar = getActionBar();
		actionBar.setHomeButtonEnabled(true);
		// Tabs navigation must be set before setUpTabs adds the tabs.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
	}

	private void setUpViewPager() {
		mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
		mViewPagerAdapter.addFragment(mFragment1);
		for (FragmentZDYSJSC fragment : sjscFragments) {
			mViewPagerAdapter.addFragment(fragment);
		}
		for (FragmentZDYZHSC fragment : zhscFragments) {
			mViewPagerAdapter.addFragment(fragment);
		}
		mViewPager = (ViewPager) findViewById(R.id.viewPager);
		// Keeps every page alive, so saveData and drawData reach all of them.
		mViewPager.setOffscreenPageLimit(mViewPagerAdapter.getCount());
		mViewPager.setAdapter(mViewPagerAdapter);
		// Swipes come back through onPageSelected, which moves the tab.
		mViewPager.setOnPageChangeListener(this);
	}

	private void setUpTabs() {
		// Ten titles for ten pages, in adapter order: relay outputs, six period pages, then three
		// combined pages.
		int[] titles = {R.string.label_jdqsck,
				R.string.label_zdysjd1, R.string.label_zdysjd2, R.string.label_zdysjd3,
				R.string.label_zdysjd4, R.string.label_zdysjd5, R.string.label_zdysjd6,
				R.string.label_zdyzhsc1, R.string.label_zdyzhsc2, R.string.label_zdyzhsc3};
		ActionBar actionBar = getActionBar();
		for (int title : titles) {
			actionBar.addTab(actionBar
					.newTab()
					.setText(getString(title))
					.setTabListener(this));
		}
	}

	/**
	 * Returns fragments in the order they were added. The count is the number added.
	 */
	class ViewPagerAdapter extends FragmentPagerAdapter {
		/**
		 * Filled in order by addFragment. getItem and getCount both read from it.
		 */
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
			// Returns the stored instance, not a new one, so the tab callbacks act on the page
			// that is held here.
			return fragments.get(index);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// After recreation the pager returns its restored fragment, which replaces the field.
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			fragments.set(position, fragment);
			// Maps the pager position back to a field. 0 is mFragment1, 1 to 6 go to sjscFragments
			// at position minus 1, and the rest go to zhscFragments. For example, position 8 gives
			// 8 − 1 − 6 = index 1.
			if (position == 0) {
				mFragment1 = (FragmentJDQSCK) fragment;
			} else if (position <= sjscFragments.size()) {
				sjscFragments.set(position - 1, (FragmentZDYSJSC) fragment);
			} else {
				zhscFragments.set(position - 1 - sjscFragments.size(), (FragmentZDYZHSC) fragment);
			}
			return fragment;
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
	}

}
