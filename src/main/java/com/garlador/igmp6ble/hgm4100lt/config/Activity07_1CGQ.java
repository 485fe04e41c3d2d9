/*
 * Edits a sensor configuration split over four swipeable pages, one fragment per page, each with
 * its own drawData and saveData. Pages sit in a FragmentPagerAdapter and, in the same order, as
 * action bar tabs, so a page index and a tab position are the same number. Switching tabs saves
 * the page left and redraws the page shown. Pausing or saving saves all pages, and a service
 * connection or config read redraws all of them. The adapter writes back into the mFragment fields
 * the fragments the pager actually attaches, so every call reaches the live instances.
 */
package com.garlador.igmp6ble.hgm4100lt.config;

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
import com.garlador.igmp6ble.hgm4100lt.FragementActivityBaseHgm4100lt;

import java.util.ArrayList;

/**
 * CGQ配置类
 */
public class Activity07_1CGQ extends FragementActivityBaseHgm4100lt implements ActionBar.TabListener,
        ViewPager.OnPageChangeListener {
    static final String TAG = "Activity07_1CGQ";
    private ViewPager mViewPager;
    private ViewPagerAdapter mViewPagerAdapter;
    /**
     * The four pages are created with the activity and replaced by the instances the pager
     * attaches. Their order here, in setUpViewPager and in setUpTabs must match, because tab
     * position and page index are treated as the same number.
     */
    private FragmentWDCGQ mFragment1 = new FragmentWDCGQ();
    private FragmentYLCGQ mFragment2 = new FragmentYLCGQ();
    private FragmentRYCGQ mFragment3 = new FragmentRYCGQ();
    private FragmentKBCCGQ mFragment4 = new FragmentKBCCGQ();

    /**
     * The steps run in this order for these reasons. The layout must be set before setUpViewPager
     * looks up R.id.viewPager. Tab navigation mode must be on before tabs are added. The pager
     * must exist before setUpTabs, because the first tab added becomes selected, which calls
     * onTabSelected and then mViewPager.setCurrentItem.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.hgm4000_activity_monitor_base_info);
        setUpActionBar();
        setUpViewPager();
        setUpTabs();
    }

    /**
     * Each page saves its own values before the activity pauses. Null checks skip any page field
     * that has not been set.
     */
    @Override
    protected void onPause() {
        if (mFragment1 != null) {
            mFragment1.saveData();
        }
        if (mFragment2 != null) {
            mFragment2.saveData();
        }
        if (mFragment3 != null) {
            mFragment3.saveData();
        }
        if (mFragment4 != null) {
            mFragment4.saveData();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Once the service is bound, every page is redrawn from it by passing true to onNotifyCfgRead.
     */
    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        onNotifyCfgRead(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        super.setMenuModel(MENU_MODEL_CONFIG);
        return true;
    }

    /**
     * Saves the pages first and then runs the base class save, so the four fragments have handed
     * over their values before it runs.
     */
    public void saveData() {
        if (mFragment1 != null) {
            mFragment1.saveData();
        }
        if (mFragment2 != null) {
            mFragment2.saveData();
        }
        if (mFragment3 != null) {
            mFragment3.saveData();
        }
        if (mFragment4 != null) {
            mFragment4.saveData();
        }
        super.saveData();
    }

    /**
     * A false flag means nothing new was read, so the pages are left as they are. Otherwise all
     * four redraw.
     */
    public void onNotifyCfgRead(boolean cfgRead) {
        if (!cfgRead)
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
        if (mFragment4 != null) {
            mFragment4.drawData();
        }
    }

    /**
     * A swipe selects the matching tab. That runs onTabUnselected and onTabSelected, so swiping
     * and tapping both save the page left and redraw the page reached.
     */
    public void onPageSelected(int paramInt) {
        getActionBar().setSelectedNavigationItem(paramInt);
    }

    public void onPageScrollStateChanged(int paramInt) {
    }

    public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
    }

    public void onTabReselected(ActionBar.Tab paramTab, FragmentTransaction paramFragmentTransaction) {
    }

    /**
     * Moves the pager to the tapped tab's page and redraws that page. For example, tapping
     * position 2 shows the third page and calls mFragment3.drawData. Positions above 3 only move
     * the pager.
     */
    public void onTabSelected(ActionBar.Tab paramTab, FragmentTransaction paramFragmentTransaction) {
        mViewPager.setCurrentItem(paramTab.getPosition());
        switch (paramTab.getPosition()) {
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
            case 3:
                if (mFragment4 != null) {
                    mFragment4.drawData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Saves the page being left before the newly selected tab redraws its own page.
     */
    public void onTabUnselected(ActionBar.Tab paramTab, FragmentTransaction paramFragmentTransaction) {
        switch (paramTab.getPosition()) {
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
            case 3:
                if (mFragment4 != null) {
                    mFragment4.saveData();
                }
                break;
            default:
                break;
        }
    }

    private void setUpActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    /**
     * The order of addFragment calls fixes the page indices that instantiateItem casts by, and
     * must match the tab order in setUpTabs.
     */
    private void setUpViewPager() {
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mViewPagerAdapter.addFragment(mFragment1);
        mViewPagerAdapter.addFragment(mFragment2);
        mViewPagerAdapter.addFragment(mFragment3);
        mViewPagerAdapter.addFragment(mFragment4);

        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setOnPageChangeListener(this);
    }

    /**
     * 设置
     */
    private void setUpTabs() {
        ActionBar actionBar = getActionBar();
        actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_wdcgq)).setTabListener(this));
        actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_ylcgq)).setTabListener(this));
        actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_rywcgq)).setTabListener(this));
        actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_kbccgq_title)).setTabListener(this));
    }

    /**
     * Holds the page fragments in a list whose index is the page position. Its count is the number
     * of fragments added.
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

        /**
         * FragmentPagerAdapter returns a fragment already held by the FragmentManager when one
         * exists, for example after the activity is recreated. It calls getItem only otherwise.
         * Storing whatever comes back keeps the activity fields pointing at the attached page, not
         * at a new instance the pager never shows. Positions outside 0–3 leave the fields
         * unchanged.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            switch (position) {
                case 0:
                    mFragment1 = (FragmentWDCGQ) item;
                    break;
                case 1:
                    mFragment2 = (FragmentYLCGQ) item;
                    break;
                case 2:
                    mFragment3 = (FragmentRYCGQ) item;
                    break;
                case 3:
                    mFragment4 = (FragmentKBCCGQ) item;
                    break;
            }
            return item;
        }

    }

}
