/*
 * Lets an implementer restyle the right navigation TextView it is handed.
 */
package com.dorrivik.jc.actlink;

import android.widget.TextView;

/**
 * description: 右导航按钮能装饰（更改颜色、大小 等等）
 **/
public interface NaviRightDecorator {
   
    void decorRightBtn(TextView tvRightNav);

}
