/*
 * Hosts three configuration fragments in a ViewPager whose pages mirror three action-bar tabs, and
 * forwards load and save calls to them. The activity keeps a field for each fragment, and the
 * adapter's instantiateItem replaces that field with the instance the pager really shows. Leaving
 * a tab saves its fragment and entering one redraws it; swiping selects the matching tab, and
 * onPause or saveData saves all three. A service connection is treated as a successful
 * configuration read, which redraws every fragment.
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

public class ActivityFDJSZ_ViewPager extends FragementActivityBaseHgm7220N
		implements ActionBar.TabListener, ViewPager.OnPageChangeListener {
	private static final String TAG = "ActivityFDJSZ_ViewPager";

	/**
	 * The fragments are kept in the order they were added, so a list index equals both the pager
	 * position and the tab position.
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
			// The switch assumes positions 0, 1 and 2 hold FragmentFDJXX, FragmentFDJDCDY and
			// FragmentFDJZSSZ, the order setUpViewPager adds them; any other order would make
			// these casts fail.
			fragments.set(position, fragment);
			switch (position) {
			case 0:
				mFragment1 = (FragmentFDJXX) fragment;
				break;
			case 1:
				mFragment2 = (FragmentFDJDCDY) fragment;
				break;
			case 2:
				mFragment3 = (FragmentFDJZSSZ) fragment;
				break;
			}
			return fragment;
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

	}

	private ViewPager mViewPager;
	private ViewPagerAdapter mViewPagerAdapter;
	/**
	 * These fresh instances serve the first creation. When the pager hands back restored
	 * fragments, instantiateItem overwrites these fields.
	 */
	private FragmentFDJXX mFragment1 = new FragmentFDJXX();
	private FragmentFDJDCDY mFragment2 = new FragmentFDJDCDY();
	private FragmentFDJZSSZ mFragment3 = new FragmentFDJZSSZ();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		
		setContentView(R.layout.hgm6120_activity_monitor_base_info);
		
		// Adding the first tab selects it and calls onTabSelected, which uses mViewPager. So the
		// pager must be set up before setUpTabs, and tab navigation mode must be set before any
		// tab is added.
		setUpActionBar();
		setUpViewPager();
		setUpTabs();
	}
 

	@Override
	protected void onPause() {
		// Every fragment is saved before super.onPause, including those on pages not being shown.
		if(mFragment1 !=null)mFragment1.saveData();
		if(mFragment2 !=null)mFragment2.saveData();
		if(mFragment3!=null)mFragment3.saveData();
		super.onPause();
	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		// Reporting a successful read makes every fragment draw from the newly bound service.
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
		if(mFragment1 !=null)mFragment1.saveData();
		if(mFragment2 !=null)mFragment2.saveData();
		if(mFragment3!=null)mFragment3.saveData();
 		super.saveData();
	}

	@Override
	public void onNotifyCfgRead(boolean isOk) {
 		// On a failed read the fragments keep showing whatever they already held.
 		if(!isOk)return;
		
		if(mFragment1 !=null)mFragment1.drawData();
		if(mFragment2 !=null)mFragment2.drawData();
		if(mFragment3!=null)mFragment3.drawData();
	}

	/**
	 * 初始化ViewPager......
	 */
	private void setUpViewPager() {
		mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
		mViewPagerAdapter.addFragment(mFragment1);
		mViewPagerAdapter.addFragment(mFragment2);
		mViewPagerAdapter.addFragment(mFragment3);

		mViewPager = (ViewPager) findViewById(R.id.viewPager);

		mViewPager.setAdapter(mViewPagerAdapter);
		// A limit of 4 is more than three pages need, so the pager keeps every page alive while it
		// is off screen.
		mViewPager.setOffscreenPageLimit(4);
		mViewPager.setOnPageChangeListener(this);
	}

	private void setUpActionBar() {
		ActionBar actionBar = getActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
	}

	/**
	 * 设置标签......
	 */
	private void setUpTabs() {
		ActionBar actionBar = getActionBar();
		// 为ActionBar添加Tab
		actionBar.addTab(actionBar.newTab()
				.setText(getString(R.string.label_fdjxx))
				.setTabListener(this));
		actionBar.addTab(actionBar.newTab()
				.setText(getString(R.string.label_fdjdcdy))
				.setTabListener(this));
		actionBar.addTab(actionBar.newTab()
				.setText(getString(R.string.label_zssz))
				.setTabListener(this));
		
	}

	/**
	 * 当Tab切换时使ViewPager也相应切换......
	 */
	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
 		// The pager moves first, and then only the fragment behind the chosen tab is redrawn.
 		mViewPager.setCurrentItem(tab.getPosition());
		switch(tab.getPosition()){
		case 0:if(mFragment1!=null) mFragment1.drawData();break;
		case 1:if(mFragment2!=null) mFragment2.drawData();break;
		case 2:if(mFragment3!=null) mFragment3.drawData();break;
		}
	}

	@Override
	public void onTabUnselected(android.app.ActionBar.Tab tab, FragmentTransaction ft) {
		// The fragment being left is saved when its tab is unselected, so its edits go to the
		// service before another tab's fragment redraws.
		switch(tab.getPosition()){
		case 0:if(mFragment1!=null) mFragment1.saveData();break;
		case 1:if(mFragment2!=null) mFragment2.saveData();break;
		case 2:if(mFragment3!=null) mFragment3.saveData();break;
		}		
	}

	@Override
	public void onTabReselected(android.app.ActionBar.Tab tab, FragmentTransaction ft) {
	}
 
 
	/**
	 * 滑动ViewPager时使相应Tab也切换......
	 */
	@Override
	public void onPageSelected(int position) {
		// Selecting the tab runs onTabSelected, so a swipe saves and redraws just as a tab tap
		// does.
		getActionBar().setSelectedNavigationItem(position);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) { 
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
 	}
 
}
