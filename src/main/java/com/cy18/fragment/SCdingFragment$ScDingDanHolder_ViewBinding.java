/*
 * Wires the eight views of one order row into a ScDingDanHolder and later clears them. The
 * constructor looks up each view by id inside the row's root view and casts it to the field's
 * type. A layout that lacks any of these ids, or holds a different widget type there, therefore
 * fails when the row is bound rather than at first use. unbind may run only once: it drops the
 * holder reference first and then nulls every field.
 */
package com.cy18.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy18.R;

public class SCdingFragment$ScDingDanHolder_ViewBinding implements Unbinder {
  private SCdingFragment.ScDingDanHolder target;

  @UiThread
  public SCdingFragment$ScDingDanHolder_ViewBinding(SCdingFragment.ScDingDanHolder target, View source) {
    this.target = target;

    // Each id and field here must match the @BindView annotations on ScDingDanHolder; the quoted
    // field name appears only in the error message.
    target.ddlistTextBianhao = Utils.findRequiredViewAsType(source, R.id.ddlist_text_bianhao, "field 'ddlistTextBianhao'", TextView.class);
    target.ddlistTextShijian = Utils.findRequiredViewAsType(source, R.id.ddlist_text_shijian, "field 'ddlistTextShijian'", TextView.class);
    target.ddlistTextLin1 = Utils.findRequiredViewAsType(source, R.id.ddlist_text_lin1, "field 'ddlistTextLin1'", TextView.class);
    target.ddlistImgSpicon = Utils.findRequiredViewAsType(source, R.id.ddlist_img_spicon, "field 'ddlistImgSpicon'", ImageView.class);
    target.ddlistTextSpname = Utils.findRequiredViewAsType(source, R.id.ddlist_text_spname, "field 'ddlistTextSpname'", TextView.class);
    target.ddlistTextJifen = Utils.findRequiredViewAsType(source, R.id.ddlist_text_jifen, "field 'ddlistTextJifen'", TextView.class);
    target.ddlistBtrlShangpin = Utils.findRequiredViewAsType(source, R.id.ddlist_btrl_shangpin, "field 'ddlistBtrlShangpin'", RelativeLayout.class);
    target.ddlistBt = Utils.findRequiredViewAsType(source, R.id.ddlist_bt, "field 'ddlistBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SCdingFragment.ScDingDanHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ddlistTextBianhao = null;
    target.ddlistTextShijian = null;
    target.ddlistTextLin1 = null;
    target.ddlistImgSpicon = null;
    target.ddlistTextSpname = null;
    target.ddlistTextJifen = null;
    target.ddlistBtrlShangpin = null;
    target.ddlistBt = null;
  }
}
