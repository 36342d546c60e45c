/*
 * Generated ButterKnife binding for the address form: it assigns the back button, the three
 * ClearEditText fields and the save button to the activity, and routes both buttons' clicks to
 * onClick. The two clickable views are kept so unbind can remove their listeners.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;
import com.cy18.view.ClearEditText;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  /**
   * Saved so unbind can clear this button's listener.
   */
  private View backView;

  private View saveView;

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // The back and save buttons share one handler; onClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.manager_back, "field 'managerBack' and method 'onClick'");
    target.managerBack = Utils.castView(view, R.id.manager_back, "field 'managerBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These lookups throw if a view is missing or is not a ClearEditText.
    target.managerNameEd = Utils.findRequiredViewAsType(source, R.id.manager_name_ed, "field 'managerNameEd'", ClearEditText.class);
    target.managerPhoneEd = Utils.findRequiredViewAsType(source, R.id.manager_phone_ed, "field 'managerPhoneEd'", ClearEditText.class);
    target.managerAddressEd = Utils.findRequiredViewAsType(source, R.id.manager_address_ed, "field 'managerAddressEd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.manager_save_btn, "field 'managerSaveBtn' and method 'onClick'");
    target.managerSaveBtn = Utils.castView(view, R.id.manager_save_btn, "field 'managerSaveBtn'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // Throws on a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.managerBack = null;
    target.managerNameEd = null;
    target.managerPhoneEd = null;
    target.managerAddressEd = null;
    target.managerSaveBtn = null;

    // Detaching the listeners stops their closures, which capture the activity, from reaching it
    // after unbind.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
