/*
 * Shows three configuration fragments as swipeable pages kept in step with three action-bar tabs.
 * A swipe calls onPageSelected, which selects the matching tab; selecting a tab moves the pager
 * and makes the newly shown fragment redraw, while the tab being left saves its fragment's data.
 * onPause and saveData make all three fragments save, and a connected service or a successful
 * configuration read makes all three redraw. The adapter's instantiateItem keeps mFragment1 to
 * mFragment3 pointing at the fragment instances the pager really displays, so these fan-out calls
 * reach the live pages.
 */
package com.garlador.igmp6ble.hgm7120.config;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.Menu;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7120.FragementActivityBaseHgm7100;

import java.util.ArrayList;

public class ActivityFDianJSZ_ViewPager extends FragementActivityBaseHgm7100 implements ActionBar.TabListener,
        ViewPager.OnPageChangeListener {
    private static final String TAG = "ActivityFDianJSZ_ViewPager";

    /**
     * These instances are handed to the adapter. instantiateItem replaces them with the fragments
     * the pager actually uses, including those restored after recreation.
     */
    private FragmentFDianJXX mFragment1 = new FragmentFDianJXX();
    private FragmentFDianJDY mFragment2 = new FragmentFDianJDY();
    private FragmentFDianJPL mFragment3 = new FragmentFDianJPL();

    /**
     * Built in setUpViewPager; it holds the fragments in page order 0, 1, 2, which must match the
     * tab order in setUpTabs and the switch cases in the tab callbacks.
     */
    private ViewPagerAdapter mViewPagerAdapter;
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.hgm6120_activity_monitor_base_info);

        // setUpActionBar switches the bar to tab navigation before setUpTabs adds tabs, and
        // setUpViewPager must run before setUpTabs because adding the first tab selects it and
        // calls onTabSelected, which dereferences mViewPager.
        setUpActionBar();
        setUpViewPager();
        setUpTabs();
    }

    @Override
    protected void onPause() {
        // All three pages save, whether or not they are showing, before the base class pauses.
        if (mFragment1 != null) {
            mFragment1.saveData();
        }
        if (mFragment2 != null) {
            mFragment2.saveData();
        }
        if (mFragment3 != null) {
            mFragment3.saveData();
        }
        super.onPause();
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();

        // Reuses the read-notification path with success forced to true, so a newly connected
        // service makes all three pages redraw.
        this.onNotifyCfgRead(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        super.setMenuModel(MENU_MODEL_CONFIG);
        return true;
    }

    @Override
    public void saveData() {
        // Fragments write first and super.saveData runs last, so whatever the base class does on
        // save comes after every page has stored its values.
        if (mFragment1 != null) {
            mFragment1.saveData();
        }

        if (mFragment2 != null) {
            mFragment2.saveData();
        }

        if (mFragment3 != null) {
            mFragment3.saveData();
        }

        super.saveData();
    }

    @Override
    public void onNotifyCfgRead(boolean bSuccess) {
        // A failed read returns at once, leaving every page showing what it already had.
        if (!bSuccess)
            return;
        if (mFragment1 != null) {
            mFragment1.drawData();
        }

        if (mFragment2 != null) {
            mFragment2.drawData();
        }

        if (mFragment3 != null) {
            mFragment3.drawData();
        }
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab bar in step with swipes; selecting the tab in turn calls onTabSelected,
        // which sets the same pager item and redraws that page.
        getActionBar().setSelectedNavigationItem(position);
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        // Position 0, 1 or 2 picks the fragment to redraw after the pager moves; any other
        // position only moves the pager.
        mViewPager.setCurrentItem(tab.getPosition());
        switch (tab.getPosition()) {
            case 0:
                if (mFragment1 != null) {
                    mFragment1.drawData();
                }
                break;
            case 1:
                if (mFragment2 != null) {
                    mFragment2.drawData();
                }
                break;

            case 2:
                if (mFragment3 != null) {
                    mFragment3.drawData();
                }
                break;
        }
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
        // The tab being left saves its own fragment, so switching from tab 0 to tab 2 saves
        // mFragment1 here and then redraws mFragment3 in onTabSelected.
        switch (tab.getPosition()) {
            case 0:
                if (mFragment1 != null) {
                    mFragment1.saveData();
                }
                break;
            case 1:
                if (mFragment2 != null) {
                    mFragment2.saveData();
                }
                break;

            case 2:
                if (mFragment3 != null) {
                    mFragment3.saveData();
                }
                break;
        }
    }

    private void setUpActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setHomeButtonEnabled(true);
        // Tab mode is set before setUpTabs adds tabs, so the tabs appear in the bar.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    private void setUpViewPager() {
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mViewPagerAdapter.addFragment(mFragment1);
        mViewPagerAdapter.addFragment(mFragment2);
        mViewPagerAdapter.addFragment(mFragment3);

        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mViewPager.setAdapter(mViewPagerAdapter);
        // The activity itself receives page changes, but only onPageSelected does anything with
        // them.
        mViewPager.setOnPageChangeListener(this);
    }

    private void setUpTabs() {
        ActionBar actionBar = getActionBar();
        // Tabs are added in the same order as the adapter's pages, so a tab's position equals its
        // page index.
        actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_fdianjxx)).setTabListener(this));
        actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_fdjdy)).setTabListener(this));
        actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_fdjpl)).setTabListener(this));
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * The index in this list is the page position, and its size is the page count.
         */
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
            // Returns the prebuilt instance; FragmentPagerAdapter calls this only when its
            // fragment manager has no fragment already attached for that position.
            return fragments.get(index);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the pager returns its restored fragment, which replaces the field.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Stores the fragment actually in use, so getItem and the activity fields refer to the
            // same instance; the casts below rely on page order matching the field types.
            fragments.set(position, fragment);
            switch (position) {
            case 0:
                mFragment1 = (FragmentFDianJXX) fragment;
                break;
            case 1:
                mFragment2 = (FragmentFDianJDY) fragment;
                break;
            case 2:
                mFragment3 = (FragmentFDianJPL) fragment;
                break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Three once setUpViewPager has added its fragments.
            return fragments.size();
        }

    }
}
