/*
 * Tabbed screen for four sensor configuration pages, each a fragment shown in a ViewPager and
 * paired with an action bar tab at the same index 0 to 3. Selecting a tab moves the pager and
 * redraws that page, swiping selects the matching tab, and leaving a tab saves its page. The pages
 * do their own loading and saving. This activity calls drawData on all four when the service
 * connects or a synced configuration read is notified. It calls saveData on all four on pause or
 * when its own saveData is called.
 */
package com.garlador.igmp6ble.hgm400.config;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm400.FragementActivityBaseHgm400;

import java.util.ArrayList;

/**
 * 传感器基本配置
 */
public class Activity07_1CGQ extends FragementActivityBaseHgm400
implements ActionBar.TabListener, ViewPager.OnPageChangeListener{
	static final String TAG = "Activity07_1CGQ";

	/**
	 * The pages are held in fields, so pause and save can reach every page, not only the one on
	 * screen. After recreation the fields take the pages the pager restored.
	 */
	private FragmentWDCGQ mFragment1 = new FragmentWDCGQ();
	private FragmentYLCGQ mFragment2 = new FragmentYLCGQ();
	private FragmentRYCGQ mFragment3 = new FragmentRYCGQ();
	private FragmentKBCCGQ mFragment4 = new FragmentKBCCGQ();
	
	private ViewPager mViewPager;
	private ViewPagerAdapter mViewPagerAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.hgm400_activity_monitor_base_info);
		
		setUpActionBar();
		
		// The pager must exist before the tabs are added: adding the first tab selects it, which
		// calls onTabSelected and uses mViewPager.
		setUpViewPager();
		
		setUpTabs();
	}
	
	@Override
	protected void onPause() {
		// Saves all four pages, not only the one shown, before the activity pauses.
		if(mFragment1 != null){
			mFragment1.saveData();
		}
		if(mFragment2 != null){
			mFragment2.saveData();
		}
		if(mFragment3 != null){
			mFragment3.saveData();
		}
		if(mFragment4 != null){
			mFragment4.saveData();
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
		// Goes through onNotifyCfgRead with true so that every page is drawn once the service is
		// available.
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
		if(mFragment1 != null){
			mFragment1.saveData();
		}
		if(mFragment2 != null){
			mFragment2.saveData();
		}
		if(mFragment3 != null){
			mFragment3.saveData();
		}
		if(mFragment4 != null){
			mFragment4.saveData();
		}
		// All pages are saved before the superclass saveData runs.
		super.saveData();
	}
	
	@Override
	public void  onNotifyCfgRead(boolean regSync){
		// Reads that are not synced are ignored and leave the pages as drawn.
		if(regSync == false){
			return;
		}
		if(mFragment1 != null){
			mFragment1.drawData();
		}
		if(mFragment2 != null){
			mFragment2.drawData();
		}
		if(mFragment3 != null){
			mFragment3.drawData();
		}
		if(mFragment4 != null){
			mFragment4.drawData();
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

		// Takes any pages the fragment manager kept across recreation before they are handed to
		// the adapter, so the fields and the adapter list refer to the same fragments.
		mFragment1 = restoredPage(0, mFragment1);
		mFragment2 = restoredPage(1, mFragment2);
		mFragment3 = restoredPage(2, mFragment3);
		mFragment4 = restoredPage(3, mFragment4);

		// The order of adding sets each page index, which must match the tab order in setUpTabs
		// and the cases in onTabSelected and onTabUnselected.
		mViewPagerAdapter.addFragment(mFragment1);
		mViewPagerAdapter.addFragment(mFragment2);
		mViewPagerAdapter.addFragment(mFragment3);
		mViewPagerAdapter.addFragment(mFragment4);

		mViewPager = (ViewPager) findViewById(R.id.viewPager);
		mViewPager.setAdapter(mViewPagerAdapter);

		mViewPager.setOnPageChangeListener(this);
	}
	
	@SuppressWarnings("unchecked")
	private <T extends Fragment> T restoredPage(int index, T page) {
		// The tag matches the one FragmentPagerAdapter gives a page when item ids equal positions,
		// as here, since getItemId is not overridden. A null lookup means no restored page, and
		// the given new instance is kept.
		Fragment restored = getSupportFragmentManager().findFragmentByTag(
				"android:switcher:" + R.id.viewPager + ":" + index);
		return restored != null ? (T) restored : page;
	}
	
	private void setUpTabs() {
		ActionBar actionBar = getActionBar();
		actionBar.addTab(
				  actionBar
				      .newTab()
				      .setText(getString(R.string.label_wdcgq))
				      .setTabListener(this));
		 actionBar.addTab(
					actionBar
						.newTab()
						.setText(getString(R.string.label_ylcgq))
						.setTabListener(this));
		 actionBar.addTab(
					actionBar
						.newTab()
						.setText(getString(R.string.label_rywcgq))
						.setTabListener(this));
		 actionBar.addTab(
					actionBar
						.newTab()
						.setText(getString(R.string.label_kbccgq_title))
						.setTabListener(this));
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}
	@Override
	public void onPageSelected(int position) {
		// Keeps the tab bar in step with swipes, and selecting the tab this way leads to
		// onTabSelected. When the tab is already selected, as after a tab click, the empty
		// onTabReselected runs instead.
		getActionBar().setSelectedNavigationItem(position);
	}

	@Override
	public void onTabReselected(android.app.ActionBar.Tab tab,
			FragmentTransaction ft) {
	}

	@Override
	public void onTabSelected(android.app.ActionBar.Tab tab, FragmentTransaction ft) {
		// Moves the pager to the tab's page, then redraws that page from the current values.
		mViewPager.setCurrentItem(tab.getPosition());
		switch(tab.getPosition()){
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
		case 3:
			if(mFragment4 != null){
				mFragment4.drawData();
			}
			break;
		}
	}

	@Override
	public void onTabUnselected(android.app.ActionBar.Tab tab, FragmentTransaction ft) {
		
		// Saves the page being left, so values edited there are written before another tab's page
		// is drawn.
		switch(tab.getPosition()){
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
		case 3:
			if(mFragment4 != null){
				mFragment4.saveData();
			}
			break;
		}
	}
	
	/**
	 * Serves pages from the list filled by addFragment, so the page count and the page at each
	 * position follow the order of those calls.
	 */
	class ViewPagerAdapter extends FragmentPagerAdapter{
		
		ArrayList<Fragment> fragments = null;
		
		public ViewPagerAdapter(FragmentManager fm) {
			super(fm);
			fragments = new ArrayList<Fragment>();
		}
		
		public void addFragment(Fragment fragment){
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
	}
}
