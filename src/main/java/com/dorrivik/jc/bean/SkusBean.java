/*
 * Holds one SKU name with its option names, starting as an empty list.
 */
package com.dorrivik.jc.bean;

import java.util.ArrayList;
import java.util.List;

public class SkusBean {

    public String skuname;
    public List<String> namelist = new ArrayList<>();
}
