/*
 * Hosts three sensor settings fragments in a pager whose pages mirror three action bar tabs, at
 * positions 0 to 2 in both. Each fragment loads its values in drawData and writes them back in
 * saveData. The activity calls drawData when config data arrives or a tab is picked, and saveData
 * when a tab is left, when the activity pauses, or when its own saveData runs. The mFragment
 * fields are shared by the adapter, the lifecycle callbacks and the tab handlers.
 */
package com.garlador.igmp6ble.hgm1790.config;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.Menu;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garlador.igmp6ble.hgm1790.FragementActivityBaseHgm1790;

import java.util.ArrayList;

public class Activity07_1CGQ extends FragementActivityBaseHgm1790 implements
		ActionBar.TabListener, ViewPager.OnPageChangeListener {
	static final String TAG =  "Activity07_1CGQ";
	class ViewPagerAdapter extends FragmentPagerAdapter {
		ArrayList<Fragment> fragments = null;

		public ViewPagerAdapter(FragmentManager fm) {
			super(fm);
			fragments = new ArrayList<Fragment>();
		}

		public void addFragment(Fragment f) {
			fragments.add(f);
		}

		@Override
		public Fragment getItem(int index) {
			return fragments.get(index);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		/**
		 * The base call can return a fragment the FragmentManager already holds for this position
		 * without calling getItem, so the fields are reassigned to the instance the pager actually
		 * shows.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Object item = super.instantiateItem(container, position);
			// The casts assume positions 0, 1 and 2 hold the three types in the order
			// setUpViewPager adds them. Any other order throws ClassCastException here, and a
			// position above 2 touches no field.
			switch (position) {
			case 0:
				mFragment1 = (FragmentWDCGQ) item;
				break;
			case 1:
				mFragment2 = (FragmentYLCGQ) item;
				break;
			case 2:
				mFragment3 = (FragmentRYCGQ) item;
				break;
			}
			return item;
		}
	}

	private ViewPager mViewPager;
	private ViewPagerAdapter mViewPagerAdapter;
	/**
	 * The fragments are created with the activity and replaced by the instances the pager attaches,
	 * so the lifecycle and tab handlers reach the fragments the pager shows.
	 */
	private FragmentWDCGQ mFragment1 = new FragmentWDCGQ();
	private FragmentYLCGQ mFragment2 = new FragmentYLCGQ();
	private FragmentRYCGQ mFragment3 = new FragmentRYCGQ();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(com.garlador.igmp6ble.R.layout.hgm1790_activity_monitor_base_info);
		// setContentView must come before setUpViewPager, whose findViewById needs the layout.
		// setUpViewPager must come before setUpTabs, because adding the first tab selects it and
		// onTabSelected then calls mViewPager.setCurrentItem.
		setUpActionBar();
		setUpViewPager();
		setUpTabs();
	}

	@Override
	protected void onPause() {
		if( mFragment1!=null ){
			mFragment1.saveData();
		}
		
		if(mFragment2 != null){
			mFragment2.saveData();
		}
		
		if(mFragment3 != null){
			mFragment3.saveData();
		}
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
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
		if( mFragment1!=null ){
			mFragment1.saveData();
		}
		
		if(mFragment2 != null){
			mFragment2.saveData();
		}
		
		if(mFragment3 != null){
			mFragment3.saveData();
		}
		super.saveData();
	}

	@Override
	public void onNotifyCfgRead(boolean valid) {
		// An invalid read leaves each fragment showing what it had, while a valid one redraws all
		// three, including pages not on screen.
		if (valid == false) {
			return;
		}
		if( mFragment1!=null ){
			mFragment1.drawData();
		}
		
		if(mFragment2 != null){
			mFragment2.drawData();
		}
		
		if(mFragment3 != null){
			mFragment3.drawData();
		}

	}


	@Override
	public void onPageSelected(int position) {
		getActionBar().setSelectedNavigationItem(position);
	}

	@Override
	public void onTabSelected(
			ActionBar.Tab tab,
			FragmentTransaction ft) {
		mViewPager.setCurrentItem(tab.getPosition());
		switch (tab.getPosition()) {
		case 0:
			if(mFragment1 != null){
				mFragment1.drawData();
			}
			break;
		case 1:
			if(mFragment2 != null){
				mFragment2.drawData();
			}
			break;
		case 2:
			if(mFragment3 != null){
				mFragment3.drawData();
			}
			break;
		}
		
	}

	@Override
	public void onTabUnselected(
			ActionBar.Tab tab,
			FragmentTransaction ft) {
		// Only the fragment being left is saved here, and only the newly picked one is drawn in
		// onTabSelected.
		switch(tab.getPosition()) {
		case 0:
			if(mFragment1 != null){
				mFragment1.saveData();
			}
			break;
		case 1:
			if(mFragment2 != null){
				mFragment2.saveData();
			}
			break;
		case 2:
			if(mFragment3 != null){
				mFragment3.saveData();
			}
			break;
		}
		
	}

	@Override
	public void onTabReselected(
			ActionBar.Tab tab,
			FragmentTransaction ft) {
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
		mViewPager = (ViewPager) findViewById(com.garlador.igmp6ble.R.id.viewPager);
		mViewPager.setAdapter(mViewPagerAdapter);
		mViewPager.setOnPageChangeListener(this);
		
	}

	private void setUpTabs() {
		ActionBar actionBar = getActionBar();
		// Tabs must be added in the adapter's order, because tab.getPosition() serves both as the
		// pager index and as the fragment switch key.
		actionBar.addTab(actionBar.newTab().setText(getString(com.garlador.igmp6ble.R.string.label_wdcgq)).setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText(getString(com.garlador.igmp6ble.R.string.label_ylcgq)).setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText(getString(com.garlador.igmp6ble.R.string.label_rywcgq)).setTabListener(this));
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

}
