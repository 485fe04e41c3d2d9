/*
 * Hosts four monitoring pages in a ViewPager kept in step with four action bar tabs, and passes
 * the service's notifications on to those pages. A background task asks the service for monitor
 * data roughly every two seconds while the activity lives. Monitor, base-state and sensor-name
 * frames arriving at the callbacks are wrapped in Bits or Ints and handed to the fragments.
 * onCreate starts that task and builds the pager before the tabs; onDestroy cancels the task and
 * shuts the pool down before base-state monitoring is switched off.
 */
package com.garlador.igmp6ble.hgm400.monitor;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm400.FragementActivityBaseHgm400;
import com.garlador.igmp6ble.hgm400.ServiceBle400;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.utils.Ints;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ActivityMonitorBaseInfo extends FragementActivityBaseHgm400 implements  ActionBar.TabListener, ViewPager.OnPageChangeListener {
    final static String TAG = "ActivityMonitorBaseInfo";

    public ServiceConnection 				conn = null;
    /**
     * Holds the flag from the latest onNotifyTimerEnable call and stays false until one arrives.
     */
    public boolean 							timerEnable = false;
    /**
     * Copied from ServiceBle400.isCAN only when the service connects, so it does not follow later
     * changes to that static flag.
     */
    public boolean 							isCan = false;
    /**
     * These fields are replaced in setUpViewPager by any fragments the pager restored, so the
     * callbacks below reach the pages actually on screen.
     */
    private FragmentMonitorBaseInfo			mFragment1 = new FragmentMonitorBaseInfo();
    private FragmentMonitorInAndOut			mFragment2 = new FragmentMonitorInAndOut();
    private FragmentMonitorState			mFragment3 = new FragmentMonitorState();
    private FragMentMonitorControl			mFragment4 = new FragMentMonitorControl();
    private ViewPager 						mViewPager;

    private  TaskHeardBeat					stateTask;
    protected Executor 						executor = Executors.newFixedThreadPool(4); // 创建一个拥有4个线程的线程池

    private ViewPagerAdapter 				mViewPagerAdapter;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        stateTask = new TaskHeardBeat();
        stateTask.executeOnExecutor(executor);

        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.hgm400_activity_monitor_base_info);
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
    protected void onDestroy() {
        // Cancelling with interruption wakes the task from its sleep so its loop sees isCancelled
        // and ends; shutdown alone would let that endless loop keep a pool thread busy.
        stateTask.cancel(true);
        // executor is typed as Executor, so the check is needed to reach shutdown; the fixed pool
        // created above passes it.
        if (executor instanceof ExecutorService) {
            ((ExecutorService) executor).shutdown();
        }
        super.onDestroy();
        super.monitorBaseState(false);
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the action bar tab on the swiped page, and on each page change refreshes the
        // timer-enable flag and sensor names from the service if one is bound.
        getActionBar().setSelectedNavigationItem(position);
        if(service != null){
            service.ctrGetTimerEnable();
            service.ctrSensorNames();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
        // Tab positions match pager indices because setUpTabs adds tabs in the same order as the
        // fragments are added to the adapter.
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {

    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {

    }

    private void setUpActionBar() {
        final ActionBar actionBar = getActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    private void setUpViewPager(){
        /*Create Adapter to link with ViewPager*/
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // After recreation the fields take the pages the pager restored.
        mFragment1 = restoredPage(0, mFragment1);
        mFragment2 = restoredPage(1, mFragment2);
        mFragment3 = restoredPage(2, mFragment3);
        mFragment4 = restoredPage(3, mFragment4);
        /*Add the fragments you want to show in ViewPager*/
        mViewPagerAdapter.addFragment(mFragment1);
        mViewPagerAdapter.addFragment( mFragment2);
        mViewPagerAdapter.addFragment(mFragment3);
        mViewPagerAdapter.addFragment(mFragment4);
        /*Get reference to viewPager from the activity layout file*/
        mViewPager =(ViewPager)findViewById(R.id.viewPager);
        /*Set the adapter to the ViewPager to show the tabs*/
        mViewPager.setAdapter(mViewPagerAdapter);
        /*setOnPageChangeListener, so that whenever you swipe between the tabs,
        the corresponding tab gets selected in the Action Bar.*/
        mViewPager.setOnPageChangeListener(this);
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T restoredPage(int index, T page) {
        // FragmentPagerAdapter tags each page as "android:switcher:" plus the pager's view id and
        // the item id, which by default is the position, so this lookup finds the instance the
        // FragmentManager restored; on first creation none exists and the new page passed in is
        // kept. The index must match the order pages are added, or the assignment to the typed
        // field throws ClassCastException.
        Fragment restored = getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.viewPager + ":" + index);
        return restored != null ? (T) restored : page;
    }

    private void setUpTabs(){
        // Adding tabs to the actionbar.
        // Create a tab listener that will be called when we change tabs in the action bar.
        final ActionBar actionBar = getActionBar();
        // Four tabs, one per page, in pager order; each reports to this activity's onTabSelected.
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
        // Without a bound service nothing is requested; otherwise each return to the foreground
        // clears the heartbeat, then requests base state and monitor data.
        if(service == null) return;
        service.ctrCleanHeartBeat();
        service.ctrBaseState();
        service.ctrMonitor();
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        service.ctrSensorNames();
        service.ctrGetTimerEnable();
        isCan = ServiceBle400.isCAN;
    }

    @Override
    public void onNotifySwitchModel(boolean flag) {
        super.onNotifySwitchModel(flag);
        // Only a switch reported with flag true restarts monitoring, and only when a service is
        // bound.
        if(flag ){
            if(service != null){
                service.ctrCleanHeartBeat();
                service.ctrMonitor();
            }
        }
    }

    @Override
    public void onNotifyMonitor(boolean flag, byte[] bytes){
        // Frames with flag false or no bytes are dropped without calling the base class.
        if(flag && bytes != null){
            Log.d(TAG, "onNotifyMonitor bytes.length " + bytes.length);

            super.onNotifyMonitor(flag,bytes);

            // One Bits view of the frame is shared by the page fragments; each refresh sits in its
            // own try, so an exception from one fragment is swallowed and the others still update.
            Bits bits = new Bits(bytes);

            if(mFragment2 != null){
                try{mFragment2.refreshData(bits);} catch (Exception e){}
            }
            if(mFragment2 != null){
                try{mFragment3.refreshData(bits);} catch (Exception e){}
            }
            if(mFragment3 != null){
                try{mFragment3.refreshData(bits);} catch (Exception e){}
            }
            if(mFragment4 != null){
                try{ mFragment4.refreshData(bits);  }catch (Exception e){}
            }

        }
    }

    @Override
    public void onNotifyBaseStat(byte[] bytes){
        if(bytes == null) return;

        Log.d(TAG, "onNotifyBaseStat bytes.length " + bytes.length);

        super.onNotifyBaseStat(bytes);

        // Base-state frames go to the first and third pages, wrapped once as Ints.
        Ints ints = new Ints(bytes);

        if(mFragment1 != null){
            try{ mFragment1.refreshData(ints);}catch (Exception e){     }
        }

        if(mFragment3 != null){
            try{ mFragment3.refreshData(ints);	}catch (Exception e){  }
        }

    }

    @Override
    public void onNotifyTimerEnable(boolean flag) {
        super.onNotifyTimerEnable(flag);
        timerEnable = flag;
    }

    @Override
    public void onNotifySensorNames(boolean flag, byte[] bytes) {
        // A null frame returns before any logging, and this callback does not call the base class
        // at all.
        if(bytes == null) return;

        Ints ints = new Ints(bytes);

        Log.d(TAG,"  " + CHexConver.byte2HexStr(ints.getBytes()));

        // Sensor names go to the first two pages together with the flag.
        if(mFragment1 != null){
            try{ mFragment1.refreshSensorNames(flag,ints); } catch (Exception e){}
        }
        if(mFragment2 != null){
            try{ mFragment2.refreshSensorNames(flag,ints); } catch (Exception e){}
        }

    }

    /**
     * A fixed list of pages: getItem returns the stored instance by position, so a position
     * outside the list throws IndexOutOfBoundsException.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> fragments = null;

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<Fragment>();
        }

        public void addFragment(Fragment fragment){
            fragments.add(fragment);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Loops until cancelled: sleeps two seconds on the pool thread, then publishes progress so
     * onProgressUpdate asks the service for monitor data on the UI thread.
     */
    class TaskHeardBeat extends AsyncTask<Void,Void,Void> {
        final static String TAG = "TaskHeardBeat";

        @Override
        protected Void doInBackground(Void... params) {
            while (!isCancelled()) {
                try {
                    // An interrupt from cancel(true) ends the sleep early; the loop condition then
                    // stops the task.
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
            if (service != null) {
                service.ctrMonitor();
                Log.e(TAG, "---------ctrMonitorBaseInfo");
            }
        }
    }
}
