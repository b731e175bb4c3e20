/*
 * Holds the app's server addresses as public static strings, each built once at class load by
 * joining a base with a fixed path. The API base comes from the "jc.ip" system property and falls
 * back to a built-in default. The web base is used for HTML pages such as agreements. Callers read
 * these fields directly; for example, ChongZhiActivity posts to getrechargeprice and
 * memberRecharge. ShopIP is declared, but no field here is built from it.
 */
package com.dorrivik.jc.http;

/**
 * The fields are public, static and not final, so any caller can reassign one. Each derived string
 * is a snapshot taken when the class initializes, so setting IP later does not change userLogin or
 * any other field already built from it.
 */
public class Url {
    /**
     * The property is read once, during class initialization. The default ends in a slash, so each
     * endpoint appends a bare name: IP + "userLogin" gives the base followed directly by
     * userLogin. A property value without a trailing slash would run the two together.
     */
    public static String IP = System.getProperty("jc.ip", "http://203.0.113.1/woodring/api/");
    /**
     * WebIP has no trailing slash, so every path built from it must start with "/", as WDQY, YSYX
     * and YHXXXY do.
     */
    public static String WebIP = System.getProperty("jc.webip", "http://203.0.113.2");
    public static String ShopIP = System.getProperty("jc.shopip", "http://203.0.113.10");
    /**
     * Java initializes static fields in textual order and rejects a simple-name forward reference.
     * This line and every endpoint below it must therefore stay after the IP and WebIP
     * declarations.
     */
    public static String WDQY=WebIP+"/sideline/a/taboutus/tAboutus/disPlayDetail?id=e65d0de3a8184df8b5ea6ad0f3147555";//我的权益

    //================登录注册================
    public static String phoneRegister = IP + "phoneRegister"; //手机号注册
    public static String getValidateCode = IP + "getValidateCode";//获取验证码
    public static String userRegister= IP + "userRegister";//用户注册
    public static String userLogin = IP + "userLogin";//用户登录
    public static String userphoneLogin = IP + "userphoneLogin";//用户手机号登录
    public static String forgetPwd = IP + "forgetPwd";//忘记密码/更改密码
    public static String getbannerlist = IP + "getbannerlist";//首页轮播
    public static String oneClassifyList = IP + "oneClassifyList";//一级分类列表
    public static String getcitylist = IP + "getcitylist";//城市列表
    public static String getnewproductList = IP + "getnewproductList";//首页获取推荐列表
    public static String twoClassifyList = IP + "twoClassifyList";//二级分类列表
    public static String threeClassifyList = IP + "threeClassifyList";//三级分类列表
    //================个人中心================
    public static String memberinfo = IP + "memberinfo";//用户信息
    public static String editmemberInfo = IP + "editmemberInfo";//修改用户信息
    public static String getmembermoneylist = IP + "getmembermoneylist";//用户余额流水列表
    public static String getrechargeprice = IP + "getrechargeprice";//充值价格列表
    public static String getmemberintegrallist = IP + "getmemberintegrallist";//用户积分流水记录列表
    public static String mycouponlist = IP + "mycouponlist";//我的优惠券
    public static String getmycollproductList = IP + "getmycollproductList"; //获取我的收藏列表
    public static String memberauth = IP + "memberauth";//个人认证申请
    public static String myAddressList = IP + "myAddressList";//用户地址列表
    public static String addAddress = IP + "addAddress";//新增/更改用户地址
    public static String deleteAddress = IP + "deleteAddress";//删除用户地址
    public static String getaboutus = IP + "getaboutus";//关于我们
    public static String addfeedback = IP + "addfeedback";//反馈
    public static String versionupdate = IP + "versionupdate";//应用版本获取
    public static String outlogin = IP + "outlogin";//用户退出登录
    public static String deletemember = IP + "deletemember";//注销用户
    //======================商品========================

    public static String productdetail = IP + "productdetail";//商品详情
    public static String getproductevaluatelist = IP + "getproductevaluatelist";//商品评价列表
    public static String productskudetail = IP + "productskudetail";//商品属性详情
    public static String addproductcoll = IP + "addproductcoll"; //添加删除收藏
    public static String getintegersproductList = IP + "getintegersproductList"; //积分商品列表
    public static String mymembernoticeslist = IP + "mymembernoticeslist"; //消息列表
    public static String getYSproductList = IP + "getYSproductList";//预售商品列表
    public static String getIndexSeting = IP + "getIndexSeting";//首页设置
    public static String getIndexCategoryList = IP + "getIndexCategoryList";//首页分类标签
    public static String getProductCoupon = IP + "getProductCoupon";//商品可领优惠券

    //======================购物车========================
    public static String addproductcar = IP + "addproductcar";//添加购物车(加减)
    public static String productsizelist = IP + "productsizelist";//订单尺码列表（获取对应商品）
    /**
     * The "1" suffix names a different server path from addproductcar. The two are separate
     * endpoints: one adjusts quantity and the other picks a size, so they cannot be merged.
     */
    public static String addproductcar1 = IP + "addproductcar1";//添加购物车(选择尺码)
    public static String getmyproductcarlist = IP + "getmyproductcarlist";//购物车列表
    public static String deleteproductcar = IP + "deleteproductcar";//删除选中商品
    public static String editproductcar = IP + "editproductcar";//更改勾选状态
    /**
     * Like addproductcar1, the suffix makes this a distinct path from editproductcar, which only
     * changes the checked state.
     */
    public static String editproductcar1 = IP + "editproductcar1";//编辑选中商品(加减)
    //======================订单========================
    //立即购买
    public static String immediatelypurchase = IP + "immediatelypurchase";
    //微信支付
    public static String weixinpay = IP + "weixinpay";
    //支付宝支付
    public static String zhifubaopay = IP + "zhifubaopay";
    //余额支付
    public static String balancepay = IP + "balancepay";
    /**
     * immediatelypurchase, immediatelypurchase1, 2 and 3 are four separate server paths that
     * differ only by suffix. Callers must pick the one matching the purchase flow.
     */
    public static String immediatelypurchase1 = IP + "immediatelypurchase1";//直接购买(选择尺码)
    public static String shopgoodscarpurchase = IP + "shopgoodscarpurchase";//购物车购买
    public static String immediatelypurchase2 = IP + "immediatelypurchase2";//立即购买2(兑换券兑换后会直接下单)
    public static String immediatelypurchase3 = IP + "immediatelypurchase3";//预售下单(付定金)
    /**
     * Agreement pages share one web path and are told apart by the id query value. This one uses
     * id=3, while YHXXXY below uses id=4.
     */
    public static String YSYX = WebIP + "/shop/display/agreement?id=3";//预售协议
    public static String myorderlist = IP+ "myorderlist";//我的订单列表
    public static String orderconfirm = IP+ "orderconfirm";//订单确认
    public static String orderdelete= IP+ "orderdelete";//订单删除
    public static String ordercancel = IP+ "ordercancel";//订单取消
    public static String orderback = IP+ "orderback";
    public static String myorderdetail = IP+ "myorderdetail";//我的订单详情
    public static String orderevaluate = IP+ "orderevaluate";//订单评价
    public static String memberRecharge = IP+ "memberRecharge";//用户充值
    public static String myproductorderinvoicelist = IP + "myproductorderinvoicelist";//订单发票列表
    public static String orderinvoice = IP+ "orderinvoice";//订单发票
    public static String getmemberreturnedlist = IP + "getmemberreturnedlist";//会员总代返利列表
    public static String myfirstinvitationlist = IP + "myfirstinvitationlist";//我的一级邀请列表
    public static String addwithdrawal = IP + "addwithdrawal";//提现
    public static String getnotreceivecoupon = IP + "getnotreceivecoupon";//获取尚未领取的优惠券
    public static String addmynotreceivecoupon = IP + "addmynotreceivecoupon";//领取优惠券
    public static String getCarCoupon = IP + "getCarCoupon";//购物车可用优惠券
    public static String threeLogin= IP + "threeLogin";//第三方登录
    public static String updatePassword= IP + "updatePassword";//修改密码
    public static String enterpriseauth= IP + "enterpriseauth";//企业认证申请
    /**
     * The field name and the server path differ: the request goes to uploadmanyFile. Renaming the
     * field does not change the endpoint, and vice versa.
     */
    public static String uploadFile=IP+"uploadmanyFile";

    public static String lookwuliu = IP + "lookwuliu";//查看物流
    //======================装修========================
    public static String getLookCaseList = IP + "getLookCaseList";//案例列表
    public static String getUnitTypeList = IP + "getUnitTypeList";//户型列表
    public static String getDesignStyleList = IP + "getDesignStyleList";//设计风格列表
    public static String getPositionList = IP + "getPositionList";//空间列表
    public static String getHousingAreaList = IP + "getHousingAreaList";//房屋面积列表
    public static String saveFreeDesign = IP + "saveFreeDesign";//免费设计
    public static String getBrandMerchantList = IP + "getBrandMerchantList";//品牌商列表
    public static String saveMemberBrand = IP + "saveMemberBrand";//全屋定制预约品牌商
    /**
     * This one is built from WebIP, not IP, so it points at the web host rather than the API host.
     */
    public static String YHXXXY = WebIP + "/shop/display/agreement?id=4";//个人信息保护声明
    public static String getArticleList = IP + "getArticleList";//装修百科分类及文章
    public static String getArticleById = IP + "getArticleById";//百科文章详情
    public static String getShopList = IP + "getShopList";//装修门店列表
    public static String getProficientList = IP + "getProficientList";//擅长列表
    public static String getShopById = IP + "getShopById";//门店详情
    public static String saveMemberShop = IP + "saveMemberShop";//预约门店
    public static String getDesignerList = IP + "getDesignerList";//设计师列表
    public static String getServiceScopeList = IP + "getServiceScopeList";//服务范围列表
    public static String getIdentityTypeList = IP + "getIdentityTypeList";//设计师身份列表
    public static String getDesignerById = IP + "getDesignerById";//设计师详情
    public static String saveMemberDesign = IP + "saveMemberDesign";//预约设计师
    public static String getJoberList = IP + "getJoberList";//工人列表
    public static String getJobList = IP + "getJobList";//工种列表
    public static String getJoberById = IP + "getJoberById";//工人详情
    public static String saveMemberJober = IP + "saveMemberJober";//预约工人
    public static String getOrdersList = IP + "getOrdersList";//装修订单列表
    public static String getOrdersById = IP + "getOrdersById";//装修订单详情
    public static String cancelOrders = IP + "cancelOrders";//取消装修订单
}
