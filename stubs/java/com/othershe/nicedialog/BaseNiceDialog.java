/*
 * Stand-in for NiceDialog's BaseNiceDialog (com.othershe:NiceDialog, not served by any registry):
 * a support DialogFragment built from a layout id and a ViewConvertListener. Keeps the
 * obfuscated width setter a(int), the one builder name that no caller shows the real name of.
 */
package com.othershe.nicedialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog that inflates the layout given by {@link #setLayoutId(int)} and hands its views to the
 * {@link ViewConvertListener}, which fills them and wires the buttons. The builder calls set the
 * dim of the background, the width, bottom placement, whether it can be cancelled and the window
 * animation; {@link #show(FragmentManager)} adds it. The listener lives only in this object (it
 * usually holds the activity), so a dialog restored after the activity was recreated has none and
 * closes itself instead of showing an empty layout.
 */
public abstract class BaseNiceDialog extends DialogFragment {
    private int layoutId;
    private ViewConvertListener convertListener;
    private float dimAmount = 0.5f;
    private boolean showBottom;
    private int width;
    private int animStyle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        if (convertListener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (convertListener == null) {
            return null;
        }
        View view = inflater.inflate(layoutId, container, false);
        convertListener.convertView(new ViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = dimAmount;
        if (showBottom) {
            params.gravity = Gravity.BOTTOM;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        params.width = width == 0 ? metrics.widthPixels : (int) (width * metrics.density + 0.5f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (animStyle != 0) {
            params.windowAnimations = animStyle;
        }
        window.setAttributes(params);
    }

    /** The layout of the dialog's content. */
    public BaseNiceDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }


    /** The listener that fills the inflated layout. */
    public BaseNiceDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }


    /** How dark the screen behind the dialog gets, 0 (clear) to 1 (black). */
    public BaseNiceDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }


    /** true: the dialog sits at the bottom of the screen instead of the middle. */
    public BaseNiceDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }


    /** false: neither a touch outside nor the back key closes the dialog. */
    public BaseNiceDialog setOutCancel(boolean outCancel) {
        setCancelable(outCancel);
        return this;
    }


    /**
     * Width of the dialog in dp (default: the screen width). The app calls it setMargin in one
     * place, but its values (270, 300) and the caller's own comment "设置dialog宽度" only make
     * sense as a width.
     */
    public BaseNiceDialog setMargin(int width) {
        return a(width);
    }

    /** The obfuscated width setter (a caller notes 设置dialog宽度): sets the width in dp. */
    public BaseNiceDialog a(int width) {
        this.width = width;
        return this;
    }

    /** Window animation style of the dialog. */
    public BaseNiceDialog setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }


    /**
     * Shows the dialog through the given (support) fragment manager. As in the library, the add is
     * committed allowing state loss, so a reply that arrives after the screen was left adds it too.
     */
    public void show(FragmentManager manager) {
        manager.beginTransaction().add(this, null).commitAllowingStateLoss();
    }

}
