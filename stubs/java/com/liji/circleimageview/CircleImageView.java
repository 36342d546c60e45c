/*
 * Stand-in for com.liji.circleimageview.CircleImageView (no registry serves it), written from
 * this app's callers on top of the served de.hdodenhof CircleImageView.
 */
package com.liji.circleimageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round image view of the avatars. The screens and layouts name this class and call nothing
 * beyond ImageView on it, so it is the served de.hdodenhof CircleImageView under this name.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
