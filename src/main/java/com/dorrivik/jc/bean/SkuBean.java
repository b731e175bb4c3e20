/*
 * Holds one SKU option as an id and a text value.
 */
package com.dorrivik.jc.bean;

public class SkuBean {

    public String value;

    public String id;
}
