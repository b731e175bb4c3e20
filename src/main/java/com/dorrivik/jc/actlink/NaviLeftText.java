/*
 * Supplies the left navigation text to its caller as an int value.
 */
package com.dorrivik.jc.actlink;

public interface NaviLeftText {
    int leftText();

}
