/*
 * Stand-in for com.jude.rollviewpager.OnItemClickListener of the RollViewPager library (no
 * registry serves it), written from this app's callers.
 */
package com.jude.rollviewpager;

/**
 * Told which banner page of a {@link RollPagerView} was tapped, so a screen can open the link of
 * that advert.
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
