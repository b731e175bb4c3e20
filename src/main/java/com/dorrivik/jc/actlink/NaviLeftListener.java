/*
 * Callback for a left navigation click that returns a boolean to its caller.
 */
package com.dorrivik.jc.actlink;

public interface NaviLeftListener {
    boolean onLeftClicked();
}
