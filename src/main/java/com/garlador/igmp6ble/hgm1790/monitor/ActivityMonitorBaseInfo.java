/*
 * Hosts four monitor pages in a ViewPager tied to action-bar tabs, and routes device replies from
 * the service callbacks to them. A background heartbeat task asks the service for monitor data
 * every two seconds. onNotifyMonitor wraps each reply in Bits for the in/out, state and control
 * pages, and onNotifyBaseStat wraps base-state replies in Ints for the base-info and state pages.
 * Sensor-name replies go to the first two pages. Tab and page selection follow each other in both
 * directions, and a page change also re-requests the timer-enable flag and the sensor names.
 */
package com.garlador.igmp6ble.hgm1790.monitor;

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
import com.garlador.igmp6ble.hgm1790.FragementActivityBaseHgm1790;
import com.garlador.igmp6ble.hgm1790.ServiceBle1790;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.utils.Ints;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fragement 容器 监控基础数据
 */
public class ActivityMonitorBaseInfo extends FragementActivityBaseHgm1790
		implements ActionBar.TabListener, ViewPager.OnPageChangeListener {
	
	static final String TAG = "ActivityMonitorBaseInfo";

	public ServiceConnection conn = null;
	/**
	 * Last value reported through onNotifyTimerEnable.
	 */
	public boolean timerEnable = false;
	public boolean isCan = false;

	private ViewPager mViewPager;
	private ViewPagerAdapter mViewPagerAdapter;

	/**
	 * Created up front so callbacks have targets before the pager exists. instantiateItem later
	 * repoints these fields at the instances the pager actually shows.
	 */
	private FragmentMonitorBaseInfo mFragment1 = new FragmentMonitorBaseInfo();
	private FragmentMonitorInAndOut mFragment2 = new FragmentMonitorInAndOut();
	private FragmentMonitorState mFragment3 = new FragmentMonitorState();
	private FragMentMonitorControl mFragment4 = new FragMentMonitorControl();

	/**
	 * executeOnExecutor with this pool keeps the endless heartbeat loop off AsyncTask's default
	 * serial executor, where it would block every other task queued there. The pool is shut down
	 * in onDestroy.
	 */
	protected Executor executor = Executors.newFixedThreadPool(4);
	private TaskHeardBeat stateTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The task starts before the service is bound; its ticks do nothing while service is null.
		stateTask = new TaskHeardBeat();
		stateTask.executeOnExecutor(executor);
		// Show the Up button in the action bar.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.hgm1790_activity_monitor_base_info);
		setUpActionBar();
		setUpViewPager();
		setUpTabs();
		super.monitorBaseState(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_MONITOR);
		return true;
	}

	// Once one of the page is selected, the corresponding tab will be selected
	@Override
	public void onPageSelected(int position) {
		// Selecting the tab also calls onTabSelected, which points the pager at the same position,
		// so swipes and tab taps stay in step.
		getActionBar().setSelectedNavigationItem(position);
		// service is null until binding. Until then these requests are skipped, and
		// onServiceConnted sends them instead.
		if(this.service!=null){
			this.service.ctrGetTimerEnable();
			this.service.ctrSensorNames();
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}

	@Override
	public void onPageScrollStateChanged(int arg0) {}

	// once one of the tab is selected, the corresponding page will be selected.
	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		mViewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {}
	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {}
	
	private void setUpActionBar() {
		final ActionBar actionBar = getActionBar();
		actionBar.setHomeButtonEnabled(true);
		// Tabs mode is what makes the tabs added in setUpTabs appear in the action bar.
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
		// A limit of 3 with four pages keeps every page alive, so all fragments stay attached and
		// can take refreshData calls whichever tab is showing.
		mViewPager.setOffscreenPageLimit(3); // 充许的预加载数
		mViewPager.setAdapter(mViewPagerAdapter);
		mViewPager.setOnPageChangeListener(this);
	}

	/**
	 * Tabs are added in the same order as the pages in setUpViewPager, because tab position and
	 * page index are used interchangeably.
	 */
	private void setUpTabs() {
		final ActionBar actionBar = getActionBar();
		actionBar.addTab(actionBar.newTab()
				.setText(getString(R.string.label_fdjxx_)).setTabListener(this));
		actionBar.addTab(actionBar.newTab()
				.setText(getString(R.string.label_srsck)).setTabListener(this));
		actionBar.addTab(actionBar.newTab()
				.setText(getString(R.string.label_zt)).setTabListener(this));
		actionBar.addTab(actionBar.newTab()
				.setText(getString(R.string.label_control)).setTabListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (this.service == null) {
			return;
		}
		// Requests fresh data as soon as the activity returns instead of waiting for the next
		// two-second tick. Nothing is sent while the service is unbound.
		this.service.ctrCleanHeartBeat();
		this.service.ctrBaseState();
		this.service.ctrMonitor();
	}

	@Override
	protected void onDestroy() {
		// cancel(true) interrupts the sleep. The InterruptedException is caught, and the next loop
		// check sees isCancelled and exits.
		if (stateTask != null) {
			stateTask.cancel(true);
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
		this.service.ctrSensorNames();
		this.service.ctrGetTimerEnable();
		isCan = ServiceBle1790.isCAN;
	}

	@Override
	public void onNotifySwitchModel(boolean flag) {
		super.onNotifySwitchModel(flag);
		// When flag is true and the service is bound, monitor data is requested at once rather
		// than at the next heartbeat tick.
		if(flag && service!=null){
			service.ctrCleanHeartBeat();
			service.ctrMonitor();
		}
	}
	
	/** 监视 */
	public void onNotifyMonitor(boolean success, byte[] data) {
		// Failed or null replies return before the base class or any page is called.
		if(!success ||data==null){
			return;
		}
		Log.d(TAG, "onNotifyMonitor bytes.length "+data.length);
		super.onNotifyMonitor(success, data);
		// A single Bits wrapper over the reply is handed to the pages. Each refresh sits in its
		// own try, so a page that throws does not stop the pages after it from being refreshed.
		Bits bits = new Bits(data);
		
		if (mFragment2 != null) {
			try {
				mFragment2.refreshData(bits);
			} catch (Exception e) {
			}
		}
		if (mFragment2 != null) {
			try {
				mFragment3.refreshData(bits);
			} catch (Exception e) {
			}
		}
		if (mFragment3 != null) {
			try {
				mFragment3.refreshData(bits);
			} catch (Exception e) {
			}
		}
		if (mFragment4 != null) {
			try {
				mFragment4.refreshData(bits);
			} catch (Exception e) {
			}
		}
	}
	
	@Override
	public void onNotifyBaseStat(byte[] data) {
		if(data ==null){
			return;
		}
		Log.d(TAG, "onNotifyBaseStat bytes.length "+data.length);
		super.onNotifyBaseStat(data);
		// Base-state bytes are read through Ints, unlike the Bits view used for monitor replies.
		Ints ints = new Ints(data);
		if (this.mFragment1 != null) {
			try {
				this.mFragment1.refreshData(ints);
			} catch (Exception e) {
			}
		}
		if (this.mFragment3 != null) {
			try {
				this.mFragment3.refreshData(ints);
			} catch (Exception e) {
			}
		}
	}
	
	@Override
	public void onNotifyTimerEnable(boolean timerEnable) {
		super.onNotifyTimerEnable(timerEnable);
		this.timerEnable = timerEnable;
	}
	
	@Override
	public void onNotifySensorNames(boolean flag, byte[] data) {
		if(data==null){
			return;
		}
		Ints ints = new Ints(data);
		Log.d(TAG, "  "+CHexConver.byte2HexStr(ints.getBytes()));
		if (mFragment1 != null) {
			try {
				mFragment1.refreshSensorNames(flag, ints);
			} catch (Exception e) {
			}
		}
		if (mFragment2 != null) {
			try {
				mFragment2.refreshSensorNames(flag, ints);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * getItem returns the fragment instances held by the activity, and instantiateItem points the
	 * activity's references at the pages actually shown, also the ones restored after recreation.
	 */
	class ViewPagerAdapter extends FragmentPagerAdapter {
		/**
		 * Pages in the order they were added; an index here equals a tab position.
		 */
		ArrayList<Fragment> fragments = null;

		public ViewPagerAdapter(FragmentManager fm) {
			super(fm);
			fragments = new ArrayList<Fragment>();
		}

		public void addFragment(Fragment fg) {
			fragments.add(fg);
		}

		
		@Override
		public Fragment getItem(int arg0) {
			return fragments.get(arg0);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Without this reassignment, callbacks after recreation would keep refreshing the
			// instances created at field init, which are never shown.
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
	
	/**
	 * Loops until cancelled, sleeping two seconds per pass. Each pass publishes an empty progress,
	 * so onProgressUpdate runs on the UI thread and asks the service for monitor data there.
	 */
	class TaskHeardBeat extends AsyncTask<Void, Void, Void>{
		static final String TAG ="TaskHeardBeat";
		@Override
		protected Void doInBackground(Void... params) {
			while (true) {
				if(this.isCancelled()){
					break;
				}
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {e.printStackTrace();}
				this.publishProgress();
			}
			return null;
		}
		@Override
		protected void onProgressUpdate(Void... values) {
			// service is read from the enclosing activity at each tick, so ticks before binding
			// are skipped.
			if(service !=null){
				service.ctrMonitor();
				Log.e(TAG, "---------ctrMonitorBaseInfo");
			}
		}
	}

}
