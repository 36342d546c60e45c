/*
 * Shows a tabbed pager of order fragments and a header button that asks the server to recover the
 * current user's orders. onCreate binds the views, reads the starting tab from the "tabflag"
 * extra, builds the pager through setupViewPager and then jumps to that tab. The activity's
 * fragments and titles lists are shared by reference with the adapter. The header button posts the
 * user id as JSON, shows a toast only when the reply's result_code is 200, and hides the loading
 * indicator in both callbacks.
 */
package com.cy18.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.fragment.FansOrderFragment;
import com.cy18.fragment.ShareOrderFragment;
import com.cy18.utils.Constants;
import com.cy18.utils.LogUtils;
import com.cy18.utils.PrefUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListActivity extends BaseActivity {

    @BindView(R.id.order_list_back)
    ImageView orderListBack;
    @BindView(R.id.order_list_handfind)
    TextView orderListHandfind;
    @BindView(R.id.order_list_tabLayout)
    TabLayout orderListTabLayout;
    @BindView(R.id.order_list_pager)
    ViewPager orderListPager;
    private int orderType;
    private FansOrderFragment fansOrderFragment;
    /**
     * These are parallel lists: index i of fragments is the page whose tab title is index i of
     * titles, and the adapter reads these same list objects.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private OrderPagerAdapter pagerAdapter;
    private int tabIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list_layout);
        ButterKnife.bind(this);
        // Defaults to 0 when the extra is missing. ViewPager clamps an index past the last page,
        // so with one page any value of 1 or more opens page 0.
        tabIndex = getIntent().getIntExtra("tabflag", 0);
        orderType = 1;
        setupViewPager();
        orderListPager.setCurrentItem(tabIndex);
        pagerAdapter.notifyDataSetChanged();
    }

    private void setupViewPager() {
        fansOrderFragment = new FansOrderFragment().getInstance();
        fragments.add(fansOrderFragment);
        titles.add("粉丝订单");
        orderListTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager below rebuilds the tabs from the adapter's page titles, so the
        // visible tab text comes from the titles list.
        orderListTabLayout.addTab(orderListTabLayout.newTab().setText("粉丝订单"));
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), fragments, titles);
        orderListPager.setAdapter(pagerAdapter);
        orderListTabLayout.setupWithViewPager(orderListPager);
        orderListPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page at index 1 must be a ShareOrderFragment, or this cast throws
                // ClassCastException.
                if (position == 1) {
                    ShareOrderFragment item = (ShareOrderFragment) pagerAdapter.getItem(position);
                    item.triggerLoad();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public int getOrderType() {
        return orderType;
    }

    @Override
    @OnClick({R.id.order_list_back, R.id.order_list_handfind})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_list_back:
                finish();
                break;
            case R.id.order_list_handfind:
                submitHandFind();
                break;
        }

    }

    private void submitHandFind() {
        showLoading();
        // Gson serializes the raw map into a body of the form {"user_id": stored id from
        // preferences}.
        HashMap hashMap = new HashMap();
        hashMap.put("user_id", PrefUtils.getString(this, Constants.userIdKey, ""));

        OkHttpUtils.postString().url(Constants.autoRecoveryOrderUrl).
                content(new Gson().toJson(hashMap)).
                mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(
                new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure only logs the message and request id and clears the loading
                        // indicator; the user sees no message.
                        LogUtils.logWithTag("请求超时返回数据", e.getMessage() + "===" + id);
                        hideLoading();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Each character is turned back into one byte through ISO-8859-1, and
                        // those bytes are read as UTF-8, which restores multi-byte text that
                        // arrived decoded as Latin-1.
                        try {
                            // re-decode the body as UTF-8
                            response = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            LogUtils.logWithTag("跟单返回信息", response);
                            // Loading is hidden before parsing, so a malformed body still clears
                            // the indicator.
                            hideLoading();

                            JSONObject object = new JSONObject(response);
                            // getInt throws JSONException when result_code is absent or not
                            // numeric, which lands in the catch below; any number other than 200
                            // ends without a message.
                            int result_code = object.getInt("result_code");
                            if (result_code == 200) {
                                Toast.makeText(OrderListActivity.this, "找回完成~~", Toast.LENGTH_SHORT).show();
                            }

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });


    }

    /**
     * Pages come straight from the shared list by position. FragmentPagerAdapter keeps each
     * created fragment in the FragmentManager and calls getItem only for pages it has not yet
     * attached.
     */
    class OrderPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private List<String> titles;

        public OrderPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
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
            // The modulo maps any position onto the titles list; for example, one title and
            // position 1 gives 1 % 1 = 0. An empty titles list would throw ArithmeticException.
            return titles.get(position % titles.size());
        }
    }
}
