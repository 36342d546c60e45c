/*
 * Connects the settings screen's views to a SettingActivity and later disconnects them. The
 * constructor looks up each required view under the given root by resource id, checks its type and
 * stores it in a field on the activity. Fifteen of the views get a click listener, and every one
 * of those listeners calls the same target.onViewClicked(v). unbind() must run after the
 * constructor and only once; it clears the activity's view fields and removes the listeners
 * through the views kept in this object.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;

/**
 * Implements Unbinder so the owner can release every binding with a single unbind() call.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind() sets it to null, and that null marks the
   * binding as released.
   */
  private SettingActivity target;

  /**
   * Each clickable view is kept here as well as on the activity because unbind() clears the
   * activity's fields first and still needs these handles to remove the listeners.
   */
  private View viewSettingBtimgBack;

  private View viewSettingBtrlJiesheng;

  private View viewSettingBtrlXiaoxitui;

  private View viewSettingBtrlBaoliao;

  private View viewSettingBtrlClear;

  private View viewSettingBtrlYijian;

  private View viewSettingBtrlWenti;

  private View viewSettingBtrlHellpcenter;

  private View viewSetingBtrlInspect;

  private View viewSetingBtrlPingjia;

  private View viewSetingBtrlChakan;

  private View viewSettingBtQuit;

  private View viewSettingImgbtJieliu;

  private View viewSettingImgbtTuisong;

  private View viewSettingImgbtBaoliao;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the id is missing, so a failure
    // names the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.setting_btimg_back, "field 'settingBtimgBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it, so a layout change
    // to another widget class fails here and not at the first use of the field.
    target.settingBtimgBack = Utils.castView(view, R.id.setting_btimg_back, "field 'settingBtimgBack'", ImageView.class);
    viewSettingBtimgBack = view;
    // DebouncingOnClickListener drops further clicks posted in the same frame, so two quick taps
    // on the back view lead to one onViewClicked call. All fifteen listeners reach one handler,
    // which must branch on v.getId() to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, which is why unbind() has to detach it.
        target.onViewClicked(v);
      }
    });
    // The rows from here on follow the same pattern as the back view, but each is cast to
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.setting_btrl_jiesheng, "field 'settingBtrlJiesheng' and method 'onViewClicked'");
    target.settingBtrlJiesheng = Utils.castView(view, R.id.setting_btrl_jiesheng, "field 'settingBtrlJiesheng'", RelativeLayout.class);
    viewSettingBtrlJiesheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_btrl_xiaoxitui, "field 'settingBtrlXiaoxitui' and method 'onViewClicked'");
    target.settingBtrlXiaoxitui = Utils.castView(view, R.id.setting_btrl_xiaoxitui, "field 'settingBtrlXiaoxitui'", RelativeLayout.class);
    viewSettingBtrlXiaoxitui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_btrl_baoliao, "field 'settingBtrlBaoliao' and method 'onViewClicked'");
    target.settingBtrlBaoliao = Utils.castView(view, R.id.setting_btrl_baoliao, "field 'settingBtrlBaoliao'", RelativeLayout.class);
    viewSettingBtrlBaoliao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_btrl_clear, "field 'settingBtrlClear' and method 'onViewClicked'");
    target.settingBtrlClear = Utils.castView(view, R.id.setting_btrl_clear, "field 'settingBtrlClear'", RelativeLayout.class);
    viewSettingBtrlClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_btrl_yijian, "field 'settingBtrlYijian' and method 'onViewClicked'");
    target.settingBtrlYijian = Utils.castView(view, R.id.setting_btrl_yijian, "field 'settingBtrlYijian'", RelativeLayout.class);
    viewSettingBtrlYijian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_btrl_wenti, "field 'settingBtrlWenti' and method 'onViewClicked'");
    target.settingBtrlWenti = Utils.castView(view, R.id.setting_btrl_wenti, "field 'settingBtrlWenti'", RelativeLayout.class);
    viewSettingBtrlWenti = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_btrl_hellpcenter, "field 'settingBtrlHellpcenter' and method 'onViewClicked'");
    target.settingBtrlHellpcenter = Utils.castView(view, R.id.setting_btrl_hellpcenter, "field 'settingBtrlHellpcenter'", RelativeLayout.class);
    viewSettingBtrlHellpcenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three ids and fields are spelled "seting", not "setting", and must match the layout
    // and the activity exactly as written.
    view = Utils.findRequiredView(source, R.id.seting_btrl_inspect, "field 'setingBtrlInspect' and method 'onViewClicked'");
    target.setingBtrlInspect = Utils.castView(view, R.id.seting_btrl_inspect, "field 'setingBtrlInspect'", RelativeLayout.class);
    viewSetingBtrlInspect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.seting_btrl_pingjia, "field 'setingBtrlPingjia' and method 'onViewClicked'");
    target.setingBtrlPingjia = Utils.castView(view, R.id.seting_btrl_pingjia, "field 'setingBtrlPingjia'", RelativeLayout.class);
    viewSetingBtrlPingjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.seting_btrl_chakan, "field 'setingBtrlChakan' and method 'onViewClicked'");
    target.setingBtrlChakan = Utils.castView(view, R.id.seting_btrl_chakan, "field 'setingBtrlChakan'", RelativeLayout.class);
    viewSetingBtrlChakan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_bt_quit, "field 'settingBtQuit' and method 'onViewClicked'");
    // The quit control is cast to Button and routed to the same onViewClicked as the rows.
    target.settingBtQuit = Utils.castView(view, R.id.setting_bt_quit, "field 'settingBtQuit'", Button.class);
    viewSettingBtQuit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the view itself is bound here, with no listener, so no copy is kept in this class and
    // unbind() only clears the activity field.
    target.settingTextCache = Utils.findRequiredViewAsType(source, R.id.setting_text_cache, "field 'settingTextCache'", TextView.class);
    // The three CheckBoxes use a click listener, not a checked-change listener. A CompoundButton
    // toggles itself before its click listeners run, so onViewClicked sees the new checked state.
    view = Utils.findRequiredView(source, R.id.Setting_checkbox_jieliu, "field 'SettingImgbtJieliu' and method 'onViewClicked'");
    target.SettingImgbtJieliu = Utils.castView(view, R.id.Setting_checkbox_jieliu, "field 'SettingImgbtJieliu'", CheckBox.class);
    viewSettingImgbtJieliu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Setting_checkbox_tuisong, "field 'SettingImgbtTuisong' and method 'onViewClicked'");
    target.SettingImgbtTuisong = Utils.castView(view, R.id.Setting_checkbox_tuisong, "field 'SettingImgbtTuisong'", CheckBox.class);
    viewSettingImgbtTuisong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Setting_checkbox_baoliao, "field 'SettingImgbtBaoliao' and method 'onViewClicked'");
    target.SettingImgbtBaoliao = Utils.castView(view, R.id.Setting_checkbox_baoliao, "field 'SettingImgbtBaoliao'", CheckBox.class);
    viewSettingImgbtBaoliao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Two text views that are bound without listeners, in the same way as settingTextCache.
    target.seetingAppName = Utils.findRequiredViewAsType(source, R.id.seeting_app_name, "field 'seetingAppName'", TextView.class);
    target.seetingAppFrom = Utils.findRequiredViewAsType(source, R.id.seeting_app_from, "field 'seetingAppFrom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be nulled at once while the activity's fields are still
    // cleared through the copy.
    SettingActivity target = this.target;
    // A second call finds target null and throws, so in construct, unbind, unbind the last call
    // fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's references lets the view tree be released even if the activity
    // object lives on.
    target.settingBtimgBack = null;
    target.settingBtrlJiesheng = null;
    target.settingBtrlXiaoxitui = null;
    target.settingBtrlBaoliao = null;
    target.settingBtrlClear = null;
    target.settingBtrlYijian = null;
    target.settingBtrlWenti = null;
    target.settingBtrlHellpcenter = null;
    target.setingBtrlInspect = null;
    target.setingBtrlPingjia = null;
    target.setingBtrlChakan = null;
    target.settingBtQuit = null;
    target.settingTextCache = null;
    target.SettingImgbtJieliu = null;
    target.SettingImgbtTuisong = null;
    target.SettingImgbtBaoliao = null;
    target.seetingAppName = null;
    target.seetingAppFrom = null;

    // Setting each listener to null breaks the view-to-listener-to-activity chain created in the
    // constructor. Each pair here matches one clickable block in the constructor.
    viewSettingBtimgBack.setOnClickListener(null);
    viewSettingBtimgBack = null;
    viewSettingBtrlJiesheng.setOnClickListener(null);
    viewSettingBtrlJiesheng = null;
    viewSettingBtrlXiaoxitui.setOnClickListener(null);
    viewSettingBtrlXiaoxitui = null;
    viewSettingBtrlBaoliao.setOnClickListener(null);
    viewSettingBtrlBaoliao = null;
    viewSettingBtrlClear.setOnClickListener(null);
    viewSettingBtrlClear = null;
    viewSettingBtrlYijian.setOnClickListener(null);
    viewSettingBtrlYijian = null;
    viewSettingBtrlWenti.setOnClickListener(null);
    viewSettingBtrlWenti = null;
    viewSettingBtrlHellpcenter.setOnClickListener(null);
    viewSettingBtrlHellpcenter = null;
    viewSetingBtrlInspect.setOnClickListener(null);
    viewSetingBtrlInspect = null;
    viewSetingBtrlPingjia.setOnClickListener(null);
    viewSetingBtrlPingjia = null;
    viewSetingBtrlChakan.setOnClickListener(null);
    viewSetingBtrlChakan = null;
    viewSettingBtQuit.setOnClickListener(null);
    viewSettingBtQuit = null;
    viewSettingImgbtJieliu.setOnClickListener(null);
    viewSettingImgbtJieliu = null;
    viewSettingImgbtTuisong.setOnClickListener(null);
    viewSettingImgbtTuisong = null;
    // The last pair. Adding a clickable binding needs a view field, a constructor block, an
    // activity-field clear above and a pair here, or its listener will keep the activity
    // reachable.
    viewSettingImgbtBaoliao.setOnClickListener(null);
    viewSettingImgbtBaoliao = null;
  }
}
