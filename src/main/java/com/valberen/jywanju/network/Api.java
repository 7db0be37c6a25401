/*
 * Keeps the app's table of network addresses: a base origin, several absolute page and QR-code
 * URLs, and a long run of string constants for single server routes. Constants beginning with
 * "/server/" are paths relative to the base, and getUrlFilter turns one into a full URL by
 * appending it to BASE_URL. Constants beginning with "#" are hash fragments for H5 pages rather
 * than API routes. The values are not all distinct: the two cart-delete constants hold the same
 * path, so matching a URL back to a constant cannot tell them apart. The non-final statics can be
 * reassigned at run time, and the only state here is these static fields.
 */
package com.valberen.jywanju.network;

/**
 * Every member is static, so callers use the class name directly and an instance would carry no
 * state of its own.
 */
public class Api {



    public static String  BASE_URL ="https://app-h5.mall.example";

    /**
     * Not final, so code that reads it sees whatever was last assigned, which starts at 43.
     * Nothing in this class reads or changes it.
     */
    public static int API_VERSIONS = 43;

    /**
     * The value ends in "qrcode=", so the caller appends the QR payload directly after it. The
     * payload is a query-parameter value, so characters such as "&" or "#" in it must be
     * percent-encoded. Otherwise the URL parser would split or cut the parameter.
     */
    public static String ALIPAY_PAYMENT_SCHEME = "alipayqr://platformapi/startapp?saId=10000007&qrcode=";
    public static  String H5_TRAINING_CAMP = "https://mp.portal.example/trainingCampDetail.html";
    /**
     * A complete URL on the same portal host as the training-camp page, not on BASE_URL. Like the
     * field above, it must not be prefixed with the base. Because it is non-final, any code can
     * swap it.
     */
    public static  String H5_ACTIVITY = "https://mp.portal.example/api/mp/activity618.html";


    /**
     * Starts as an empty array of length zero, so any loop over it runs no iterations and any
     * membership check finds nothing. That stays true until the field is pointed at a new array or
     * elements are written into a replacement. The reference is non-final and arrays are mutable,
     * so both the field and its contents can change at run time.
     */
    public static  String[] VERIFY_HOST_NAME_ARRAY = new String[]{
    };

    /**
     * An absolute URL on a different host from BASE_URL that already ends with "?". Callers
     * therefore append bare "key=value" pairs joined by "&", without adding another "?". It is
     * final, unlike the H5 links above, so it cannot be redirected at run time.
     */
    public static final String WX_SMALL_PROCEDURES_QR_CODE = "https://www.mall.example/getWechatBusiQrCode?";

    //小程序二维码
    public static final String WX_SMALL_JESUS_QR_CODE = "https://mp.portal.example/api/mp/QrCode/common?";
    /*
        单点登录，手机号密码登录
    */
    public static final String  LOGIN = "/server/User/GetToken";

    /*
         消息通知
     */

    //未读消息红点
    public static final String  MESSAGE_NO_READ_COUNT = "/server/Message/UserMessageNoReadCount";
    //将消息设置为已读
    public static final String  MESSAGE_READ_FLAG = "/server/Message/SetUserMessageReader";
    //消息分组设置列表
    public static final String  SET_MESSGAE_LIST = "/server/Message/UserMessageGroupRoleList";
    //消息分组开关设置
    public static final String  SET_SWITCH_STATE = "/server/Message/UserMessageGroupRoleSet";

    /*
        登录验证码
    */
    public static final String  LOGIN_CODE = "/server/CheckCode/SendCodeForLoginNew";

    /*
        请求通用验证码
    */
    public static final String  SEND_COMMON_CODE = "/server/CheckCode/SendCommonCode";
    /*
        登录退出
    */
    public static final String  LOGIN_OUT = "/server/User/LoginOut";

    /*
        设置密码
    */
    public static final String  SET_PASSWORD = "/server/User/NewPasswordSet";

    /*
        修改密码
    */
    public static final String  PASSWORD_UPDATE = "/server/User/PasswordUpdate";

    /*
        Token设置密码
    */
    public static final String  TOKEN_SET_PASSWORD = "/server/User/NewUserPasswordUpdate";
    /*
        开通支付密码
    */
    public static final String  OPEN_PAY_PASSWORD = "/server/User/PayPassWordOpen";

    /*
        关闭支付密码
    */
    public static final String  CLOSE_PAY_PASSWORD = "/server/User/PayPassWordClose";

    /*
        验证账户支付密码是否存在
    */
    public static final String  CHECK_PAY_PASSWORD = "/server/Payment/CheckPayPassWord";





    /*
        找回密码验证码
    */
    public static final String  FINDPWD_SEND_CODE = "/server/CheckCode/FindPwdCodeSend";

    /*
        找回密码申请
    */
    public static final String  FIND_PASSWORD_CHECK = "/server/User/FindPasswordApply";

    /*
        检查版本更新
    */
    public static final String  CHECK_VERSIONS = "/server/Home/CheckAndroidVersions";

    /*
        首页配置接口
    */
    public static final String  INDEX_CONFIG_DATA = "/server/Home/IndexConfigData";

    /*
        首页商品分类
    */
    public static final String  GOODS_ONE_TWO_CLASSIFY = "/server/Class/TopClassList";

    /*
        首页热搜品牌
    */
    public static final String  HOT_SEARCH_SHOP_LIST = "/server/Advertising/HotBrandList";

    /*
        首页热搜词
    */
    public static final String  HOT_SEARCH_GOODS_LIST = "/server/Advertising/HotKeywordsList";

    /*
        首页浮窗快速导航
    */
    public static final String  QUICK_NAVIGATION = "/server/Advertising/ProductTopMenu";

    /*
        首页推荐位
    */
    public static final String  RECOMMEND_CLASS = "/server/Advertising/HotClassList";

    //加入购物车
    public static final String  ADD_SHOPPING_CART = "/server/ShoppingCart/BatchAdd";
    //批量记录商品上传
    public static final String  BATCH_UPLOAD = "/server/Search/BatchRecordProductUpload";

    /*
        首页爆款好货
    */
    public static final String  GOODS_RECOMMEND = "/server/Search/YouListList";

    /*
        首页综合推荐-(最新上新)
    */
    public static final String  GOODS_RECOMMEND_LIST = "/server/Search/NewYouLikeList";

    /*
        首页综合推荐-(大牌热商)
    */
    public static final String  GOODS_RECOMMEND_LSIT = "/server/Home/HighpickList";

    /*
        首页综合推荐-(极速发货)
    */
    public static final String  LIGHTNING_DELIVERY_LSIT = "/server/Search/SendFastList";

    /*
        首页  双11
    */
    public static final String  DOUBLE_ELEVEN = "/server/Search/ActivityBaseInfo";

    /*
        活动分类
    */
    public static final String  YUN_CANG_CLASS = "/server/Search/ActivityClassList";

    /*
        活动商品列表
    */
    public static final String  YUN_CANG_GOODS_LIST = "/server/Search/ActivityList";

    /*
        活动一级分类
    */
    public static final String  YUN_CANG_ONE_CLASS = "/server/Class/ActivityTopClassList";

    /*
        我的页面  个人信息统计
    */
    public static final String  USER_INFO_COUNT = "/server/User/InfoCount";

    /*
        获取用户信息
    */
    public static final String  USER_INFO = "/server/User/GetInfo";
    /*
        会员扩展信息
    */
    public static final String  MEMBER_EXT_INFO = "/server/User/MemberExtInfo";
    //获取登录状态
    public static final String  ONLINE_TIME = "/server/User/LoginState";
    //激活用户
    public static final String  CHANNEL_CENSUS = "/server/User/AddActivateLog";
    /*
        更新用户信息
    */
    public static final String  UPDATE_USER_INFO = "/server/User/Update";

    /*
        修改头像
    */
    public static final String  USER_HEADIMG_UPDATE = "/server/User/SetIcon";

    /*
        上传文件
    */
    public static final String  UPLOAD_FILE = "/server/Common/UploadFile";

    /*
        获取Vip信息列表
    */
    public static final String  VIP_INFO_LIST = "/server/User/GetVipInfo";

    /*
        获取用户操作轨迹
    */
    public static final String  USER_OPERATION_TRACE = "/server/User/GetUserOperationRrace";
    /*
        更新用户操作轨迹
    */
    public static final String  UPDATE_USER_OPERATION_TRACE = "/server/User/SetUserOperationRrace";

    /*
        订单列表广告位
    */
    public static final String  ORDER_ADVERTISEMENT = "/server/Advertising/OrderList_A";

    /*
       首单专区
   */
    public static final String  FIRST_ORDER_AREA = "/server/User/FirstOrderArea";

    //订单状态数量
    public static final String  ORDER_COUNT = "/server/order/StatusCount";

    //自动领取优惠券
    public static final String  AUTO_COUPON_PICK = "/server/Coupon/AutoPickCoupon";

    /*
       款式列表
    */
    public static final String  GOODS_STYLE_LIST = "/server/Search/StyleList";


    /*
       推荐商城
    */
    public static final String  RECOMMEND_MALL = "/server/Home/RecommendMallList";

    /*
       商城列表
    */
    public static final String  MALL_LIST = "/server/Common/MallList";

    /*
       拉新奖励排行
    */
    public static final String  PULL_NEW_BONUS_RANK = "/server//User/PullNewBonusRank";

    /*
       拉新奖励规则
    */
    public static final String  PULL_NEW_RULE = "#/bountryRule";


    public static final String  SERVER_TIME = "/server/Home/ServerTime";
    //所有分类

    public static final String  ALL_CLASSIFY_LIST = "/server/Class/GuideClassList";

    //档口主营分类

    public static final String  SHOP_MAIN_CLASS = "/server/Class/BrandMainClassList";

    //商品收索
    public static final String  GOODS_SEARCH_LSIT = "/server/Search/ProductList";

    //收索商品推荐列表
    public static final String  SEARCH_RECOMMEND_GOODS_LIST = "/server/Search/SearchRecommendList";

    //搜索关键词
    public static final String  SEARCH_KEYWORD_LIST = "/server/Search/SearchKeyword";

    //记录弹窗广告点击
    public static final String  RECORD_OPEN_SCREEN_ADVERTISING = "/server/Advertising/AdPopupAdClick";

    /**
     * The first of three constants under the "/server/Seo/" prefix; the others are NKD_INFO and
     * the style-museum list below. All three resolve against BASE_URL the same way as the other
     * routes.
     */
    public static final String  MUST_TAKE_SPECIAL_AREA = "/server/Seo/NkdIndex";

    /**
     * Shares the "/server/Seo/" prefix with the entry above. As a static final literal it is a
     * compile-time constant, so callers in other classes have its text copied in at build time.
     * Changing it therefore only takes effect after those callers are rebuilt.
     */
    public static final String  NKD_INFO = "/server/Seo/NkdInfo";
    //款式博物馆 列表
    public static final String  STYLE_MUSEUM_GOODS_LIST = "/server/Seo/NkdProductList";

    /**
     * Lives under "/server/Search/", not the Seo prefix of the two routes above. It is a separate
     * route from the MarketingH5TemplateInfo path further down, despite the similar wording.
     */
    public static final String  NEW_SPECIAL_AREA_INFO = "/server/Search/GetTopicPagesInfo";

    //批量校验数量是否短缺
    public static final String  GOODS_CHECK_SHORTAGE = "/server/Product/StockOutList";

    //联系档口
    public static final String  SHOP_SHOW_CONTACT = "/server/Brand/ShowContact";

    //商品其他信息
    public static final String  GOODS_OTHER_INFO = "/server/Product/GetProductOtherInfo";

    //下期特卖
    public static final String  POTENTIAL_GOODS_SEARCH_LSIT = "/server/Search/PotentialList";

    //档口下架商品列表
    public static final String  SHOP_DOWN_GOODS_SEARCH_LSIT = "/server/Search/BrandOutLogList";

    //短视频列表
    public static final String  SHORT_VIDEO_LIST = "/server/Search/VideoList";

    //添加品牌数据日志
    public  static  final String  ADD_BRAND_DATA_LOG = "/server/Product/AddBrandDataLog";

    //商品类型数量
    public  static  final String  NEW_GOODS_COUNT = "/server/Product/TypeCount";

    //首页二级分类
    public static final String  HOME_SECONDARY_CLASSIFY = "/server/Advertising/IndexListType";

    //通用广告位
    public static final String  OTHER_ADVERTISEMENT = "/server/Advertising/AppCommonAdvertising";

    //商品销售记录
    public static final String  GOODS_SALES_RECORD = "/server/Search/ProductSales";

    //合单结算
    public static final String  CREATE_ORDER = "/server/Order/BatchPlace";

    //商品详情
    public static final String  GOODS_DETAIL = "/server/Search/ProductDetail";

    //商品上传下载次数
    public static final String  GOODS_UPLOAD_DOWNLOAD_COUNT = "/server/Search/ProductUploadanddownloadCount";

    //商品分类列表
    public static final String  GOODS_CLASSIFY = "/server/Class/ProductClassSubRequest";

    //档口热销商品
    public static final String  SHOP_GOODS_RECOMMEND = "/server/Product/BrandHotSaleList";

    //清仓商品列表
    public static final String  CLEARANCE_LIST = "/server/Search/ClearanceProductsList";

    // 购物车推荐列表
    public static final String  SHOPPING_CART_RANKING = "/server/Product/GetClassTop";

    //记录用户评分
    public static final String  USER_SCORING = "/server/Product/RecordMemberScore";

    //加载商品近期排行榜列表
    public static final String  GOODS_RANKING_GOODS_LIST = "/server/Product/GetClassRankProductList";

    //加载商品分类排行榜信息
    public static final String  GOODS_RANKING = "/server/Product/GetClassTopAll";

    // 结账列表商品信息
    public static final String  PLACE_INFO = "/server/Order/PlaceInfo";

    // 结账列表默认地址
    public static final String  PLACE_DEFAULT = "/server/Order/PlaceConfig";

    // 首单抽奖提示
    public static final String  FIRST_ORDER_LOTTERY_LIST = "/server/Message/FirstOrderLotteryTips";

    // 切换订单支付类型
    public static final String  PAY_TYPE_SWITCH = "/server/Payment/PayTypeSwitch";

    // 获取充值方式
    public static final String  RECHARGE_PAY_TYPE_SWITCH = "/server/Payment/RechargePayTypeSwitch";

    // 订单备注修改
    public static final String  SAVE_ORDER_REMARKS = "/server/Order/SetMemoMember";

    // 修改地址
    public static final String  MODIFY_ORDER_ADDRESS = "/server/Order/ModifyAddress";

    // 订单物流
    public static final String  ORDER_LOGISTICS = "/server/Order/OrderLogistics";

    // 一键退货
    public static final String  ORDER_ONEKEYRETURN = "/server/Return/ApplyNoSend";

    // 地址分析
    public static final String  ADDRESS_ANALYSIS = "/server/Address/Analysis";

    //钱包信息
    public static final String  WALLET_INFO = "/server/Deposit/Get";

    // 服务商列表
    public static final String  EXPRESS_LIST = "/server/Common/DeliverList";
    // 自定义服务商列表
    public static final String  NEW_EXPRESS_LIST = "/server/Common/NewDeliverList";

    //省市区县
    public static final String  PROVINCE_CITY_DISTRICT_LIST = "/server/Common/ProvincesAllList";

    //送货列表
    public static final String  DELIVER_LIST = "/server/Return/DeliverList";

    //运费模板列表
    public static final String  FREIGHT_TEMPLATE_LIST = "/server/Upload/freTemplateList";

    // 添加地址
    public static final String  ADDRESS_ADD = "/server/Address/AddressAdd";

    // 修改地址
    public static final String  ADDRESS_UPDATE = "/server/Address/AddressUpdate";

    // 删除地址
    public static final String  DELETE_ADDRESS = "/server/Address/AddressDelete";

    //校验地址精准性
    public static final String  ADDRESS_VERIFY = "/server/Address/Verify";

    // 获取地址列表
    public static final String  ADDRESS_LIST = "/server/Address/AddressList";

    //默认地址
    public static final String  DEFAULT_ADDRESS = "/server/Address/AddressDefaultSet";

    // 获取地址详情
    public static final String  ADDRESS_DETAILS = "/server/Address/AddressGet";

    // 商品图片搜索列表
    public static final String  GOODS_PICTURE_SEARCH_LSIT = "/server/Search/ProductSimilarListGet";

    // 品牌列表
    public static final String  SHOP_SEARCH_LSIT = "/server/Brand/BrandList";

    //品牌列表
    public static final String  SHOP_SEARCH_NEW_LSIT = "/server/Search/BrandUploadList";

    //经营分类
    public static final String  UPLOAD_CLASS_LIST = "/server/Upload/shopClassList";

    //取消授权
    public static final String  AUTH_CANCEL = "/server/Auth/CancelAuth";

    //上传记录分类列表
    public static final String  UPLOAD_RECORDS_CLASS_LIST = "/server/Product/UploadProductClassList";
    //上传记录列表
    public static final String  UPLOAD_RECORDS_LIST = "/server/Search/FindProductUploadRecordByPage";

    //上传记录统计
    public static final String  UPLOAD_RECORD_COUNT = "/server/Search/ProductUploadRecordCount";

    //上传记录删除
    public static final String  UPLOAD_RECORD_DELETE = "/server/Search/DeleteProductUploadRecord";

    //设置利润类型
    public static final String  AUTH_SET_PROFIT_TYPE = "/server/Auth/SetProfitType";

    //设置默认上传平台
    public static final String  AUTH_SET_SELECT_PLATFORM = "/server/Auth/SetDefaultUpload";
    //批量一键开关
    public static final String  BATCH_ONEKEY_SWITCH = "/server/Auth/BatchOnekeySwitch";
    //设置批量一键开关
    public static final String  SET_BATCH_ONEKEY_SWITCH = "/server/Auth/SetBatchOnekeySwitch";
    /*
        货源列表
    */
    public static final String  GOODS_SOURCE_LIST = "/server/Common/TheShopList";

    /*
        首页货源列表
    */
    public static final String  HOME_GOODS_SOURCE_LIST = "/server/Common/IndexTheShopList";

    /*
       按ID获取商品列表
    */
    public static final String  GOODS_LISTS = "/server/Search/ProductListByIds";
    /**
     * 工厂列表
     */
    public static final String  FACTORY_LIST = "/server/Brand/FFactoryList";

    /**
     * 工厂联系方式
     */
    public static final String  FACTORY_SEND_MSG = "/server/Brand/ShowFFactoryContact";

    /**
     * 工厂分类
     */
    public static final String  FACTORY_CATEGORY_LIST = "/server/Brand/FFactoryCatList";

    //档口上新提醒
    public static final String  REMIND_SHOP_NEW = "/server/Brand/BrandRemind";

    //收藏中失效品牌数量
    public static final String  GET_INVALID_BRAND_COUNT = "/server/Collection/GetInvalidBrandCount";
    //一键取消收藏失效品牌
    public static final String  ONEKEY_CANCEL_INVALID_BRAND = "/server/Collection/CancelInvalidBrand";
    // 商品收藏
    public static final String  GOODS_COLLECTION = "/server/Collection/CollectionAddRequest";
    // 批量收藏
    public static final String  GOODS_COLLECTION_BATCH = "/server/Collection/BatchCollectionOper";
    // 收藏商品数关联状态
    public static final String  GOODS_COLLECTION_STATE = "/server/Collection/CollectionInfoListGet";
    /*
        授权回调页
    */
    public static final String  AUTH_CALL_BACK = "#/AuthCallBack";
    // 商品取消收藏
    public static final String  GOODS_CANCEL_COLLECTION = "/server/Collection/Cancel";
    /*
        浏览次数记录
    */
    public static final String  GOODS_BROWSE_ADD = "/server/Common/ScanlogAdd";
    // 金额充值
    public static final String  RECHARGE = "/server/Payment/PayDepositRecharge";
    // 金额充值 新版
    public static final String  RECHARGE_WECHAT_NEW = "/server/Payment/UpbcWxpayDepositRecharge";
    // 金额充值 新版
    public static final String  RECHARGE_ALIPAY_NEW = "/server/Payment/UpbcAlipayDepositRecharge";
    /*
        抽奖活动规则
    */
    public static final String  LUCK_DRAW_ACTIVITY_RULE = "#/LuckDrawActivityRule";
    // 余额提现
    public static final String  WITHDRAW = "/server/Deposit/Cash";
    // 余额账单列表
    public static final String  BILL_LIST = "/server/DepositHis/List";

    // 余额账单列表 微信 支付宝筛选
    public static final String  BILL_SCREEN_TYPE_LIST = "/server/DepositHis/DepositTypeList";

    // 订单历史
    public static final String  PAY_ORDER_HIHS = "/server/Order/OrderHis";

    // 充值申请
    public static final String  PAY_INFO = "/server/Payment/GetDepositOrderInfo";
    // 订单列表
    public static final String  ORDER_LIST = "/server/Order/List_NewApp";
    // 淘宝订单列表
    public static final String  ORDER_LIST_TAOBAO = "/server/TaobaoOrder/OrderList";

    // 订单信息
    public static final String  ORDER_INFO = "/server/Order/GetOrder";

    // 拉新奖励弹幕
    public static final String  PULL_NEW_BARRAGE_LIST = "/server/User/PullNewBonusTips";

    // 业务客服
    public static final String  PAY_WECHAT_SERVICE = "/server/User/MemberCSM";

    // 在线客服
    public static final String  SERVICE_CHAT = "/server/Home/ToQiyuKeFu";

    // 待提货 配置快递信息
    public static final String  PICK_UP_CONFIGURE_INFO = "/server/Return/GetSmOrderSubmitInfo";
    // 待提货 支付宝支付 新接口
    public static final String  PICK_UP_ALIPAY_NEW = "/server/Payment/SmOrderCreateAlipayAppOrder_Upbc";
    // 待提货 微信支付 新接口
    public static final String  PICK_UP_WECHAT_PAY_NEW = "/server/Payment/SmOrderCreateWeixinAppOrder_Upbc";

    // 待提货 余额支付信息
    public static final String  PICK_UP_BALANCE_INFO = "/server/Payment/GetSmOrderBatchPayInfo";
    // 待提货 提交订单
    public static final String  PICK_UP_SUBMIT_ORDER = "/server/Return/SubmitSmOrder";
    // 待提货 取消订单
    public static final String  PICK_UP_CANCEL_ORDER = "/server/Return/CancelSmOrder";
    // 待提货 取消原因
    public static final String  PICK_UP_CANCEL_CAUSES = "/server/Return/CancelSmOrderCauses";
    // 待提货 余额支付提货单
    public static final String  PICK_UP_BALANCE_PAYMENT = "/server/Payment/SmOrderPayByDeposit";
    // 待提货 支付宝支付
    public static final String  PICK_UP_ALIPAY = "/server/Payment/SmOrderAlipayApp";
    // 待提货 微信支付
    public static final String  PICK_UP_WECHAT_PAY = "/server/Payment/SmOrderWxpayApp";

    // 余额支付信息
    public static final String  BALANCE_INFO = "/server/Payment/GetBatchPayInfo";

    // 余额支付
    public static final String  BALANCE_PAYMENT = "/server/Payment/BatchDepositPay";

    // 支付宝支付 新接口
    public static final String  ALIPAY = "/server/Payment/NewAlipayApp";
    // 支付宝支付 新接口
    public static final String  ALIPAY_NEW = "/server/Payment/UpbcAlipayApp";
    // 微信支付 新接口
    public static final String  WECHAT_PAY = "/server/Payment/NewWxpayApp";
    // 微信支付 新接口
    public static final String  WECHAT_PAY_NEW = "/server/Payment/UpbcWxpayApp";

    // 取消订单
    public static final String  CANCEL_ORDER = "/server/Order/Cancel";

    // 申请退款
    public static final String  CANCEL_ORDER_PAY = "/server/Refund/Apply";

    // 退款信息
    public static final String  REFUND_INFO = "/server/Refund/Get";

    // 首单专区领取优惠券
    public static final String  RECEIVE_FIRST_ORDER_COUPON = "/server/User/FirstOrderAreaReceiveCoupon";

    // 微商分享信息
    public static final String  GOODS_WX_SHARE_PICTURE = "/server/Search/GetWechatBusinessInfo";

    // 下单后领取首单优惠券
    public static final String  PAY_RECEIVE_FIRST_ORDER_COUPON = "/server/Order/ReceiveFirstOrderCoupon";

    // 首页公告
    public static final String  OPEN_SCREEN_ADVERTISING = "/server/Advertising/PopupAdvertisementList";

    // 支付完成后查询活动状态
    public static final String  PAY_RESULT_QUERY = "/server/Order/FirstOrderActivity";

    //常用品牌
    public static final String  MUST_FIND_BRAND_PRODUCT_LIST = "/server/Brand/MustFindBrandProductList";

    // 完成提货
    public static final String  RECEIVING_GOODS = "/server/Order/OrderComplete";
    //新用户优惠券
    public static final String  NEW_COUPON_LIST = "/server/Coupon/RegisterCouponList";
    //工服新手卡
    public static final String  WORK_NEW_COUPON_LIST = "/server/Coupon/FuGongCouponList";
    //平台优惠券列表
    public static final String  PLATFORM_COUPON_LIST = "/server/Coupon/PlatformCouponList";
    // 优惠券列表
    public static final String  COUPON_LIST = "/server/Coupon/NewCouponList";
    // 所有优惠券
    public static final String  ALL_COUPON_LIST = "/server/Coupon/CenterCouponsList";
    // 推荐品牌优惠券
    public static final String  RECOMMEND_COUPON_LIST = "/server/Coupon/CenterAdCouponsList";
    // 领取优惠券
    public static final String  COUPON_PICK = "/server/Coupon/PickCoupon";
    // 领取优惠券信息
    public static final String  COUPON_PICK_INFO = "/server/Coupon/PickCouponInfo";
    // 领取节日优惠券
    public static final String  GET_COUPON = "/server/User/PickFestivalCoupon";
    // 档口优惠券
    public static final String  SHOP_COUPON_LIST = "/server/Coupon/BrandCouponList";
    // 商品优惠券列表
    public static final String  GOODS_COUPON_LIST = "/server/Coupon/BrandCouponSpecifyList";
    // 订单优惠券列表
    public static final String  COUPON_PICK_LIST = "/server/Coupon/CouponPickList";
    // 首页金刚区底部广告位
    public static final String  GOODS_BANNER = "/server/Advertising/ProductSubClassA";

    // 收藏界面  广告位
    public static final String  COLLECTION_GOODS_ASSGLIST = "/server/Collection/ProductAssgList";

    // 清理购物车中失效商品
    public static final String  INVALID_GOODS_CLEAN = "/server/ShoppingCart/ShoppingCartDeleteByExpires";

    // 购物车批量发货
    public static final String  GOODS_ADVANCE = "/server/Order/AvailableSend";

    // 删除购物车
    public static final String  SHOPPING_CART_GOODS_DELETE = "/server/ShoppingCart/ShoppingCartDelete";

    // 购物车列表-数量加减
    public static final String  SHOPPING_CART_UPDATE = "/server/ShoppingCart/ShoppingCartUpdate";

    // 购物车删除 统计数据
    public static final String  SHOPPING_CART_DELETE_STATISTICS = "/server/ShoppingCart/ShoppingCartDelete";

    // 购物车列表
    public static final String  SHOPPING_CART_LIST = "/server/ShoppingCart/NewList";

    // 购物车数量
    public static final String  SHOPPING_CART_COUNT = "/server/ShoppingCart/Count";

    // 热搜排行榜列表
    public static final String  HOT_CLASSIFY = "/server/Home/IndexHotProductClassList";

    // 收藏档口列表
    public static final String  COLLECTION_SHOP_LIST = "/server/Collection/BrandCollectionListGet";

    // 收藏商品分类列表
    public static final String  GOODS_COLLECTION_CLASSIFY_LIST = "/server/Collection/ProductClassList";

    // 收藏商品列表
    public static final String  GOODS_COLLECTION_LIST = "/server/Collection/ProductCollectionListGet";

    // 档口详情
    public static final String  SHOP_DETAIL = "/server/Common/BrandGet";

    // 首单抽奖
    public static final String  FIRST_ORDER_DRAW_LOTTERY = "/server/Order/FirstOrderDrawLottery";

    // 抽奖信息
    public static final String  LOTTERY_INFO = "/server/Order/CheckActivity618";

    // 我要入住
    public static final String  SHOP_SETTLED = "#/applicationUntitled";

    // 拼多多批量上架
    public static final String  PINDUODUO_GOODS_SYNC_INSTOCK = "/server/PddProduct/ProductSyncInstock";

    //  拼多多增量同步商品信息
    public static final String  PINDUODUO_GOODS_INCREMENTSYNCPROINFO = "/server/PddProduct/SyncPro";

    //  拼多多商品修改
    public static final String  GOODS_SYNC_CHANGE = "/server/PddProduct/PddProductModify";

    //  拼多多批量上下架
    public static final String  GOODS_PINDUODUO_INSTOCK = "/server/PddProduct/ProductInstock";

    //  拼多多批量搜索及上下架
    public static final String  GOODS_PINDUODUO_DEALED = "/server/PddProduct/ProductDealed";
    //  拼多多关联同步状态
    public static final String  GOODS_PINDUODUO_RELATION = "/server/PddProduct/ProductRelation";
    //  拼多多商品信息
    public static final String  GET_PINDUODUO_PRODUCT = "/server/PddProduct/GetPddProduct";
    //  拼多多商品列表
    public static final String  GET_PINDUODUO_LIST = "/server/PddProduct/PddProductList";
    //  拼多多提交订单
    public static final String  ORDER_PINDUODUO_PLACE = "/server/PddOrder/OrderPlace";
    //  拼多多订单支付信息
    public static final String  ORDER_PINDUODUO_PAYMENT = "/server/Payment/GetPddOrderBatchPayInfo";
    //  拼多多订单状态改成待发货
    public static final String  ORDER_PINDUODUO_SYNCPRO_SEND = "/server/PddOrder/OrderSyncSend";
    //  拼多多合单下单
    public static final String  ORDER_PINDUODUO_BATCH_PLACE = "/server/PddOrder/OrderBatchPlace";
    //  拼多多订单列表
    public static final String  ORDER_PINDUODUO_TAOBAO = "/server/PddOrder/OrderList";
    // 拼多多订单取消订单
    public static final String  ORDER_PINDUODUO_CANCELS = "/server/PddOrder/BatchCancelOrder";
    // 拼多多订单删除
    public static final String  ORDER_PINDUODUO_DELETE = "/server/PddOrder/OrderDelete";
    // 拼多多订单同步
    public static final String  ORDER_PINDUODUO_SYNCPRO = "/server/PddOrder/SyncOrder";
    // 解密订单信息
    public static final String  SYNCHRO_ORDER_PDD_DECRYPT = "/server/PddOrder/Decrypt";

    // 淘宝商品同步
    public static final String  GOODS_TAOBAO_SYNCPRO = "/server/TaobaoProduct/SyncPro";

    //  淘宝增量同步商品信息
    public static final String  TAOBAO_GOODS_INCREMENTSYNCPROINFO = "/server/TaobaoProduct/IncrementSyncProInfo";

    //  淘宝取消关联
    public static final String  GOODS_TAOBAO_CANCEL_RELATION = "/server/TaobaoProduct/CancelRelation";
    /*
        档口企业图片
    */
    public static final String  SHOP_ENTERPRISE_IMGS = "/server/Brand/BrandInfoImgList";
    //  淘宝获取当前商品的信息
    public static final String  GET_TAOBAO_PRODUCT = "/server/TaobaoProduct/GetTaobaoProduct";
    //  淘宝获取商品列表
    public static final String  GET_TAOBAO_LIST = "/server/TaobaoProduct/TapbaoProductList";
    //  淘宝订单提交
    public static final String  ORDER_TAOBAO_PLACE = "/server/TaobaoOrder/OrderPlace";
    // 淘宝订单获取支付金额
    public static final String  ORDER_TAOBAO_PAYMENT = "/server/Payment/GetTaoBaoOrderBatchPayInfo";
    // 淘宝订单合单下单
    public static final String  ORDER_TAOBAO_BATCH_PLACE = "/server/TaobaoOrder/OrderBatchPlace";
    // 淘宝订单增量同步
    public static final String  ORDER_TAOBAO_INCREMENT_SYNCPRO = "/server/TaobaoOrder/IncrementSyncOrderInfo";
    // 淘宝订单同步
    public static final String  ORDER_TAOBAO_SYNCPRO = "/server/TaobaoOrder/SyncOrder";
    // 淘宝订单已发货未完成
    public static final String  ORDER_TAOBAO_HAVE_SEND = "/server/TaobaoOrder/BatchSetSendAvailable";
    // 淘宝批量取消订单
    public static final String  ORDER_TAOBAO_CANCELS = "/server/TaobaoOrder/BatchCancelOrder";
    // 淘宝订单取消订单
    public static final String  ORDER_TAOBAO_CANCEL = "/server/TaobaoOrder/OrderCancel";
    // 淘宝订单删除
    public static final String  ORDER_TAOBAO_DELETE = "/server/TaobaoOrder/OrderDelete";
    // 一键设置收货人信息
    public static final String  USERDE_SHIPPING_INFO = "/server/User/DeliverInfoUpdate";
    // 解密订单信息
    public static final String  SYNCHRO_ORDER_TOP_DECRYPT = "/server/TaobaoOrder/Decrypt";
    // 淘宝订单同步发货
    public static final String  ORDER_TAOBAO_SYNCPRO_SEND = "/server/TaobaoOrder/OrderSyncSend";
    // 淘宝一键设置发货方式
    public static final String  PLATFORM_ORDER_BATCH_SET_SAVE = "/server/TaobaoOrder/SaveOrderBatchSet";
    // 淘宝获取默认发货模板
    public static final String  PLATFORM_ORDER_BATCH_SET_INFO = "/server/TaobaoOrder/GetOrderBatchSetInfo";
    // 淘宝批量设为完成
    public static final String  ORDER_TAOBAO_TAKE_DELIVERY = "/server/TaobaoOrder/BatchSetComplete";
    // 设置上下架
    public static final String  GOODS_TAOBAO_INSTOCK = "/server/TaobaoProduct/ProductInstock";
    // 搜索或者上下架
    public static final String  GOODS_TAOBAO_DEALED = "/server/TaobaoProduct/ProductDealed";
    // 关联状态查询
    public static final String  GOODS_TAOBAO_RELATION = "/server/TaobaoProduct/ProductRelation";
    // 获取 所有的常见问题
    public static final String  HELP_CENTER_LIST = "/server/News/HelpCenterDetail";
    // 申请修改手机号
    public static final String  MOBILEPHONEAPPLYUPDATE = "/server/User/MobilePhoneApplyUpdate";
    // 修改手机号
    public static final String  MOBILEPHONEUPDATE = "/server/User/MobilePhoneUpdate";
    // 提交退货
    public static final String  RETURN_POLICY_APPLY = "/server/Return/Submit";
    // 退货政策信息
    public static final String  RETURN_POLICY_INFO = "/server/Return/Get";
    // 售后取消
    public static final String  SERVICE_CANCEL = "/server/Return/Cancel";
    // 可退货商品数量列表
    public static final String  SERVICE_CAN_RETURN_NUM_LIST = "/server/Return/ReturnProductNumList";
    // 售后物流
    public static final String  SERVICE_LOGISTIC = "/server/Return/ExpressLogistics";
    // 退货地址列表
    public static final String  SERVICE_RETURN_ADDRESS_LIST = "/server/Return/ReturnStorages";
    // 售后列表
    public static final String  SERVICE_RETURN_LIST = "/server/Return/List";

    // 发送修改手机号验证
    public static final String  CHANGEMOBILESEND = "/server/CheckCode/ChangeMobileSend";
    // 发送绑定手机号验证
    public static final String  BINDMOBILESEND = "/server/CheckCode/BindMobileSend";
    // 发送修改支付宝验证
    public static final String  CHANGEALIPAYSEND = "/server/Checkcode/ChangeAlipaySend";
    // 注销账户
    public static final String  USER_UNSUBSCRIBE = "/server/User/WriteOff";
    // 一键授权信息
    public static final String  AUTH_GETONEKEY_AUTHINFO = "/server/Auth/GetOneKeyAuthInfo";
    // 一键授权 利润分成比例
    public static final String  AUTH_GETONEKEY_SELECT_AUTHINFO = "/server/Auth/GetProfitTypeInfo";
    // 利润类型列表
    public static final String  EMPOWER_CHECK_SELECT_LIST = "/server/Auth/ProfitTypeList";
    // 一键授权结果
    public static final String  EMPOWER_CHECK = "/server/Auth/GetOneKeyAuthResult";
    // 一键授权信息列表
    public static final String  EMPOWER_CHECK_LIST = "/server/Auth/OneKeyAuthInfoList";
    // 获取微信AccessToken
    public static final String  WECHAT_EMPOWER = "/server/User/GetWeChatAccessToken";
    // 一键上传
    public static final String  ONE_KEY_UPLOAD = "/server/Upload/NewOneKeyUpload_Android";
    // 上传提醒信息列表
    public static final String  ONE_CLICK_UPLOAD_LIST = "/server/Search/GetProductUpLogRemindInfoList";
    // 上传提醒信息
    public static final String  ONE_CLICK_UPLOAD_TIPS = "/server/Search/GetProductUpLogRemindInfo";
    // 上传任务状态查询
    public static final String  ONE_KEY_UPLOAD_TASK_QUERY = "/server/Upload/GetTaskState";

    //提醒发货
    public static final String  ORDER_REMIND_SHIPMENT = "/server/Order/SetRemindDeliver";

    //训练营课程分享二维码
    public static final String  TRAINING_CAMP_SHARE_QRCODE = "/server/News/TrainingCampCourseQrCode";


    //拼接完整地址
    public static String getUrlFilter(String url) {
        return BASE_URL + url;
    }

    /**
     * From here to the end the constants again mix relative "/server/..." routes with "#/..."
     * fragments. Each one is a static final literal and so a compile-time constant. Editing its
     * text changes other classes only after they are recompiled, unlike the non-final BASE_URL,
     * which changes at run time.
     */
    public static final String BUYER_ZONE_ADVERTISEMENT = "/server/Advertising/MemberCenterHover";
    /**
     * Uses the MarketingH5Template name like SPECIAL_AREA_INFO below, but sits under
     * "/server/Product/" rather than "/server/Search/". The two are different server routes.
     */
    public static final String BUYER_ZONE_ADVERTISEMENT_LIST = "/server/Product/MarketingH5TemplateList";
    /**
     * A hash fragment, not a server path. It names a view inside an H5 page and carries no host,
     * so whatever opens it must combine it with a page address first.
     */
    public static final String STOCK_GUIDE = "#/stockGuide";
    /**
     * A hash route, so it is resolved the same way as the guide fragment above rather than through
     * the "/server/" API prefix.
     */
    public static final String COMPETENCE_EXPLAIN = "#/competenceExplain";
    public static final String GET_GOODS_GUIDE = "#/primeGuide";
    /**
     * Another fragment for an H5 explanation view. It has no host and no query part, only the text
     * after "#".
     */
    public static final String TRIPARTITE_SDK_LIST = "#/tripartiteSDKListExplain";
    /**
     * A hash route in the same group as the other guide fragments just above.
     */
    public static final String CUSTOMIZE_GUIDE = "#/customizeGuide";
    /**
     * Despite the name, this holds a route path, not an ID value. The list it refers to has to be
     * fetched from "/server/User/CSMGroupList" after joining it with BASE_URL.
     */
    public static final String GROUP_SERVICE_ID = "/server/User/CSMGroupList";
    /**
     * Resolves under "/server/Search/", the same controller as the list route on the next line. It
     * is distinct from the "/server/Product/" template list route above.
     */
    public static final String SPECIAL_AREA_INFO = "/server/Search/MarketingH5TemplateInfo";
    /**
     * The companion list route to the info route above. Both share the "/server/Search/Marketing"
     * prefix and are joined to the base in the same way.
     */
    public static final String SPECIAL_AREA_GOODS_LSIT = "/server/Search/MarketingProductList";
    /**
     * A hash fragment for an H5 statement page. It is not sent to the API prefix, and as a final
     * constant its text cannot be changed at run time.
     */
    public static final String PRIVACY_POLICY = "#/privacyStatement";
    /**
     * A fragment for an explanation view. It belongs to the same group as the collect-list
     * fragment on the next line.
     */
    public static final String USER_INFO_SHARE_LIST_EXPLAIN = "#/userInfoShareListExplain";
    /**
     * The counterpart fragment to the share-list explanation above. Both contain only the text
     * after "#".
     */
    public static final String USER_INFO_COLLECT_LIST_EXPLAIN = "#/userInfoCollectListExplain";
    /**
     * A hash route for an agreement view, opened the same way as the other "#/..." constants.
     */
    public static final String USER_AGREEMENT = "#/userAgreementUntitled";
    /**
     * Another H5 fragment. Like its neighbours it contains only hash text and no host.
     */
    public static final String CLOTH_SUPPLY = "#supplierExplain";
    /**
     * A hash route, not a server path. It reaches the server only after being combined with a page
     * address.
     */
    public static final String FEEDBACK= "#/adviceListUntitled";
    /**
     * A hash route that is separate from the "/server/Message/..." API routes near the top. Those
     * fetch data, while this names a page view.
     */
    public static final String MESSGAE= "#/messageBoxUntitled";
    /**
     * The page-view fragment that goes with HELP_CENTER_LIST, which is the
     * "/server/News/HelpCenterDetail" data route above. The two are resolved differently: this one
     * as a fragment, that one through getUrlFilter.
     */
    public static final String HELP_CENTER= "#/helpCenterUntitled";
    /**
     * A hash fragment for an explanation view. It follows the same resolution rules as the other
     * "#/..." entries.
     */
    public static final String STORAGE_SERVICE= "#/iwdServiceExplain";
    /**
     * A fragment for a detail view that has no query part. Any identifier for the item has to be
     * appended by the caller.
     */
    public static final String HELP_CENTER_DETAILS= "#/informationDetail";
    /**
     * A hash route for an agreement page, resolved like the other agreement fragments above it.
     */
    public static final String UNSUBSCRIBE_AGREEMENT= "#/unsubscribeAgreement";
    /**
     * A hash route for an agreement view. It is the last fragment constant; the entries after it
     * are "/server/..." routes again.
     */
    public static final String PICK_UP_AGREEMENT = "#/expressAgreementUntitled";
    //团购订阅消息
    public static final String GROUP_BUY_SUBSCRIBE_MESSAGE = "/server/Search/GroupSubscribeMessage";
    //是否绑定支付宝接口
    public static final    String ALIPAY_BIND_INFO = "/server/Alibaba/AlipayBindInfo";
    //绑定支付宝
    public static final    String ALIPAYBIND = "/server/Alibaba/AlipayBind";

}
