/*
 * Supplies the right navigation button's label and receives the clicked view.
 */
package com.dorrivik.jc.actlink;

import android.view.View;

/**
 * description: 右导航按钮点击监听
 **/
public interface NaviRightListener  {

    void onRightClicked(View v);

    String rightText();
}
