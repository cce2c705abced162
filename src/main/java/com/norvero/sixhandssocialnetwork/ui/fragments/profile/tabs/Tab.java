package com.norvero.sixhandssocialnetwork.ui.fragments.profile.tabs;

/** Profile pages in pager order. */
public enum Tab {
    CONTENT,
    COLLECTIONS
}
