/*
 * Connects KeYongYEActivity's view fields to views found in source and wires the clickable ones to
 * onViewClicked. The constructor resolves each id in turn. Utils.findRequiredView and
 * findRequiredViewAsType throw if an id is absent or has another type, and the quoted description
 * names the field. Views that get a click listener are also kept in private fields, because unbind
 * needs them to detach the listener after the activity's fields are cleared. unbind can run only
 * once and nulls everything the constructor set.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KeYongYEActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; null marks the binding as cleared.
   */
  private KeYongYEActivity target;

  /**
   * Held only so unbind can detach the listener; views without a click listener are not kept in
   * fields here.
   */
  private View backView;

  private View shouruView;

  private View zhichuView;

  private View wodefanliView;

  private View wodejifenView;

  private View wodehongbaoView;

  private View shenqingtixianView;

  private View shenqingduihuanView;

  @UiThread
  public KeYongYEActivity_ViewBinding(final KeYongYEActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.keyongye_btimg_back, "field 'keyongyeBtimgBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView before assigning it to the activity field.
    target.keyongyeBtimgBack = Utils.castView(view, R.id.keyongye_btimg_back, "field 'keyongyeBtimgBack'", ImageView.class);
    backView = view;
    // The listener captures target and passes the clicked view, so onViewClicked switches on its
    // id; DebouncingOnClickListener filters a rapid repeat tap before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and the cast in one
    // call and keeps no extra reference.
    target.keyongyeTextYue = Utils.findRequiredViewAsType(source, R.id.keyongye_text_yue, "field 'keyongyeTextYue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.keyongye_bt_shouru, "field 'keyongyeBtShouru' and method 'onViewClicked'");
    target.keyongyeBtShouru = Utils.castView(view, R.id.keyongye_bt_shouru, "field 'keyongyeBtShouru'", Button.class);
    shouruView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyongye_bt_zhichu, "field 'keyongyeBtZhichu' and method 'onViewClicked'");
    target.keyongyeBtZhichu = Utils.castView(view, R.id.keyongye_bt_zhichu, "field 'keyongyeBtZhichu'", Button.class);
    zhichuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.keyongyeTextFanli = Utils.findRequiredViewAsType(source, R.id.keyongye_text_fanli, "field 'keyongyeTextFanli'", TextView.class);
    view = Utils.findRequiredView(source, R.id.keyongye_btrl_wodefanli, "field 'keyongyeBtrlWodefanli' and method 'onViewClicked'");
    target.keyongyeBtrlWodefanli = Utils.castView(view, R.id.keyongye_btrl_wodefanli, "field 'keyongyeBtrlWodefanli'", RelativeLayout.class);
    wodefanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.keyongyeTextJfshuliang = Utils.findRequiredViewAsType(source, R.id.keyongye_text_jfshuliang, "field 'keyongyeTextJfshuliang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.keyongyue_btrl_wodejifen, "field 'keyongyueBtrlWodejifen' and method 'onViewClicked'");
    target.keyongyueBtrlWodejifen = Utils.castView(view, R.id.keyongyue_btrl_wodejifen, "field 'keyongyueBtrlWodejifen'", RelativeLayout.class);
    wodejifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.keyongyeTextHongbao = Utils.findRequiredViewAsType(source, R.id.keyongye_text_hongbao, "field 'keyongyeTextHongbao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.keyongyue_btrl_wodehongbao, "field 'keyongyueBtrlWodehongbao' and method 'onViewClicked'");
    target.keyongyueBtrlWodehongbao = Utils.castView(view, R.id.keyongyue_btrl_wodehongbao, "field 'keyongyueBtrlWodehongbao'", RelativeLayout.class);
    wodehongbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.keyongyeImgTixian = Utils.findRequiredViewAsType(source, R.id.keyongye_img_tixian, "field 'keyongyeImgTixian'", ImageView.class);
    target.keyongyeTextTixian = Utils.findRequiredViewAsType(source, R.id.keyongye_text_tixian, "field 'keyongyeTextTixian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.keyongyue_bt_shenqingtixian, "field 'keyongyueBtShenqingtixian' and method 'onViewClicked'");
    target.keyongyueBtShenqingtixian = Utils.castView(view, R.id.keyongyue_bt_shenqingtixian, "field 'keyongyueBtShenqingtixian'", TextView.class);
    shenqingtixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.keyongyeImgJifen = Utils.findRequiredViewAsType(source, R.id.keyongye_img_jifen, "field 'keyongyeImgJifen'", ImageView.class);
    target.keyongyeTextJifen = Utils.findRequiredViewAsType(source, R.id.keyongye_text_jifen, "field 'keyongyeTextJifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.keyongyue_bt_shenqingduihuan, "field 'keyongyueBtShenqingduihuan' and method 'onViewClicked'");
    // The activity declares this field as a TextView, so the cast is to TextView even though it
    // acts as a button.
    target.keyongyueBtShenqingduihuan = Utils.castView(view, R.id.keyongyue_bt_shenqingduihuan, "field 'keyongyueBtShenqingduihuan'", TextView.class);
    shenqingduihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.keyongyeTextJijiangfl = Utils.findRequiredViewAsType(source, R.id.keyongye_text_jijiangfl, "field 'keyongyeTextJijiangfl'", TextView.class);
    target.keyongyeTextYihuofl = Utils.findRequiredViewAsType(source, R.id.keyongye_text_yihuofl, "field 'keyongyeTextYihuofl'", TextView.class);
    target.keyongyueTextZdyname = Utils.findRequiredViewAsType(source, R.id.keyongyue_text_zdyname, "field 'keyongyueTextZdyname'", TextView.class);
    // setupRefresh in the activity dereferences this field, so binding must finish before it runs.
    target.keyongyeSmartRefresh = Utils.findRequiredViewAsType(source, R.id.keyongye_smart_refresh, "field 'keyongyeSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeYongYEActivity target = this.target;
    // A second call throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding already counts as unbound while the rest runs.
    this.target = null;

    target.keyongyeBtimgBack = null;
    target.keyongyeTextYue = null;
    target.keyongyeBtShouru = null;
    target.keyongyeBtZhichu = null;
    target.keyongyeTextFanli = null;
    target.keyongyeBtrlWodefanli = null;
    target.keyongyeTextJfshuliang = null;
    target.keyongyueBtrlWodejifen = null;
    target.keyongyeTextHongbao = null;
    target.keyongyueBtrlWodehongbao = null;
    target.keyongyeImgTixian = null;
    target.keyongyeTextTixian = null;
    target.keyongyueBtShenqingtixian = null;
    target.keyongyeImgJifen = null;
    target.keyongyeTextJifen = null;
    target.keyongyueBtShenqingduihuan = null;
    target.keyongyeTextJijiangfl = null;
    target.keyongyeTextYihuofl = null;
    target.keyongyueTextZdyname = null;
    target.keyongyeSmartRefresh = null;

    // Removing the listener drops the anonymous instance that captured target, so a view that
    // outlives the activity no longer keeps it reachable.
    backView.setOnClickListener(null);
    backView = null;
    shouruView.setOnClickListener(null);
    shouruView = null;
    zhichuView.setOnClickListener(null);
    zhichuView = null;
    wodefanliView.setOnClickListener(null);
    wodefanliView = null;
    wodejifenView.setOnClickListener(null);
    wodejifenView = null;
    wodehongbaoView.setOnClickListener(null);
    wodehongbaoView = null;
    shenqingtixianView.setOnClickListener(null);
    shenqingtixianView = null;
    shenqingduihuanView.setOnClickListener(null);
    shenqingduihuanView = null;
  }
}
