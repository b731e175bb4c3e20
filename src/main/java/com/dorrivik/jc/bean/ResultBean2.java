/*
 * Wraps one server response. It extends BaseBean and adds top-level fields, a page count, a
 * DataListBean2 list, a Dataobject of detail fields, and colour, SKU and SKU-name lists for a
 * product. All values are public and most are strings, totalPage included, so numeric values
 * arrive as text.
 */
package com.dorrivik.jc.bean;

import java.io.Serializable;
import java.util.List;

public class ResultBean2 extends BaseBean implements Serializable {
    public String id;
    public String icon;
    public String name;
    public String createDate;
    public String uid;
    public String phone;
    public String images;
    public String remarks;
    public String totalPage;
    public List<DataListBean2> dataList;

    public String  body;

    public String logo;
    public String ordernum;

    public Dataobject dataobject;

    public String isnewuser;
    public String freight;

    public String video;
    public String articleImage;

    public String baike;
    public String jingyan;
    public String fengge;
    public String jingyanContent;
    public String baikeContent;
    public String fenggeContent;

    public String allmoney;
    public String allnum;

    public List<ColorList> colorList;
    public List<SkuList> skuList;
    public List<SkuNameList> skuNameList;

    public String datastr;

    public String articleIcon;
    public String articleTitle;

    public String isregister;

    /**
     * SkuNameList, ColorList, SkuList and Dataobject are inner (non-static) classes, so each
     * instance refers to the ResultBean2 that encloses it.
     */
    public class SkuNameList {
      public   String skuname;
      public   String skunameid;
    }

    public class ColorList {
      public   String colors; // 颜色
      public   String pcid; // 颜色ID
    }


    public class SkuList {
      public   String skuid; // 尺寸id
      public   String content; // 尺寸
      public   String price; // 价格
      public   String stock; // 库存
      public   String image; // 大图
    }


    /**
     * Dataobject gathers detail fields for a single object in one flat class, covering order state
     * and logistics, product prices and media, user details and balances.
     */
    public class Dataobject {
        public String logisticsconstant;
        public  String ordernum;
        public  String authstate;
        public  String state;
        public  String username;
        public  String productname;
        public  String productprice;
        public  String wides;
        public  String phone;
        public  String address;
        public  String paytime;
        public  String authstate1;
        public  String apkurl;
        public  String freightprice;
        public   String adtime;
        public   String iscoll;
        public   String logisticsname;
        /**
         * productimages and ordertailList are the only list fields in Dataobject; the rest are
         * single strings.
         */
        public   List<String> productimages;
        public   String stocks;
        public   String productvideos;
        public   String nowprice;
        public   String oldprice;
        public    List<OrdertailListBean> ordertailList;
        public   String longs;
        public   String productunits;
        public   String allprice;


        public   String productid;
        public   String salenum;
        public   String uid;
        public   String nickname;
        public   String num;
        public   String shtime;
        public   String content;
        public   String zhekou;
        public   String money1;
        public   String money2;
        public   String integrals;
        public   String weixin;

        public   String logisticsnum;
        public   String type;
        public   String isjifen;
        public   String  sendtime;
        public   String  cancelreason;
        public   String  balance1;
        public   String  balance2;

        public   String  invitationcode;
        public   String  couponsnum;
        public   String  url;
        public   String icon;
        public   String userphone;
        public   String companyname;
        public   String descs;
    }

}
