/*
 * Holds a result whose contents vary by request: account and balance details, home page settings,
 * a paging block with DataListBean rows, product colour and SKU lists, identity details, and
 * renovation designer, worker, shop and order details. Fields a result does not carry stay null.
 * The nested Dataobject has another, overlapping set of order, product, presale and account
 * fields, so a value such as balance1 or ordernum can appear at either level. It extends BaseBean.
 */
package com.dorrivik.jc.bean;

import java.io.Serializable;
import java.util.List;

public class ResultBean extends BaseBean implements Serializable {

    /**
     * Balances and other amounts are Strings; parse them before any arithmetic, and expect null
     * when a result does not include them.
     */
    public String balance1;
    public String balance2;
    public String phone;
    public String realname;
    public String uid;

    public String icon;

    public String integrals;

    public String tixinbili;//提现比例
    public String authstate;
    public String nickname;
    public String invitationcode; //邀请码

    public String name;

    public String ordernum;

    public String couponsnum;

    //首页设置：三个入口的文字与四张图片
    public String tx1, tx2, tx3;
    /**
     * Four image fields share one declaration, but each is its own String and stays null until
     * set; tx1 to tx3 work the same way.
     */
    public String image1, image2, image3, image4;
    /**
     * Many names inside Dataobject repeat top-level ones such as balance1, ordernum and integrals;
     * the two levels are separate fields, so read whichever one the result fills.
     */
    public Dataobject dataobject;


    /**
     * Non-static inner class, so each Dataobject instance is tied to an enclosing ResultBean
     * instance.
     */
    public class Dataobject {

        public String address;
        public String adtime;
        public String allprice;
        public String apkurl;
        public String authstate;
        public String authstate1;
        public String backreason;
        public String bankcard;
        public String bankname;
        public String backremarks;
        public String balance1;
        public String balance2;
        public String cancelreason;
        public String cmprice;
        public String companyname;
        public String content;
        public String couponsnum;
        public String dianti;
        public String freightprice;
        public String icon;
        public String idcrad;
        public String idcradimg1;
        public String idcradimg2;
        public String integrals;
        public String invitationcode;
        public String iscoll;
        public String isjifen;
        public String ispiao;
        public String longs;
        public String louceng;
        public String louxia;
        public String money1;
        public String money2;
        public String nickname;
        public String num;
        public String nowprice;
        public String oldprice;
        public String ordernum;
        public String paytime;
        public String paytype;
        public String phone;
        public String pjtime;
        public String productid;
        public String productname;
        public String productprice;
        public String productunits;
        public String qxtime;
        public String realname;
        public String remarks;
        public String salenum;
        public String sendtime;
        public String shtime;
        public String sqtktime;
        public String state;
        public String stocks;
        public String tixinbili;
        public String tkshtime;
        public String tuoyun;
        public String type;
        public String uid;
        public String url;
        public String username;
        public String userphone;
        public String weixin;
        public String wides;

        public List<String> dataarr;
        public List<String> productimages;
        public String productvideos;
        //预售
        public String descs;
        public String djPrice;
        public String endtime;
        public String zhekou;
        public List<OrdertailListBean> ordertailList;
    }


    /**
     * Paging block: pageSize, totalCount and totalPage are counts kept as text alongside the rows
     * in dataList.
     */
    public String pageSize;
    public String totalCount;
    public String totalPage;
    public List<DataListBean> dataList;

    /**
     * Colour, SKU and SKU name lists use the inner classes below; each list stays null when the
     * result carries none.
     */
    public List<ColorList> colorList;

    public List<SkuList> skuList;

    public List<SkuNameList> skuNameList;

    public String body;//异常返回

    public String idcrad;//身份证号码
    public String idcradimg1;//身份证正面
    public String idcradimg2;//身份证反面

    public String isnewuser;//新老手机号
    public String allmoney;
    public String logo;

    public String allnum;

    public String datastr;
    public List<String> dataarr;

    public String isregister;//会员登记 200 未登记 201已登记

    //装修：设计师、工人、门店详情
    public String id;
    public String price;
    public String location;
    public String remarks;
    public String caseImages;
    public String designerName;
    public String designerIcon;
    public String belongYear;
    public String serviceContent;
    /**
     * Nested ChildrenBean records for identity type, scope, proficiency, style and job; each can
     * hold its own nested VO fields.
     */
    public ChildrenBean identityTypeVO;
    public ChildrenBean scopeVO;
    public ChildrenBean proficientVO;
    public ChildrenBean styleVO;
    public String joberName;
    public String joberIcon;
    public String unitName;
    public String oldPrice;
    public String caseImage;
    public ChildrenBean jobVO;
    public String shopName;
    public String shopLogo;
    public String address;
    public String distance;
    public String content;
    public String video;
    public String picImage;
    public String shopImage;
    public String showImage;
    public String lat;
    public String lon;
    //装修订单：各状态数量与订单详情
    public String qty0;
    public String qty1;
    public String qty2;
    public String addressName;
    public String mobile;
    public String orderStatus;
    public String orderMoney;
    public List<ChildrenBean> ordersProductVOList;
    public List<ChildrenBean> ordersDesignerVOList;
    public List<ChildrenBean> ordersJoberVOList;

    /**
     * The inner classes below are non-static, so each instance belongs to an enclosing ResultBean
     * instance.
     */
    public class ColorList {
        public String colors;
        public String pcid;
    }


    public class SkuList {
        public String price;
        public String skuid;
        public String stock;
        public String image;
        public String content;
    }

    public class SkuNameList {
        public String skuname;
        public String skunameid;
    }

}
