/*
 * Holds a product's specs in a flat form with at most three spec names. Each SkuListBean carries
 * the value of each spec in matching fields. Sname pairs with skuName, sname2 with skuName2 and
 * sname3 with skuName3, so a product with two specs leaves sname3 and skuName3 unused. All SKU
 * data, including price and stock, is stored as strings.
 */
package com.dorrivik.jc.bean;

import java.util.List;

/**
 * A product's spec names (up to three) and its SKUs with their values for each of them.
 */
public class ProductDetailBean {

    /**
     * These are the spec names, in the same order as each SKU's skuName, skuName2 and skuName3
     * values.
     */
    private String sname, sname2, sname3;
    private List<SkuListBean> skuList;

    public String getSname() { return sname; }

    public void setSname(String sname) { this.sname = sname; }

    public String getSname2() { return sname2; }

    public void setSname2(String sname2) { this.sname2 = sname2; }

    public String getSname3() { return sname3; }

    public void setSname3(String sname3) { this.sname3 = sname3; }

    /**
     * Only a setter exists, so the list can be filled but not read back through this class.
     */
    public void setSkuList(List<SkuListBean> skuList) { this.skuList = skuList; }

    public static class SkuListBean {
        /**
         * Stock and prices are strings, so callers must parse them before comparing or doing
         * arithmetic. For example, skuStock "5" must become 5.
         */
        private String skuId, skuPrice, olderPrice, skuStock, image, skuName, skuName2, skuName3;

        public String getSkuId() { return skuId; }

        public void setSkuId(String skuId) { this.skuId = skuId; }

        public String getSkuPrice() { return skuPrice; }

        public void setSkuPrice(String skuPrice) { this.skuPrice = skuPrice; }

        public String getOlderPrice() { return olderPrice; }

        public void setOlderPrice(String olderPrice) { this.olderPrice = olderPrice; }

        public String getSkuStock() { return skuStock; }

        public void setSkuStock(String skuStock) { this.skuStock = skuStock; }

        public String getImage() { return image; }

        public void setImage(String image) { this.image = image; }

        public String getSkuName() { return skuName; }

        public void setSkuName(String skuName) { this.skuName = skuName; }

        public String getSkuName2() { return skuName2; }

        public void setSkuName2(String skuName2) { this.skuName2 = skuName2; }

        public String getSkuName3() { return skuName3; }

        public void setSkuName3(String skuName3) { this.skuName3 = skuName3; }
    }
}
