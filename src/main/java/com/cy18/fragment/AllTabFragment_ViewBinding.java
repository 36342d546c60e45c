/*
 * Wires AllTabFragment's annotated view fields and click handler to the inflated layout, and
 * undoes that wiring on unbind.
 */
package com.cy18.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;

/**
 * ButterKnife binding. It finds progressBar, recycler_view and network_error in the inflated
 * root and sends network_error clicks to onClick. The click listener is debounced, so rapid
 * repeat taps are dropped.
 */
public class AllTabFragment_ViewBinding implements Unbinder {
  private AllTabFragment target;

  /**
   * Keeps the network_error view so that unbind can remove its click listener.
   */
  private View view2131756046;

  @UiThread
  public AllTabFragment_ViewBinding(final AllTabFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout mismatch fails at bind time.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // network_error is looked up once and serves both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.network_error, "field 'networkError' and method 'onClick'");
    target.networkError = Utils.castView(view, R.id.network_error, "field 'networkError'", ImageView.class);
    view2131756046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTabFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from holding views after onDestroyView.
    target.progressBar = null;
    target.recyclerView = null;
    target.networkError = null;

    view2131756046.setOnClickListener(null);
    view2131756046 = null;
  }
}
