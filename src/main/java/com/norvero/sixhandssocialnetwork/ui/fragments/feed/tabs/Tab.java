package com.norvero.sixhandssocialnetwork.ui.fragments.feed.tabs;

/** Feed pages in pager order. */
public enum Tab {
    FOR_YOU,
    FOLLOWING
}
