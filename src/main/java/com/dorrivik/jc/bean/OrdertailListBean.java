/*
 * Holds one order line's product, SKU, price and amount as Strings; mBannerSelectPath starts as an
 * empty list, so paths can be added without a null check.
 */
package com.dorrivik.jc.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrdertailListBean implements Serializable {

    public String amounts;
    public String ordernum;
    public String ordertailid;
    public String price;
    public String productid;
    public String productimage;
    public String productname;
    public String skuname;
    public List<String> mBannerSelectPath = new ArrayList<>();

}
