/*
 * Connects UserInfoActivity's fields to the views of its inflated layout and sends clicks on seven
 * of them to onViewClicked. The constructor resolves each id against the source view, checks its
 * type and assigns the activity field. Views that take clicks are also stored here so unbind can
 * remove their listeners after it clears the activity's fields. unbind may run once; a repeat call
 * throws because target is already null.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.liji.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  private UserInfoActivity target;

  /**
   * Only clickable views are kept, one for each installed listener, since unbind still needs them
   * after nulling the target's fields.
   */
  private View userBtimgBackView;
  private View userBtrlIconView;
  private View userBtrlIdView;
  private View userRlNameView;
  private View userBtrlBdzfbView;
  private View userBtrlShoujihaoView;
  private View userBtrlDizhiView;

  /**
   * Runs on the UI thread once the layout exists. A missing id or a view of the wrong type fails
   * here with a message naming the field and the method.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate so the one View can serve both the field assignment and the
    // listener.
    view = Utils.findRequiredView(source, R.id.user_btimg_back, "field 'userBtimgBack' and method 'onViewClicked'");
    target.userBtimgBack = Utils.castView(view, R.id.user_btimg_back, "field 'userBtimgBack'", ImageView.class);
    userBtimgBackView = view;
    // Debounced, so repeat taps that arrive before the previous click has been handled are
    // dropped. The clicked view is forwarded so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one step and get no listener. Here the tap goes
    // to the user_btrl_icon row bound next.
    target.userBtimgIcon = Utils.findRequiredViewAsType(source, R.id.user_btimg_icon, "field 'userBtimgIcon'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.user_btrl_icon, "field 'userBtrlIcon' and method 'onViewClicked'");
    target.userBtrlIcon = Utils.castView(view, R.id.user_btrl_icon, "field 'userBtrlIcon'", RelativeLayout.class);
    userBtrlIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userTextId = Utils.findRequiredViewAsType(source, R.id.user_text_id, "field 'userTextId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_btrl_id, "field 'userBtrlId' and method 'onViewClicked'");
    target.userBtrlId = Utils.castView(view, R.id.user_btrl_id, "field 'userBtrlId'", RelativeLayout.class);
    userBtrlIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userTextName = Utils.findRequiredViewAsType(source, R.id.user_text_name, "field 'userTextName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_rl_name, "field 'userRlName' and method 'onViewClicked'");
    target.userRlName = Utils.castView(view, R.id.user_rl_name, "field 'userRlName'", RelativeLayout.class);
    userRlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userTextZfbbd = Utils.findRequiredViewAsType(source, R.id.user_text_zfbbd, "field 'userTextZfbbd'", TextView.class);
    // The field name userBtrlBdzfb differs from the id user_btrl_ckzfb. The binding goes by the
    // id, which is also what onViewClicked switches on.
    view = Utils.findRequiredView(source, R.id.user_btrl_ckzfb, "field 'userBtrlBdzfb' and method 'onViewClicked'");
    target.userBtrlBdzfb = Utils.castView(view, R.id.user_btrl_ckzfb, "field 'userBtrlBdzfb'", RelativeLayout.class);
    userBtrlBdzfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userTextShowsjh = Utils.findRequiredViewAsType(source, R.id.user_text_showsjh, "field 'userTextShowsjh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_btrl_shoujihao, "field 'userBtrlShoujihao' and method 'onViewClicked'");
    target.userBtrlShoujihao = Utils.castView(view, R.id.user_btrl_shoujihao, "field 'userBtrlShoujihao'", RelativeLayout.class);
    userBtrlShoujihaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener here; the activity only toggles this view's visibility.
    target.userShishejie = Utils.findRequiredViewAsType(source, R.id.user_shishejie, "field 'userShishejie'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.user_btrl_dizhi, "field 'userBtrlDizhi' and method 'onViewClicked'");
    target.userBtrlDizhi = Utils.castView(view, R.id.user_btrl_dizhi, "field 'userBtrlDizhi'", RelativeLayout.class);
    userBtrlDizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method null the field first and still clear the activity's fields.
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all thirteen injected fields so the activity no longer holds views of a destroyed
    // layout.
    target.userBtimgBack = null;
    target.userBtimgIcon = null;
    target.userBtrlIcon = null;
    target.userTextId = null;
    target.userBtrlId = null;
    target.userTextName = null;
    target.userRlName = null;
    target.userTextZfbbd = null;
    target.userBtrlBdzfb = null;
    target.userTextShowsjh = null;
    target.userBtrlShoujihao = null;
    target.userShishejie = null;
    target.userBtrlDizhi = null;

    // Each listener captured the activity, so clearing it breaks the link from view to activity
    // before the stored view is dropped.
    userBtimgBackView.setOnClickListener(null);
    userBtimgBackView = null;
    userBtrlIconView.setOnClickListener(null);
    userBtrlIconView = null;
    userBtrlIdView.setOnClickListener(null);
    userBtrlIdView = null;
    userRlNameView.setOnClickListener(null);
    userRlNameView = null;
    userBtrlBdzfbView.setOnClickListener(null);
    userBtrlBdzfbView = null;
    userBtrlShoujihaoView.setOnClickListener(null);
    userBtrlShoujihaoView = null;
    userBtrlDizhiView.setOnClickListener(null);
    userBtrlDizhiView = null;
  }
}
