/*
 * Looks up SuperQuanFragment's views in the inflated layout, writes each one into the fragment
 * field of the same role and sends clicks on the listed controls to the fragment's single
 * onClick(View), which has to tell them apart by view id. Views that only display or collect input
 * are bound without a listener. The constructor has to run before the fragment reads any of these
 * fields; unbind() reverses it by nulling every fragment field and then detaching each listener
 * through the view references held here, and a second call throws.
 */
package com.cy18.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.jude.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * Binds the 36 views of SuperQuanFragment (banner, class tabs, sort buttons, goods list, filter
 * drawer, side adverts); taps on the fourteen clickable ones go to its onClick(View). Written by hand
 * in the shape butterknife-compiler generates, since the build runs no annotation processor;
 * unbind() works once.
 */
public class SuperQuanFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; null after unbind(), which is how a repeated unbind() is detected.
     */
    private SuperQuanFragment target;

    /**
     * One field per view that gets a click listener, so unbind() can detach it after the
     * fragment's fields are already cleared.
     */
    private View networkErrorView;
    private View shaixuanView;
    private View quaneView;
    private View fanliView;
    private View xiaoliangView;
    private View jiageView;
    private View zongheView;
    private View superTabMoreView;
    private View cancelView;
    private View yesView;
    private View zhidingView;
    private View listChangeView;
    private View superRightView;
    private View superLeftView;

    /**
     * The source view is the inflated root; each lookup searches its subtree by id.
     */
    @UiThread
    public SuperQuanFragment_ViewBinding(final SuperQuanFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the quoted text goes into
        // that error and names both the field and the click method.
        view = Utils.findRequiredView(source, R.id.network_error, "field 'networkError' and method 'onClick'");
        // castView throws when the found view is not an ImageView, so changing a widget's type in
        // the layout without changing the field fails when binding, not later.
        target.networkError = Utils.castView(view, R.id.network_error, "field 'networkError'", ImageView.class);
        networkErrorView = view;
        // The debouncing listener ignores clicks that come before its posted re-enable runs, so a
        // quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The filter icon; like every other clickable view here it shares the fragment's one
        // onClick(View).
        view = Utils.findRequiredView(source, R.id.shaixuan, "field 'shaixuan' and method 'onClick'");
        target.shaixuan = Utils.castView(view, R.id.shaixuan, "field 'shaixuan'", ImageView.class);
        shaixuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click method are found and cast in one call; no listener reference is
        // kept for them.
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
        target.noshopIcon = Utils.findRequiredViewAsType(source, R.id.noshop_icon, "field 'noshopIcon'", ImageView.class);
        // Despite the field name, this id is bound as a second SmartRefreshLayout, not a
        // RecyclerView; the field type has to match that.
        target.smartLayoutRecyclerview = Utils.findRequiredViewAsType(source, R.id.smartLayout_recyclerview, "field 'smartLayoutRecyclerview'", SmartRefreshLayout.class);
        target.superViewPager = Utils.findRequiredViewAsType(source, R.id.super_view_pager, "field 'superViewPager'", RollPagerView.class);
        // The loading footer of the refresh layout is a ClassicsFooter from the same refresh
        // library.
        target.refreshFooter = Utils.findRequiredViewAsType(source, R.id.refresh_footer, "field 'refreshFooter'", ClassicsFooter.class);
        // The five sort controls from here to zonghe are CheckBoxes; a CheckBox toggles its own
        // checked state before the click listener runs, so onClick sees the state after the tap.
        view = Utils.findRequiredView(source, R.id.quane, "field 'quane' and method 'onClick'");
        target.quane = Utils.castView(view, R.id.quane, "field 'quane'", CheckBox.class);
        quaneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fanli, "field 'fanli' and method 'onClick'");
        target.fanli = Utils.castView(view, R.id.fanli, "field 'fanli'", CheckBox.class);
        fanliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.xiaoliang, "field 'xiaoliang' and method 'onClick'");
        target.xiaoliang = Utils.castView(view, R.id.xiaoliang, "field 'xiaoliang'", CheckBox.class);
        xiaoliangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound in the same way as quane, fanli and xiaoliang; the order of binding has no effect
        // since each lookup uses its own id.
        view = Utils.findRequiredView(source, R.id.jiage, "field 'jiage' and method 'onClick'");
        target.jiage = Utils.castView(view, R.id.jiage, "field 'jiage'", CheckBox.class);
        jiageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.zonghe, "field 'zonghe' and method 'onClick'");
        target.zonghe = Utils.castView(view, R.id.zonghe, "field 'zonghe'", CheckBox.class);
        zongheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The class tab strip itself takes no clicks here; only the more button beside it does.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // The more button next to the tabs is a TextView that still routes its click through
        // onClick.
        view = Utils.findRequiredView(source, R.id.super_tab_more, "field 'superTabMore' and method 'onClick'");
        target.superTabMore = Utils.castView(view, R.id.super_tab_more, "field 'superTabMore'", TextView.class);
        superTabMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The title bar is bound as a RelativeLayout and the drawer below as a DrawerLayout,
        // matching their tags in the layout.
        target.homeLlTitle = Utils.findRequiredViewAsType(source, R.id.home_ll_title, "field 'homeLlTitle'", RelativeLayout.class);
        target.idDrawerLayout = Utils.findRequiredViewAsType(source, R.id.id_drawer_layout, "field 'idDrawerLayout'", DrawerLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // Two Buttons from cancel to yes carry clicks; both go to the same onClick as the sort
        // buttons.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yes, "field 'yes' and method 'onClick'");
        target.yes = Utils.castView(view, R.id.yes, "field 'yes'", Button.class);
        yesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The three choices and their group are bound without listeners, so any change of choice
        // does not reach onClick.
        target.shaixuanShangjiaAll = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_all, "field 'shaixuanShangjiaAll'", RadioButton.class);
        target.shaixuanShangjiaTaobao = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_taobao, "field 'shaixuanShangjiaTaobao'", RadioButton.class);
        target.shaixuanShangjiaTianmao = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_tianmao, "field 'shaixuanShangjiaTianmao'", RadioButton.class);
        target.shaixuanShangjiaGroup = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_group, "field 'shaixuanShangjiaGroup'", RadioGroup.class);
        // Three EditTexts with no listeners; anything typed in them is not passed to the fragment
        // through this class.
        target.shaixuanTopPrice = Utils.findRequiredViewAsType(source, R.id.shaixuan_top_price, "field 'shaixuanTopPrice'", EditText.class);
        target.shaixuanBootomPrice = Utils.findRequiredViewAsType(source, R.id.shaixuan_bootom_price, "field 'shaixuanBootomPrice'", EditText.class);
        target.shaixuanEdtext = Utils.findRequiredViewAsType(source, R.id.shaixuan_edtext, "field 'shaixuanEdtext'", EditText.class);
        // The field gundongzhi is bound to id home_text_gundong; the field name and the id differ,
        // and the quoted text keeps the field name.
        target.gundongzhi = Utils.findRequiredViewAsType(source, R.id.home_text_gundong, "field 'gundongzhi'", TextView.class);
        target.homeTextZongliang = Utils.findRequiredViewAsType(source, R.id.home_text_zongliang, "field 'homeTextZongliang'", TextView.class);
        target.gundongLayout = Utils.findRequiredViewAsType(source, R.id.gundong_layout, "field 'gundongLayout'", LinearLayout.class);
        // The zhiding ImageView is clickable and goes to onClick like the others.
        view = Utils.findRequiredView(source, R.id.zhiding, "field 'zhiding' and method 'onClick'");
        target.zhiding = Utils.castView(view, R.id.zhiding, "field 'zhiding'", ImageView.class);
        zhidingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // listChange is a CheckBox, so a tap flips its checked state before onClick is called.
        view = Utils.findRequiredView(source, R.id.list_change, "field 'listChange' and method 'onClick'");
        target.listChange = Utils.castView(view, R.id.list_change, "field 'listChange'", CheckBox.class);
        listChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rel is bound as a LinearLayout and gets no listener.
        target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", LinearLayout.class);
        // The pair of side images superRight and superLeft each carry a click listener that calls
        // onClick.
        view = Utils.findRequiredView(source, R.id.super_right, "field 'superRight' and method 'onClick'");
        target.superRight = Utils.castView(view, R.id.super_right, "field 'superRight'", ImageView.class);
        superRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.super_left, "field 'superLeft' and method 'onClick'");
        target.superLeft = Utils.castView(view, R.id.super_left, "field 'superLeft'", ImageView.class);
        superLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Last lookup; if any earlier required view was missing the constructor has already thrown
        // and the fragment's fields stay partly set.
        target.superQuanTwoLl = Utils.findRequiredViewAsType(source, R.id.super_quan_two_ll, "field 'superQuanTwoLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local and nulls the field first, so a repeated call fails at the
        // check below instead of clearing twice.
        SuperQuanFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every fragment field set in the constructor is nulled here, including those without
        // listeners, so the fragment keeps no views after its own view is destroyed.
        target.networkError = null;
        target.shaixuan = null;
        target.appbar = null;
        target.smartLayout = null;
        target.noshopIcon = null;
        target.smartLayoutRecyclerview = null;
        target.superViewPager = null;
        target.refreshFooter = null;
        target.quane = null;
        target.fanli = null;
        target.xiaoliang = null;
        target.jiage = null;
        target.zonghe = null;
        target.tabLayout = null;
        target.superTabMore = null;
        target.homeLlTitle = null;
        target.idDrawerLayout = null;
        target.recyclerView = null;
        target.cancel = null;
        target.yes = null;
        target.shaixuanShangjiaAll = null;
        target.shaixuanShangjiaTaobao = null;
        target.shaixuanShangjiaTianmao = null;
        target.shaixuanShangjiaGroup = null;
        target.shaixuanTopPrice = null;
        target.shaixuanBootomPrice = null;
        target.shaixuanEdtext = null;
        target.gundongzhi = null;
        target.homeTextZongliang = null;
        target.gundongLayout = null;
        target.zhiding = null;
        target.listChange = null;
        target.rel = null;
        target.superRight = null;
        target.superLeft = null;
        target.superQuanTwoLl = null;

        // Each anonymous listener captures the fragment; setting it to null stops a view that
        // outlives the fragment from keeping it alive.
        networkErrorView.setOnClickListener(null);
        networkErrorView = null;
        shaixuanView.setOnClickListener(null);
        shaixuanView = null;
        quaneView.setOnClickListener(null);
        quaneView = null;
        fanliView.setOnClickListener(null);
        fanliView = null;
        xiaoliangView.setOnClickListener(null);
        xiaoliangView = null;
        jiageView.setOnClickListener(null);
        jiageView = null;
        zongheView.setOnClickListener(null);
        zongheView = null;
        superTabMoreView.setOnClickListener(null);
        superTabMoreView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        yesView.setOnClickListener(null);
        yesView = null;
        zhidingView.setOnClickListener(null);
        zhidingView = null;
        listChangeView.setOnClickListener(null);
        listChangeView = null;
        superRightView.setOnClickListener(null);
        superRightView = null;
        // The last of the fourteen listener views; any view added with a click method needs its
        // own field and a matching pair of lines here.
        superLeftView.setOnClickListener(null);
        superLeftView = null;
    }
}

