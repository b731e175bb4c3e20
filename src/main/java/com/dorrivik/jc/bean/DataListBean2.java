/*
 * Holds one record of a server list as public fields, mostly strings, covering orders, products,
 * SKUs, addresses, coupons, logistics and design cases; ResultBean2 carries a list of these. It
 * implements Serializable, so whole records can be written into a Bundle or Intent extra, together
 * with their nested DetailList and OrdertailList entries, which are Serializable too. Numbers such
 * as prices and counts arrive as text, and which fields are filled varies with the record.
 */
package com.dorrivik.jc.bean;

import java.io.Serializable;
import java.util.List;

public class DataListBean2 implements Serializable {
    public String id;
    public String code;
    public String logisticsname;
    public String productname;
    public String productimage;
    public String productprice;
    public String productid;
    public String productcarid;
    public String price;
    public String amounts;
    public String salenum;
    public String mmid;
    public String image ;
    public String mid ;
    public String name ;
    public String productunits ;
    public String nowprice ;
    public String oldprice ;
    public String addid ;
    public String address;
    public String username ;
    public String phone ;
    public String userphone ;
    public String state ;
    public String money ;
    public String money1;
    public String money2;
    public String logisticsconstant;
    public String logisticsnum ;
    public String userid ;
    /**
     * userid and userId are two separate fields, since Java names are case-sensitive; the same
     * holds for Location and location further down.
     */
    public String userId;
    public String url ;
    public String name1 ;
    public String name2;
    public String proportion ;
    public String images ;
    public String type;
    public String rpid ;
    public String bid ;
    public String starttime ;
    public String endtime ;
    public String skuprice ;
    public String integrals;
    public String couponid;
    public String cid ;
    public String have ;
    public String proportion2 ;
    public String fullprice ;
    public String zhekou ;
    public String allprice ;
    public String remarks;
    public String mycouponid;
    public String star;
    public String content;
    /**
     * ischeck, isAdd and resId are primitives, so when nothing sets them they read false, false
     * and 0 rather than null.
     */
    public boolean ischeck;
    public boolean isAdd;
    public int resId;
    public String addcity;
    public String addprovince;
    public String isdefault;
    public String cmprice;
    public String skuid  ;//SKU
    public String objid  ;
    public String daynum  ;
    public String eid  ;
    public String usericon  ;
    public String icon;
    public List<DetailList> detailList;
    public List<OrdertailList> ordertailList;
    public String pcid;//	产品颜色ID
    public String pccolors;//	产品颜色
    /**
     * scale is the only field with an initial value; every new instance starts at 1.2.
     */
    public double scale = 1.2;
    public String title;

    public String categoryName;
    /**
     * These four hold a single ChildrenBean each, while articleVOList and lookCaseDetailVOList
     * below hold several.
     */
    public ChildrenBean positionVO;// 空间描述
    public ChildrenBean designStyleVO;// 设计风格
    public ChildrenBean unitTypeVO;// 户型
    public ChildrenBean housingAreaVO;// 房屋面积

    public List<ChildrenBean> articleVOList;
    public List<ChildrenBean> lookCaseDetailVOList;
    public String psid;
    public String caseName;
    public String AcceptStation;
    public String AcceptTime;
    public String Location;
    public String Action;
    public String encyclopediaName;
    public String addressdetail;
    public String addressid;

    public String tuoyun;
    public String skuname;

    public String dutyparagraph;
    public String invoicestype;
    public String risename;
    public String louxia;//楼下
    public String louceng;//楼上
    public String dianti;//电梯

    public String adtime;
    public String authtime;
    public String location;
    public String ordernum;
    public String money3;//	尾款


    /**
     * DetailList and OrdertailList are inner (non-static) classes, so each instance refers to an
     * enclosing DataListBean2, and serializing one also writes that outer object.
     */
    public class DetailList implements Serializable {
        public String name1;
        public String name2;
        public String type;
        public String amounts;
        public String cdid;
    }

    public class OrdertailList implements Serializable {
        public String productid;
        public String skuname;
        public String ordertailid;
        public String productname;
        public String productimage;
        public String amounts;
        public String price;
    }
}
