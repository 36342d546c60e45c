/*
 * Stand-in for com.youth.banner.b.a, the obfuscated name of the youth5201314 banner library's
 * loader.ImageLoader (no registry serves the library), written from this app's callers.
 */
package com.youth.banner.b;

import com.youth.banner.loader.ImageLoader;

/**
 * {@link ImageLoader} under its obfuscated name, which some screens subclass; being an
 * ImageLoader, it is accepted wherever the banner takes one.
 */
public abstract class a extends ImageLoader {
}
