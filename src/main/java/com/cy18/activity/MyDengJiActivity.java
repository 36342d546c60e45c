/*
 * Shows two fragments in a ViewPager with matching tabs, starting on the page given by the
 * "tabflag" int extra, which defaults to 0. setupTabs fills parallel lists of fragments and
 * titles, builds the adapter and links the TabLayout to the pager. All of that runs before
 * setCurrentItem, so the index refers to a pager that already has pages.
 */
package com.cy18.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.fragment.VipDengjiFragment;
import com.cy18.fragment.XinYongFragment;

import java.util.ArrayList;
import java.util.List;

public class MyDengJiActivity extends BaseActivity {
    @BindView(R.id.dengji_back)
    ImageView dengjiBack;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager pager;

    private TabPagerAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private int tabFlag;
    private VipDengjiFragment vipFragment;
    private XinYongFragment xinYongFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_deng_ji);
        ButterKnife.bind(this);
        // tabflag 0 opens the first page (XinYongFragment) and 1 opens the second
        // (VipDengjiFragment). ViewPager clamps any value outside 0 to 1 to the nearest page.
        tabFlag = getIntent().getIntExtra("tabflag", 0);
        setupTabs();
        pager.setCurrentItem(tabFlag);
        adapter.notifyDataSetChanged();
    }

    private void setupTabs() {
        vipFragment = new VipDengjiFragment();
        xinYongFragment = new XinYongFragment();
        // The order of these adds sets the page order. Titles must be added in the same order,
        // because getPageTitle looks them up by position.
        fragments.add(xinYongFragment);
        fragments.add(vipFragment);
        titles.add("信用等级");
        titles.add("会员等级");
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager later removes these manually added tabs and rebuilds them from the
        // adapter's getPageTitle.
        tabLayout.addTab(tabLayout.newTab().setText("信用等级"));
        tabLayout.addTab(tabLayout.newTab().setText("会员等级"));
        adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        pager.setAdapter(adapter);
        tabLayout.setupWithViewPager(pager);
    }

    @OnClick(R.id.dengji_back)
    public void onClick() {
        this.finish();
    }

    /**
     * Holds references to the activity's lists rather than copies, so later changes to those lists
     * show once notifyDataSetChanged is called.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> titles;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index in range if there are fewer titles than pages. For
            // example, position 3 with 2 titles reads title 1.
            return titles.get(position % titles.size());
        }
    }
}
