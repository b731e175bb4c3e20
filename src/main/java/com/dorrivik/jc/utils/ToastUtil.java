/*
 * Shows a short toast on the application that GlobalBeans holds. Nothing shows if GlobalBeans has
 * no instance yet or the text is blank.
 */
package com.dorrivik.jc.utils;

import android.widget.Toast;

import com.dorrivik.jc.GlobalBeans;

public class ToastUtil {

    public static void show(String text) {
        if (GlobalBeans.getSelf() == null || StringUtil.isEmpty(text)) return;
        Toast.makeText(GlobalBeans.getSelf().getApplication(), text, Toast.LENGTH_SHORT).show();
    }
}
