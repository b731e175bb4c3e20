/*
 * Contract for hooks an activity runs around setting its content view.
 */
package com.dorrivik.jc.actlink;

public interface ActDecorator {
    void beforeContentView();

    void afterContentView();
}
