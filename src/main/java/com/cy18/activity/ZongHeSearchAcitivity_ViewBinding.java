/*
 * Connects ZongHeSearchAcitivity's annotated fields and its onClick method to the views in its
 * layout, and undoes that on unbind. The constructor looks up each required view in source by id,
 * casts it to the field's type and assigns it to the target. The five clickable views also get a
 * DebouncingOnClickListener that forwards to target.onClick, and they are kept in fields so unbind
 * can detach those listeners. unbind may be called at most once.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.donkingliang.labels.LabelsView;
import com.jude.rollviewpager.RollPagerView;

public class ZongHeSearchAcitivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null here marks the bindings as already released.
     */
    private ZongHeSearchAcitivity target;

    /**
     * Kept only for views that have a click listener, so unbind can remove it; homeSearch and the
     * pager and label views need no such field.
     */
    private View viewSearchfanliBack;
    private View viewTaobaoFanli;
    private View viewSuperSearch;
    private View viewZongheFanliSearch;
    private View viewZongheSearchDelete;

    @UiThread
    public ZongHeSearchAcitivity_ViewBinding(final ZongHeSearchAcitivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.searchfanli_back, "field 'searchfanliBack' and method 'onClick'");
        // castView checks the found view against ImageView and reports the field name if the type
        // does not match.
        target.searchfanliBack = Utils.castView(view, R.id.searchfanli_back, "field 'searchfanliBack'", ImageView.class);
        viewSearchfanliBack = view;
        // The debouncing listener forwards to target.onClick, which tells the buttons apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.taobao_fanli, "field 'taobaoFanli' and method 'onClick'");
        target.taobaoFanli = Utils.castView(view, R.id.taobao_fanli, "field 'taobaoFanli'", RadioButton.class);
        viewTaobaoFanli = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.super_search, "field 'superSearch' and method 'onClick'");
        target.superSearch = Utils.castView(view, R.id.super_search, "field 'superSearch'", RadioButton.class);
        viewSuperSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click binding are found and cast in one call and are not kept locally.
        target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.zonghe_fanli_search, "field 'zongheFanliSearch' and method 'onClick'");
        target.zongheFanliSearch = Utils.castView(view, R.id.zonghe_fanli_search, "field 'zongheFanliSearch'", LinearLayout.class);
        viewZongheFanliSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rollViewPager = Utils.findRequiredViewAsType(source, R.id.zonghe_search_view_pager, "field 'rollViewPager'", RollPagerView.class);
        target.labelsShop = Utils.findRequiredViewAsType(source, R.id.labels_shop, "field 'labelsShop'", LabelsView.class);
        target.zuijinLabelsShop = Utils.findRequiredViewAsType(source, R.id.zuijin_labels_shop, "field 'zuijinLabelsShop'", LabelsView.class);
        view = Utils.findRequiredView(source, R.id.zonghe_search_delete, "field 'zongheSearchDelete' and method 'onClick'");
        target.zongheSearchDelete = Utils.castView(view, R.id.zonghe_search_delete, "field 'zongheSearchDelete'", ImageView.class);
        viewZongheSearchDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZongHeSearchAcitivity target = this.target;
        // Throws on a second call because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means that a failure below still leaves the binding marked as
        // cleared.
        this.target = null;

        target.searchfanliBack = null;
        target.taobaoFanli = null;
        target.superSearch = null;
        target.homeSearch = null;
        target.zongheFanliSearch = null;
        target.rollViewPager = null;
        target.labelsShop = null;
        target.zuijinLabelsShop = null;
        target.zongheSearchDelete = null;

        // Listeners are removed through the stored views rather than the target's fields, which
        // were nulled just above.
        viewSearchfanliBack.setOnClickListener(null);
        viewSearchfanliBack = null;
        viewTaobaoFanli.setOnClickListener(null);
        viewTaobaoFanli = null;
        viewSuperSearch.setOnClickListener(null);
        viewSuperSearch = null;
        viewZongheFanliSearch.setOnClickListener(null);
        viewZongheFanliSearch = null;
        viewZongheSearchDelete.setOnClickListener(null);
        viewZongheSearchDelete = null;
    }
}
