/*
 * Wires HeroActivity's views to its fields and sends clicks on the back button, both sort buttons
 * and the share image to its onClick. The list and the status text are bound without listeners.
 * unbind clears all six fields and the four listeners, and can succeed only once.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;

public class HeroActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings are already cleared.
   */
  private HeroActivity target;

  /**
   * Each clickable view is kept here so that unbind can detach its listener.
   */
  private View heroBackView;

  private View radioJiazuView;

  private View radioYongjinView;

  private View zhengshangHeroView;

  @UiThread
  public HeroActivity_ViewBinding(final HeroActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent, and castView then fails if
    // the view is not the field's type.
    view = Utils.findRequiredView(source, R.id.hero_back, "field 'heroBack' and method 'onClick'");
    target.heroBack = Utils.castView(view, R.id.hero_back, "field 'heroBack'", ImageView.class);
    heroBackView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching onClick, and the other
    // three listeners below work the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_jiazu, "field 'radioJiazu' and method 'onClick'");
    target.radioJiazu = Utils.castView(view, R.id.radio_jiazu, "field 'radioJiazu'", RadioButton.class);
    radioJiazuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_yongjin, "field 'radioYongjin' and method 'onClick'");
    target.radioYongjin = Utils.castView(view, R.id.radio_yongjin, "field 'radioYongjin'", RadioButton.class);
    radioYongjinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // heroRv and heroZhuangtai are looked up by type directly because they have no click handler.
    target.heroRv = Utils.findRequiredViewAsType(source, R.id.hero_rv, "field 'heroRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.zhengshang_hero, "field 'zhengshangHero' and method 'onClick'");
    target.zhengshangHero = Utils.castView(view, R.id.zhengshang_hero, "field 'zhengshangHero'", ImageView.class);
    zhengshangHeroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.heroZhuangtai = Utils.findRequiredViewAsType(source, R.id.hero_zhuangtai, "field 'heroZhuangtai'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeroActivity target = this.target;
    // A second call throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heroBack = null;
    target.radioJiazu = null;
    target.radioYongjin = null;
    target.heroRv = null;
    target.zhengshangHero = null;
    target.heroZhuangtai = null;

    // Detaching the listeners drops the views' references to target through the anonymous classes.
    heroBackView.setOnClickListener(null);
    heroBackView = null;
    radioJiazuView.setOnClickListener(null);
    radioJiazuView = null;
    radioYongjinView.setOnClickListener(null);
    radioYongjinView = null;
    zhengshangHeroView.setOnClickListener(null);
    zhengshangHeroView = null;
  }
}
