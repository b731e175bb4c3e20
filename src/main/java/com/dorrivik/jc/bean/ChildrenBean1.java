/*
 * Leaf record with only id, image and name, used as the elements of ChildrenBean's children list.
 */
package com.dorrivik.jc.bean;

import java.io.Serializable;

public class ChildrenBean1 implements Serializable {

    public String id;
    public String image;
    public String name;
}
