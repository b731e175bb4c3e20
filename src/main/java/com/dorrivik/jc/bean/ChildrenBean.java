package com.dorrivik.jc.bean;

import java.util.List;

public class ChildrenBean {

    /**
     * Nesting stops here: ChildrenBean1 has no children list, so depth is two.
     */
    public List<ChildrenBean1> children;

    public String id;
    public String image;
    public String name;
}
