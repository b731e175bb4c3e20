/*
 * Stand-in for XPopup's PartShadowPopupView, which no registry serves: a popup whose window covers
 * the screen below the builder's atView, its content at the top over a translucent shade; a tap
 * on the shade dismisses it.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(0x80000000);
    }

    @Override
    protected void place(Window window) {
        View anchor = popupInfo.atView;
        View root = anchor.getRootView();
        int[] at = new int[2];
        int[] rootAt = new int[2];
        anchor.getLocationOnScreen(at);
        root.getLocationOnScreen(rootAt);
        int top = at[1] + anchor.getHeight();
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        window.setGravity(Gravity.TOP);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.y = top;
        window.setAttributes(lp);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, rootAt[1] + root.getHeight() - top);
    }
}
