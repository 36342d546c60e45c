/*
 * Runs a first-launch guide as four swipeable pages, or skips straight on to QiDongActivity on
 * later launches. onCreate reads the "isfirst" flag through SpUtils, using "0" as the fallback.
 * Only the "0" branch inflates the layout, binds views and builds the pager. The inner adapter
 * serves the four page views, and the page listener shows the welcome_text button only on the last
 * page. Tapping that button writes "1" to "isfirst", so every later launch takes the
 * QiDongActivity branch.
 */
package com.cy18.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.MainActivity;
import com.cy18.R;
import com.cy18.utils.SpUtils;

import java.util.ArrayList;

/**
 * Full-screen welcome screen that either shows the guide pages or forwards to QiDongActivity,
 * depending on a stored flag.
 */
public class WelcomeActivity extends AppCompatActivity {


    @BindView(R.id.welcome_vp)
    ViewPager welcomeVp;
    @BindView(R.id.welcome_text)
    TextView welcomeText;
    private WelcomePagerAdapter pagerAdapter;
    /**
     * Created in the constructor, so the list exists before initViewPager adds the four pages;
     * both inner classes read it directly.
     */
    private ArrayList<View> pageViews;
    private PageChangeListener pageChangeListener;


    SpUtils spUtils = new SpUtils();
    /**
     * Holds the "isfirst" value: "0" means show the guide, and anything else means forward.
     */
    private String isFirstFlag;

    public WelcomeActivity() {
        pageViews = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 是否第一次进入的标记
        isFirstFlag = spUtils.getString(WelcomeActivity.this, "isfirst", "0");
        // Only this branch calls setContentView and ButterKnife.bind. In the else branch welcomeVp
        // and welcomeText stay unbound, which is acceptable only because that branch finishes at
        // once.
        if (isFirstFlag.equals("0")) {
            setContentView(R.layout.welcome_layout);
            ButterKnife.bind(this);
            initViewPager();
        } else {
            Intent intent = new Intent(WelcomeActivity.this, QiDongActivity.class);
            startActivity(intent);
            // finish() removes this screen from the back stack, so Back from QiDongActivity does
            // not return to a blank welcome screen.
            finish();
        }
    }

    // 初始化ViewPager
    private void initViewPager() {
        // Each page is inflated with no parent. The pager adapter attaches it to the ViewPager
        // container when the page is instantiated.
        View view1 = getLayoutInflater().inflate(R.layout.welcome_one, null);
        View view2 = getLayoutInflater().inflate(R.layout.welcome_two, null);
        View view3 = getLayoutInflater().inflate(R.layout.welcome_three, null);
        View view4 = getLayoutInflater().inflate(R.layout.welcome_four, null);

        pageViews.add(view1);
        pageViews.add(view2);
        pageViews.add(view3);
        pageViews.add(view4);

        pagerAdapter = new WelcomePagerAdapter(pageViews);
        welcomeVp.setAdapter(pagerAdapter);
        // The listener is added after this call, so no onPageSelected fires for page 0.
        // welcomeText therefore starts with whatever visibility the layout gives it.
        welcomeVp.setCurrentItem(0);
        pageChangeListener = new PageChangeListener();
        welcomeVp.addOnPageChangeListener(pageChangeListener);
    }

    @OnClick(R.id.welcome_text)
    public void onClick() {
        // Storing "1" here is what makes the next onCreate read a value other than "0" and skip
        // the guide.
        spUtils.putString2(WelcomeActivity.this, "isfirst", "1");
        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
        finish();
    }

    /**
     * Pages are keyed by the View itself: instantiateItem returns the view it attached, and
     * isViewFromObject matches by identity.
     */
    class WelcomePagerAdapter extends PagerAdapter {
        ArrayList<View> views = new ArrayList<>();

        public WelcomePagerAdapter(ArrayList mListViews) {
            views.addAll(mListViews);
        }

        @Override
        public int getCount() {
            // The count comes from the outer pageViews list, so it is 4 once initViewPager has
            // run.
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same View object is both added to the container and returned as the page key.
            // destroyItem removes that same view by position.
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView(pageViews.get(position));
        }

    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Only the last of the four pages (position 3) reveals welcome_text. Swiping back from
            // page 3 to page 2 hides it again.
            switch (position) {
                case 0:
                    welcomeText.setVisibility(View.GONE);
                    break;
                case 1:
                    welcomeText.setVisibility(View.GONE);
                    break;
                case 2:
                    welcomeText.setVisibility(View.GONE);
                    break;
                case 3:
                    welcomeText.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
