/*
 * Stand-in for XPopup's PopupInfo, which no registry serves: the settings XPopup.Builder hands to
 * a popup.
 */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public View atView;
    public boolean autoOpenSoftInput;
    public SimpleCallback xPopupCallback;
}
