/*
 * Connects AlliancePartnerActivity to its inflated layout. The constructor looks up each required
 * view under source by id, casts it to the type of the matching target field and stores it there.
 * For twelve of those views it also keeps the View in a private field and attaches a debouncing
 * click listener that forwards to target.onClick. unbind undoes this in turn: it clears target,
 * nulls every view field it set on the activity, and removes each listener. The constructor must
 * run on the UI thread once the layout exists, and unbind may succeed only once per binding.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.cy18.view.NianXingIndicator;
import com.liji.circleimageview.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AlliancePartnerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a null value marks a binding that is
   * already released and makes a second unbind throw.
   */
  private AlliancePartnerActivity target;

  /**
   * The view fields hold the twelve clickable views apart from the activity's own fields, so
   * unbind can still reach them to remove listeners after it has nulled the target fields.
   */
  private View viewAllianceBack;

  private View viewAlliancepartnerTixiandaoyue;

  private View viewAllianceShengji;

  private View viewAlliancepartnerToday;

  private View viewAlliancepartnerZuoday;

  private View viewAlliancepartnerQiday;

  private View viewAlliancepartnerJinday;

  private View viewAlliancepartnerXiaoguo;

  private View viewAlliancepartnerOrder;

  private View viewAlliancepartnerMyFamily;

  private View viewAlliancepartnerHeroList;

  private View viewAlliancepartnerTuiguang;

  @UiThread
  public AlliancePartnerActivity_ViewBinding(final AlliancePartnerActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched first as a plain View so the same object can be cast into the
    // target field and also kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.alliance_back, "field 'allianceBack' and method 'onClick'");
    target.allianceBack = Utils.castView(view, R.id.alliance_back, "field 'allianceBack'", ImageView.class);
    viewAllianceBack = view;
    // DebouncingOnClickListener drops a click that comes while an earlier debounced click is still
    // being handled, then passes the view on. All twelve listeners end in the same target.onClick,
    // which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one step and are not kept locally, since
    // unbind only has to null them on the activity.
    target.allianceTextTitle = Utils.findRequiredViewAsType(source, R.id.alliance_text_title, "field 'allianceTextTitle'", TextView.class);
    target.superTitle = Utils.findRequiredViewAsType(source, R.id.super_title, "field 'superTitle'", RelativeLayout.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'circleImageView'", CircleImageView.class);
    target.allianceUserName = Utils.findRequiredViewAsType(source, R.id.alliance_user_name, "field 'allianceUserName'", TextView.class);
    target.allianceUserState = Utils.findRequiredViewAsType(source, R.id.alliance_user_state, "field 'allianceUserState'", TextView.class);
    target.allianceUserRecommend = Utils.findRequiredViewAsType(source, R.id.alliance_user_recommend, "field 'allianceUserRecommend'", TextView.class);
    target.allianceYongjinName = Utils.findRequiredViewAsType(source, R.id.alliance_yongjin_name, "field 'allianceYongjinName'", TextView.class);
    target.allianceYongjin = Utils.findRequiredViewAsType(source, R.id.alliance_yongjin, "field 'allianceYongjin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alliancepartner_tixiandaoyue, "field 'alliancepartnerTixiandaoyue' and method 'onClick'");
    target.alliancepartnerTixiandaoyue = Utils.castView(view, R.id.alliancepartner_tixiandaoyue, "field 'alliancepartnerTixiandaoyue'", TextView.class);
    viewAlliancepartnerTixiandaoyue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh layout is bound like any plain view; this binding attaches no refresh listener
    // to it.
    target.lianmengSmartRefresh = Utils.findRequiredViewAsType(source, R.id.lianmeng_smart_refresh, "field 'lianmengSmartRefresh'", SmartRefreshLayout.class);
    target.allianceStateLogo = Utils.findRequiredViewAsType(source, R.id.alliance_state_logo, "field 'allianceStateLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.alliance_shengji, "field 'allianceShengji' and method 'onClick'");
    target.allianceShengji = Utils.castView(view, R.id.alliance_shengji, "field 'allianceShengji'", TextView.class);
    viewAllianceShengji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", NianXingIndicator.class);
    target.allianceViewpager = Utils.findRequiredViewAsType(source, R.id.alliance_viewpager, "field 'allianceViewpager'", ViewPager.class);
    // The four radio buttons today, zuoday, qiday and jinday share the one onClick entry with
    // every other clickable view. The binding adds no grouping between them, so any selection
    // logic has to live in target.onClick.
    view = Utils.findRequiredView(source, R.id.alliancepartner_today, "field 'alliancepartnerToday' and method 'onClick'");
    target.alliancepartnerToday = Utils.castView(view, R.id.alliancepartner_today, "field 'alliancepartnerToday'", RadioButton.class);
    viewAlliancepartnerToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alliancepartner_zuoday, "field 'alliancepartnerZuoday' and method 'onClick'");
    target.alliancepartnerZuoday = Utils.castView(view, R.id.alliancepartner_zuoday, "field 'alliancepartnerZuoday'", RadioButton.class);
    viewAlliancepartnerZuoday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alliancepartner_qiday, "field 'alliancepartnerQiday' and method 'onClick'");
    target.alliancepartnerQiday = Utils.castView(view, R.id.alliancepartner_qiday, "field 'alliancepartnerQiday'", RadioButton.class);
    viewAlliancepartnerQiday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alliancepartner_jinday, "field 'alliancepartnerJinday' and method 'onClick'");
    target.alliancepartnerJinday = Utils.castView(view, R.id.alliancepartner_jinday, "field 'alliancepartnerJinday'", RadioButton.class);
    viewAlliancepartnerJinday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three heng views and their Text partners are display-only and get no listener, so they
    // need no private View field.
    target.alliancepartnerHeng1 = Utils.findRequiredViewAsType(source, R.id.alliancepartner_heng1, "field 'alliancepartnerHeng1'", TextView.class);
    target.alliancepartnerHeng1Text = Utils.findRequiredViewAsType(source, R.id.alliancepartner_heng1_text, "field 'alliancepartnerHeng1Text'", TextView.class);
    target.alliancepartnerHeng2 = Utils.findRequiredViewAsType(source, R.id.alliancepartner_heng2, "field 'alliancepartnerHeng2'", TextView.class);
    target.alliancepartnerHeng2Text = Utils.findRequiredViewAsType(source, R.id.alliancepartner_heng2_text, "field 'alliancepartnerHeng2Text'", TextView.class);
    target.alliancepartnerHeng3 = Utils.findRequiredViewAsType(source, R.id.alliancepartner_heng3, "field 'alliancepartnerHeng3'", TextView.class);
    target.alliancepartnerHeng3Text = Utils.findRequiredViewAsType(source, R.id.alliancepartner_heng3_text, "field 'alliancepartnerHeng3Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alliancepartner_xiaoguo, "field 'alliancepartnerXiaoguo' and method 'onClick'");
    target.alliancepartnerXiaoguo = Utils.castView(view, R.id.alliancepartner_xiaoguo, "field 'alliancepartnerXiaoguo'", TextView.class);
    viewAlliancepartnerXiaoguo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alliancepartner_order, "field 'alliancepartnerOrder' and method 'onClick'");
    target.alliancepartnerOrder = Utils.castView(view, R.id.alliancepartner_order, "field 'alliancepartnerOrder'", TextView.class);
    viewAlliancepartnerOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // my_family, hero_list and tuiguang are cast to ImageView while the buttons above are TextView
    // or RadioButton. Changing an element's class in the layout means changing the class argument
    // here as well.
    view = Utils.findRequiredView(source, R.id.alliancepartner_my_family, "field 'alliancepartnerMyFamily' and method 'onClick'");
    target.alliancepartnerMyFamily = Utils.castView(view, R.id.alliancepartner_my_family, "field 'alliancepartnerMyFamily'", ImageView.class);
    viewAlliancepartnerMyFamily = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alliancepartner_hero_list, "field 'alliancepartnerHeroList' and method 'onClick'");
    target.alliancepartnerHeroList = Utils.castView(view, R.id.alliancepartner_hero_list, "field 'alliancepartnerHeroList'", ImageView.class);
    viewAlliancepartnerHeroList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alliancepartner_tuiguang, "field 'alliancepartnerTuiguang' and method 'onClick'");
    target.alliancepartnerTuiguang = Utils.castView(view, R.id.alliancepartner_tuiguang, "field 'alliancepartnerTuiguang'", ImageView.class);
    viewAlliancepartnerTuiguang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the rest of the method works on the
    // old activity while any later call sees null and throws.
    AlliancePartnerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field on the activity lets the views be collected even if the activity
    // object outlives its layout. After this point those fields read as null.
    target.allianceBack = null;
    target.allianceTextTitle = null;
    target.superTitle = null;
    target.circleImageView = null;
    target.allianceUserName = null;
    target.allianceUserState = null;
    target.allianceUserRecommend = null;
    target.allianceYongjinName = null;
    target.allianceYongjin = null;
    target.alliancepartnerTixiandaoyue = null;
    target.lianmengSmartRefresh = null;
    target.allianceStateLogo = null;
    target.allianceShengji = null;
    target.indicator = null;
    target.allianceViewpager = null;
    target.alliancepartnerToday = null;
    target.alliancepartnerZuoday = null;
    target.alliancepartnerQiday = null;
    target.alliancepartnerJinday = null;
    target.alliancepartnerHeng1 = null;
    target.alliancepartnerHeng1Text = null;
    target.alliancepartnerHeng2 = null;
    target.alliancepartnerHeng2Text = null;
    target.alliancepartnerHeng3 = null;
    target.alliancepartnerHeng3Text = null;
    target.alliancepartnerXiaoguo = null;
    target.alliancepartnerOrder = null;
    target.alliancepartnerMyFamily = null;
    target.alliancepartnerHeroList = null;
    target.alliancepartnerTuiguang = null;

    // Each anonymous listener captured target, so removing it from its view drops the view's
    // reference back to the activity. The private View field is nulled right after because nothing
    // else uses it.
    viewAllianceBack.setOnClickListener(null);
    viewAllianceBack = null;
    viewAlliancepartnerTixiandaoyue.setOnClickListener(null);
    viewAlliancepartnerTixiandaoyue = null;
    viewAllianceShengji.setOnClickListener(null);
    viewAllianceShengji = null;
    viewAlliancepartnerToday.setOnClickListener(null);
    viewAlliancepartnerToday = null;
    viewAlliancepartnerZuoday.setOnClickListener(null);
    viewAlliancepartnerZuoday = null;
    viewAlliancepartnerQiday.setOnClickListener(null);
    viewAlliancepartnerQiday = null;
    viewAlliancepartnerJinday.setOnClickListener(null);
    viewAlliancepartnerJinday = null;
    viewAlliancepartnerXiaoguo.setOnClickListener(null);
    viewAlliancepartnerXiaoguo = null;
    viewAlliancepartnerOrder.setOnClickListener(null);
    viewAlliancepartnerOrder = null;
    viewAlliancepartnerMyFamily.setOnClickListener(null);
    viewAlliancepartnerMyFamily = null;
    viewAlliancepartnerHeroList.setOnClickListener(null);
    viewAlliancepartnerHeroList = null;
    viewAlliancepartnerTuiguang.setOnClickListener(null);
    viewAlliancepartnerTuiguang = null;
  }
}
