/*
 * Hosts five configuration fragments as pages of a ViewPager, each paired with an action-bar tab
 * at the same index. Selecting a tab moves the pager and redraws that fragment, and leaving a tab
 * saves its fragment first. Swiping selects the matching tab, which closes the loop back to
 * `onTabSelected`. Pausing or an explicit save stores all five fragments. A connected service or a
 * successful configuration read redraws all five. The fragment fields are reassigned in
 * `instantiateItem` to whatever instances the pager uses, so every call reaches the visible pages.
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

/**
 * Both listener roles keep the selected tab and the current page at the same index.
 */
public class Activity07_1CGQ extends FragementActivityBaseHgm7100 implements ActionBar.TabListener, ViewPager.OnPageChangeListener
{
    static final String TAG = "Activity07_1CGQ";
    private ViewPager mViewPager;
    private ViewPagerAdapter mViewPagerAdapter;

    /**
     * These fragments are created along with the activity and handed to the pager. When the pager
     * restores its own instances after recreation, those replace these fields and are used for
     * every save and redraw. Field order is page and tab order.
     */
    private FragmentWDCGQ mFragment1 = new FragmentWDCGQ();
    private FragmentYLCGQ mFragment2 = new FragmentYLCGQ();
    private FragmentRYCGQ mFragment3 = new FragmentRYCGQ();
    private FragmentKBCCGQ1 mFragment4 = new FragmentKBCCGQ1();
    private FragmentKBCCGQ2 mFragment5= new FragmentKBCCGQ2();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.hgm6120_activity_monitor_base_info);
        setUpActionBar();
        // Call order matters here. `setUpViewPager` must assign `mViewPager` before `setUpTabs`,
        // because adding the first tab selects it and calls `onTabSelected`, which moves the
        // pager.
        setUpViewPager();
        setUpTabs();
    }

    @Override
    protected void onPause()
    {
        // All five fragments are saved, not only the visible one, before the base class pauses.
        if(null != mFragment1)
        {
            mFragment1.saveData();
        }
        if(null != mFragment2)
        {
            mFragment2.saveData();
        }
        if(null != mFragment3)
        {
            mFragment3.saveData();
        }
        if(null != mFragment4)
        {
            mFragment4.saveData();
        }
        if(null != mFragment5)
        {
            mFragment5.saveData();
        }
        super.onPause();
    }

    @Override
    public void onServiceConnted()
    {
        super.onServiceConnted();
        // A connected service is treated as a successful read, so every fragment draws its data.
        onNotifyCfgRead(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        super.setMenuModel(MENU_MODEL_CONFIG);
        return true;
    }

    @Override
    public void saveData()
    {
        if(null != mFragment1)
        {
            mFragment1.saveData();
        }
        if(null != mFragment2)
        {
            mFragment2.saveData();
        }
        if(null != mFragment3)
        {
            mFragment3.saveData();
        }
        if(null != mFragment4)
        {
            mFragment4.saveData();
        }
        if(null != mFragment5)
        {
            mFragment5.saveData();
        }
        // The fragments write their values first, and the base class's `saveData` runs after them.
        super.saveData();
    }

    @Override
    public void onNotifyCfgRead(boolean isRdSuccess)
    {
        // A failed read leaves all five fragments showing their current values.
        if(!isRdSuccess)
        {
            return;
        }
        if(null != mFragment1)
        {
            mFragment1.drawData();
        }
        if(null != mFragment2)
        {
            mFragment2.drawData();
        }
        if(null != mFragment3)
        {
            mFragment3.drawData();
        }
        if(null != mFragment4)
        {
            mFragment4.drawData();
        }
        if(null != mFragment5)
        {
            mFragment5.drawData();
        }
    }

    private void setUpActionBar()
    {
        ActionBar actionBar = getActionBar();
        actionBar.setHomeButtonEnabled(true);
        // Tab navigation mode must be set before `setUpTabs` adds tabs, or the tabs are not shown.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    private void setUpViewPager()
    {
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Page index follows insertion order, 0 to 4, which the switch statements in this class
        // rely on.
        mViewPagerAdapter.addFragment(mFragment1);
        mViewPagerAdapter.addFragment(mFragment2);
        mViewPagerAdapter.addFragment(mFragment3);
        mViewPagerAdapter.addFragment(mFragment4);
        mViewPagerAdapter.addFragment(mFragment5);
        mViewPager = (ViewPager)findViewById(R.id.viewPager);
        // A limit of 5 keeps every other page alive once created, so fragments behind other tabs
        // keep their views between save and redraw.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setOnPageChangeListener(this);
    }

    class ViewPagerAdapter extends FragmentPagerAdapter
    {
        /**
         * This list holds pages by position: `getItem` returns by index, and `getCount` returns
         * its size, five here.
         */
        ArrayList<Fragment> fragments = null;

        public ViewPagerAdapter(FragmentManager fm)
        {
            super(fm);
            fragments = new ArrayList<Fragment>();
        }

        public void addFragment(Fragment fragment)
        {
            fragments.add(fragment);
        }

        @Override
        public Fragment getItem(int index)
        {
            return fragments.get(index);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            // After recreation this returns the restored fragment, which then replaces the field.
            Fragment fragment = (Fragment)super.instantiateItem(container, position);
            // Storing the returned instance keeps `getItem` in step with the fragment the pager
            // actually uses.
            fragments.set(position, fragment);
            switch(position)
            {
                case 0:
                    mFragment1 = (FragmentWDCGQ)fragment;
                    break;
                case 1:
                    mFragment2 = (FragmentYLCGQ)fragment;
                    break;
                case 2:
                    mFragment3 = (FragmentRYCGQ)fragment;
                    break;
                case 3:
                    mFragment4 = (FragmentKBCCGQ1)fragment;
                    break;
                case 4:
                    mFragment5 = (FragmentKBCCGQ2)fragment;
                    break;
                default:
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount()
        {
            return fragments.size();
        }
    }

    private void setUpTabs()
    {
        ActionBar actionBar = getActionBar();
        // Tabs must be added in the same order as the pages in `setUpViewPager`, because tab
        // position and page index are used interchangeably.
        actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_wdcgq)).setTabListener(this));
        actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_ylcgq)).setTabListener(this));
        actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_rywcgq)).setTabListener(this));
        actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_zdycgq1)).setTabListener(this));
        actionBar.addTab(actionBar.newTab().setText(getString(R.string.label_zdycgq2)).setTabListener(this));
    }
	
	@Override
    public void onPageScrollStateChanged(int arg0)
    {
    }
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2)
    {
    }
    @Override
    public void onPageSelected(int index)
    {
        ActionBar actionBar = getActionBar();
        // A swipe selects the matching tab, and its `onTabSelected` then sets the pager to the
        // page already shown and redraws that fragment.
        actionBar.setSelectedNavigationItem(index);
    }
	
    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft)
    {

    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft)
    {
        // The pager follows the tab, and only the fragment now shown is redrawn from the service.
        mViewPager.setCurrentItem(tab.getPosition());
        switch(tab.getPosition())
        {
            case 0:
                if(null != mFragment1)
                {
                    mFragment1.drawData();
                }
                break;
            case 1:
                if(null != mFragment2)
                {
                    mFragment2.drawData();
                }
                break;
            case 2:
                if(null != mFragment3)
                {
                    mFragment3.drawData();
                }
                break;
            case 3:
                if(null != mFragment4)
                {
                    mFragment4.drawData();
                }
                break;
            case 4:
                if(null != mFragment5)
                {
                    mFragment5.drawData();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft)
    {
        // This runs before `onTabSelected` for the new tab, so the edits of the tab being left
        // reach the service before the next fragment redraws.
        switch(tab.getPosition())
        {
            case 0:
                if(null != mFragment1)
                {
                    mFragment1.saveData();
                }
                break;
            case 1:
                if(null != mFragment2)
                {
                    mFragment2.saveData();
                }
                break;
            case 2:
                if(null != mFragment3)
                {
                    mFragment3.saveData();
                }
                break;
            case 3:
                if(null != mFragment4)
                {
                    mFragment4.saveData();
                }
                break;
            case 4:
                if(null != mFragment5)
                {
                    mFragment5.saveData();
                }
                break;
            default:
                break;
        }
    }
}
