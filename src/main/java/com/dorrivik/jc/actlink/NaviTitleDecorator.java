/*
 * Lets an implementer restyle the title TextView it is handed.
 */
package com.dorrivik.jc.actlink;

import android.widget.TextView;

public interface NaviTitleDecorator {
    void decorTitle(TextView tvTitle);
}
