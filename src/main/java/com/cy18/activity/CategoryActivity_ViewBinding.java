/*
 * Connects CategoryActivity's view fields and its onClick handler to a given view hierarchy, and
 * later undoes that connection. The constructor finds each required view by id, casts it to the
 * field's type and stores it on the target. The seven clickable views also get a
 * DebouncingOnClickListener that forwards to target.onClick, and are kept in private fields.
 * unbind may run once: it nulls all eleven target fields, detaches the seven listeners, and throws
 * on any later call.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class CategoryActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and it then serves as the marker that the bindings were already
   * cleared.
   */
  private CategoryActivity target;

  /**
   * The clickable views are held here only so that unbind can remove their listeners. The target's
   * own fields are cleared separately.
   */
  private View backView;

  private View zongheView;

  private View xiaoliangView;

  private View jiageView;

  private View mianeView;

  private View searchView;

  private View zhidingView;

  /**
   * Must run on the UI thread. Each lookup throws if the id is absent from source and puts the
   * quoted field and method names in the error, so a layout missing any of these ids fails here
   * rather than later.
   */
  @UiThread
  public CategoryActivity_ViewBinding(final CategoryActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps because the uncast View is also needed for the
    // listener and for backView.
    view = Utils.findRequiredView(source, R.id.category_btimg_back, "field 'categoryBtimgBack' and method 'onClick'");
    target.categoryBtimgBack = Utils.castView(view, R.id.category_btimg_back, "field 'categoryBtimgBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler need no held reference, so a single typed lookup is enough.
    target.categoryTitleName = Utils.findRequiredViewAsType(source, R.id.category_title_name, "field 'categoryTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.category_zonghe, "field 'categoryZonghe' and method 'onClick'");
    target.categoryZonghe = Utils.castView(view, R.id.category_zonghe, "field 'categoryZonghe'", RadioButton.class);
    zongheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.category_xiaoliang, "field 'categoryXiaoliang' and method 'onClick'");
    target.categoryXiaoliang = Utils.castView(view, R.id.category_xiaoliang, "field 'categoryXiaoliang'", RadioButton.class);
    xiaoliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.category_jiage, "field 'categoryJiage' and method 'onClick'");
    target.categoryJiage = Utils.castView(view, R.id.category_jiage, "field 'categoryJiage'", RadioButton.class);
    jiageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.category_miane, "field 'categoryMiane' and method 'onClick'");
    target.categoryMiane = Utils.castView(view, R.id.category_miane, "field 'categoryMiane'", RadioButton.class);
    mianeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.categoryRv = Utils.findRequiredViewAsType(source, R.id.category_rv, "field 'categoryRv'", RecyclerView.class);
    target.refreshFooter = Utils.findRequiredViewAsType(source, R.id.refresh_footer, "field 'refreshFooter'", ClassicsFooter.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.category_search, "field 'categorySearch' and method 'onClick'");
    target.categorySearch = Utils.castView(view, R.id.category_search, "field 'categorySearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_homecategory_zhiding, "field 'newHomecategoryZhiding' and method 'onClick'");
    target.newHomecategoryZhiding = Utils.castView(view, R.id.new_homecategory_zhiding, "field 'newHomecategoryZhiding'", ImageView.class);
    zhidingView = view;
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
    // The target is read and cleared first, so a second call finds null and throws instead of
    // clearing the fields twice.
    CategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryBtimgBack = null;
    target.categoryTitleName = null;
    target.categoryZonghe = null;
    target.categoryXiaoliang = null;
    target.categoryJiage = null;
    target.categoryMiane = null;
    target.categoryRv = null;
    target.refreshFooter = null;
    target.smartLayout = null;
    target.categorySearch = null;
    target.newHomecategoryZhiding = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // target, so without this the views would keep holding the activity.
    backView.setOnClickListener(null);
    backView = null;
    zongheView.setOnClickListener(null);
    zongheView = null;
    xiaoliangView.setOnClickListener(null);
    xiaoliangView = null;
    jiageView.setOnClickListener(null);
    jiageView = null;
    mianeView.setOnClickListener(null);
    mianeView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    zhidingView.setOnClickListener(null);
    zhidingView = null;
  }
}
