/*
 * Holds one spec's id and name with its AttributesBean list.
 */
package com.dorrivik.jc.bean;

import java.util.List;

public class SpecsBean {

    public String id;
    public String name;
    public List<AttributesBean> attributes;
}
