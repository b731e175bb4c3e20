/*
 * Data-binding id table with a single entry, _all, set to zero.
 */
package com.dorrivik.jc;

public class BR {
    public static final int _all = 0;
}
