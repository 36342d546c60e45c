/*
 * Runs a two-tab search screen: tab 0 shows a coupon search fragment and tab 1 a web search
 * fragment, swapped by show/hide inside one container. The starting keyword and tab come from the
 * "shopName" and "zhanwaistate" intent extras, and an EventBus "topsearch" event can later switch
 * to the web tab. The search button sends the trimmed edit-text keyword to whichever fragment
 * matches the selected tab. onCreate must bind views and build the fragment list before any tab is
 * shown. A static EditText lets other code set the search text without a reference to the
 * activity.
 */
package com.cy18.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.bean.EventBean;
import com.cy18.fragment.QuanWangSearchFragment;
import com.cy18.fragment.SearchQuanChildFragment;
import com.cy18.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhanNeiSearchActivity extends BaseActivity {

  /**
   * Index i is also the tab position and the fragment tag String.valueOf(i), so add order here
   * must match the tab order.
   */
  private List<Fragment> fragments = new ArrayList<>();

  /**
   * Static so setSearchText can set text without an instance; it holds the view of the most
   * recently created instance until that instance is destroyed.
   */
  public static EditText searchEditText;
  /**
   * Kept per instance so onDestroy can tell whether the static searchEditText still belongs to
   * this activity.
   */
  private EditText ownSearchEditText;
  public String keyword;
  /**
   * Set only by the tab listener, which is registered after selectInitialTab, so opening on the
   * web tab leaves this at 0.
   */
  private int tabIndex;
  private int externalState;  // 1 = open on the web search tab

  @BindView(R.id.zhannei_list_tabLayout)
  TabLayout zhanneiListTabLayout;

  @BindView(R.id.zhannei_search_tv)
  TextView zhanneiSearchTv;

  // Search result fragments
  private SearchQuanChildFragment couponFragment;
  private QuanWangSearchFragment webSearchFragment;

  // Tab title labels
  private List<String> tabTitles = new ArrayList<>();

  @BindView(R.id.zhannei_search_back)
  ImageView zhanneiSearchBack;

  @BindView(R.id.zhannei_list_fragment_content)
  FrameLayout zhanneiListFragmentContent;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_zhan_nei_search);
    ButterKnife.bind(this);
    // Registered before the tabs exist; unregistered in onDestroy so the bus stops delivering to a
    // destroyed activity.
    EventBus.getDefault().register(this);

    ownSearchEditText = (EditText) findViewById(R.id.zhannei_search_edittext);
    searchEditText = ownSearchEditText;
    keyword = getIntent().getStringExtra("shopName");
    externalState = getIntent().getIntExtra("zhanwaistate", 0);

    Logger.logWithTag("ZhanNeiSearchActivity", keyword + "====" + externalState);

    initTabs();
    // Runs after initTabs and changes no tab, so it does not update keyword or tabIndex through
    // the tab listener.
    searchEditText.setText(keyword);
  }

  /**
   * Delivered on the main thread because it touches the tab layout and fragments.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void regist(EventBean mess) {
    if (mess.getMsg().equals("topsearch")) {
      Logger.logWithTag("ZhanNeiSearchActivity", "是接收到的商品名称吗~~~~");
      if (mess.getSearchTaokouling() == 1) {
        externalState = 1;
        selectInitialTab();
        keyword = mess.getSearchTaokoulingContent();
      }
    }
  }

  /**
   * Does nothing when no instance is alive, because onDestroy nulls the static field.
   */
  public static void setSearchText(String msg) {
    if (searchEditText != null) {
      searchEditText.setText(msg);
    }
  }

  public String getKeyword() {
    return keyword;
  }

  /**
   * Looks up fragments by tags "0" and "1", the tags showFragment adds them with, so a restored
   * activity reuses them instead of adding duplicates.
   */
  private void initTabs() {
    // Reuse restored search result fragments or create them
    couponFragment = (SearchQuanChildFragment) getSupportFragmentManager().findFragmentByTag("0");
    if (couponFragment == null) {
      couponFragment = new SearchQuanChildFragment();
    }
    webSearchFragment = (QuanWangSearchFragment) getSupportFragmentManager().findFragmentByTag("1");
    if (webSearchFragment == null) {
      webSearchFragment = new QuanWangSearchFragment();
    }

    fragments.add(couponFragment);
    fragments.add(webSearchFragment);

    tabTitles.add("搜券");
    tabTitles.add("全网搜");

    // Fixed mode spreads the two tabs across the full width.
    zhanneiListTabLayout.setTabMode(TabLayout.MODE_FIXED);
    zhanneiListTabLayout.addTab(zhanneiListTabLayout.newTab().setText("搜券"));
    zhanneiListTabLayout.addTab(zhanneiListTabLayout.newTab().setText("全网搜"));

    // Select initial tab based on external state
    selectInitialTab();

    zhanneiListTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // Each tab change refreshes keyword from the trimmed edit text before the matching
        // fragment is shown.
        keyword = ownSearchEditText.getText().toString().trim();
        tabIndex = zhanneiListTabLayout.getSelectedTabPosition();
        Logger.logWithTag("tab的posion", tabIndex + "===============");
        showFragment(tabIndex);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });
  }

  /**
   * When externalState is 1, it shows the web fragment and selects tab 1. Otherwise it only shows
   * fragment 0 and leaves tab selection unchanged.
   */
  private void selectInitialTab() {
    if (externalState == 1) {
      // Called before select(): during initTabs no listener exists yet, so select() alone would
      // only highlight the tab without showing its fragment.
      showFragment(1);
      zhanneiListTabLayout.getTabAt(1).select();
    } else {
      showFragment(0);
    }
  }

  @OnClick({R.id.zhannei_search_back, R.id.zhannei_search_tv})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.zhannei_search_back:
        finish();
        break;
      case R.id.zhannei_search_tv: {
        // Trimmed, so input of "  " becomes "" and leads to the toast instead of a search.
        keyword = ownSearchEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
          // Whenever the web tab is selected, the search goes to the web fragment, even if
          // tabIndex is still 0.
          if (zhanneiListTabLayout.getSelectedTabPosition() == 1) {
            webSearchFragment.fetchSearchConfig();
            webSearchFragment.updateSortColors();
          } else {
            if (tabIndex == 0) {
              // 搜券: search coupons
              couponFragment.pageNumber = 1;
              SearchQuanChildFragment.keyWord = keyword;
              couponFragment.loadData(1, keyword, 0);
            } else {
              // 全网搜: web search
              webSearchFragment.fetchSearchConfig();
              webSearchFragment.updateSortColors();
            }
          }
        } else {
          Toast.makeText(this, "请输入商品名称", Toast.LENGTH_SHORT).show();
        }
        break;
      }
    }
  }

  /**
   * One transaction shows the fragment at position, or adds it with its index as tag the first
   * time, and hides every other fragment already added.
   */
  public void showFragment(int position) {
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    for (int i = 0; i < fragments.size(); i++) {
      Fragment fragment = fragments.get(i);
      if (i == position) {
        if (fragment.isAdded()) {
          fragmentTransaction.show(fragment);
        } else {
          fragmentTransaction.add(R.id.zhannei_list_fragment_content, fragment, String.valueOf(i));
        }
      } else {
        if (fragment.isAdded()) {
          fragmentTransaction.hide(fragment);
        }
      }
    }
    // Commits even after state has been saved, which would otherwise throw; this show/hide change
    // can then be lost on recreation.
    fragmentTransaction.commitAllowingStateLoss();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    // Clears the static field only if it still points to this instance's view, since a newer
    // instance may have replaced it.
    if (searchEditText == ownSearchEditText) {
      searchEditText = null;
    }
  }
}
