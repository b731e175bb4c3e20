/*
 * Holds one nested record as public fields: an id, image and name, a list of ChildrenBean1
 * children, and optional case, order and profile details as Strings. The five VO fields are
 * ChildrenBean again, so one record can nest whole sub-records of the same shape. Any field not
 * set stays null.
 */
package com.dorrivik.jc.bean;

import java.io.Serializable;
import java.util.List;

public class ChildrenBean implements Serializable {

    /**
     * No initializer, so this list is null until something assigns it; code walking children
     * should check for null first.
     */
    public List<ChildrenBean1> children;

    public String id;
    public String image;
    public String name;

    // 案例空间、面积、户型、风格与百科文章
    public String images;
    public String remarks;
    public String area;
    public String unitName;
    public String styleName;
    public String positionName;
    public String articleIcon;
    public String articleTitle;

    // 装修订单的商品、设计师、工人，及设计师、工人、门店的身份、风格、服务范围、擅长、工种
    public String price;
    public String units;
    public String qty;
    public String designerName;
    public String belongYear;
    public String location;
    public String joberName;
    public String identityName;
    public String scopeName;
    public String proficientName;
    public String jobName;
    /**
     * Each nested record can hold further VO fields of its own, so code following them down should
     * check for null at every level.
     */
    public ChildrenBean identityTypeVO;
    public ChildrenBean styleVO;
    public ChildrenBean scopeVO;
    public ChildrenBean proficientVO;
    public ChildrenBean jobVO;
}
