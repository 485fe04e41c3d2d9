/*
 * Hosts four monitor pages in a ViewPager whose pages are tied one-to-one to action-bar tabs. It
 * sends service notifications on to those pages. onCreate must inflate the layout before setting
 * up the pager, then adds tabs in the same order as the pages, so a tab index is also a page
 * index. Once the service connects, and on each later resume, it asks the service for sensor
 * names, timer state, base state and monitor data. Replies arrive as byte arrays, which are
 * wrapped once in Bits or Ints and handed to each page's refresh method. Base-state monitoring is
 * switched on in onCreate and off again in onDestroy.
 */
package com.garlador.igmp6ble.hgm7120.monitor;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7120.FragementActivityBaseHgm7100;
import com.garlador.igmp6ble.hgm7120.ServiceBle7100;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.utils.Ints;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ActivityMonitorBaseInfo extends FragementActivityBaseHgm7100
        implements ActionBar.TabListener, ViewPager.OnPageChangeListener {
    static final String TAG = "ActivityMonitorBaseInfo";
    public ServiceConnection conn = null;
    /**
     * timerEnable mirrors the last onNotifyTimerEnable value; isCan is copied from
     * ServiceBle7100.isCAN each time the service connects.
     */
    public boolean timerEnable = false,
            isCan = true;

    private ViewPager mViewPager;
    private ViewPagerAdapter mViewPagerAdapter;

    /**
     * The pages are created up front, but ViewPagerAdapter.instantiateItem may swap these fields
     * for the instances the fragment manager restores, so code should read the fields at call
     * time.
     */
    private FragmentMonitorBaseInfo mFragment1 = new FragmentMonitorBaseInfo();
    private FragmentMonitorInAndOut mFragment2 = new FragmentMonitorInAndOut();
    private FragmentMonitorState mFragment3 = new FragmentMonitorState();
    private FragMentMonitorControl mFragment4 = new FragMentMonitorControl();
    protected Executor executor = Executors.newFixedThreadPool(4);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The layout must be set before setUpViewPager, because that method looks up
        // R.id.viewPager in it.
        setContentView(R.layout.hgm6120_activity_monitor_base_info);
        setUpActionBar();
        setUpViewPager();
        // Tabs are added after the pager exists because selecting a tab calls
        // mViewPager.setCurrentItem.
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
        getActionBar().setSelectedNavigationItem(position);
        if (service != null) {
            switch (position) {
                // The input/output page asks for fresh sensor names every time it is selected; the
                // reply comes back through onNotifySensorNames to mFragment2.
                case 1://in and out
                    service.ctrSensorNames();
                    break;
                case 2:
                    break;
                case 3://control
                    break;
            }
        }
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        // Tab positions equal page positions because setUpTabs adds the tabs in the same order
        // that setUpViewPager adds the fragments.
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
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
        // With four pages, a limit of 4 keeps every page alive, so the refresh calls in the notify
        // handlers reach pages that are not on screen.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setOnPageChangeListener(this);
    }

    private void setUpTabs() {
        ActionBar actionBar = getActionBar();
        // The order of these four tabs must match the order of the fragments in setUpViewPager.
        actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_fdjxx_)).setTabListener(this));
        actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_srsck)).setTabListener(this));
        actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_zt)).setTabListener(this));
        actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_control)).setTabListener(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This turns off the base-state monitoring that onCreate turned on.
        super.monitorBaseState(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On the first resume the service may not be bound yet; in that case onServiceConnted
        // sends its own requests instead.
        if (service == null) {
            return;
        }
        // On each resume with a bound service, the heartbeat is cleared first, then base state and
        // monitor data are requested.
        service.ctrCleanHeartBeat();
        service.ctrBaseState();
        service.ctrMonitor();
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        this.service.ctrSensorNames();
        this.service.ctrGetTimerEnable();
        this.service.ctrBaseState();
        // isCan is read when the service connects, so it takes the value current at that time.
        isCan = ServiceBle7100.isCAN;
    }


    @Override
    public void onNotifySwitchModel(boolean b) {
        super.onNotifySwitchModel(b);
        // Monitor data is requested again only when the model switch reports true.
        if (b) {
            if (service != null) service.ctrMonitor();
        }
    }

    @Override
    public void onNotifySwitchLock(boolean b, byte[] bytesCell) {
        // The lock bytes are handed to the control page only while a service is bound; the boolean
        // flag is not used here.
        if (service != null) mFragment4.switchLock(bytesCell);
    }

    @Override
    public void onNotifyMonitor(boolean b, byte[] bytesCell) {
        // A failed read (b false) or a missing payload is dropped before logging, so
        // bytesCell.length is never read on null.
        if (!b || bytesCell == null) return;
        Log.d(TAG, "onNotifyMonitor bytes.length " + bytesCell.length);
        Log.e("================", "~~~~" + CHexConver.byte2HexStr(bytesCell, bytesCell.length));
        super.onNotifyMonitor(b, bytesCell);
        // One Bits wrapper is built over the payload and shared by all pages for this
        // notification.
        Bits bits = new Bits(bytesCell);

        // Each page refresh has its own try block, so an exception in one page does not stop the
        // later pages from updating; only the control page's exception is printed.
        if (mFragment2 != null) try {
            mFragment2.refreshData(bits);
        } catch (Exception e) {
        }
        if (mFragment2 != null) try {
            mFragment3.refreshData(bits);
        } catch (Exception e) {
        }
        if (mFragment3 != null) try {
            mFragment3.refreshData(bits);
        } catch (Exception e) {
        }
        if (mFragment4 != null) try {
            mFragment4.refreshData(bits);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotifyBaseStat(byte[] bytesCell) {
        // A null payload is dropped before its length is logged or it is wrapped in Ints.
        if (bytesCell == null) return;
        Log.d(TAG, "onNotifyBaseStat bytes.length " + bytesCell.length);
        super.onNotifyBaseStat(bytesCell);
        Ints ints = new Ints(bytesCell);

        // As in onNotifyMonitor, each refresh is isolated so that one failing page cannot block
        // the others.
        if (mFragment1 != null) try {
            mFragment1.refreshData(ints);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mFragment3 != null) try {
            mFragment3.refreshData(ints);
        } catch (Exception e) {
        }
        if (mFragment4 != null) try {
            mFragment4.refreshData(ints);
        } catch (Exception e) {
        }
    }

    @Override
    public void onNotifyTimerEnable(boolean enable) {
        super.onNotifyTimerEnable(enable);
        // The value is stored after the base class handles it, so other code reads it from
        // timerEnable.
        this.timerEnable = enable;
    }


    @Override
    public void onNotifySensorNames(boolean b, byte[] bytesCell) {
        Log.e("==============", "ActivityMonitorBaseInfo ; onNotifySensorNames");
        // Only the input/output page receives sensor names; b is passed through to it unchanged.
        if (bytesCell == null) return;
        Ints ints = new Ints(bytesCell);
        Log.d(TAG, "  " + CHexConver.byte2HexStr(ints.getBytes()));
        if (mFragment2 != null) try {
            mFragment2.refreshSensorNames(b, ints);
        } catch (Exception e) {
        }
    }


    /**
     * Holds the pages in a list in the order they were added; getItem and getCount read that list,
     * so list index equals page and tab position.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> fragments = null;

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<Fragment>();
        }

        public void addFragment(Fragment aFragment) {
            fragments.add(aFragment);
        }

        @Override
        public Fragment getItem(int index) {
            return fragments.get(index);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the pager returns its restored fragment, which replaces the field.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Storing the returned instance keeps getItem and the mFragment fields pointing at the
            // fragment the pager actually shows.
            fragments.set(position, fragment);
            // The casts depend on the page order fixed in setUpViewPager: 0 base info, 1 inputs
            // and outputs, 2 state, 3 control.
            switch (position) {
            case 0:
                mFragment1 = (FragmentMonitorBaseInfo) fragment;
                break;
            case 1:
                mFragment2 = (FragmentMonitorInAndOut) fragment;
                break;
            case 2:
                mFragment3 = (FragmentMonitorState) fragment;
                break;
            case 3:
                mFragment4 = (FragMentMonitorControl) fragment;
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
