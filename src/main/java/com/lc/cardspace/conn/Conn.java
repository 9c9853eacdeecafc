/*
 * Holds the app's server addresses as String constants: a base host, a versioned service root, a
 * mobile share root, a payment page and a chat socket, plus many relative endpoint paths written
 * as controller/action. Interface fields are implicitly public, static and final, and each value
 * here is a literal or a + of other constants, so each is a compile-time constant that can be an
 * annotation value, as in @HttpInlet(Conn.COUPON_CENTER_EXCHANGE). Absolute addresses are built
 * from HTTP, SERVICE or SHAREMOBILE, and many end in '=', '?' or '/' so the caller appends an id
 * or a query.
 */
package com.lc.cardspace.conn;

/**
 * 网路请求地址接口
 */
public interface Conn {

    //公共
    String HTTP = "http://www.mall-api.example/";
    /**
     * Versioned root: HTTP ends with a slash, this adds v2.0/, and the relative paths have no
     * leading slash, so SERVICE + "rank/premium_price" gives HTTP followed by
     * v2.0/rank/premium_price, as RANK_PREMIUM_PRICE_WEB does. The two payment notify addresses
     * spell v2.0 out after HTTP instead of using SERVICE, so changing the version here does not
     * reach them. Because these are compile-time constants, classes that use them hold the inlined
     * value and only see a change once they are recompiled.
     */
    String SERVICE = HTTP + "v2.0/";//公共部分
    /**
     * COLLAGESHARE, CUTSHARE, HOTSHARE, INTEGRALGAME and GOOD_SHARE append a page name to this
     * root, so none of them passes through SERVICE or its version segment.
     */
    String SHAREMOBILE = "https://share.mall-mobile.example/";//移动端分享地址
    //微信支付回调
    String WECHAT_PAY_NOTIFYURL = HTTP + "v2.0/wx/paidNotify";
    //支付宝支付回调
    String ALIPAY_NOTIFYURL = HTTP + "v2.0/ali/notifyurl";

    //进入也加载部分

    String INLET_MEMBER_MY_LIST = "my/index";//获取个人中心菜单列表
    /**
     * Relative path with no host and no query; the type values listed beside it are not part of
     * this string and have to travel with the request.
     */
    String MY_PAYMENT_ORDER_LIST = "my/payment_order_list";//获取收款信息列表 type 0当面付买单 1快捷付款
    String MY_PAYMENT_ORDER_ACT = "my/payment_order_act";//收款操作 type 0当面付买单 1快捷付款， 3确认收款

    //附加  H5
    String INVITATION_NEWPEOPLE = SERVICE + "register/invite?token=";//邀请新人送优惠
    /**
     * A plain relative path despite the H5 heading; the absolute one nearby is
     * INVITATION_NEWPEOPLE, which resolves to SERVICE plus register/invite?token= so the token
     * value goes straight after the '='.
     */
    String MY_MEMBER_WEB = "my/payment_code";//获取付款码分享地址
    //会员管理
    //协议网址
    String USER_WEBURL = HTTP + "download/user_agreement.html";
    /**
     * Both agreement pages sit in HTTP's download folder, outside SERVICE, so a version change
     * leaves them alone; PRIVACY further down is a different page at the HTTP root.
     */
    String USER_PRIVACY_WEBURL = HTTP + "download/privacy_statement.html";

    //input 登录
    String INLET_MEMBER_LOGIN = "login/index";  //登陆
    String INLET_LOGIN_PHONE_MES = "login/sms";  //登陆  获取手机验证码
    String INLET_MEMBER_REGISTER = "register/tel";//注册
    String INLET_MEMBER_SETTING = "setting/index";//设置
    String INLET_MEMBER_GET_CODE = "sms/send";                //短信获取
    /**
     * The verification-code types listed below are not defined as constants in this interface, so
     * each is spelled as a plain string wherever it is used.
     */
    String INLET_VER_CHECK = "sms/checkCodeInvalid";                        //验证码校验
    //验证码类型，‘bind_phone’=> //绑定手机号，‘merchant_register’//商家注册，‘merchant_change_phone’//商家修改手机号
    //，‘merchant_retrieve_pwd’/* 商家找回密码,'verification_code'//验证码登录,'login'//普通登录
    //,'regist'注册
    //'login_safety'//登录安全
    //'valued_goods'验证码
    String INLET_MEMBER_INFO = "my/info";//获取个人信息
    String INLET_MEMBER_AVATAR_UPDATE = "my/avatar";//头像修改
    /**
     * Images and videos go to separate actions of the same image controller, while avatar changes
     * use my/avatar instead.
     */
    String UPLOAD_PIC = "image/app_upload";//上传图片
    String UPLOAD_VIDEO = "image/upload_video";//上传视频

    //设置相关
    String SETTING_SET_PASSWORD = "setting/set_password";//设置/ 第一次设置密码
    /**
     * Login and pay passwords each have their own set, forget and update actions under setting, so
     * editing one flow's path leaves the other flow untouched.
     */
    String FORGET_LOGIN_PSW = "setting/forget_password";//忘记登录密码
    String UPDATA_LOGIN_PASSWORD = "setting/update_password";//修改登录密码
    String FORGET_PAY_LOGIN_PSW = "setting/forget_pay_password";//忘记支付密码
    String SET_PAY_PASSWORD = "setting/set_pay_password";//设置支付密码
    String NICKNAME_AND_SEX_UPDATE = "my/other";//昵称和性别修改
    String MODIFY_BIND_PHONE = "setting/update_phone";//手机修改
    String SETTING_HELP_CENTER = "setting/help_center";//帮助中心
    String CUSTOMER_SERVICE_HOTLINE = "setting/hotline";//客服热线
    String SETTING_FEEDBACK = "setting/feedback";//留言反馈
    String SECURITY = "setting/safety";//账号安全
    String CHANGE_PAY_PSW = "setting/update_pay_password";//修改支付密码
    String PROCUREMENT_POST = "setting/enterprise_procurement";//企业采购

    /**
     * Names from here on mix styles such as My_EWM and Shop_Huiyuan; code refers to them by these
     * exact spellings, so a rename means changing every use.
     */
    String My_EWM = "my/user_code";//展示二维码
    String My_Shop_Info = "my/storeprofit";//商家信息
    String Shop_Huiyuan = "order/membership";//商家信息会员
    String Shop_Shangjia = "order/merchant";//商家信息商家
    String Shop_LianMing = "my/getstorelist";//商家信息商家连名
    String Shop_ShangjiaBack = "order/refund";//商家信息商家退款  0 拒绝   1同意
    /**
     * Like Shop_ShangjiaBack, this takes the 0/1 decision noted beside it, whereas Back_yes and
     * Back_no below put agree and reject in two separate actions.
     */
    String Shop_ShangjiaBackTake = "order/refundorder";//商家信息商家退款  0 拒绝   1同意
    String My_Shop_Info_Back_Order = "order/orderinfo";//商户退货转态订单
    String INDEX_GET_INTEGRAL = "index/get_integral";//领取积分
    String Get_Phone_List = "friend/select";//加好友手机号片悬浮
    String EWM_Get_Result = "friend/selectid";//二维码结果读取

    String Order_List = "index/order_list";//订单列表
    String Order_No_Pay = "index/daifukuan";//待付款订单
    String Order_Save = "index/order_save";//保存订单

    String Card_List = "index/api_list";//卡列表
    String Card_Detail = "index/detiles";//卡详情
    String Get_Info = "index/get_info";//获取信息
    String MY_MYWALLET ="my/myWallet";//我的钱包
    String Get_Zhongchou_Info = "integral/integral_web";//众筹积分信息
    String My_All_Talk = "order/myEvaluateList";//我的评论和回复
    String My_Talk = "order/orderreport";//订单评论
    String My_All_No_Talk = "order/myorderlist";//待评论列表
    String My_Youhuijuan = "my/setcoupon";//设置优惠卷
    String Find_Zhongchou = "integral/crowdfunding";//获取数据
    String Friend_List = "friend/index";//好友列表
    /**
     * Same friend/index path as Friend_List, so both names reach one endpoint and the two lists
     * cannot differ by path alone.
     */
    String Give_Jifen_list = "friend/index";//获取已赠送积分好友
    String Integral_Add_Order = "index/integral_add_order";//商家信息加金额积分

    String Add_Friend  = "friend/add";//加好友
    String Add_Order = "index/add_order";//加订单
    String Back_yes = "order/agree_refund";//同意退款
    String Back_no = "order/reject_refund";//拒绝退款
    /**
     * The guest cart lives under login_cart and the signed-in cart under cart, with matching
     * action names; this guest count pairs with LOGIN_CAR_NUMBER.
     */
    String NOLOGIN_CAR_NUMBER = "login_cart/number";//购物车数量
    String MY_REDEMPTION_MONEY = "my/redemption_money";//去提现

    String HOME_INDEX = "index/index";                        //首页
    String MESSAGE_TYPE = "message/statistics";    //一条消息的类型和未读个数
    String MESSAGE_LIST = "message/index";            //信息列表
    String RECHARGE_TYPE = "pay/recharge";                            //充值
    /**
     * Shares the applet_my controller with WECHATE_LOGIN, BINDING_WECHAT, RELIEVE_BINDING_WECHAT
     * and APPLET_MY_INFO.
     */
    String JUDGE_BINDING_WECHAT = "applet_my/judge_binding_wechat";  //小程序判断是否绑定微信

    //    更多
//    派送
    String EXPRESS_DADAEXPRESS = "express/dadaExpress";


    String RUSH_GOODS = "time_limit/index";           //抢购产品
    String RUSH_CLASSFY = "time_limit/classify";                //抢购产品分类
    String MY_GET_PAYMENT_INFO = "my/get_payment_info";        //商家获得到账信息
//    SPECIAL_GIFT 商家招牌券列表
    String SPECIAL_GIFT = "index/coupon_list";          //优惠劵列表
    String GET_SPECIAL_GIFT = "index/get_coupon";         //优惠劵领取
    String INDEX_CLOSE = "index/setGiftClose";         //礼包是否已关闭



//    发票
    String GET_RISE_HISTORY = "invoice_explain/getRiseHistory";//历史抬头
    String BALANCE_RECORD = "recharge/balance_record";                //余额充值记录
    String BALANCE_PAYMENT = "balance/exec";                        //余额支付
    String EXPLAIN_TYPE = "invoice_explain/type";                        //存在发票解释类型
    /**
     * Invoice paths are split between the invoice controller and invoice_explain, so two constants
     * with similar descriptions can still call different controllers; check the prefix before
     * reusing one.
     */
    String INVOICE_ANEW = "invoice/anew";                       //不存在发票类型
    String INVOICE_SUPPLEMENT = "invoice/supplement";            //开发票
    String INVOICE_ORDER_NOFRIGHT = "invoice/change_status";            //修改发票状态

    String INVOICE_DETAIL = "invoice_explain/detail";              //历史发票查看详情
    String EDIT_INVOICE = "invoice_explain/editInvoice";              //编辑发票赋值
    String EXPLAIN_NOREPLY = "invoice_explain/multiple";              //未回复新建抬头

    String EXPLAIN_SUPPLEMENT_ORDER = "invoice/order_detail";        //补登订单详情
    /**
     * The only constant with a wss scheme: a secure WebSocket address on its own host, built from
     * neither HTTP nor SHAREMOBILE, so it is opened by a WebSocket client rather than sent as a
     * form request.
     */
    String COSTOMER = "wss://chat-test.mall-mobile.example/ws";         //客服

    String EXPRESSLIST = "express/expressList";           //物流
    String EXPLAIN_REOPENING_ORDER = "invoice_explain/reopening";    //存在发票解释

    String EDIT_REOPENING_ORDER = "invoice/edit";                    //编辑发票


    //    兑换
    String GOO_TAKE_STORE_LIST = "goods/take_list";    //自提门店列表
    String GOOD_COUPON_LIST = "goods/coupon_list";
    String MY_GROUP_LIST = "group/my_index";        //拼团列表
    String GOOD_CHOICENCESS = "goods/choiceness_list";    //精选商品
    String GOOD_SHIPPING_INSTRUCTIONS = "goods/shipping_instructions";    //运费
    String MEMBERSHIP_GRADE = "rank/index";              //会员等级
    String MEMBER_CARD = "rank/card";              //会员卡
    String RANK_PREMIUM_PRICE = "rank/premium_price";        //升级会员
    String TEST_TEXT = "share/test";
    /**
     * Already carries a query (type=dist), so any extra parameter has to be added with '&', not
     * '?'.
     */
    String DISTRIBUTION_SHARE = SERVICE + "distribution_share/to_invite_web?type=dist";

    /**
     * Absolute form of the relative RANK_PREMIUM_PRICE: the same controller/action prefixed with
     * SERVICE, giving a full address instead of an inlet path.
     */
    String RANK_PREMIUM_PRICE_WEB = SERVICE + "rank/premium_price";
    //拼团
    String GROUP_CLASSFY = "group/class_index";    //拼团商品分类
    String GROUP_GOODS_LIST = "group/index";    //拼团商品列表
    /**
     * Ends in id=, so the group id is concatenated directly: COLLAGESHARE + 42 gives SHAREMOBILE
     * followed by GroupDetail?id=42.
     */
    String COLLAGESHARE = SHAREMOBILE + "GroupDetail?id=";    //共享成功拼团连接
    String COLLAGE_DETAILS = "group/view";     //拼团详情
    String PAY_GET_GROUP_ATTACHID = "payInfo/getPayInfo";   //拼团
    /**
     * Not the same as COLLAGESHARE: this one sits under SERVICE, points at group/view_web and
     * carries no query.
     */
    String COLLAGE_SHARE = SERVICE + "group/view_web";                    //分享拼团
    String GROUPMSGLIST = "order/groupMsgList"; //获取拼团列表

    //    砍价
    String BARGAIN_LIST = "bargain/index";    //砍价列表
    String CUTSHARE = SHAREMOBILE + "BargainDetail?id=";              //砍价调到详情
    String CUT_DETAILS = "bargain/my_cut_view";              //砍价详情
    /**
     * Ends in cut_activity_id=, so the activity id is appended directly; CUT_SHARE below is the
     * same SERVICE address without the query.
     */
    String HELP_CUT = SERVICE + "bargain/view_web?cut_activity_id=";
    String CUT_MY_ORDER_LIST = "bargain/my_cut";              //砍价记录
    String CUT_NOW = "bargain/immediately";              //砍价之后立即购买
    String CUT_SHARE = SERVICE + "bargain/view_web";//砍价分享

    //首页
    String HOME_BRAND_LIST = "home/brand_list"; //品牌列表
    String HOME_BRAND_CLASSFY = "home/brand_class_list"; //品牌分类
    String HOME_HOT_LIST = "home/hot_list"; //热搜列表
    String HOME_HOT_DETAILS = "home/hot_view"; //热搜详情
    /**
     * Ends in a slash rather than '=', so the id becomes a path segment: HOTSHARE + 7 gives
     * SHAREMOBILE followed by HotView/7.
     */
    String HOTSHARE = SHAREMOBILE + "HotView/";        //热搜分享
    String HOME_SHOP_RANKING = "home/store_ranking";            //店铺排行榜
    String HOME_GOOD_RANKING = "home/goods_ranking";            //商品排行榜
    String BUSINESS_LICENSE = "share/license";            //营业执照
    String WEB_LOGO = "share/brand_image";            //品牌图片
    String DEPRECIATE_GOODS = "goods/depreciate_goods";            //降价商品

    String STORE_WEB_DETAILS = "store/web_article_view";        //店铺文章网页详情
    String NEARBY_STORE = "store/nearby_list";        //附近店铺
    String ADDRESS_LIST = "address/index";                //收货地址

    String CITY_LIST = "area/index";                            //城市列表   AREA_INDEX

    String ADDRESS_ADD = "address/create";                //添加收货地址
    String ADDRESS_CITY_AREA_street = "address/linkage";        //市县街镇三级联动

    String DELETE_ADDRESS = "address/destroy";            //删除收货地址
    String UPDATA_ADDRESS = "address/update";            //提交修改收货地址
    String GET_ADDRESS = "address/find";                    //获取收货地址

    String INVITATION_COURTESY = "packet/index";                   //邀请人列表

    //    商品详情
    String GOOD_DETAILS = "goods/view";                         //获取商品详情
    String GOOD_DETAILS_NOCOLLECT = "goods/view_collect_goods_delete";                         //商品详情取消收藏
    String GOODDETAIL_COMMENT_LIST = "goods/evaluate_list";     //获取评论列表
    String ATTR_GET_PRICE_IMAGE = "goods/attr_find";       //获取商品规格在多规格情况下的图片与金额GOODS
    String ADD_CAR = "cart/create";            //加入购物车
    /**
     * Guest counterpart of ADD_CAR; every guest cart action here (create, index, add_number,
     * delete, reduce_number, attr, update, number) mirrors a cart action of the same name, so a
     * change to one side usually has a twin on the other.
     */
    String ADD_CAR_NOLOGIN = "login_cart/create";            //未登录加入购物车
    String ADD_GOOD_LIST_NOLOGIN = "login_cart/index";            //未登录购物车列表
    String SHOPPING_CAR_LIST = "cart/index";                       //购物车列表
    String CAR_ADD_NUMBER = "cart/add_number";                //购物车商品数量加一
    String CAR_DELETE_NUMBER = "cart/delete";                 //删除购物车商品
    String CAR_REDUCE_NUMBER = "cart/reduce_number";           //购物车商品数量减一
    String LOGIN_CAR_NUMBER = "cart/number";
    String CAR_GOOD_ATTR = "cart/attr";                      //购物车商品规格
    String EDIT_CAR_GOOD_ATTR = "cart/update";                //修改购物车商品规格
    String CAR_ADD_NUMBER_NOLIGIN = "login_cart/add_number";                //未登录购物车商品数量加一
    String CAR_DELETE_NUMBER_NOLIGIN = "login_cart/delete";                 //未登录删除购物车商品
    String CAR_REDUCE_NUMBER_NOLIGIN = "login_cart/reduce_number";           //未登录购物车商品数量减一
    String CAR_GOOD_ATTR_NOLIGIN = "login_cart/attr";                      //未登录购物车商品规格
    String EDIT_CAR_GOOD_ATTR_NOLIGIN = "login_cart/update";
    String CAR_CONFIRM_ORDER = "cart/confirm_order";              //去确定订单
    /**
     * Three separate confirm paths exist: cart/confirm_order from the cart, this order/confirm,
     * and cart/common_confirm_order for buying at once; they are distinct actions, not aliases.
     */
    String CONFIRM_ORDER = "order/confirm";              //去确认订单信息填写
    String ORDER_RETURN_REFUND = "order/refundAndReturn";              //退款退货
    String ORDER_RETURN = "order/returnConfirmed";              //退货确认
    String COMMON_ORDER_NUMBER = "common_order/number";              //订单数量

    String CONFIRM_ORDER_BUY_NOW = "cart/common_confirm_order";              //快速购买
    String SHOP_SELF_INTRODUCTION = "assembly/takeList";              //获取自提门店信息
    String CAR_COUPON_LIST = "cart/coupon_list";              //去确定优惠券列表
    String COUPON_LIST = "member_coupon/index";                 //会员优惠券列表
    String COUPON_EXCHANGE_COUPON = "member_coupon/exchange";               //优惠券兑换
    String COUPON_EXCHANGE_NOW = "coupon/exchange_view";               //优惠券兑换详情查看
    String COUPON_GET_COUPON = "member_coupon/get";                 //领取优惠券
    /**
     * Same description as COUPON_GET_COUPON but a different controller (coupon instead of
     * member_coupon); COUPON_CENTER_EXCHANGE and COUPON_EXCHANGE_COUPON differ in the same way.
     */
    String COUPON_CENTER_GET = "coupon/get";                 //领取优惠券
    String COUPON_CENTER_EXCHANGE = "coupon/exchange";                 //兑换优惠券

    String CAR_MOVE_COLLECT = "cart/collect";            //购物车详情移动收藏
    String CAR_AND_COMBINE = "merge_cart/combine";         //合并购物车

    String CONFIRM_TAKE = "order/confirmCollect";    //确认收货


    //    分销
    String DISTRIBUTION_BECCOME_QUERY_POINT = "distribution_become/query_point";                        //积分价格web链接

    String DISTRIBUTION_MY_FANS = "distribution_my/fans";                        //我的粉丝
    String DISTRIBUTION_MY_LEVEL = "distribution_level/my_level";                        //等级
    String DISTRIBUTION_CHANGE_RECORD = "distribution_level/change_record";                        //等级变更历史
    String DISTRIBUTION_FANSEARNINGS_DETAILS = "distribution_my/earnings_details";                        //获利明细
    String DISTRIBUTION_FANSEARNINGS_VIEW = "distribution_my/earnings_view";                        //获利明细详情
    String DISTRIBUTION_RECORD = "distribution_withdrawal/record";                        //提现记录
    String DISTRIBUTION_RULE = "distribution_become/tobe_distributor_rule";                        //条件
    String DISTRIBUTION_BECOME = "distribution_become/distribution_form_set";                        //申请
    String DISTRIBUTION_BECOME_DIST = "distribution_become/vipTurnDist";                        //vip申请分销
    String DISTRIBUTION_SHARE_JUMP = "share/jumpSign";                        //二维码背景图片分销商跳转标识
    String DISTRIBUTION_APPLY = "distribution_withdrawal/to_apply";                        //到提现
    String DISTRIBUTION_HOME_INDEX = "distribution_withdrawal/index";                        //可提现
    String DISTRIBUTION_BECOME_APPLY = "distribution_become/apply";                        //提现申请到提现

    String INVITE_DISTRIBUTION_SHARE = "distribution_share/to_invite";                        //分销邀请
    String DISTRIBUTION_RECOMMEND = "distribution_share/get_info";                        //分销推荐信息
    /**
     * Ends in goods_id=, so the goods id is appended directly; INCOME_STATEMENT below is a SERVICE
     * address with no query.
     */
    String DOWNLOAD_WEB = SERVICE + "distribution_share/download_web?goods_id=";                        //下载页网址
    String INCOME_STATEMENT = SERVICE + "distribution_my/explain";                        //收益说明
    String DISTRIBUTION_BIND = "distribution_share/bindDistribution";                        //分销商品页绑定分销商
    String ORDER_SUCCESS_GOODLIST = "distribution_goods/goods_list";                        //查看现货商品
    String AD_BROWSE_INC = "index/adBrowseInc";                        //广告浏览加1

//android 版本号

    String VERSION_NUMBER = "share/version_number";            //版本号

    //订单
    String ORDER_SEARCH = "order/orderList";        //订单
    String ORDERLIST_SUNNING_POST = "order/orderList_sunning";        //订单
    /**
     * The _sunning paths parallel the plain order actions (orderList, orderDetails, cancel,
     * destroyOrder) with a suffix; the comments beside them tie them to a separate payment
     * channel, so the two sets are not interchangeable.
     */
    String ORDERDETAILS_SUNNING_POST = "order/orderDetails_sunning";        //订单详情

    String MY_ORDER_DETAILS = "order/orderDetails";                    //订单详情
    String NOPAY_CANCEL_ORDER = "order/cancel";                     //未支付取消订单
    String REVOKE_REFUND = "order/revokeApply";                     //撤销退款申请
    String APPLET_MY_INFO = "applet_my/info";                     //小程序个人信息
    String AFTER_SLAES = "order/orderAfterSaleList";                //售后服务列表
    String REFUND_DETAILS = "order/refundDetails";                  //退款详情
    String GET_ORDER_STATE = "order/getOrderState";                  //获取订单支付状态
    String CANCEL_SUNNING_POST = "order/cancel_sunning";               //取消银联订单
    String CONFIRM_SUNNING_POST = "order/confirm_sunning";               //确认订单
    String DESTROYORDER_SUNNING_POST = "order/destroyOrder_sunning";    //删除银联订单
    String DELETE_ORDER = "order/destroyOrder";                 //删除订单
    String ORDER_EVALUATE_LIST = "order/orderEvaluateList";                 //评论列表
    String ORDER_ORDERUNDERLINELIST = "order/orderUnderLineList";                 //线下支付列表
    String ORDER_ORDERUNDER_DETAILS = "order/orderUnderLineDetails";                 //线下支付详情

    //    扫码
    String VOUCHER_VIEW_POST = "voucher/view";                   //查看优惠券

    String VOUCHER_INDEX_POST = "voucher/index";                   //优惠券详情文章
    String VOUCHER_ATTR_FIND_POST = "voucher/attr_find";                   //获取优惠券规格

    //会员卡
    String MY_GET_STATE = "my/getInState";                           //获取个人中心状态

    /**
     * Stands alone on its own host, not built from HTTP; it already has type=payment and ends in
     * store_id=, so the store id is appended directly.
     */
    String PAYMEN_WEB = "http://pay.mall-web.example/tips.html?type=payment&store_id=";                  //付款码网址
    String BALANCE_EXEC_SUNNING_POST = "balance/exec_sunning";        //银联余额支付

    //消息
    String TAG_CLICK_LOG = "goods/tagClickLog";           //点击记录
    String EVALUATE_REPORT = "evaluate/report";    //评论
    String MY_EVALUATE_LIST = "evaluate/myEvaluateList";           //我的评论列表
    //搜索
    String HOT_SEARCH = "search/hot";                     //热门搜索
    String FIRST_CLASSFY_LIST = "goods_classify/parent";              //一级分类
    String THREE_CLASSFY_LIST = "goods_classify/subordinate";              //下级分类

    String GOOD_LIST_SEARCH = "goods/index";              //商品列表

    //店铺
    String STORE_ALL_GOOD = "store/goods_list";              //店铺所有商品
    String STORE_SEARCH = "store/search_list";              //店铺搜索
    String STORE_CLSSFY = "store/classify_list";              //店铺分类

    String STORE_HEAD = "store/head";              //店铺头部
    String STORE_INFO = "store/info";              //店铺信息
    String STORE_INDEX_HOME = "store/index";              //店铺首页
    String FIND_GOOD_STORE = "store/good_list";              //店铺商品列表

    String SHOP_TALK_LIST = "store/storeevaluate";              //评论列表
    String SHOP_YHJ = "store/storecoupon";              //优惠列表

    String COLLECT_GOOD = "goods/collect_goods";              //收藏商品
    String COLLECT_GOOD_LIST = "goods/collect_goods_list";              //收藏商品列表
    String COLLECT_GOOD_DELETE = "goods/collect_goods_delete";              //删除收藏商品
    String BROWSE_RECORDS = "record_goods/index";              //浏览记录
    String BROWSE_RECORDS_DELETE = "record_goods/delete";              //删除浏览记录

    String COLLECT_SHOP = "store/collect_store";              //收藏店铺
    String COLLECT_SHOP_LIST = "store/collect_store_list";              //收藏店铺列表
    String COLLECT_SHOP_DELETE = "store/collect_store_delete";              //删除收藏店铺

    /**
     * Articles, goods and stores each have two removal paths, a view_collect_..._delete action and
     * a collect_..._delete action; they are distinct server actions, so swapping one for the other
     * changes which one runs.
     */
    String COLLECT_HOT_DELETE = "home/view_collect_article_delete";              //取消收藏热文
    String COLLECT_DELETE = "home/collect_article_delete";              //删除收藏热文
    String STORE_HOME_CANCEL_DELETE = "store/view_collect_store_delete";              //店铺取消收藏列表

    String COLLECT_HOT = "home/collect_article";              //收藏热文
    String COLLECT_LIST = "home/article_list";              //热文列表

    String STORE_HOT_CLASSFY = "store/hot_classify_list";              //店铺热门分类
    String STORE_NEW_PRODUCT = "store/new_product_list";              //店铺新品
    String STORE_ARTICLE_DETAILS = "store/article_view";              //店铺文章详情
    String STORE_ARTICLE_LIST = "store/article_list";              //店铺文章列表
    //    基础核心
    String WECHATE_LOGIN = "applet_my/app_login";     //微信登录
    String BINDING_WECHAT = "applet_my/binding_wechat";     //微信登录绑定
    String RELIEVE_BINDING_WECHAT = "applet_my/relieve_binding_wechat";   //解除微信绑定

    //积分
    String INTEGRAL_HOME = "integral/index";//积分首页
    String INTEGRAL_GOOD_LIST = "integral/goods";           //积分列表页
    String INTEGRAL_GOOD_DETAILS = "integral/view";           //积分商品详情
    String INTEGRAL_EXCHANGE_RECOVERD = "integral/conversion_record";           //兑换记录
    String INTEGRAL_EXCHANGE = "integral/conversion";           //积分转现金
    String INTEGRAL_EXCHANGE_GOOD = "integral/redemption"; //积分兑换商品
    String INTEGRAL_TASK = "integral/task"; //积分任务

    String INTEGRAL_ORDER_DETAILS = "integral/conversion_view";
    String INTEGRAL_PREORDER = "integral/preOrder"; //积分下单
    String INTEGRAL_REDEMPTION_MONEY = "integral/redemption_money"; //积分兑换现金
    String SIGN_CLASSFY = "integral/classify";//签到分类
    String SIGN_SIGNIN = "integral/sign";//到签到
    String RECOVERD_DELETE = "integral/conversion_record_delete";//删除兑换记录
    String DONATION_RECORD_POST = "integral/donation_record";//赠送记录
    String SEND_INTEGRAL_POST  = "integral/send_integral";//赠送积分
    String GENERATE_HASH_POST  = "integral/generate_Hash";//生成哈希
    String TOINVITEWEB_POST  = "integral/toInviteWeb";//邀请网页

    String INTEGRAL_PAGE_POST  = "integral/integral_page";//公益兑换积分
    String RAISING_RECORDS_POST  = "integral/activity_details";//筹款记录
    String RAISE_INTEGRAL_POST  = "integral/raise_integral";//筹集积分
    String CROWD_RECORDS_POST  = "integral/activity_list";//筹款活动列表
    String CREATE_ACTIVITY_POST  = "integral/create_activity";//创建筹款活动
    String CREATE_STORE  = "my/create_store";//创建商铺

    /**
     * Ends in a slash, so the value added after it forms a path segment under LotteryDraw rather
     * than a query parameter.
     */
    String INTEGRALGAME  = SHAREMOBILE + "LotteryDraw/";//官网抽奖
    String INTEGRAL_CONFIRM_TAKE = "integral/confirm_receipt";       //确认收货

    String COMMENT_GOOD_LIST = "goods/good_recommend_list";           //商品相关推荐

    //抽奖
    String LOTTERY_HOME = "lottery_activity/activity_goods_list";         //营销活动商品列表
    /**
     * Ends in activity_id=, so the activity id is appended directly to this SERVICE address.
     */
    String LOTTERY_VIEW_WEB = SERVICE + "html/draw_activity_view?activity_id=";
    String LOTTERY_RESULT = "lottery_activity/draw";
    String LOTTERY_SHARE = "lottery_activity/share_activity"; //分享
    String LOTTERY_ORDER = "lottery_activity/order_list"; //营销活动订单
    String LOTTERY_ORDER_INFO = "lottery_activity/order_info"; //营销活动订单详情
    String LOTTERY_SET_ADDRES = "lottery_activity/set_addres"; //营销活动地址
    String LOTTERY_CONFIRM_TAKE = "lottery_activity/confirm_take"; //营销活动确认收货
    /**
     * Ends in goods_id=, so GOOD_SHARE + 15 gives SHAREMOBILE followed by GoodDetail?goods_id=15.
     */
    String GOOD_SHARE = SHAREMOBILE + "GoodDetail?goods_id=";                       //商品分享

    String GET_SHOP_CARD = "member_coupon/receive";                           // 商家优惠券领取

    /**
     * The three instruction pages are full SERVICE addresses without a query, so they can be used
     * as they are.
     */
    String PACKET_INSTRUCTIONS = SERVICE + "member_packet/instructions";    //红包使用说明
    String COUPON_INSTRUCTIONS = SERVICE + "member_coupon/instructions";    //优惠券使用说明
    String INTEGRAL_INSTRUCTIONS = SERVICE + "integral/help";                                 //积分领取说明

    String POCKET_LIST = "member_packet/index";            //红包列表
    String RECHARGE_LIST = "recharge/index";            //查看充值列表  recharge/index

    String INTEGRAL_WEB = SERVICE + "html/integral_view?integral_id=";
    /**
     * Same integral/redemption_money path as INTEGRAL_REDEMPTION_MONEY, so both names reach one
     * action.
     */
    String INTEGRAL_MONEY_EXCHANGE = "integral/redemption_money";     //兑换现金
    String INTEGRAL_DETAILS = "integral/detail";                     //积分详情

    String STORE_PLATFORM_CLASSIFY = "store/platform_classify";        //平台分类
    //社区问答
    String ARTICLE_VIEW_WEB = SERVICE + "html/article_view?article_id=";        //文章
    String PRIVACY = HTTP + "privacy_policy.html";	        //隐私协议

    String ENHANCE_GROWTH_VALUE = "my/task"; //增长成长值
    String SHARE_NOTIFY = "share/notify";            //记录分享

    /**
     * Ends in parameter=, so the value is appended directly after the '='.
     */
    String MY_INDEX_WEB = SERVICE + "my/index_web?parameter=";

    String COLOR_MATCHING = "shop_style/get";//调色板
    /**
     * Ends in '?' with no key, so the caller adds the whole query, such as goods_id=15, and not
     * only a value.
     */
    String GOODS_DETAIL_WEB = SERVICE + "html/goods_view?";
    String EXPRESS_DETAILS = "express/view";         //物流
    /**
     * Same goods/take_list path as GOO_TAKE_STORE_LIST, so both names reach one endpoint;
     * SHOP_SELF_INTRODUCTION uses another controller, assembly/takeList.
     */
    String SELF_LIFTING_LIST = "goods/take_list";       //自提列表
    String ORDER_SUNNING_POST = "common_confirm_order_sunning";       //银联确认订单
}
