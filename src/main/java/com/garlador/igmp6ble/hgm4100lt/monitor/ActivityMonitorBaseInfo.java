/*
 * Hosts four monitor pages in a ViewPager tied to action-bar tabs and feeds them the device data
 * that the bound service reports. A background task asks the service for monitor data once a
 * second for as long as the activity lives. Resume, service connection and page changes send
 * further requests. Replies arrive through the onNotify callbacks, which wrap the raw bytes in
 * Bits or Ints and pass them to the page fragments, each call inside its own try. onDestroy
 * cancels the task and shuts its pool down.
 */
package com.garlador.igmp6ble.hgm4100lt.monitor;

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
import com.garlador.igmp6ble.hgm4100lt.FragementActivityBaseHgm4100lt;
import com.garlador.igmp6ble.hgm4100lt.ServiceBle4000lt;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.utils.Ints;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ActivityMonitorBaseInfo extends FragementActivityBaseHgm4100lt implements
        ActionBar.TabListener, ViewPager.OnPageChangeListener {
    static final String TAG = "ActivityMonitorBaseInfo";
    public ServiceConnection conn = null;

    /**
     * Created here so setUpViewPager can add them to the adapter before any page exists.
     */
    private FragmentMonitorBaseInfo mFragment1 = new FragmentMonitorBaseInfo();
    private FragmentMonitorInAndOut mFragment2 = new FragmentMonitorInAndOut();
    private FragmentMonitorState mFragment3 = new FragmentMonitorState();
    private FragMentMonitorControl mFragment4 = new FragMentMonitorControl();

    /**
     * Holds the last value reported by onNotifyTimerEnable.
     */
    public boolean timerEnable = false;
    public boolean isCan = false;

    /**
     * A dedicated pool for TaskHeardBeat; its endless loop would otherwise occupy AsyncTask's
     * default serial executor and hold up every task queued after it.
     */
    protected Executor executor = Executors.newFixedThreadPool(4);
    private TaskHeardBeat taskAlarm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Started before the layout is set; onProgressUpdate skips its requests for as long as
        // service is still null.
        this.taskAlarm = new TaskHeardBeat();
        this.taskAlarm.executeOnExecutor(executor);

        getActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.hgm4000_activity_monitor_base_info);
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

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab in step with a swiped page. Selecting the tab calls onTabSelected, whose
        // setCurrentItem names the page already shown, so no further page event fires and the two
        // listeners do not loop.
        getActionBar().setSelectedNavigationItem(position);
        // Each page change re-reads the timer flag and the sensor names, but only while the
        // service is bound.
        if (service != null) {
            service.ctrGetTimerEnable();
            service.ctrSensorNames();
        }
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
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

    private ViewPager mViewPager;
    private ViewPagerAdapter mViewPagerAdapter;

    /**
     * Returns the fragments in the order they were added. The instances the pager attaches replace
     * mFragment1 to mFragment4, so those are the objects shown and refreshed.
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
        public int getCount() {
            return fragments.size();
        }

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

    private void setUpViewPager() {
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mViewPagerAdapter.addFragment(mFragment1);
        mViewPagerAdapter.addFragment(mFragment2);
        mViewPagerAdapter.addFragment(mFragment3);
        mViewPagerAdapter.addFragment(mFragment4);

        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        // With four pages, a limit of four means no page is torn down when it goes off screen, so
        // every fragment stays alive to receive refreshData calls.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setOnPageChangeListener(this);
    }

    private void setUpTabs() {
        ActionBar actionBar = getActionBar();
        actionBar.addTab(actionBar.newTab()
                .setText(getString(R.string.label_fdjxx_))
                .setTabListener(this)
        );

        actionBar.addTab(actionBar.newTab()
                .setText(getString(R.string.label_srsck))
                .setTabListener(this)
        );

        actionBar.addTab(actionBar.newTab()
                .setText(getString(R.string.label_zt))
                .setTabListener(this)
        );
        actionBar.addTab(actionBar.newTab()
                .setText(getString(R.string.label_control))
                .setTabListener(this)
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing is sent before the service is bound; onServiceConnted sends the first requests
        // instead.
        if (service == null) {
            return;
        }
        // The same ctrCleanHeartBeat-then-request order is used in onNotifySwitchModel.
        service.ctrCleanHeartBeat();
        service.ctrBaseState();
        service.ctrMonitor();
        service.ctrFDJ();
    }

    @Override
    protected void onDestroy() {
        if (taskAlarm != null) {
            // cancel(true) interrupts the sleeping thread; the catch swallows the interrupt, and
            // the loop sees isCancelled on its next pass and ends.
            taskAlarm.cancel(true);
        }
        // shutdown refuses new work but does not stop the running task; the cancel above is what
        // ends it.
        if (executor instanceof ExecutorService) {
            ((ExecutorService) executor).shutdown();
        }
        super.onDestroy();
        super.monitorBaseState(false);
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();

        this.service.ctrSensorNames();
        this.service.ctrGetTimerEnable();
        this.service.ctrFDJ();
        // A snapshot of the service's static flag taken at connect time; later changes to
        // ServiceBle4000lt.isCAN are not seen here.
        this.isCan = ServiceBle4000lt.isCAN;
    }

    @Override
    public void onNotifySwitchModel(boolean isAuto) {
        super.onNotifySwitchModel(isAuto);
        // Only a switch to auto mode while the service is bound triggers a fresh monitor request.
        if (isAuto && this.service != null) {
            service.ctrCleanHeartBeat();
            this.service.ctrMonitor();
        }
    }

    boolean isZengQiang = true;

    @Override
    public void onFDJ(byte[] bytes) {
        super.onFDJ(bytes);
        // At least five bytes are needed to read bytes[4]. A zero there sets isZengQiang to false;
        // any other value sets it to true.
        if (bytes == null || bytes.length <= 4) {
            return;
        }
        Log.e(TAG, CHexConver.byte2HexStr(bytes));
        if ((bytes[4] & 0XFF) == 0) {
            isZengQiang = false;
        } else {
            isZengQiang = true;
        }
    }

    @Override
    public void onNotifyMonitor(boolean isOK, byte[] value) {
        // A failed or null reply returns before the superclass sees it, so neither the base class
        // nor any page is updated.
        if (!isOK || value == null) {
            return;
        }

        Log.e(TAG, "onNotifyMonitor bytes.length " + value.length);


        super.onNotifyMonitor(isOK, value);
        // One Bits view over the reply is shared by the monitor pages.
        Bits bits = new Bits(value);

        if (mFragment2 != null) {
            // Each refresh sits in its own empty catch, so an exception from one page is dropped
            // and the remaining pages still refresh.
            try {
                this.mFragment2.refreshData(bits);
            } catch (Exception e) {
            }
        }
        if (mFragment2 != null) {
            try {
                this.mFragment3.refreshData(bits);
            } catch (Exception e) {
            }
        }
        if (mFragment3 != null) {
            try {
                this.mFragment3.refreshData(bits);
            } catch (Exception e) {
            }
        }

        if (mFragment4 != null) {
            try {
                this.mFragment4.refreshData(bits);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onNotifyBaseStat(byte[] value) {
        if (value == null) {
            return;
        }

        Log.d(TAG, "onNotifyBaseStat bytes.length " + value.length);

        super.onNotifyBaseStat(value);
        // Base-state replies reach the first and third pages through one Ints wrapper.
        Ints ints = new Ints(value);

        if (mFragment1 != null) {
            try {
                this.mFragment1.refreshData(ints);
            } catch (Exception e) {
            }
        }

        if (mFragment3 != null) {
            try {
                this.mFragment3.refreshData(ints);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onNotifyTimerEnable(boolean isEnable) {
        super.onNotifyTimerEnable(isEnable);
        this.timerEnable = isEnable;
    }

    @Override
    public void onNotifySensorNames(boolean isOK, byte[] value) {
        if (value == null) {
            return;
        }

        // Sensor names go to the first two pages together with the isOK flag; unlike monitor data,
        // a failed reply is still passed on.
        Ints ints = new Ints(value);
        Log.d(TAG, "  " + CHexConver.byte2HexStr(ints.getBytes()));

        if (this.mFragment1 != null) {
            try {
                this.mFragment1.refreshSensorNames(isOK, ints);
            } catch (Exception e) {
            }
        }

        if (this.mFragment2 != null) {
            try {
                this.mFragment2.refreshSensorNames(isOK, ints);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Polls the device about once a second. doInBackground only sleeps and signals, while
     * onProgressUpdate runs on the UI thread and sends the request through the service.
     */
    class TaskHeardBeat extends AsyncTask<Void, Void, Void> {
        static final String TAG = "TaskHeardBeat";

        @Override
        protected Void doInBackground(Void... params) {
            while (true) {
                if (isCancelled()) {
                    break;
                }
                try {
                    Thread.sleep(1 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // AsyncTask delivers this to onProgressUpdate on the main thread, and drops it
                // once the task has been cancelled.
                this.publishProgress();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            // Checked on every tick because the task starts before the service is bound.
            if (ActivityMonitorBaseInfo.this.service != null) {
                ActivityMonitorBaseInfo.this.service.ctrMonitor();
            }
        }
    }
}
