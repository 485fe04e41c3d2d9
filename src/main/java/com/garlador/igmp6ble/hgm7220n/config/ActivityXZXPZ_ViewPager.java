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
 * Three-page pager whose pages are kept in step with three action-bar tabs. Tab position and page
 * index are the same number.
 */
public class ActivityXZXPZ_ViewPager extends FragementActivityBaseHgm7220N implements
		ActionBar.TabListener, ViewPager.OnPageChangeListener {

	private static final String TAG = "ActivityXZXPZ_ViewPager";

	private ViewPagerAdapter mViewPagerAdapter;
	private ViewPager mViewPager;
	/**
	 * Created together with the activity and passed to the adapter. instantiateItem replaces them
	 * with the instances the pager actually uses, including fragments restored after recreation.
	 */
	private FragmentXZX1 mFragment1 = new FragmentXZX1();
	private FragmentXZX2 mFragment2 = new FragmentXZX2();
	private FragmentXZX3 mFragment3=new FragmentXZX3();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.hgm6120_activity_monitor_base_info);
		setUpActionBar();
		setUpViewPager();
		setUpTabs();
	}

	@Override
	protected void onPause() {
		// Every page is saved, not just the visible one, because all three stay alive in the
		// pager.
		if(mFragment1!=null)
			mFragment1.saveData();
		if(mFragment2!=null)
			mFragment2.saveData();
		if(mFragment3!=null)
			mFragment3.saveData();
		super.onPause();
	}
	
	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		// A service connection is treated as a successful config read, so every page redraws.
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
		if(mFragment1!=null)
			mFragment1.saveData();
		if(mFragment2!=null)
			mFragment2.saveData();
		if(mFragment3!=null)
			mFragment3.saveData();
		super.saveData();
	}

	@Override
	public void onNotifyCfgRead(boolean success) {
		// After a failed read, the pages keep what they currently show.
		if (!success) {
			return;
		}
		if(mFragment1!=null)
			mFragment1.drawData();
		if(mFragment2!=null)
			mFragment2.drawData();
		if(mFragment3!=null) {
			mFragment3.drawData();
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
		// Selecting the tab calls onTabSelected, which sets the pager to the page that is already
		// current.
		getActionBar().setSelectedNavigationItem(position);
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// Tabs were added in the same order as the fragments, so tab position equals page index.
		mViewPager.setCurrentItem(tab.getPosition());
		switch (tab.getPosition()) {
		case 0:
			if(mFragment1!=null)
				mFragment1.drawData();
			break;
		case 1:
			if(mFragment2!=null)
				mFragment2.drawData();
			break;
		case 2:
			if(mFragment3!=null)
				mFragment3.drawData();
			break;
		}
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
		// The page being left writes its fields before the newly selected page redraws.
		switch (tab.getPosition()) {
		case 0:
			if(mFragment1!=null)
				mFragment1.saveData();
			break;
		case 1:
			if(mFragment2!=null)
				mFragment2.saveData();
			break;
		case 2:
			if(mFragment3!=null)
				mFragment3.saveData();
			break;
		}
	}

	private void setUpActionBar() {
		ActionBar actionBar = getActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
	}

	private void setUpViewPager() {
		mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
		mViewPagerAdapter.addFragment(mFragment1);
		mViewPagerAdapter.addFragment(mFragment2);
		mViewPagerAdapter.addFragment(mFragment3);
		mViewPager = (ViewPager) findViewById(R.id.viewPager);
		// With three pages, a limit of 3 keeps every fragment alive, so saveData and drawData
		// reach all of them.
		mViewPager.setOffscreenPageLimit(3);
		mViewPager.setAdapter(mViewPagerAdapter);
		mViewPager.setOnPageChangeListener(this);
	}

	private void setUpTabs() {
		ActionBar actionBar = getActionBar();
		actionBar.addTab(actionBar
				.newTab()
				.setText(getString(R.string.cfgBtn_xzxpz1))
				.setTabListener(this));
		actionBar.addTab(actionBar
				.newTab()
				.setText(getString(R.string.cfgBtn_xzxpz2))
				.setTabListener(this));
		actionBar.addTab(actionBar
				.newTab()
				.setText(getString(R.string.cfgBtn_xzxpz3))
				.setTabListener(this));
	}

	/**
	 * Returns fragments in the order they were added. The count is the number added.
	 */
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
			fragments.set(position, fragment);
			switch (position) {
			case 0:
				mFragment1 = (FragmentXZX1) fragment;
				break;
			case 1:
				mFragment2 = (FragmentXZX2) fragment;
				break;
			case 2:
				mFragment3 = (FragmentXZX3) fragment;
				break;
			}
			return fragment;
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
	}

}
