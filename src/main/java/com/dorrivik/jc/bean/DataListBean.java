/*
 * Holds one list row for many screens in a single flat class: products, coupons, addresses,
 * orders, logistics, distribution, case filters and renovation listings. Each row uses only the
 * fields that apply to it, and any field it doesn't carry stays null. Almost every field is a
 * String, so prices, counts and flags must be parsed by callers. Order rows nest DetailList and
 * OrdertailList entries, and renovation order rows nest ChildrenBean lists for products, designers
 * and workers. The one boolean, ischeck, defaults to false.
 */
package com.dorrivik.jc.bean;

import java.io.Serializable;
import java.util.List;

public class DataListBean implements Serializable {

    public String addid;


    //兑换商品

    public String integrals;
    public String id;
    public String image;

    //优惠券

    public String mycouponid;


    //普通地址

    public String addcity;
    public String addprovince;
    public String addressdetail;
    public String addressid;
    public String isdefault;

    public String amounts;
    public String money1;
    public String money;
    public String money2;
    public String allprice;
    public String ordernum;
    public String productprice;
    public String risename;
    public String name1;
    public String state;
    public String mmid;
    public String name2;

    /**
     * Neither list has an initializer, so each stays null until assigned; check before iterating.
     */
    public List<DetailList> detailList;
    public List<OrdertailList> ordertailList;

    /**
     * Non-static inner class, so each DetailList instance belongs to an enclosing DataListBean
     * instance; it repeats amounts, name1 and name2 at detail level.
     */
    public class DetailList implements Serializable {

        public String cdid;
        public String type;
        public String amounts;
        public String name1;
        public String name2;

    }

    public class OrdertailList implements Serializable {

        public String ordertailid;
        public String price;
        public String productimage;
        public String productname;
        public String skuname;
        public String amounts;
        public String productid;

    }

    //pccolor
    public String pcid;
    public String pccolors;
    public String productimage;
    public String productname;
    public String productunits;
    public List<String> images;
    public String adtime;
    public String cid;
    public String objid;
    public String productid;

    public String fullprice;
    public String oldprice;

    //管家名称
    public String content;
    public String phone;
    public String title;
    public String categoryName;//首页分类名
    public String url;
    //管家电话
    public String userphone;
    public String username;

    public String nowprice;

    //规格
    public String productcarid;
    public String skuprice;
    public String skuid;

    //商家数据

    public String eid;

    //物流
    public String logisticsnum;
    public String logisticsconstant;
    public String logisticsname;
    public String dianti;
    public String louceng;
    public String louxia;
    public String tuoyun;

    //地址数据
    public String address;
    public String name;
    public String letter;//城市首字母

    public String endtime;
    public String djPrice;//预售定金

    /**
     * userId and userid are two separate fields that differ only in case; Java treats them as
     * distinct, so a value set on one is not seen through the other.
     */
    public String userId;
    public String skuname;


    //分销数据
    public String usericon;
    public String userid;


    //优惠券数据

    public String couponid;
    public String have;//"1" 已领取

    public String rpid;

    public String authtime;
    public String bid;
    public String cmprice;
    public String code;
    public String daynum;
    public String dutyparagraph;
    public String icon;
    public String invoicestype;
    public String mid;
    public String price;
    public String proportion;
    public String psid;
    public String salenum;
    public String star;
    public String type;

    /**
     * Selection flag, false by default; unlike the other fields it is a primitive and can never be
     * null.
     */
    public boolean ischeck;

    //案例筛选：户型、风格、空间
    public String unitName;
    public String styleName;
    public String positionName;

    //装修：筛选项、门店、设计师、工人与装修订单
    public String minPrice;
    public String maxPrice;
    public String scopeName;
    public String identityName;
    public String jobName;
    public String area;
    public String proficientName;
    public String shopLogo;
    public String shopName;
    public String distance;
    public String designerIcon;
    public String designerName;
    public String belongYear;
    public String remarks;
    public String caseImages;
    /**
     * Nested records reuse ChildrenBean, whose own VO fields can nest further.
     */
    public ChildrenBean identityTypeVO;
    public String joberIcon;
    public String joberName;
    public String oldPrice;
    public String location;
    public String caseImage;
    public String brandLogo;
    public String brandName;
    public String brandTitle;
    public ChildrenBean jobVO;
    public String orderMoney;
    public String orderStatus;
    /**
     * Each order row can carry three ChildrenBean lists, one per kind of order line; each stays
     * null unless assigned.
     */
    public List<ChildrenBean> ordersProductVOList;
    public List<ChildrenBean> ordersDesignerVOList;
    public List<ChildrenBean> ordersJoberVOList;

    }
