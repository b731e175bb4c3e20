/*
 * Lists refund orders by reusing OrderFra with state "7" and its own title.
 */
package com.dorrivik.jc.ui.fragment.fra;

/**
 * Refunds: the member's orders whose refund is asked ("7") or done ("8").
 */
public class Tuikuan extends OrderFra {

    @Override
    protected String state() {
        return "7";
    }

    @Override
    public String getTitleName() {
        return "退款/售后";
    }
}
