/*
 * Hosts four monitoring pages in a ViewPager, mirrored by four action-bar tabs, and fans out
 * device data arriving in callbacks to those pages. Raw byte arrays are wrapped once in Bits or
 * Ints and handed to the pages' refresh methods, each call guarded so one failing page does not
 * stop the rest. A background AsyncTask started in onCreate ticks once a second and asks the
 * service for monitor data on the UI thread, until onDestroy cancels it and shuts down its
 * executor. Service requests are also sent on connection, on resume, on a successful model switch
 * and when a page is selected.
 */
package com.garlador.igmp6ble.hgm4000.monitor;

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
import com.garlador.igmp6ble.hgm4000.FragementActivityBaseHgm4000;
import com.garlador.igmp6ble.hgm4000.ServiceBle4000;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.utils.Ints;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ActivityMonitorBaseInfo extends FragementActivityBaseHgm4000 implements
				ActionBar.TabListener, ViewPager.OnPageChangeListener  {
	static final String TAG = "ActivityMonitorBaseInfo";

	private ViewPager mViewPager;
	private ViewPagerAdapter mViewPagerAdapter;

	public ServiceConnection conn = null;
	public boolean timerEnable = false;
	public boolean isCan = false;
	
	/**
	 * Created eagerly so they are never null; instantiateItem may later replace them with the
	 * instances the fragment manager actually attaches.
	 */
	private FragmentMonitorBaseInfo mFragment1 = new FragmentMonitorBaseInfo();
	private FragmentMonitorInAndOut mFragment2 = new FragmentMonitorInAndOut();
	private FragmentMonitorState mFragment3 = new FragmentMonitorState();
	private FragMentMonitorControl mFragment4 = new FragMentMonitorControl();

	/**
	 * Four threads back the single heartbeat task; onDestroy shuts the pool down so no worker
	 * outlives the activity.
	 */
	protected Executor executor = Executors.newFixedThreadPool(4);
	
	private TaskHeardBeat taskAlarm = null;
	/**
	 * Starts true and is then set from byte 4 of the onFDJ reply.
	 */
	boolean isZengQiang = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Started before the layout exists; early ticks do nothing because onProgressUpdate skips
		// the call while service is null.
		taskAlarm = new TaskHeardBeat();
		taskAlarm.executeOnExecutor(executor);
		
		getActionBar().setDisplayHomeAsUpEnabled(true);

		this.setContentView(R.layout.hgm4000_activity_monitor_base_info);

		setUpActionBar();		
		setUpViewPager();		
		setUpTabs();

		//注册监听
		super.monitorBaseState(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {		
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_MONITOR);
		return true;
	}
	
	/** Keeps the action bar tab in step with the selected page */
	@Override
	public void onPageSelected(int position) {
		// setup the action bar navigation
		getActionBar().setSelectedNavigationItem(position);
		// Each page change asks the service again for these values, but only once it is bound.
		if ( service != null ) {
			//延迟
			service.ctrGetTimerEnable();
			//获取扩展接口名字
			service.ctrSensorNames();
		}
	}

	@Override
	public void onPageScrolled(int i, float v, int i2) {
	}

	@Override
	public void onPageScrollStateChanged(int i) {
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// when the given tab is selected, switch to the corresponding page in
		// the ViewPager.
		mViewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	/** Sets up the action bar */
	private void setUpActionBar() {
		final ActionBar actionBar = getActionBar();
		
		actionBar.setHomeButtonEnabled(true);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
	}

	/** Sets up the view pager */
	private void setUpViewPager() {
		mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
		mViewPagerAdapter.addFragment(mFragment1);
		mViewPagerAdapter.addFragment(mFragment2);
		mViewPagerAdapter.addFragment(mFragment3);
		mViewPagerAdapter.addFragment(mFragment4);
		mViewPager = (ViewPager) findViewById(R.id.viewPager);
		// A limit of 4 with four pages keeps every page alive, so pages not on screen still
		// receive refreshData calls.
		mViewPager.setOffscreenPageLimit(4);
		mViewPager.setAdapter(mViewPagerAdapter);
		mViewPager.setOnPageChangeListener(this);
	}

	/** Sets up the tabs for the ActionBar. */
	private void setUpTabs() {
		ActionBar actionBar = getActionBar();
		// Tabs are added in the same order as the fragments in setUpViewPager, so tab position i
		// maps to page i.
		actionBar.addTab(actionBar.newTab()
				.setText(getString(R.string.label_fdjxx_))
				.setTabListener(this));
		actionBar.addTab(actionBar.newTab()
				.setText(getString(R.string.label_srsck))
				.setTabListener(this));
		actionBar.addTab(actionBar.newTab()
				.setText(getString(R.string.label_zt))
				.setTabListener(this));
		actionBar.addTab(actionBar.newTab()
				.setText(getString(R.string.label_control))
				.setTabListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Before the service is bound nothing is requested here; onServiceConnted covers that
		// first start.
		if (service == null) {
			return;
		}
		service.ctrCleanHeartBeat();
		service.ctrBaseState();
		service.ctrMonitor();
		service.ctrFDJ();
	}

	@Override
	protected void onDestroy() {
		// cancel(true) interrupts the sleeping background thread; the InterruptedException is
		// caught and the loop then sees isCancelled and ends.
		if (taskAlarm != null) {
			taskAlarm.cancel(true);
		}
		if (executor instanceof ExecutorService) {
			((ExecutorService) executor).shutdownNow();
		}
		super.onDestroy();
		super.monitorBaseState(false);
	}

	@Override
	public void onServiceConnted() {		
		super.onServiceConnted();
		service.ctrSensorNames();
		service.ctrGetTimerEnable();//延迟
		service.ctrFDJ();
		// Copied from the static flag once, at connection time; this class does not refresh it
		// afterwards.
		isCan = ServiceBle4000.isCAN;
	}

	@Override
	public void onNotifySwitchModel(boolean isOK) {
		super.onNotifySwitchModel(isOK);
		if ( isOK && service != null ) {			
			service.ctrCleanHeartBeat();
			service.ctrMonitor();
		}
	}

	@Override
	public void onFDJ(byte[] bytes) {
		super.onFDJ(bytes);
		// Needs at least five bytes; byte 4 equal to zero clears isZengQiang and any other value
		// sets it, so 00 00 00 00 01 gives true.
		if(bytes != null &&bytes.length > 4){
			Log.e(TAG, CHexConver.byte2HexStr(bytes));
			if(bytes[4]==0){
				isZengQiang = false;
			} else {
				isZengQiang = true;
			}
		}
	}

	@Override
	public void onNotifyMonitor(boolean isOk,byte[] bytes) {
		// A failed or null reply returns before super is called, so the base class only sees
		// successful replies.
		if ( !isOk || bytes == null ) return;
		Log.e(TAG,"onNotifyMonitor bytes.length " + bytes.length );
		super.onNotifyMonitor(isOk,bytes);

		// One Bits wrapper over the same array is shared by all pages that get it.
		Bits bits = new Bits(bytes);
		
		if( mFragment2 != null  ) {
			try {
				mFragment2.refreshData(bits);
			} catch (Exception ex) {
			}
		}

		if( mFragment2 != null  ) {
			try {
				mFragment3.refreshData(bits);
			} catch (Exception ex) {
			}
		}

		if( mFragment3 != null ) {
			try {
				mFragment3.refreshData(bits);
			} catch (Exception ex) {
			}
		}

		if( mFragment4 != null ) {
			try {
				mFragment4.refreshData(bits);
			} catch (Exception ex) {
			}
		}
	}

	@Override
	public void onNotifyBaseStat(byte[] bytes) {
		if (bytes == null) return;
		Log.d(TAG,"onNotifyBaseStat bytes.length " + bytes.length );
		super.onNotifyBaseStat(bytes);
		// The Ints wrapper goes to the first and third pages only.
		Ints ints = new Ints(bytes);
		
		if(mFragment1!= null) {
			try {
				mFragment1.refreshData(ints);
			} catch (Exception ex) {}
		}
		
		if (mFragment3 != null) {
			try {
				mFragment3.refreshData(ints);
			} catch (Exception ex) {}
		}
	}


	@Override
	public void onNotifyTimerEnable(boolean isOk) {
		super.onNotifyTimerEnable(isOk);
		this.timerEnable = isOk;
	}

	@Override
	public void onNotifySensorNames(boolean isOk, byte[] bytes) {
		// isOk is passed on even when false; only a null array is dropped.
		if (bytes == null) return;

		Ints ints = new Ints(bytes);
		Log.d(TAG,"  " + CHexConver.byte2HexStr(ints.getBytes()));
		
		if( mFragment1 != null  ) {
			try {
				mFragment1.refreshSensorNames(isOk,ints);
			} catch (Exception ex) {
			}
		}
		
		if( mFragment2 != null  ) {
			try {
				mFragment2.refreshSensorNames(isOk,ints);
			} catch (Exception ex) {
			}
		}		
	}

	class ViewPagerAdapter extends FragmentPagerAdapter {

		ArrayList<Fragment> fragments = null;

		public ViewPagerAdapter(FragmentManager fm) {
			super(fm);
			this.fragments = new ArrayList<Fragment>();
		}

		public void addFragment(Fragment f) {
			fragments.add(f);
		}

		@Override
		public Fragment getItem(int i) {
			return fragments.get(i);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		/**
		 * After the activity is recreated the fragment manager can return saved fragments instead
		 * of the ones built in the field initializers; storing the returned instance keeps
		 * refreshData aimed at the attached page. Positions must match the order of the
		 * addFragment calls, since each case casts to a fixed type.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Object item = super.instantiateItem(container, position);
			switch (position) {
			case 0:
				mFragment1 = (FragmentMonitorBaseInfo) item;
				break;
			case 1:
				mFragment2 = (FragmentMonitorInAndOut) item;
				break;
			case 2:
				mFragment3 = (FragmentMonitorState) item;
				break;
			case 3:
				mFragment4 = (FragMentMonitorControl) item;
				break;
			}
			return item;
		}
	}

	class TaskHeardBeat extends AsyncTask<Void, Void, Void> {

		static final String TAG = "TaskHeardBeat";

		@Override
		protected Void doInBackground(Void... params) {

			// Each pass sleeps one second and then publishes progress, so onProgressUpdate runs on
			// the UI thread about once a second.
			while (!isCancelled()) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				publishProgress();
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			// ctrMonitor is the only request per tick and is skipped while service is null.
			if (service != null) {
				service.ctrMonitor();
			}
		}

	}
}
