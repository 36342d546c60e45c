/*
 * Stand-in for com.youth.banner.a.b, the obfuscated name of the youth5201314 banner library's
 * listener.OnBannerListener (no registry serves the library), written from this app's callers.
 */
package com.youth.banner.a;

/**
 * OnBannerListener under its obfuscated name: told the position of the tapped image of a
 * {@link com.youth.banner.Banner}.
 */
public interface b {

    void a(int position);
}
