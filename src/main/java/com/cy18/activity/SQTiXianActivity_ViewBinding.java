/*
 * Connects SQTiXianActivity to its layout. The constructor finds each view by id under source,
 * casts it and assigns it to the activity's field. For the six clickable views it also installs a
 * listener that forwards to onViewClicked. Those six views are kept in their own fields so unbind
 * can detach the listeners later. unbind clears the target reference first, so a second call
 * fails, then nulls every view field in the activity and removes the listeners.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.cy18.view.ClearEditText;

public class SQTiXianActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; null marks the bindings as cleared.
     */
    private SQTiXianActivity target;

    /**
     * These six fields are kept only so unbind can remove their click listeners.
     */
    private View backView;
    private View recordView;
    private View changeAlipayView;
    private View changePhoneView;
    private View getCodeView;
    private View submitView;

    @UiThread
    public SQTiXianActivity_ViewBinding(final SQTiXianActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing under source, and the quoted text naming
        // the field and method goes into the error message.
        view = Utils.findRequiredView(source, R.id.sqtx_btimg_back, "field 'sqtxBtimgBack' and method 'onViewClicked'");
        // castView checks the view against the given class and throws on a mismatch.
        target.sqtxBtimgBack = Utils.castView(view, R.id.sqtx_btimg_back, "field 'sqtxBtimgBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, then hands the
        // view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sqtx_bttext_txjl, "field 'sqtxBttextTxjl' and method 'onViewClicked'");
        target.sqtxBttextTxjl = Utils.castView(view, R.id.sqtx_bttext_txjl, "field 'sqtxBttextTxjl'", TextView.class);
        recordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are only looked up and cast, so no separate reference is
        // kept for them.
        target.sqtxTextZfb = Utils.findRequiredViewAsType(source, R.id.sqtx_text_zfb, "field 'sqtxTextZfb'", TextView.class);
        target.sqtxTextZfbzh = Utils.findRequiredViewAsType(source, R.id.sqtx_text_zfbzh, "field 'sqtxTextZfbzh'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sqtx_bttext_zfbgh, "field 'sqtxBttextZfbgh' and method 'onViewClicked'");
        target.sqtxBttextZfbgh = Utils.castView(view, R.id.sqtx_bttext_zfbgh, "field 'sqtxBttextZfbgh'", TextView.class);
        changeAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.sqtxTextSjh = Utils.findRequiredViewAsType(source, R.id.sqtx_text_sjh, "field 'sqtxTextSjh'", TextView.class);
        target.sqtxTextSjhzh = Utils.findRequiredViewAsType(source, R.id.sqtx_text_sjhzh, "field 'sqtxTextSjhzh'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sqtx_bttext_sjhgh, "field 'sqtxBttextSjhgh' and method 'onViewClicked'");
        target.sqtxBttextSjhgh = Utils.castView(view, R.id.sqtx_bttext_sjhgh, "field 'sqtxBttextSjhgh'", TextView.class);
        changePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.sqtxTextYzm = Utils.findRequiredViewAsType(source, R.id.sqtx_text_yzm, "field 'sqtxTextYzm'", TextView.class);
        target.sqtxEdYzm = Utils.findRequiredViewAsType(source, R.id.sqtx_ed_yzm, "field 'sqtxEdYzm'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.sqtx_bttext_hqyzm, "field 'sqtxBttextHqyzm' and method 'onViewClicked'");
        target.sqtxBttextHqyzm = Utils.castView(view, R.id.sqtx_bttext_hqyzm, "field 'sqtxBttextHqyzm'", Button.class);
        getCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.sqtxTextTxje = Utils.findRequiredViewAsType(source, R.id.sqtx_text_txje, "field 'sqtxTextTxje'", TextView.class);
        // The activity attaches its TextWatcher to this field after binding, so binding must
        // happen before that call.
        target.sqtxEdTxje = Utils.findRequiredViewAsType(source, R.id.sqtx_ed_txje, "field 'sqtxEdTxje'", ClearEditText.class);
        target.sqtxTextKyye = Utils.findRequiredViewAsType(source, R.id.sqtx_text_kyye, "field 'sqtxTextKyye'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sqtx_bt_tjsq, "field 'sqtxBtTjsq' and method 'onViewClicked'");
        target.sqtxBtTjsq = Utils.castView(view, R.id.sqtx_bt_tjsq, "field 'sqtxBtTjsq'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.sqtxTextZhuyi = Utils.findRequiredViewAsType(source, R.id.sqtx_text_zhuyi, "field 'sqtxTextZhuyi'", TextView.class);
        target.sqtxTextShouxufei = Utils.findRequiredViewAsType(source, R.id.sqtx_text_shouxufei, "field 'sqtxTextShouxufei'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and nulled before any other work, so a repeated unbind hits the
        // IllegalStateException.
        SQTiXianActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.sqtxBtimgBack = null;
        target.sqtxBttextTxjl = null;
        target.sqtxTextZfb = null;
        target.sqtxTextZfbzh = null;
        target.sqtxBttextZfbgh = null;
        target.sqtxTextSjh = null;
        target.sqtxTextSjhzh = null;
        target.sqtxBttextSjhgh = null;
        target.sqtxTextYzm = null;
        target.sqtxEdYzm = null;
        target.sqtxBttextHqyzm = null;
        target.sqtxTextTxje = null;
        target.sqtxEdTxje = null;
        target.sqtxTextKyye = null;
        target.sqtxBtTjsq = null;
        target.sqtxTextZhuyi = null;
        target.sqtxTextShouxufei = null;

        // The anonymous listeners capture target, so they are removed from the stored views along
        // with the references.
        backView.setOnClickListener(null);
        backView = null;
        recordView.setOnClickListener(null);
        recordView = null;
        changeAlipayView.setOnClickListener(null);
        changeAlipayView = null;
        changePhoneView.setOnClickListener(null);
        changePhoneView = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
