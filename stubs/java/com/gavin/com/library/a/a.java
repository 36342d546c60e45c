/*
 * Stand-in for com.gavin.com.library.a.a, the obfuscated name of the StickyDecoration library's
 * listener.GroupListener (no registry serves the library), written from this app's callers.
 */
package com.gavin.com.library.a;

/**
 * GroupListener under its obfuscated name: names the group of each list position for a
 * {@link com.gavin.com.library.StickyDecoration}; neighbouring positions with equal names form
 * one group.
 */
public interface a {

    /** getGroupName: the group name of the item at position, or null for an item in no group. */
    String a(int position);
}
