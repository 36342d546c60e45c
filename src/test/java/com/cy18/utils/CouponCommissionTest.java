/*
 * Checks coupon parsing and the share reward against fixed figures. Before each test it seeds the
 * application's static section list with two sections and their share rebates. After each test the
 * list is cleared so no later test sees these sections.
 */
package com.cy18.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.cy18.MyApplication;
import com.cy18.bean.SharePriceBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The coupon amount read from "满X元减Y元" and the share reward worked out from a section's rebate
 * and the user's share rate, on real figures.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponCommissionTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        List<SharePriceBean.ResultDataBean.SectionListBean> sections = new ArrayList<>();
        sections.add(section(3, "10"));
        sections.add(section(7, "15"));
        // Sections 3 and 7 carry rebates of 10 and 15 per cent; any other section id has no entry.
        MyApplication.setSectionList(sections);
    }

    @After
    public void tearDown() {
        // Clears the static list, which would otherwise outlive this test.
        MyApplication.setSectionList(null);
    }

    @Test
    public void couponAmountIsTheFigureAfterJian() {
        assertEquals("10", CouponUtils.parsePrice("满100元减10元"));
        // The 5.5 here is the threshold, not the amount: only the figure after 减 is returned.
        assertEquals("5", CouponUtils.parsePrice("满5.5元减5元"));
        assertEquals("0.0", CouponUtils.parsePrice(""));
        assertEquals("0.0", CouponUtils.parsePrice(null));
        assertEquals("0.0", CouponUtils.parsePrice("10元无门槛券"));
    }

    @Test
    public void shareRewardIsPriceTimesRebateTimesRate() {
        // The user's share rate is stored as a percentage string under the rate key, and
        // calcShareRebate picks it up from there.
        SpUtils.putString2(context, ApiConfig.rateKey, "50");
        // 200 × 10 % × 50 % = 10
        assertEquals("10.00", CommissionUtils.calcShareRebate(context, 3, "200"));
        SpUtils.putString2(context, ApiConfig.rateKey, "33");
        // 19.9 × 15 % × 33 % = 0.98505, rounded half up
        assertEquals("0.99", CommissionUtils.calcShareRebate(context, 7, "19.9"));
        // Section 99 has no entry in the seeded list, so the reward is zero whatever the price.
        assertEquals("0.00", CommissionUtils.calcShareRebate(context, 99, "200"));
    }

    private static SharePriceBean.ResultDataBean.SectionListBean section(int id, String rebate) {
        SharePriceBean.ResultDataBean.SectionListBean bean = new SharePriceBean.ResultDataBean.SectionListBean();
        bean.setSection_id(id);
        bean.setShare_rebate(rebate);
        return bean;
    }
}
