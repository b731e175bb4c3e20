/*
 * Bundles everything the spec-choice dialog needs for one product. Spec lists each spec name with
 * its values, and each SkuBean carries one key per spec in the same order, so a SKU can be found
 * by matching the chosen value at each index. Stock in SkuBean is an int, while prices stay
 * strings for display. Icon, name and price describe the product before any SKU is chosen.
 */
package com.dorrivik.jc.bean;

import java.util.List;

/**
 * What ChoiceParameterDialog offers: the spec names with their values, the SKUs (each with one
 * key per spec, in the same order), and the product's icon, name and starting prices.
 */
public class Param {

    private List<SpecBean> spec;
    private List<SkuBean> sku;
    /**
     * Produttype and oldprice have setters but no getters in this class.
     */
    private String icon, name, produttype, price, oldprice;

    public List<SpecBean> getSpec() { return spec; }

    public void setSpec(List<SpecBean> spec) { this.spec = spec; }

    public List<SkuBean> getSku() { return sku; }

    public void setSku(List<SkuBean> sku) { this.sku = sku; }

    public String getIcon() { return icon; }

    public void setIcon(String icon) { this.icon = icon; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public void setProduttype(String produttype) { this.produttype = produttype; }

    public String getPrice() { return price; }

    public void setPrice(String price) { this.price = price; }

    public void setOldprice(String oldprice) { this.oldprice = oldprice; }

    /**
     * One spec, such as colour, with the values offered for it.
     */
    public static class SpecBean {
        private String specName;
        private List<String> specValue;

        public String getSpecName() { return specName; }

        public void setSpecName(String specName) { this.specName = specName; }

        public List<String> getSpecValue() { return specValue; }

        public void setSpecValue(List<String> specValue) { this.specValue = specValue; }
    }

    /**
     * One SKU. Its keys list lines up by index with Param's spec list.
     */
    public static class SkuBean {
        public int stock;
        public String price, olderPrice, skuId, image;
        /** one value per spec, null where the product has fewer specs */
        public List<String> keys;

        /**
         * Stores the given keys list without copying it.
         */
        public SkuBean(int stock, String price, String olderPrice, String skuId, List<String> keys, String image) {
            this.stock = stock;
            this.price = price;
            this.olderPrice = olderPrice;
            this.skuId = skuId;
            this.keys = keys;
            this.image = image;
        }
    }
}
