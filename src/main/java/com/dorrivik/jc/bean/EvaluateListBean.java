/*
 * Holds one order line's evaluation text, star rating and images.
 */
package com.dorrivik.jc.bean;

import java.util.List;

public class EvaluateListBean {

    public String content;
    public String ordertailid;
    public String star;
    public List<String> images;
    public String ordernum;
}
