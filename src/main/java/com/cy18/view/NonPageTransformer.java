/*
 * Page transformer that only sets each page's horizontal scale to 0.999, shared through one static
 * instance.
 */
package com.cy18.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 画廊式 ViewPager（两边露出相邻页）用的"空"翻页变换：不做可见的变化。
 * 设了变换后 ViewPager 在滑动时会逐帧重画各页，相邻露出的页才不会停在旧画面；
 * 0.999 的缩放肉眼看不出，只是让每页都有自己的变换。
 */
public class NonPageTransformer implements ViewPager.PageTransformer {

    public static final ViewPager.PageTransformer INSTANCE = new NonPageTransformer();

    @Override
    public void transformPage(View page, float position) {
        page.setScaleX(0.999f);
    }
}
