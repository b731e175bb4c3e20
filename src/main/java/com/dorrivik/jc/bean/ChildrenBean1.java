package com.dorrivik.jc.bean;

/**
 * Leaf level under ChildrenBean; it has no children of its own.
 */
public class ChildrenBean1 {

    public String id;
    public String image;
    public String name;
}
