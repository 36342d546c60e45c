/*
 * Shows a two-tab coupon guide screen. onCreate inflates the layout and binds the views. onClick,
 * which the generated binding class wires to three views, closes the screen or swaps which of the
 * two LinearLayout panels is visible. Checking the right tab also rebuilds the three styled guide
 * texts.
 */
package com.cy18.activity;

import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.utils.SpanTextBuilder;

//领券指南界面
public class LingQuanZhiNanActivity extends BaseActivity {
    /**
     * Every field here is null until ButterKnife.bind runs in onCreate, and null again after the
     * binding is unbound, so no code may read them outside that window.
     */
    @BindView(R.id.lingquan_back)
    ImageView lingquanBack;
    @BindView(R.id.lingquan_left)
    RadioButton lingquanLeft;
    @BindView(R.id.lingquan_right)
    RadioButton lingquanRight;
    @BindView(R.id.lingquan_you_text1)
    TextView lingquanYouText1;
    @BindView(R.id.lingquan_you_text2)
    TextView lingquanYouText2;
    @BindView(R.id.lingquan_you_text3)
    TextView lingquanYouText3;
    @BindView(R.id.lingquan_left_ll)
    LinearLayout lingquanLeftLl;
    @BindView(R.id.lingquan_right_ll)
    LinearLayout lingquanRightLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ling_quan_zhi_nan);
        // This call must come after setContentView, because the binding looks the ids up in the
        // inflated layout and fails on any id it cannot find.
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({R.id.lingquan_back, R.id.lingquan_left, R.id.lingquan_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lingquan_back:
                finish();
                break;
            case R.id.lingquan_left:
                // The isChecked guard means visibility changes only when the click leaves the
                // button checked. The chosen panel becomes VISIBLE and the other becomes GONE, so
                // the two panels never show together.
                if(lingquanLeft.isChecked()){
                    lingquanLeftLl.setVisibility(View.VISIBLE);
                    lingquanRightLl.setVisibility(View.GONE);
                }
                break;
            case R.id.lingquan_right:
                if(lingquanRight.isChecked()){
                    lingquanLeftLl.setVisibility(View.GONE);
                    lingquanRightLl.setVisibility(View.VISIBLE);

                    // The three texts are built again on every click that leaves the right tab
                    // checked, not once in onCreate. In each of the first two texts, a
                    // setForegroundColor call with the theme colour directly follows the phrase
                    // that is meant to stand out.
                    SpanTextBuilder.create("", this)
                            .setBold()
                            .setAlignment(Layout.Alignment.ALIGN_CENTER)
                            .append("通过")
                            .append("搜索、推荐和分类").setForegroundColor(getResources().getColor(R.color.zhudiaocolor))
                            .append(",都可以找到你想要的宝贝")
                            .into(lingquanYouText1);
                    SpanTextBuilder.create("", this)
                            .setBold()
                            .setAlignment(Layout.Alignment.ALIGN_CENTER)
                            .append("点击进入领券详情页,点击")
                            .append("【立即领券】").setForegroundColor(getResources().getColor(R.color.zhudiaocolor))
                            .append(",领券成功后自动跳转到对应的宝贝详情页。")
                            .into(lingquanYouText2);
                    SpanTextBuilder.create("", this)
                            .setBold()
                            .setAlignment(Layout.Alignment.ALIGN_CENTER)
                            .append("在详情页选择商品宝贝后，在确认订单页面就可以看到使用赚圈圈优惠券享受优惠折扣了。")
                            .into(lingquanYouText3);
                }

                break;
        }
    }
}
