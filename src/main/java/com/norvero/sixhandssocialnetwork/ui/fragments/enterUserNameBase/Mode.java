package com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase;

/** Whether the username screen creates a new user (ENTER) or renames one (EDIT). */
public enum Mode {
    ENTER,
    EDIT
}
