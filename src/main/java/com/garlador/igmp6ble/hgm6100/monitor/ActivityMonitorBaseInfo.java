/*
 * Hosts four monitoring pages in a ViewPager tied to action-bar tabs, and routes device
 * notifications to those pages. A background AsyncTask ticks every 2 seconds and, on the UI
 * thread, asks the service for monitor data. Each monitor payload is wrapped in Bits and handed to
 * pages two to four. Base-state payloads are wrapped in Ints for pages one and three, and sensor
 * names go to page two. Tabs and pages share positions 0–3, and each listener moves the other so
 * the two stay in step.
 */
package com.garlador.igmp6ble.hgm6100.monitor;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100.FragementActivityBaseHgm6100;
import com.garlador.igmp6ble.hgm6100.ServiceBle6100;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.utils.Ints;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ActivityMonitorBaseInfo extends FragementActivityBaseHgm6100 implements ActionBar.TabListener, ViewPager.OnPageChangeListener {

	static final String TAG = "ActivityMonitorBaseInfo";

	private  ViewPager mViewPager;
	private  ViewPagerAdapter mViewPagerAdapter;
	/**
	 * timerEnable is set by onNotifyTimerEnable. isCan is copied from ServiceBle6100.isCAN when
	 * the service connects.
	 */
	public ServiceConnection conn = null;
	public boolean timerEnable = false;
	public boolean isCan = true;
	/**
	 * These fragments are created eagerly. ViewPagerAdapter.instantiateItem may swap them for the
	 * instances the FragmentManager actually holds, so refreshes reach the pages on screen.
	 */
	private FragmentMonitorBaseInfo mFragment1 = new FragmentMonitorBaseInfo();
	private FragmentMonitorInAndOut mFragment2 = new FragmentMonitorInAndOut();
	private FragmentMonitorState mFragment3 = new FragmentMonitorState();
	private FragMentMonitorControl mFragment4 = new FragMentMonitorControl();

	/**
	 * Started in onCreate and cancelled in onDestroy. It drives the periodic ctrMonitor requests.
	 */
	private TaskHeardBeat taskAlarm;
	/**
	 * A private pool is used because the task loops until cancelled. Run with plain execute(), it
	 * would occupy the shared serial AsyncTask executor and hold up every other AsyncTask queued
	 * there.
	 */
	protected Executor executor = Executors.newFixedThreadPool(4);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// It is safe to start this before any service exists, because onProgressUpdate skips ticks
		// while service is null.
		taskAlarm = new TaskHeardBeat();
		taskAlarm.executeOnExecutor(executor);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.hgm6120_activity_monitor_base_info);
		// Tab navigation mode is set before setUpTabs adds tabs. Tabs are added in the same order
		// as pages in setUpViewPager, so tab position equals page position.
		setUpActionBar();
		setUpViewPager();
		setUpTabs();
		// Paired with monitorBaseState(false) in onDestroy.
		super.monitorBaseState(true);
	}

	@Override
	protected void onDestroy() {
		// cancel(true) interrupts the 2-second sleep. The loop then re-checks isCancelled and
		// exits.
		taskAlarm.cancel(true);
		// The field is typed as Executor, so it is checked before being cast for shutdown.
		if (executor instanceof ExecutorService) {
			((ExecutorService) executor).shutdown();
		}
		super.onDestroy();
		super.monitorBaseState(false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_MONITOR);
		return true;
	}





	
	@Override
	public void onPageSelected(int position) {
		// Keeps the tab in step with a swiped page. Every page change also re-requests the
		// timer-enable flag and sensor names.
		getActionBar().setSelectedNavigationItem(position);
		if(super.service != null){
			super.service.ctrGetTimerEnable();
			super.service.ctrSensorNames();
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	
	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
		
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// Moving the pager fires onPageSelected, which selects the same tab again, so the two stay
		// consistent.
		mViewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
		
	}
	
	private void setUpActionBar() {
		ActionBar actionBar = getActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
	}
	
	/* 设置ViewPage */
	private void setUpViewPager() {
		mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
		mViewPagerAdapter.addFragment(mFragment1);
		mViewPagerAdapter.addFragment(mFragment2);
		mViewPagerAdapter.addFragment(mFragment3);
		mViewPagerAdapter.addFragment(mFragment4);
		// initializing the items
		mViewPager = (ViewPager) findViewById(R.id.viewPager);
		mViewPager.setOffscreenPageLimit(4); // keep all four pages in memory
		mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setOnPageChangeListener(this);
	}
	
	/* 设置 Action Bar 标签 */
	private void setUpTabs() {
		ActionBar actionBar = getActionBar();
		actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_fdjxx_)).setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_srsck)).setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_zt)).setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_control)).setTabListener(this));
	}

	
	/* 适配器 */
	class ViewPagerAdapter extends FragmentPagerAdapter {
		/**
		 * The list index is the page position.
		 */
		ArrayList<Fragment> fragments = null;

		public ViewPagerAdapter(FragmentManager fm) {
			super(fm);
			fragments = new ArrayList<Fragment>();
		}

		/**
		 * Call order sets page position. The casts in instantiateItem rely on the order used in
		 * setUpViewPager.
		 */
		public void addFragment(Fragment fragment){
			fragments.add(fragment);
		}

		@Override
		public Fragment getItem(int index) {
			return fragments.get(index);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// After the activity is recreated, the superclass returns the fragment the
			// FragmentManager already holds for this position. The list entry and the typed field
			// are updated to that instance so later refreshData calls reach the visible page.
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			fragments.set(position, fragment);
			switch (position) {
				case 0: mFragment1 = (FragmentMonitorBaseInfo) fragment; break;
				case 1: mFragment2 = (FragmentMonitorInAndOut) fragment; break;
				case 2: mFragment3 = (FragmentMonitorState) fragment; break;
				case 3: mFragment4 = (FragMentMonitorControl) fragment; break;
			}
			return fragment;
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
	}
	
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Without a service, nothing is requested here. onServiceConnted makes its own requests
		// once it connects.
		if(super.service == null){
			return;
		}
		// On each resume, resets the heartbeat, then requests base state, monitor data and the
		// value that onFDJ handles.
		super.service.ctrCleanHeartBeat();
		super.service.ctrBaseState();
		super.service.ctrMonitor();
		super.service.ctrFDJ();
	}


	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		super.service.ctrSensorNames();
		super.service.ctrGetTimerEnable();
		super.service.ctrFDJ();
		isCan = ServiceBle6100.isCAN;
	}

	@Override
	public void onNotifySwitchModel(boolean isSuccess) {
		super.onNotifySwitchModel(isSuccess);
		// After a successful switch, monitor data is requested again. A failed switch requests
		// nothing.
		if(isSuccess){
			if(super.service != null)
				super.service.ctrMonitor();
		}
	}


	@Override
	public void onNotifyMonitor(boolean isSuccess, byte[] bytes) {
		// Failed or empty responses return before the base-class handler runs.
		if(isSuccess == false || bytes == null){
			return;
		}
		Log.d(TAG, "onNotifyMonitor bytes.length " + bytes.length);
		super.onNotifyMonitor(isSuccess, bytes);

		// One Bits wrapper is shared by every fragment refresh below.
		Bits bits = new Bits(bytes);

		// Each refresh is wrapped on its own, so an exception in one fragment does not block the
		// others.
		if(mFragment2 != null ){
			try {
				mFragment2.refreshData(bits);
			}
			catch(Exception e){}
		}

		if(mFragment2 != null ){
			try {
				mFragment3.refreshData(bits);
			}
			catch(Exception e){}
		}

		if(mFragment3 != null ){
			try {
				mFragment3.refreshData(bits);
			} catch (Exception e) {
			}
		}
		
		if(mFragment4 != null ){
			try {
				mFragment4.refreshData(bits);
			}
			catch(Exception e){}
		}
	}



	/**
	 * Starts true. onFDJ sets it from byte 4 of the reply: a 5-byte reply with bytes[4]==0 makes
	 * it false, any other value makes it true, and a reply of 4 bytes or fewer leaves it
	 * unchanged.
	 */
	boolean isZengQiang = true;
	@Override
	public void onFDJ(byte[] bytes) {
		super.onFDJ(bytes);

		if(bytes != null && bytes.length > 4) {
			Log.e(TAG, CHexConver.byte2HexStr(bytes));
			if(bytes[4] == 0){
				isZengQiang = false;
			}
			else{
				isZengQiang = true;
			}
		}
	}

	@Override
	public void onNotifyBaseStat(byte[] bytes) {
		if(bytes == null){
			return;
		}
		Log.d(TAG, "onNotifyBaseStat bytes.length " + bytes.length);
		super.onNotifyBaseStat(bytes);

		// One Ints wrapper is shared by pages one and three.
		Ints ints = new Ints(bytes);

		if(mFragment1 != null){
			try {
				mFragment1.refreshData(ints);
			}
			catch (Exception e){

			}
		}

		if(mFragment3 != null){
			try {
				mFragment3.refreshData(ints);
			}
			catch (Exception e){

			}
		}
	}

	@Override
	public void onNotifyTimerEnable(boolean enable) {
		super.onNotifyTimerEnable(enable);
		timerEnable = enable;
	}

	@Override
	public void onNotifySensorNames(boolean isSuccess, byte[] bytes) {
		// Only a null payload is dropped. isSuccess is passed through for the fragment to act on.
		if(bytes == null){
			return;
		}
		Ints ints = new Ints(bytes);

		Log.d(TAG, "  " + CHexConver.byte2HexStr(ints.getBytes()));
		if(mFragment2 != null){
			try {
				mFragment2.refreshSensorNames(isSuccess, ints);
			}
			catch (Exception e){

			}
		}
	}


	
	/**
	 * A heartbeat that never finishes on its own: it runs until cancel is called from onDestroy.
	 */
	class TaskHeardBeat extends AsyncTask<Void,Void,Void>{

		static final String TAG = "TaskHeardBeat";
		@Override
		protected Void doInBackground(Void... params) {
			// Each pass sleeps 2 s, then publishProgress runs onProgressUpdate on the main thread.
			// Monitor data is therefore requested about every 2 seconds.
			while(!isCancelled()){
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				publishProgress();
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			// service belongs to the enclosing activity and stays null until the connection is
			// made.
			if(service != null) {
				service.ctrMonitor();
			}
		}
		
	}
}
