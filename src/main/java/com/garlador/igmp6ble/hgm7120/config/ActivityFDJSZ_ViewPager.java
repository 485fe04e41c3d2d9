/*
 * Hosts three configuration fragments in a ViewPager linked to action-bar tabs, and passes the
 * activity's save and redraw events on to them. Swiping a page selects the matching tab, selecting
 * a tab moves the pager and redraws that fragment, and leaving a tab saves its fragment. Pausing
 * or saveData saves all three, while a service connection or successful configuration read redraws
 * all three. The three fragment fields are shared with the inner adapter, which replaces them with
 * the instances the FragmentManager actually attaches.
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

public class ActivityFDJSZ_ViewPager extends FragementActivityBaseHgm7100 implements ActionBar.TabListener, ViewPager.OnPageChangeListener {

    private ViewPagerAdapter mViewPagerAdapter;
    private ViewPager mViewPager;
    private static final String TAG = "ActivityFDJSZ_ViewPager";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.hgm6120_activity_monitor_base_info);

        // setUpViewPager must run before setUpTabs: adding the first tab selects it, which calls
        // onTabSelected and so mViewPager.setCurrentItem.
        setUpActionBar();
        setUpViewPager();
        setUpTabs();

    }

    @Override
    protected void onPause() {
        // Every fragment is saved here because the tab listener saves only the tab being left, not
        // the one still on screen.
        if (null != mFragment1) {
            mFragment1.saveData();
        }
        if (null != mFragment2) {
            mFragment2.saveData();
        }
        if (null != mFragment3) {
            mFragment3.saveData();
        }
        super.onPause();
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        // Reuses the configuration-read path so all three fragments redraw once the service is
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
        if (null != mFragment1) {
            mFragment1.saveData();
        }
        if (null != mFragment2) {
            mFragment2.saveData();
        }
        if (null != mFragment3) {
            mFragment3.saveData();
        }
        super.saveData();
    }

    @Override
    public void onNotifyCfgRead(boolean success) {
        // A failed read leaves the fragments showing what they already had.
        if (!success) {
            return;
        }
        if (null != mFragment1) {
            mFragment1.drawData();
        }
        if (null != mFragment2) {
            mFragment2.drawData();
        }
        if (null != mFragment3) {
            mFragment3.drawData();
        }
    }

    /**
     * Created with the activity; instantiateItem may swap each for the fragment the
     * FragmentManager holds, so calls through these fields reach the attached instance.
     */
    private FragmentFDJXX mFragment1 = new FragmentFDJXX();
    private FragmentFDJDCDY mFragment2 = new FragmentFDJDCDY();
    private FragmentFDJZSSZ mFragment3 = new FragmentFDJZSSZ();

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab bar in step with swipes; selecting the tab also runs onTabUnselected for
        // the old tab and onTabSelected for the new one, saving the page left and redrawing the
        // page shown.
        getActionBar().setSelectedNavigationItem(position);

    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
        // Tab positions 0 to 2 match the order in which the fragments were added to the adapter
        // and the tabs to the action bar.
        switch (tab.getPosition()) {
            case 0:
                if (null != mFragment1) {
                    mFragment1.saveData();
                }
                break;
            case 1:
                if (null != mFragment2) {
                    mFragment2.saveData();
                }
                break;
            case 2:
                if (null != mFragment3) {
                    mFragment3.saveData();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        // Moves the pager to the chosen page, then drawData refreshes that fragment from the
        // service.
        mViewPager.setCurrentItem(tab.getPosition());
        switch (tab.getPosition()) {
            case 0:
                if (null != mFragment1) {
                    mFragment1.drawData();
                }
                break;
            case 1:
                if (null != mFragment2) {
                    mFragment2.drawData();
                }
                break;
            case 2:
                if (null != mFragment3) {
                    mFragment3.drawData();
                }
                break;
            default:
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

    private void setUpViewPager() {

        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mViewPagerAdapter.addFragment(mFragment1);
        mViewPagerAdapter.addFragment(mFragment2);
        mViewPagerAdapter.addFragment(mFragment3);


        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mViewPager.setAdapter(mViewPagerAdapter);
        // A limit of 4 exceeds the three pages, so pages are kept once created rather than
        // destroyed when off screen.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setOnPageChangeListener(this);


    }

    private void setUpTabs() {

        ActionBar ab = getActionBar();
        ab.addTab(ab.newTab().setText(getString(R.string.label_fdjxx)).setTabListener(this));
        ab.addTab(ab.newTab().setText(getString(R.string.label_fdjdcdy)).setTabListener(this));
        ab.addTab(ab.newTab().setText(getString(R.string.label_zssz)).setTabListener(this));
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> fragments = null;

        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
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
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter reuses a fragment already in the FragmentManager, as after the
            // activity is recreated, instead of calling getItem, so the list and the activity's
            // fields are updated to that instance.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            switch (position) {
                case 0:
                    mFragment1 = (FragmentFDJXX) fragment;
                    break;
                case 1:
                    mFragment2 = (FragmentFDJDCDY) fragment;
                    break;
                case 2:
                    mFragment3 = (FragmentFDJZSSZ) fragment;
                    break;
                default:
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Three once setUpViewPager has added the fragments.
            return fragments.size();
        }

    }


}
