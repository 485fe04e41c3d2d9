/*
 * Hosts four fragments in a ViewPager paged by action bar tabs and passes drawing and saving down
 * to them. Every fragment draws when the service connects or a successful configuration read
 * arrives, and every fragment saves on pause. Switching tabs saves the fragment being left and
 * draws the one being opened. Swiping the pager moves the selected tab, which runs the same tab
 * callbacks. The adapter swaps the four fragment fields for the instances the fragment manager
 * actually shows, so these calls reach the live fragments.
 */
package com.garlador.igmp6ble.hgm4000.config;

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
import com.garlador.igmp6ble.hgm4000.FragementActivityBaseHgm4000;

import java.util.ArrayList;

public class Activity07_1CGQ extends FragementActivityBaseHgm4000 implements ActionBar.TabListener, ViewPager.OnPageChangeListener {
	static final String TAG = "Activity07_1CGQ";
	/**
	 * Positions 0 to 3 tie together these fields, the adapter order in setUpViewPager, the tab
	 * order in setUpTabs and the switch cases; reordering one means reordering all.
	 */
	private FragmentWDCGQ mFragment1 = new FragmentWDCGQ();
	private FragmentYLCGQ mFragment2 = new FragmentYLCGQ();
	private FragmentRYCGQ mFragment3 = new FragmentRYCGQ();
	private FragmentKBCCGQ mFragment4 = new FragmentKBCCGQ();
	private ViewPagerAdapter mViewPagerAdapter;
	private ViewPager mViewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.getActionBar().setDisplayHomeAsUpEnabled(true);

		setContentView(R.layout.hgm4000_activity_monitor_base_info);
		// The pager must exist before setUpTabs, since adding the first tab in tab mode selects it
		// and onTabSelected then calls mViewPager.
		setUpActionBar();
		setUpViewPager();
		setUpTabs();
	}

	@Override
	protected void onPause() {
		if (mFragment1 != null)
			mFragment1.saveData();
		if (mFragment2 != null)
			mFragment2.saveData();
		if (mFragment3 != null)
			mFragment3.saveData();
		if (mFragment4 != null)
			mFragment4.saveData();
		
		super.onPause();
	}

	@Override
	protected void onResume() {

		super.onResume();

	}

	// 服务连接后，可在这里绘制界面控件，如果有界面上的控件需要后台设置，需要在saveData方法中将界面数据写回后台
	/**
	 * 服务连接后，可在这里绘制界面控件
	 * 
	 */
	public void onServiceConnted() {
		super.onServiceConnted();
		
		// Reuses the read-complete path with success true, so every fragment draws once the
		// service is available.
		this.onNotifyCfgRead(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_CONFIG);

		return true;
	}

	/**
	 * 当Activity在关闭、暂停时，会调用此方法，此方法可把数据写回后台
	 * 
	 */
	@Override
	public void saveData() {
		if (mFragment1 != null)
			mFragment1.saveData();
		if (mFragment2 != null)
			mFragment2.saveData();
		if (mFragment3 != null)
			mFragment3.saveData();
		if (mFragment4 != null)
			mFragment4.saveData();
		super.saveData();
	}

	/**
	 * 完成配置参数读取后，会调用此方法
	 */
	public void onNotifyCfgRead(boolean success) {
		// A failed read leaves the fragments showing what they had.
		if (success == false)
			return;

		if (mFragment1 != null)
			mFragment1.drawData();
		if (mFragment2 != null)
			mFragment2.drawData();
		if (mFragment3 != null)
			mFragment3.drawData();
		if (mFragment4 != null)
			mFragment4.drawData();
	}

	class ViewPagerAdapter extends FragmentPagerAdapter {
		ArrayList<Fragment> fragments = null;

		/**
		 * 构造函数
		 * @param fm
		 */
		public ViewPagerAdapter(FragmentManager fm) {
			super(fm);

			fragments = new ArrayList<Fragment>();
		}

		/**
		 * 添加Fragment
		 * 
		 * @param fragment
		 */
		public void addFragment(Fragment fragment) {
			fragments.add(fragment);
		}

		@Override
		public Fragment getItem(int index) {
			return fragments.get(index);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// FragmentPagerAdapter can return a fragment the fragment manager already holds, such
			// as one restored after recreation, instead of the one from getItem. Storing it keeps
			// the fields pointing at the fragment on screen.
			Object item = super.instantiateItem(container, position);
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
			case 3:
				mFragment4 = (FragmentKBCCGQ) item;
				break;
			}
			return item;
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
		// 页面改变时
		getActionBar().setSelectedNavigationItem(position);
		
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		mViewPager.setCurrentItem(tab.getPosition());
		
		// Redraws only the fragment being opened, from the values the service holds now.
		switch (tab.getPosition()) {
		case 0:
			if (mFragment1 != null)
				mFragment1.drawData();
			break;
		case 1:
			if (mFragment2 != null)
				mFragment2.drawData();
			break;
		case 2:
			if (mFragment3 != null)
				mFragment3.drawData();
			break;
		case 3:
			if (mFragment4 != null)
				mFragment4.drawData();
			break;
		
		default:
			break;
		}
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
		// Saves only the fragment being left; onPause saves the rest.
		switch (tab.getPosition()) {
		case 0:
			if (mFragment1 != null)
				mFragment1.saveData();
			break;
		case 1:
			if (mFragment2 != null)
				mFragment2.saveData();
			break;
		case 2:
			if (mFragment3 != null)
				mFragment3.saveData();
			break;
		case 3:
			if (mFragment4 != null)
				mFragment4.saveData();
			
			break;
		default:
			break;
		}
	}

	private void setUpActionBar() {
		ActionBar bar = getActionBar();
		bar.setHomeButtonEnabled(true);
		// Tab navigation mode has to be on before setUpTabs adds tabs, so they appear in the
		// action bar.
		bar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		bar.setDisplayShowTitleEnabled(true);
		bar.setDisplayShowHomeEnabled(true);
	}

	private void setUpViewPager() {

		mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
		mViewPagerAdapter.addFragment(mFragment1);
		mViewPagerAdapter.addFragment(mFragment2);
		mViewPagerAdapter.addFragment(mFragment3);
		mViewPagerAdapter.addFragment(mFragment4);

		mViewPager = (ViewPager) findViewById(R.id.viewPager);
		mViewPager.setAdapter(mViewPagerAdapter);
		mViewPager.setOnPageChangeListener(this);
	}

	private void setUpTabs() {
		ActionBar bar = getActionBar();
		bar.addTab(bar.newTab().setText(getString(R.string.label_wdcgq)).setTabListener(this));
		bar.addTab(bar.newTab().setText(getString(R.string.label_ylcgq)).setTabListener(this));
		bar.addTab(bar.newTab().setText(getString(R.string.label_rywcgq)).setTabListener(this));
		bar.addTab(bar.newTab().setText(getString(R.string.label_kbccgq_title)).setTabListener(this));
	}
}
