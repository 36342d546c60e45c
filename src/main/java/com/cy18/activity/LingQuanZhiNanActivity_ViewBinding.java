/*
 * Connects LingQuanZhiNanActivity to its inflated layout. The constructor looks up each required
 * view by id, casts it into the matching activity field, and sends clicks on the back button and
 * both radio buttons to the activity's single onClick. The three clickable views are also kept
 * here so that unbind can detach their listeners. unbind may run only once; after it, the
 * activity's view fields are null.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;

public class LingQuanZhiNanActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected and rejected.
   */
  private LingQuanZhiNanActivity target;

  /**
   * These three references exist only so unbind can remove the click listeners; the activity's own
   * fields are cleared separately.
   */
  private View viewLingquanBack;

  private View viewLingquanLeft;

  private View viewLingquanRight;

  @UiThread
  public LingQuanZhiNanActivity_ViewBinding(final LingQuanZhiNanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is missing, so the layout
    // must contain every id listed in this constructor.
    view = Utils.findRequiredView(source, R.id.lingquan_back, "field 'lingquanBack' and method 'onClick'");
    target.lingquanBack = Utils.castView(view, R.id.lingquan_back, "field 'lingquanBack'", ImageView.class);
    viewLingquanBack = view;
    // All three listeners forward to the same target.onClick, and that method tells the views
    // apart by switching on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lingquan_left, "field 'lingquanLeft' and method 'onClick'");
    target.lingquanLeft = Utils.castView(view, R.id.lingquan_left, "field 'lingquanLeft'", RadioButton.class);
    viewLingquanLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lingquan_right, "field 'lingquanRight' and method 'onClick'");
    target.lingquanRight = Utils.castView(view, R.id.lingquan_right, "field 'lingquanRight'", RadioButton.class);
    viewLingquanRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views have no click handler, so a typed lookup is enough and no extra view reference
    // is kept for unbind.
    target.lingquanYouText1 = Utils.findRequiredViewAsType(source, R.id.lingquan_you_text1, "field 'lingquanYouText1'", TextView.class);
    target.lingquanYouText2 = Utils.findRequiredViewAsType(source, R.id.lingquan_you_text2, "field 'lingquanYouText2'", TextView.class);
    target.lingquanYouText3 = Utils.findRequiredViewAsType(source, R.id.lingquan_you_text3, "field 'lingquanYouText3'", TextView.class);
    target.lingquanLeftLl = Utils.findRequiredViewAsType(source, R.id.lingquan_left_ll, "field 'lingquanLeftLl'", LinearLayout.class);
    target.lingquanRightLl = Utils.findRequiredViewAsType(source, R.id.lingquan_right_ll, "field 'lingquanRightLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LingQuanZhiNanActivity target = this.target;
    // The first call clears target, so a second call throws here instead of writing nulls into an
    // activity that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lingquanBack = null;
    target.lingquanLeft = null;
    target.lingquanRight = null;
    target.lingquanYouText1 = null;
    target.lingquanYouText2 = null;
    target.lingquanYouText3 = null;
    target.lingquanLeftLl = null;
    target.lingquanRightLl = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold the activity through them.
    viewLingquanBack.setOnClickListener(null);
    viewLingquanBack = null;
    viewLingquanLeft.setOnClickListener(null);
    viewLingquanLeft = null;
    viewLingquanRight.setOnClickListener(null);
    viewLingquanRight = null;
  }
}
