/*
 * Holds one goods line with count, price, amount and its SKU specs text, all as Strings.
 */
package com.dorrivik.jc.bean;

public class GoodsListBean {

    public String count;
    public String gid;
    public String id;
    public String image;
    public String name;
    public String price;
    public String amount;

    public String goodsSkuSpecs;
}
