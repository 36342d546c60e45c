/*
 * Stand-in for com.youth.banner.loader.ImageLoader of the youth5201314 banner library 1.x (no
 * registry serves it), written from this app's callers.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts one banner image into its ImageView; the screens subclass it with their image library so
 * the {@link com.youth.banner.Banner} needs none of its own.
 */
public abstract class ImageLoader {

    /** Loads path (whatever the screen gave the banner as an image) into imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
