/*
 * Holds one attribute entry as twelve public String fields with no logic, including dates and the
 * sort value as text; SpecsBean keeps a list of these.
 */
package com.dorrivik.jc.bean;

public class AttributesBean {

    public String beginCreateDate;
    public String createBy;
    public String createDate;
    public String endCreateDate;
    public String id;
    public String image;
    public String name;
    public String remarks;
    public String shop;
    public String sort;
    public String updateBy;
    public String updateDate;

}
