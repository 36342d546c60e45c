/*
 * Binds the views of a layout to fields of the activity and sends clicks from thirteen of those
 * views to the activity's one onClick method. The constructor does all lookups, casts and listener
 * setup against the given source view, and it keeps each clickable view in its own field. unbind
 * must then run once, and only once, to undo that work. Ordinary views get only a field. The two
 * dialog buttons get only a click listener. The other clickable views get both.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
 * Ties one activity instance to one inflated view tree. The activity's bound fields stay valid
 * from construction until unbind, and the activity must not read them after that.
 */
public class JinRiShangXinActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses its null state as the sign that
     * bindings were already cleared.
     */
    private JinRiShangXinActivity target;

    /**
     * Each clickable view is kept here so that unbind can detach its listener later, including
     * cancel and yes, which have no field on the activity.
     */
    private View viewNetworkError;
    private View viewListChange;
    private View viewZhiding;
    private View viewSuperquanBack;
    private View viewSuperTabMore;
    private View viewShaixuan;
    private View viewZonghe;
    private View viewXiaoliang;
    private View viewQuane;
    private View viewJiage;
    private View viewFanli;
    private View viewCancel;
    private View viewYes;

    /**
     * Lookups stop at the first failure: Utils.findRequiredView throws IllegalStateException when
     * the id is absent from source, and castView throws when the view has a different type. The
     * message includes the quoted description text, which names the field or method that needed
     * the view.
     */
    @UiThread
    public JinRiShangXinActivity_ViewBinding(final JinRiShangXinActivity target, View source) {
        this.target = target;

        // One local is reused for every clickable view, and each reassignment happens only after
        // the previous view has been stored in its own field.
        View view;
        target.superViewPager = Utils.findRequiredViewAsType(source, R.id.super_view_pager, "field 'superViewPager'", RollPagerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // Clickable views use find, then cast, then store, then listen, so one lookup feeds both
        // the typed activity field and the retained View used in unbind.
        view = Utils.findRequiredView(source, R.id.network_error, "field 'networkError' and method 'onClick'");
        target.networkError = Utils.castView(view, R.id.network_error, "field 'networkError'", ImageView.class);
        viewNetworkError = view;
        // DebouncingOnClickListener passes a click on to doClick only while its shared enabled
        // flag is set. That flag is shared by every debounced listener, so two quick taps on
        // different views here lead to only one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All thirteen listeners call the same method, so the activity must tell the
                // sources apart, for example by v.getId().
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.list_change, "field 'listChange' and method 'onClick'");
        target.listChange = Utils.castView(view, R.id.list_change, "field 'listChange'", CheckBox.class);
        viewListChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhiding, "field 'zhiding' and method 'onClick'");
        target.zhiding = Utils.castView(view, R.id.zhiding, "field 'zhiding'", ImageView.class);
        viewZhiding = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The app bar is bound as a field only, with no listener, so it needs no entry in the
        // retained views and no detach in unbind.
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        view = Utils.findRequiredView(source, R.id.superquan_back, "field 'superquanBack' and method 'onClick'");
        target.superquanBack = Utils.castView(view, R.id.superquan_back, "field 'superquanBack'", ImageView.class);
        viewSuperquanBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.super_tab_more, "field 'superTabMore' and method 'onClick'");
        target.superTabMore = Utils.castView(view, R.id.super_tab_more, "field 'superTabMore'", TextView.class);
        viewSuperTabMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound for layout use only, like the other field-only views below; only views found with
        // a method description get a listener.
        target.nineTitle = Utils.findRequiredViewAsType(source, R.id.nine_title, "field 'nineTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.shaixuan, "field 'shaixuan' and method 'onClick'");
        target.shaixuan = Utils.castView(view, R.id.shaixuan, "field 'shaixuan'", ImageView.class);
        viewShaixuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.idDrawerLayout = Utils.findRequiredViewAsType(source, R.id.id_drawer_layout, "field 'idDrawerLayout'", DrawerLayout.class);
        target.gundongLayout = Utils.findRequiredViewAsType(source, R.id.gundong_layout, "field 'gundongLayout'", LinearLayout.class);
        target.gundongzhi = Utils.findRequiredViewAsType(source, R.id.home_text_gundong, "field 'gundongzhi'", TextView.class);
        target.homeTextZongliang = Utils.findRequiredViewAsType(source, R.id.home_text_zongliang, "field 'homeTextZongliang'", TextView.class);
        target.shaixuanEdtext = Utils.findRequiredViewAsType(source, R.id.shaixuan_edtext, "field 'shaixuanEdtext'", EditText.class);
        target.shaixuanShangjiaGroup = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_group, "field 'shaixuanShangjiaGroup'", RadioGroup.class);
        target.shaixuanShangjiaAll = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_all, "field 'shaixuanShangjiaAll'", RadioButton.class);
        target.shaixuanShangjiaTaobao = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_taobao, "field 'shaixuanShangjiaTaobao'", RadioButton.class);
        target.shaixuanShangjiaTianmao = Utils.findRequiredViewAsType(source, R.id.shaixuan_shangjia_tianmao, "field 'shaixuanShangjiaTianmao'", RadioButton.class);
        // The field name spelling here must match the activity's declared field, since the
        // assignment targets it directly.
        target.shaixuanBootomPrice = Utils.findRequiredViewAsType(source, R.id.shaixuan_bootom_price, "field 'shaixuanBootomPrice'", EditText.class);
        target.shaixuanTopPrice = Utils.findRequiredViewAsType(source, R.id.shaixuan_top_price, "field 'shaixuanTopPrice'", EditText.class);
        // The next five check boxes each get both a field and a listener, so a tap reaches onClick
        // with the check box as v.
        view = Utils.findRequiredView(source, R.id.zonghe, "field 'zonghe' and method 'onClick'");
        target.zonghe = Utils.castView(view, R.id.zonghe, "field 'zonghe'", CheckBox.class);
        viewZonghe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.xiaoliang, "field 'xiaoliang' and method 'onClick'");
        target.xiaoliang = Utils.castView(view, R.id.xiaoliang, "field 'xiaoliang'", CheckBox.class);
        viewXiaoliang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.quane, "field 'quane' and method 'onClick'");
        target.quane = Utils.castView(view, R.id.quane, "field 'quane'", CheckBox.class);
        viewQuane = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.jiage, "field 'jiage' and method 'onClick'");
        target.jiage = Utils.castView(view, R.id.jiage, "field 'jiage'", CheckBox.class);
        viewJiage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fanli, "field 'fanli' and method 'onClick'");
        target.fanli = Utils.castView(view, R.id.fanli, "field 'fanli'", CheckBox.class);
        viewFanli = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Two separate SmartRefreshLayout instances are bound from different ids. The activity
        // decides which one drives refreshing; nothing here links them.
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
        target.noshopIcon = Utils.findRequiredViewAsType(source, R.id.noshop_icon, "field 'noshopIcon'", ImageView.class);
        target.smartLayoutRecyclerview = Utils.findRequiredViewAsType(source, R.id.smartLayout_recyclerview, "field 'smartLayoutRecyclerview'", SmartRefreshLayout.class);
        // The footer is cast to ClassicsFooter, so the layout must declare that exact class or a
        // subclass at this id, or binding throws.
        target.refreshFooter = Utils.findRequiredViewAsType(source, R.id.refresh_footer, "field 'refreshFooter'", ClassicsFooter.class);
        target.shangXinTabLl = Utils.findRequiredViewAsType(source, R.id.shang_xin_tab_ll, "field 'shangXinTabLl'", LinearLayout.class);
        target.superTextTitle = Utils.findRequiredViewAsType(source, R.id.super_text_title, "field 'superTextTitle'", TextView.class);
        // cancel and yes are bound for clicks only and have no activity field, so the local
        // variable and viewCancel are the only references kept here.
        View cancelView = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        viewCancel = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same as cancel: if the yes id is missing from source, construction fails here, after all
        // earlier fields have already been assigned.
        View yesView = Utils.findRequiredView(source, R.id.yes, "method 'onClick'");
        viewYes = yesView;
        yesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        JinRiShangXinActivity target = this.target;
        // A second call finds target already null and throws instead of running the listener
        // detach on fields that are now null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the other work means a call that fails partway still counts as
        // unbound.
        this.target = null;

        // Nulling every bound field stops the activity from holding views after unbind; code that
        // reads these fields afterwards gets a NullPointerException.
        target.superViewPager = null;
        target.recyclerView = null;
        target.tabLayout = null;
        target.networkError = null;
        target.listChange = null;
        target.zhiding = null;
        target.appbar = null;
        target.superquanBack = null;
        target.superTabMore = null;
        target.nineTitle = null;
        target.shaixuan = null;
        target.idDrawerLayout = null;
        target.gundongLayout = null;
        target.gundongzhi = null;
        target.homeTextZongliang = null;
        target.shaixuanEdtext = null;
        target.shaixuanShangjiaGroup = null;
        target.shaixuanShangjiaAll = null;
        target.shaixuanShangjiaTaobao = null;
        target.shaixuanShangjiaTianmao = null;
        target.shaixuanBootomPrice = null;
        target.shaixuanTopPrice = null;
        target.zonghe = null;
        target.xiaoliang = null;
        target.quane = null;
        target.jiage = null;
        target.fanli = null;
        target.smartLayout = null;
        target.noshopIcon = null;
        target.smartLayoutRecyclerview = null;
        target.refreshFooter = null;
        target.shangXinTabLl = null;
        target.superTextTitle = null;

        // Each anonymous listener captures the final target parameter, so removing it stops the
        // view tree from keeping the activity reachable. The retained field is then nulled so this
        // binding drops the view too.
        viewNetworkError.setOnClickListener(null);
        viewNetworkError = null;
        viewListChange.setOnClickListener(null);
        viewListChange = null;
        viewZhiding.setOnClickListener(null);
        viewZhiding = null;
        viewSuperquanBack.setOnClickListener(null);
        viewSuperquanBack = null;
        viewSuperTabMore.setOnClickListener(null);
        viewSuperTabMore = null;
        viewShaixuan.setOnClickListener(null);
        viewShaixuan = null;
        viewZonghe.setOnClickListener(null);
        viewZonghe = null;
        viewXiaoliang.setOnClickListener(null);
        viewXiaoliang = null;
        viewQuane.setOnClickListener(null);
        viewQuane = null;
        viewJiage.setOnClickListener(null);
        viewJiage = null;
        viewFanli.setOnClickListener(null);
        viewFanli = null;
        // The dialog buttons are detached the same way even though the activity never had fields
        // for them.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewYes.setOnClickListener(null);
        viewYes = null;
    }
}
