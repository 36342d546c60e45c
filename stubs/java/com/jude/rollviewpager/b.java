/*
 * Stand-in for com.jude.rollviewpager.b, the obfuscated name of the RollViewPager library's
 * OnItemClickListener (no registry serves the library), written from this app's callers.
 */
package com.jude.rollviewpager;

/**
 * {@link OnItemClickListener} under its obfuscated name, which several screens implement: told
 * the position of the tapped banner page of a {@link RollPagerView}.
 */
public interface b {

    void a(int position);
}
