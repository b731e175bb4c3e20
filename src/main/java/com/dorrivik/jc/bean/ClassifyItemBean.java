/*
 * Pairs a resource id with a display name; the constructor sets both, and they stay public.
 */
package com.dorrivik.jc.bean;

public class ClassifyItemBean {

    public int resId;
    public String name;

    public ClassifyItemBean(int resId, String name) {
        this.resId = resId;
        this.name = name;
    }

}
