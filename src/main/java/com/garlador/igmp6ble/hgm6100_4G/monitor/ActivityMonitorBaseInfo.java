/*
 * Hosts four monitoring fragments in a ViewPager kept in step with action-bar tabs, and passes
 * device notifications on to those fragments. onCreate sets up the action bar, then the pager,
 * then the tabs. The pager's page order and the tab order must match, because each side drives the
 * other by index. Notification callbacks wrap the raw bytes in Bits or Ints, give them to the
 * matching fragments, and ignore any exception a fragment throws. Requests go out through the
 * inherited service only while it is non-null. onServiceConnted covers the first request when the
 * service binds after onResume.
 */
package com.garlador.igmp6ble.hgm6100_4G.monitor;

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
import com.garlador.igmp6ble.hgm6100_4G.FragementActivityBaseHgm6100_4G;
import com.garlador.igmp6ble.hgm6100_4G.ServiceBle6100_4G;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.utils.Ints;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ActivityMonitorBaseInfo extends FragementActivityBaseHgm6100_4G
		implements ActionBar.TabListener, ViewPager.OnPageChangeListener {
	static final String TAG = ActivityMonitorBaseInfo.class.getSimpleName();
	private ViewPager mViewPager;
	private ViewPagerAdapter mViewPagerAdapter;
	public ServiceConnection conn = null;
	public boolean timerEnable = false;
	private TaskHeardBeat taskAlarm;
	public boolean isCan = true;

	/**
	 * Page indices follow the order of addFragment calls, so pages 0–3 must match the casts in
	 * instantiateItem and the tab order in setUpTabs.
	 */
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
		public Object instantiateItem(ViewGroup container, int position) {
			// The FragmentManager may hand back an existing fragment, such as one restored after
			// recreation, instead of the one from getItem. Storing it in both the list and the
			// mFragment fields lets later refreshData calls reach the instance that is actually
			// attached.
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

	/**
	 * These instances are only the initial ones; instantiateItem replaces them with whatever
	 * instance the pager attaches.
	 */
	private FragmentMonitorBaseInfo mFragment1 = new FragmentMonitorBaseInfo();
	private FragmentMonitorInAndOut mFragment2 = new FragmentMonitorInAndOut();
	private FragmentMonitorState mFragment3 = new FragmentMonitorState();
	private FragMentMonitorControl mFragment4 = new FragMentMonitorControl();

	protected Executor executor = Executors.newFixedThreadPool(4);
	/**
	 * onResume sets this from service.getValue(2000): false when that value is 0 and true for any
	 * other value.
	 */
	boolean isZengQiang = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);

		setContentView(R.layout.hgm6120_activity_monitor_base_info);

		setUpActionBar();
		setUpViewPager();
		setUpTabs();

		// Turns base-state monitoring on for as long as this screen lives; onDestroy turns it off
		// again.
		super.monitorBaseState(true);
	}

	@Override
	protected void onDestroy() {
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
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int index) {
		// Keeps the selected tab in step with a swiped page, while onTabSelected does the reverse.
		// Each page change also asks the service for sensor names again.
		getActionBar().setSelectedNavigationItem(index);
		if(service!=null){
			service.ctrSensorNames();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		mViewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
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
		mViewPagerAdapter.addFragment(mFragment4);
		mViewPager = (ViewPager) findViewById(R.id.viewPager);
		// With only four pages, a limit of 4 keeps every fragment alive off-screen, so each one
		// can still receive refreshData.
		mViewPager.setOffscreenPageLimit(4);
		mViewPager.setAdapter(mViewPagerAdapter);
		mViewPager.setOnPageChangeListener(this);
	}

	private void setUpTabs() {
		ActionBar actionBar = getActionBar();
		actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_fdjxx_)).setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_srsck)).setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_zt)).setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_control)).setTabListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();

		// service stays null until it binds. In that case onServiceConnted sends the first request
		// instead.
		if (service == null) {
			return;
		}
		service.ctrCleanHeartBeat();
		service.ctrBaseState();
		service.ctrMonitor();
		// Any nonzero result sets isZengQiang to true.
		int tmp = service.getValue(2000);
		if (tmp == 0) {
			isZengQiang = false;
		} else {
			isZengQiang = true;
		}
	}
	
	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		service.ctrSensorNames();
		// Copies the service class's static CAN flag at bind time.
		isCan = ServiceBle6100_4G.isCAN;
	}
	
	@Override
	public void onNotifySwitchModel(boolean can) {
		super.onNotifySwitchModel(can);
		if (can&&service!=null) {
			service.ctrMonitor();
		}
	}
	
	@Override
	public void onNotifyMonitor(boolean can, byte[] bytes) {
		// Non-CAN or null payloads return before the base class is notified.
		if(!can||bytes==null){
			return;
		}
		Log.e(TAG, "onNotifyMonitor bytes.length "+bytes.length);
		super.onNotifyMonitor(can, bytes);
		// A single Bits wrapper is shared by every fragment refreshed below.
		Bits data = new Bits(bytes);
		if (null != mFragment2) {
			// Exceptions are swallowed so that a failure in one fragment does not stop the later
			// fragments from refreshing.
			try {
				mFragment2.refreshData(data);
			} catch (Exception e) {
			}
		}
		if (null != mFragment2) {
			try {
				mFragment3.refreshData(data);
			} catch (Exception e) {
			}
		}

		if (null != mFragment3) {
			try {
				mFragment3.refreshData(data);
			} catch (Exception e) {
			}
		}

		if (null != mFragment4) {
			try {
				mFragment4.refreshData(data);
			} catch (Exception e) {
			}
		}
	}
	

	@Override
	public void onNotifyBaseStat(byte[] bytes) {
		if(bytes==null){
			return;
		}
		Log.e(TAG, "onNotifyBaseStat bytes.length "+bytes.length);
		super.onNotifyBaseStat(bytes);
		// Base-state bytes go to mFragment1 and mFragment3 as one shared Ints wrapper.
		Ints mData = new Ints(bytes);
		if (null != mFragment1) {
			try {
				mFragment1.refreshData(mData);
			} catch (Exception e) {
			}
		}

		if (null != mFragment3) {
			try {
				mFragment3.refreshData(mData);
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onNotifyTimerEnable(boolean can) {
		super.onNotifyTimerEnable(can);
		// Keeps the latest flag reported by the service.
		timerEnable = can;
	}
	
	@Override
	public void onNotifySensorNames(boolean can, byte[] bytes) {
		if(bytes==null){
			return;
		}
		Ints mData = new Ints(bytes);
		// Logs the payload as a hex string.
		Log.d(TAG,"  "+CHexConver.byte2HexStr(mData.getBytes()));
		if (null != mFragment2) {
			try {
				mFragment2.refreshSensorNames(can, mData);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Loops in the background until cancelled. After each 4-second sleep it publishes progress, so
	 * onProgressUpdate calls service.ctrMonitor on the UI thread. An interrupted sleep is printed
	 * and the loop goes on.
	 */
	class TaskHeardBeat extends AsyncTask<Void, Void, Void> {
		final static String TAG = "TaskHeardBeat";

		protected Void doInBackground(Void... params) {
			while (true) {
				if (isCancelled()) {
					break;
				}
				try {
					Thread.sleep(4000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				publishProgress();
			}
			return null;
		}

		protected void onProgressUpdate(Void... values) {
			if (service != null) {
				service.ctrMonitor();
				Log.e("数据过程", "Activity---------------:");
			}
		}

	}
}
