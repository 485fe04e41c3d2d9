/*
 * Hosts three sensor pages in a ViewPager and keeps them in step with three action bar tabs; the
 * activity stores nothing itself and passes lifecycle and data events on to the fragments. Swiping
 * calls onPageSelected, which selects the matching tab. Selecting a tab moves the pager and
 * redraws that page's fragment, and the tab being left saves its fragment. A service connection or
 * a successful config read redraws all three fragments, and onPause or saveData saves all three.
 * setUpViewPager must run before setUpTabs, because adding the first tab selects it and
 * onTabSelected then uses mViewPager.
 */
package com.garlador.igmp6ble.hgm6100_4G.config;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100_4G.FragementActivityBaseHgm6100_4G;

import java.util.ArrayList;

/**
 * 参数-开入-传感器
 * 该Activity是作为ViewPager(内含3个传感器Tab)的容器，实际按数据显示、按键处理、存储功能是各个传感器Tab各自实现
 * 
 */
public class Activity07_1CGQ extends FragementActivityBaseHgm6100_4G implements ActionBar.TabListener, ViewPager.OnPageChangeListener
{
	static final String TAG = "Activity07_1CGQ";
	private ViewPager mViewPager;
	private ViewPagerAdapter mViewPagerAdapter;

	/**
	 * The three fragments are created with the activity, or taken from the fragment manager when the
	 * activity is recreated, and added to the pager in this order, so
	 * fragments 1, 2 and 3 are pages and tabs 0, 1 and 2.
	 */
	private FragmentWDCGQ mFragment1 = new FragmentWDCGQ();
	private FragmentYLCGQ mFragment2 = new FragmentYLCGQ();
	private FragmentRYCGQ mFragment3 = new FragmentRYCGQ();

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		// The layout must be set before setUpViewPager looks up R.id.viewPager.
		setContentView(R.layout.hgm6120_activity_monitor_base_info);

		// create action bar
		setUpActionBar();

		// creating view pager...
		setUpViewPager();
		// create the action bar tabs..
		setUpTabs();
	}

	/**
	 * Saves all three pages, not only the visible one, so edits on any page are written when the
	 * activity leaves the foreground.
	 */
	@Override
	protected void onPause()
	{
		if (mFragment1 != null)
			mFragment1.saveData();
		if (mFragment2 != null)
			mFragment2.saveData();
		if (mFragment3 != null)
			mFragment3.saveData();
		super.onPause();
	}

	@Override
	public void onServiceConnted()
	{
		super.onServiceConnted();
		// Reuses the success path of onNotifyCfgRead, so every fragment shows service values as
		// soon as the service is available.
		onNotifyCfgRead(true);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}
	@Override
	public void saveData()
	{
		if (mFragment1 != null)
			mFragment1.saveData();
		if (mFragment2 != null)
			mFragment2.saveData();
		if (mFragment3 != null)
			mFragment3.saveData();
		// The fragments push their values before the base class save runs.
		super.saveData();
	}

	@Override
	public void onNotifyCfgRead(boolean ret)
	{
		// A failed read leaves whatever the pages already show.
		if (!ret)
			return;

		if (mFragment1 != null)
			mFragment1.drawData();
		if (mFragment2 != null)
			mFragment2.drawData();
		if (mFragment3 != null)
			mFragment3.drawData();
	}

	@Override
	public void onPageScrollStateChanged(int arg0)
	{
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2)
	{
	}

	@Override
	public void onPageSelected(int currentTabId)
	{
		// Page index equals tab index because fragments and tabs are added in the same order.
		getActionBar().setSelectedNavigationItem(currentTabId);
	}

	/**
	 * 切换到另一个Tab页面，刷新新Tab的显示
	 */
	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft)
	{
		// Moves the pager to the tab's page and then redraws only that page, so it shows current
		// service values.
		mViewPager.setCurrentItem(tab.getPosition());

		int newTabId = tab.getPosition(); // 新的Tab页ID
		switch (newTabId)
		{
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
		// Positions beyond the three pages are ignored.
		default:
			break;
		}
	}

	/**
	 * 离开当前Tab页面
	 */
	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft)
	{
		// Saves the page being left, so its edits are written before another page is drawn.
		int curTabId = tab.getPosition(); // 即将离开的Tab ID

		// 保存当前Tab所示参数
		switch (curTabId)
		{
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
		default:
			break;
		}
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft)
	{
	}

	private void setUpActionBar()
	{
		ActionBar actionBar = getActionBar();
		actionBar.setHomeButtonEnabled(true);
		// Tab navigation mode is what lets setUpTabs add tabs to this action bar.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
	}

	private void setUpViewPager()
	{
		mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
		mViewPagerAdapter.addFragment(mFragment1);
		mViewPagerAdapter.addFragment(mFragment2);
		mViewPagerAdapter.addFragment(mFragment3);

		mViewPager = (ViewPager) findViewById(R.id.viewPager);
		mViewPager.setAdapter(mViewPagerAdapter);
		// instantiateItem returns the fragment the FragmentManager already holds for that position
		// when the activity is recreated, or otherwise the one from getItem. Reassigning the
		// fields means saveData and drawData reach the fragments that are actually attached. The
		// casts rely on the addFragment order above.
		mViewPagerAdapter.startUpdate(mViewPager);
		mFragment1 = (FragmentWDCGQ) mViewPagerAdapter.instantiateItem(mViewPager, 0);
		mFragment2 = (FragmentYLCGQ) mViewPagerAdapter.instantiateItem(mViewPager, 1);
		mFragment3 = (FragmentRYCGQ) mViewPagerAdapter.instantiateItem(mViewPager, 2);
		mViewPagerAdapter.finishUpdate(mViewPager);
		mViewPager.setOnPageChangeListener(this);
	}

	private void setUpTabs()
	{
		ActionBar actionBar = getActionBar();
		// Tab order must match page order, because positions are used as indexes in both
		// directions.
		actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_wdcgq)).setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_ylcgq)).setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_rywcgq)).setTabListener(this));
	}

	/**
	 * Serves fragments by position from a list filled through addFragment before the adapter is
	 * set on the pager.
	 */
	class ViewPagerAdapter extends FragmentPagerAdapter
	{
		ArrayList<Fragment> fragments = null;

		public ViewPagerAdapter(FragmentManager fm)
		{
			super(fm);
			fragments = new ArrayList<Fragment>();
		}

		public void addFragment(Fragment fragment)
		{
			fragments.add(fragment);
		}

		@Override
		public Fragment getItem(int index)
		{
			// An index at or beyond the number of added fragments throws from the list.
			return fragments.get(index);
		}

		@Override
		public int getCount()
		{
			return fragments.size();
		}
	}
}
