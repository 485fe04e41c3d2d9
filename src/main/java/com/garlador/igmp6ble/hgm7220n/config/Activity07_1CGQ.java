/*
 * Hosts five configuration pages in a ViewPager and keeps them in step with action-bar tabs, with
 * page and tab positions 0 to 4 naming the same page. Selecting a tab moves the pager and redraws
 * that page, and swiping selects the matching tab. Leaving a tab saves its page, and onPause and
 * saveData save all five. Once the service connects, onNotifyCfgRead(true) redraws every page. The
 * adapter points the mFragment fields at whatever fragment instances the pager really shows, so
 * every call reaches the live pages.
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

public class Activity07_1CGQ extends FragementActivityBaseHgm7220N implements ActionBar.TabListener, ViewPager.OnPageChangeListener {
	static final String TAG = "Activity07_1CGQ";
	
	/**
	 * Created in setUpViewPager; the tab callbacks use mViewPager, so it must exist before any tab
	 * is added.
	 */
	private ViewPager mViewPager;
	private ViewPagerAdapter mViewPagerAdapter;
	
	/**
	 * The five pages, in pager and tab order; instantiateItem may replace these with fragments the
	 * FragmentManager restored, so code should reach the pages only through these fields.
	 */
	private FragmentWDCGQ mFragment1 = new FragmentWDCGQ();
	private FragmentYLCGQ mFragment2 = new FragmentYLCGQ();
	private FragmentRYCGQ mFragment3 = new FragmentRYCGQ();
	private FragmentKBCCGQ1 mFragment4 = new FragmentKBCCGQ1();
	private FragmentKBCCGQ2 mFragment5 = new FragmentKBCCGQ2();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 显示左上角返回图标
		getActionBar().setDisplayHomeAsUpEnabled(true);
		//设置UI布局文件
		setContentView(R.layout.hgm6120_activity_monitor_base_info);
		//初始化ActionBar
		setUpActionBar();
		//初始化ViewPager
		setUpViewPager();
		//初始化TAB页
		setUpTabs();
	}
	
	@Override
	protected void onPause() {
		if(mFragment1 != null) {
			mFragment1.saveData();
		}
		if(mFragment2 != null) {
			mFragment2.saveData();
		}
		if(mFragment3 != null) {
			mFragment3.saveData();
		}
		if(mFragment4 != null) {
			mFragment4.saveData();
		}
		if(mFragment5 != null) {
			mFragment5.saveData();
		}
		super.onPause();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}
	
	@Override
	public void saveData() {
		if(mFragment1 != null) {
			mFragment1.saveData();
		}
		if(mFragment2 != null) {
			mFragment2.saveData();
		}
		if(mFragment3 != null) {
			mFragment3.saveData();
		}
		if(mFragment4 != null) {
			mFragment4.saveData();
		}
		if(mFragment5 != null) {
			mFragment5.saveData();
		}
		super.saveData();
	}
	

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		getActionBar().setSelectedNavigationItem(position);
	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		onNotifyCfgRead(true);
	}
	
	@Override
	public void onNotifyCfgRead(boolean isSuccess) {
		if (isSuccess == false) {
			return;
		}
		if(mFragment1 != null) {
			mFragment1.drawData();
		}
		if(mFragment2 != null) {
			mFragment2.drawData();
		}
		if(mFragment3 != null) {
			mFragment3.drawData();
		}
		if(mFragment4 != null) {
			mFragment4.drawData();
		}
		if(mFragment5 != null) {
			mFragment5.drawData();
		}
	}
	
	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		mViewPager.setCurrentItem(tab.getPosition());
		switch(tab.getPosition()) {
		case 0:
			if(mFragment1 != null) {
				mFragment1.drawData();
			}
			break;
		case 1:
			if(mFragment2 != null) {
				mFragment2.drawData();
			}
			break;
		case 2:
			if(mFragment3 != null) {
				mFragment3.drawData();
			}
			break;
		case 3:
			if(mFragment4 != null) {
				mFragment4.drawData();
			}
			break;
		case 4:
			if(mFragment5 != null) {
				mFragment5.drawData();
			}
			break;
		}
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
		switch(tab.getPosition()) {
		case 0:
			if(mFragment1 != null) {
				mFragment1.saveData();
			}
			break;
		case 1:
			if(mFragment2 != null) {
				mFragment2.saveData();
			}
			break;
		case 2:
			if(mFragment3 != null) {
				mFragment3.saveData();
			}
			break;
		case 3:
			if(mFragment4 != null) {
				mFragment4.saveData();
			}
			break;
		case 4:
			if(mFragment5 != null) {
				mFragment5.saveData();
			}
			break;
		}
	}
	
	private void setUpActionBar() {
		final ActionBar actionBar = getActionBar();
		actionBar.setHomeButtonEnabled(true);
		// Tab navigation mode has to be set before setUpTabs adds tabs.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
	}

	/**
	 * Must run before setUpTabs, because adding the first tab selects it and onTabSelected then
	 * calls mViewPager.setCurrentItem.
	 */
	private void setUpViewPager() {
		mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
		mViewPagerAdapter.addFragment(mFragment1);
		mViewPagerAdapter.addFragment(mFragment2);
		mViewPagerAdapter.addFragment(mFragment3);
		mViewPagerAdapter.addFragment(mFragment4);
		mViewPagerAdapter.addFragment(mFragment5);
		mViewPager = (ViewPager) findViewById(R.id.viewPager);
		// With five pages the farthest page is 4 away, so a limit of 5 keeps every page alive off
		// screen and none is torn down while swiping.
		mViewPager.setOffscreenPageLimit(5);
		mViewPager.setAdapter(mViewPagerAdapter);
		mViewPager.setOnPageChangeListener(this);
	}
	
	/**
	 * Tab order must match the addFragment order, since a tab position is used as the page index.
	 */
	private void setUpTabs() {
		final ActionBar actionBar = getActionBar();
		actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_wdcgq)).setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_ylcgq)).setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_rywcgq)).setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_zdycgq1)).setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_zdycgq2)).setTabListener(this));
	}
	
	/**
	 * Serves pages from a list filled by addFragment; getCount is the list size, so every fragment
	 * is added before setAdapter.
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
			// Replacing the list entry keeps getItem and the field on the instance the pager
			// shows; the casts rely on position matching the add order.
			fragments.set(position, fragment);
			switch (position) {
			case 0:
				mFragment1 = (FragmentWDCGQ) fragment;
				break;
			case 1:
				mFragment2 = (FragmentYLCGQ) fragment;
				break;
			case 2:
				mFragment3 = (FragmentRYCGQ) fragment;
				break;
			case 3:
				mFragment4 = (FragmentKBCCGQ1) fragment;
				break;
			case 4:
				mFragment5 = (FragmentKBCCGQ2) fragment;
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
