/*
 * Hosts three fragments in a ViewPager tied to three action bar tabs. Selecting a tab moves the
 * pager and redraws that fragment, and swiping a page selects the matching tab. Fragments are
 * saved when their tab is left, on onPause and on saveData, and all of them are redrawn by
 * onNotifyCfgRead(true), which onServiceConnted calls. The fragment fields start as new instances
 * but are replaced by restored ones after recreation, so the pager and the save and draw calls use
 * the same objects.
 */
package com.garlador.igmp6ble.hgm6100.config;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100.FragementActivityBaseHgm6100;

import java.util.ArrayList;

public class Activity07_1CGQ extends FragementActivityBaseHgm6100 implements
        ActionBar.TabListener, ViewPager.OnPageChangeListener {
    static final String TAG = "Activity07_1CGQ";

    private ViewPager mViewPager;
    private ViewPagerAdapter mViewPagerAdapter;

    private FragmentWDCGQ mFragment1 = new FragmentWDCGQ();
    private FragmentYLCGQ mFragment2 = new FragmentYLCGQ();
    private FragmentRYCGQ mFragment3 = new FragmentRYCGQ();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the pager shows the restored fragments, so use those instances.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentWDCGQ)
                mFragment1 = (FragmentWDCGQ) f;
            else if (f instanceof FragmentYLCGQ)
                mFragment2 = (FragmentYLCGQ) f;
            else if (f instanceof FragmentRYCGQ)
                mFragment3 = (FragmentRYCGQ) f;
        }

        // Show the Up button in the action bar.
        getActionBar().setDisplayHomeAsUpEnabled(true);

        // Set up the view pager.
        setContentView(R.layout.hgm6120_activity_monitor_base_info);
        // setContentView must come first because setUpViewPager looks up R.id.viewPager. Tab
        // navigation mode is set before tabs are added, and the pager exists before setUpTabs,
        // because adding the first tab can call onTabSelected, which uses mViewPager.
        setUpActionBar();
        setUpViewPager();
        setUpTabs();

    }

    @Override
    protected void onPause() {
        if (mFragment1 != null)
            mFragment1.saveData();

        if (mFragment2 != null)
            mFragment2.saveData();

        if (mFragment3 != null)
            mFragment3.saveData();

        super.onPause();
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        // Passing true means the early return in onNotifyCfgRead does not apply, so every fragment
        // is drawn once the service is ready.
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
        if (mFragment1 != null)
            mFragment1.saveData();

        if (mFragment2 != null)
            mFragment2.saveData();

        if (mFragment3 != null)
            mFragment3.saveData();

        // The fragments save first, then the base class saves.
        super.saveData();
    }

    @Override
    public void onNotifyCfgRead(boolean intentFlag) {
        // A false flag is ignored, and only true redraws the fragments.
        if (!intentFlag)
            return;

        if (mFragment1 != null)
            mFragment1.drawData();

        if (mFragment2 != null)
            mFragment2.drawData();

        if (mFragment3 != null)
            mFragment3.drawData();

    }

    /**
     * Pages are added in the same order as the tabs in setUpTabs, so a page index and a tab
     * position name the same fragment, which onPageSelected and onTabSelected rely on.
     */
    private void setUpViewPager() {
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mViewPagerAdapter.addFragment(mFragment1);
        mViewPagerAdapter.addFragment(mFragment2);
        mViewPagerAdapter.addFragment(mFragment3);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab in step with a swipe; the tab change then calls onTabSelected, which sets
        // the same page and redraws its fragment.
        getActionBar().setSelectedNavigationItem(position);
    }

    private void setUpTabs() {
        final ActionBar actionBar = getActionBar();
        actionBar.addTab(actionBar
                .newTab()
                .setText(getString(R.string.label_wdcgq))
                .setTabListener(this));
        actionBar.addTab(actionBar
                .newTab()
                .setText(getString(R.string.label_ylcgq))
                .setTabListener(this));
        actionBar.addTab(actionBar
                .newTab()
                .setText(getString(R.string.label_rywcgq))
                .setTabListener(this));
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        // Tab 1, for example, shows page 1 and redraws mFragment2 so it shows current service
        // values.
        mViewPager.setCurrentItem(tab.getPosition());

        switch (tab.getPosition()) {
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
        }

    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    private void setUpActionBar() {
        final ActionBar actionBar = getActionBar();

        actionBar.setHomeButtonEnabled(true);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
        // Leaving a tab saves its fragment, so its edits reach the service before another page
        // draws.
        switch (tab.getPosition()) {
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
        }
    }

    /**
     * Holds pages in the order addFragment was called, and every addFragment must come before
     * setAdapter. FragmentPagerAdapter calls getItem only for positions whose fragment is not
     * already held by the manager.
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
            // getCount limits the pager to the list size, so the index stays within the list.
            return fragments.get(index);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
