/*
 * Wires MessageFragment to its layout. The constructor finds the spacer, two radio buttons and the
 * center_body frame by id and assigns them to the fragment's fields. Clicks on either radio go to
 * the fragment's onClick(View). The radio views are kept here so that unbind can remove their
 * listeners. unbind also nulls the four fields and throws if it is called a second time.
 */
package com.cy18.fragment.newversionfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy18.R;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MessageFragment target;

  private View radio1ClickView;

  private View radio2ClickView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    target.messageLiubai = Utils.findRequiredViewAsType(source, R.id.message_liubai, "field 'messageLiubai'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.message_radio1, "field 'messageRadio1' and method 'onClick'");
    target.messageRadio1 = Utils.castView(view, R.id.message_radio1, "field 'messageRadio1'", RadioButton.class);
    radio1ClickView = view;
    // Debounced: a second click in the same frame, from any such listener, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_radio2, "field 'messageRadio2' and method 'onClick'");
    target.messageRadio2 = Utils.castView(view, R.id.message_radio2, "field 'messageRadio2'", RadioButton.class);
    radio2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.centerBody = Utils.findRequiredViewAsType(source, R.id.center_body, "field 'centerBody'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // Guards against unbinding twice, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageLiubai = null;
    target.messageRadio1 = null;
    target.messageRadio2 = null;
    target.centerBody = null;

    // Listeners capture the fragment, so they are removed to let the fragment be released.
    radio1ClickView.setOnClickListener(null);
    radio1ClickView = null;
    radio2ClickView.setOnClickListener(null);
    radio2ClickView = null;
  }
}
