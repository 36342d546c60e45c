/*
 * Connects AnQuanActivity's annotated fields to its layout. The constructor finds each required
 * view by id and casts it into the matching field. For the back button and the four setting rows
 * it also keeps the view and attaches a debouncing listener that calls onViewClicked. unbind
 * clears the target, the thirteen view fields and the five listeners, and can succeed only once.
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

public class AnQuanActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a null here means the binding is already released.
   */
  private AnQuanActivity target;

  /**
   * Kept apart from the activity's fields so that unbind can remove each listener after those
   * fields are nulled.
   */
  private View viewAnquanBtimgBack;

  private View viewAnquanBtrlShiming;

  private View viewAnquanBtrlBangdingzfb;

  private View viewAnquanBtrlGaiphone;

  private View viewAnquanBtrlGaimi;

  @UiThread
  public AnQuanActivity_ViewBinding(final AnQuanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.anquan_btimg_back, "field 'anquanBtimgBack' and method 'onViewClicked'");
    target.anquanBtimgBack = Utils.castView(view, R.id.anquan_btimg_back, "field 'anquanBtimgBack'", ImageView.class);
    viewAnquanBtimgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked, which dispatches on the clicked view's
        // id. The shiming row is wired even though that method does nothing for it.
        target.onViewClicked(p0);
      }
    });
    target.anquanImgShiming = Utils.findRequiredViewAsType(source, R.id.anquan_img_shiming, "field 'anquanImgShiming'", ImageView.class);
    target.anquanImgGoshiming = Utils.findRequiredViewAsType(source, R.id.anquan_img_goshiming, "field 'anquanImgGoshiming'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.anquan_btrl_shiming, "field 'anquanBtrlShiming' and method 'onViewClicked'");
    target.anquanBtrlShiming = Utils.castView(view, R.id.anquan_btrl_shiming, "field 'anquanBtrlShiming'", RelativeLayout.class);
    viewAnquanBtrlShiming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.anquanImgBangdingzfb = Utils.findRequiredViewAsType(source, R.id.anquan_img_bangdingzfb, "field 'anquanImgBangdingzfb'", ImageView.class);
    target.anquanImgGotbangdingzfb = Utils.findRequiredViewAsType(source, R.id.anquan_img_gotbangdingzfb, "field 'anquanImgGotbangdingzfb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.anquan_btrl_bangdingzfb, "field 'anquanBtrlBangdingzfb' and method 'onViewClicked'");
    target.anquanBtrlBangdingzfb = Utils.castView(view, R.id.anquan_btrl_bangdingzfb, "field 'anquanBtrlBangdingzfb'", RelativeLayout.class);
    viewAnquanBtrlBangdingzfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.anquanImgGaiphone = Utils.findRequiredViewAsType(source, R.id.anquan_img_gaiphone, "field 'anquanImgGaiphone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.anquan_btrl_gaiphone, "field 'anquanBtrlGaiphone' and method 'onViewClicked'");
    target.anquanBtrlGaiphone = Utils.castView(view, R.id.anquan_btrl_gaiphone, "field 'anquanBtrlGaiphone'", RelativeLayout.class);
    viewAnquanBtrlGaiphone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.anquanImgGaimi = Utils.findRequiredViewAsType(source, R.id.anquan_img_gaimi, "field 'anquanImgGaimi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.anquan_btrl_gaimi, "field 'anquanBtrlGaimi' and method 'onViewClicked'");
    target.anquanBtrlGaimi = Utils.castView(view, R.id.anquan_btrl_gaimi, "field 'anquanBtrlGaimi'", RelativeLayout.class);
    viewAnquanBtrlGaimi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.anquanTextNamerz = Utils.findRequiredViewAsType(source, R.id.anquan_text_namerz, "field 'anquanTextNamerz'", TextView.class);
    // anquanTextZfbbd is the label that loadAccreditStatus rewrites. Binding it here, inside
    // ButterKnife.bind in onCreate, happens before that request is sent.
    target.anquanTextZfbbd = Utils.findRequiredViewAsType(source, R.id.anquan_text_zfbbd, "field 'anquanTextZfbbd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnQuanActivity target = this.target;
    // A second unbind finds target null and throws, because target is cleared before any other
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anquanBtimgBack = null;
    target.anquanImgShiming = null;
    target.anquanImgGoshiming = null;
    target.anquanBtrlShiming = null;
    target.anquanImgBangdingzfb = null;
    target.anquanImgGotbangdingzfb = null;
    target.anquanBtrlBangdingzfb = null;
    target.anquanImgGaiphone = null;
    target.anquanBtrlGaiphone = null;
    target.anquanImgGaimi = null;
    target.anquanBtrlGaimi = null;
    target.anquanTextNamerz = null;
    target.anquanTextZfbbd = null;

    // Removing the listeners drops the views' references to the activity captured by each
    // anonymous listener.
    viewAnquanBtimgBack.setOnClickListener(null);
    viewAnquanBtimgBack = null;
    viewAnquanBtrlShiming.setOnClickListener(null);
    viewAnquanBtrlShiming = null;
    viewAnquanBtrlBangdingzfb.setOnClickListener(null);
    viewAnquanBtrlBangdingzfb = null;
    viewAnquanBtrlGaiphone.setOnClickListener(null);
    viewAnquanBtrlGaiphone = null;
    viewAnquanBtrlGaimi.setOnClickListener(null);
    viewAnquanBtrlGaimi = null;
  }
}
