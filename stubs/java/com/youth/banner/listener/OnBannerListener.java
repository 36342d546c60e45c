/*
 * Stand-in for com.youth.banner.listener.OnBannerListener of the youth5201314 banner library 1.x
 * (no registry serves it), written from this app's callers.
 */
package com.youth.banner.listener;

/**
 * Told which image of a {@link com.youth.banner.Banner} was tapped, so the screen can open that
 * advert's link.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
