/*
 * Holds one shop's section of a cart or order view as a mutable, serializable value object. It
 * keeps the shop's identity and display fields, fee totals, and the buyer's current choices stored
 * as int codes and ids. It also keeps the lists of goods, coupons, packaging, gifts, cards and
 * service-module entries to choose from. Every member is a plain field whose getter and setter
 * read or replace it directly, with no validation or derived values, so callers own all
 * consistency between a chosen id and the list it came from. List fields start as empty
 * ArrayLists, and getters hand out the live list rather than a copy.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable writes the whole object graph, so serialization succeeds only if the beans held in
 * the object fields and lists are themselves serializable at runtime.
 */
public class ShoppingAreaListBean implements Serializable{
    /**
     * Unset String and bean fields hold null, so readers of the shop id, name, icon, TrademarkTag,
     * GiftInfo_Custom and CurrVipManageInfo must handle null on a fresh instance.
     */
    private String TheShopId; //商家ID
    private String TheShopName; //商家名称
    private String TheShopIcon; //商家图标URL
    /**
     * The fee fields are stored exactly as set; nothing here sums them or relates TotalServiceFee
     * to TotalServiceFee_FirstOrder or TotalSeniorQCFee.
     */
    private double TotalServiceFee; //服务费总费用
    private double TotalServiceFee_FirstOrder; //服务费总费用（当日首次订单金额）
    private double TotalSeniorQCFee; //高级质检费总有费用
    /**
     * Each int field defaults to 0 on a fresh instance. Under the codes noted beside the fields,
     * that reads as delivery for DeliveryMode_Custom and shop type 0 for TheShopType until a
     * setter runs. No range check is made, so a value such as 2 is stored as given.
     */
    private int DeliveryMode_Custom; //选择是否是自取：0:代表配送 1:代表自取
    private int IsSeniorQC_Custom; //是否选择了高级质检：0选择了；1未选择
    /**
     * The chosen packet ids are not checked against PackageList or InnerPackageList, and 0 is what
     * they hold when nothing has been set.
     */
    private int PacketId_Custom; //商品外包装礼品ID
    private int InnerPacketId_Custom; //商品内包装礼品ID
    private int PacketNum_Custom; //是否使用事外包礼仪卡：0未选择；1选择了
    private int IsNeedTicketing_Custom; //是否需要开具发票：0未选择；1选择了
    private int TheShopType; //商家类型 0是精选专场的，1是品牌专场的

    /**
     * The card id and its fee are set independently; changing FavourCardId_Custom does not update
     * FavourCardFee.
     */
    private int FavourCardId_Custom; //自选优惠卡ID
    private double FavourCardFee; //自选优惠卡的价格

    private VipManageInfoBean CurrVipManageInfo;

    private TrademarkTagBean TrademarkTag; //和中欧品牌有关（如果为空值则不显示）
    /**
     * The selected gift is a separate reference from GiftInfo_CustomList, and nothing checks that
     * it appears in that list.
     */
    private UserGiftConfigBean GiftInfo_Custom; //已经选中的礼品
    /**
     * These initialisers give a fresh instance empty, non-null lists; that holds only until a
     * setter is passed null.
     */
    private List<UserGiftConfigBean> GiftInfo_CustomList = new ArrayList<>(); //礼品列表
    private List<CouponBean> CouponList = new ArrayList<>(); //优惠券列表
    private List<GoodsBean> ProductList = new ArrayList<>(); //商品列表
    private List<PackageListBean> PackageList = new ArrayList<>(); //包装列表
    private List<PackageListBean> InnerPackageList = new ArrayList<>(); //内包装列表
    private List<GoodsBean> GiftList = new ArrayList<>(); //礼品卡列表
    private List<FavourCommonCardListBean> FavourCommonCardList = new ArrayList<>(); //可用优惠卡列表


    private List<ChooseGoodsServiceSubBean> TrademarkTagDatas = new ArrayList<>(); //中欧品牌模块
    private List<ChooseGoodsServiceSubBean> qualityTestingDatas = new ArrayList<>(); //商品质检模块
    private List<ChooseGoodsServiceSubBean> packingDatas = new ArrayList<>(); //商品包装礼仪模块
    private List<ChooseGoodsServiceSubBean> innerPackingDatas = new ArrayList<>(); //商品内包装模块
    /**
     * Same element type as the other module lists, and handled the same way by its accessors.
     */
    private List<ChooseGoodsServiceSubBean> praiseDatas = new ArrayList<>();


    public String getTheShopId() {
        return TheShopId;
    }

    public void setTheShopId(String theShopId) {
        TheShopId = theShopId;
    }

    public String getTheShopName() {
        return TheShopName;
    }

    public void setTheShopName(String theShopName) {
        TheShopName = theShopName;
    }

    public String getTheShopIcon() {
        return TheShopIcon;
    }

    public void setTheShopIcon(String theShopIcon) {
        TheShopIcon = theShopIcon;
    }

    public double getTotalServiceFee() {
        return TotalServiceFee;
    }

    public void setTotalServiceFee(double totalServiceFee) {
        TotalServiceFee = totalServiceFee;
    }

    public double getTotalServiceFee_FirstOrder() {
        return TotalServiceFee_FirstOrder;
    }

    public void setTotalServiceFee_FirstOrder(double totalServiceFee_FirstOrder) {
        TotalServiceFee_FirstOrder = totalServiceFee_FirstOrder;
    }

    public double getTotalSeniorQCFee() {
        return TotalSeniorQCFee;
    }

    public void setTotalSeniorQCFee(double totalSeniorQCFee) {
        TotalSeniorQCFee = totalSeniorQCFee;
    }

    public int getDeliveryMode_Custom() {
        return DeliveryMode_Custom;
    }

    public void setDeliveryMode_Custom(int deliveryMode_Custom) {
        DeliveryMode_Custom = deliveryMode_Custom;
    }

    public int getIsSeniorQC_Custom() {
        return IsSeniorQC_Custom;
    }

    public void setIsSeniorQC_Custom(int isSeniorQC_Custom) {
        IsSeniorQC_Custom = isSeniorQC_Custom;
    }

    public int getPacketId_Custom() {
        return PacketId_Custom;
    }

    public void setPacketId_Custom(int packetId_Custom) {
        PacketId_Custom = packetId_Custom;
    }

    public int getInnerPacketId_Custom() {
        return InnerPacketId_Custom;
    }

    public void setInnerPacketId_Custom(int innerPacketId_Custom) {
        InnerPacketId_Custom = innerPacketId_Custom;
    }

    public int getPacketNum_Custom() {
        return PacketNum_Custom;
    }

    public void setPacketNum_Custom(int packetNum_Custom) {
        PacketNum_Custom = packetNum_Custom;
    }

    public int getIsNeedTicketing_Custom() {
        return IsNeedTicketing_Custom;
    }

    public void setIsNeedTicketing_Custom(int isNeedTicketing_Custom) {
        IsNeedTicketing_Custom = isNeedTicketing_Custom;
    }

    public int getFavourCardId_Custom() {
        return FavourCardId_Custom;
    }

    public void setFavourCardId_Custom(int favourCardId_Custom) {
        FavourCardId_Custom = favourCardId_Custom;
    }

    public double getFavourCardFee() {
        return FavourCardFee;
    }

    public void setFavourCardFee(double favourCardFee) {
        FavourCardFee = favourCardFee;
    }

    public TrademarkTagBean getTrademarkTag() {
        return TrademarkTag;
    }

    public void setTrademarkTag(TrademarkTagBean trademarkTag) {
        TrademarkTag = trademarkTag;
    }

    public UserGiftConfigBean getGiftInfo_Custom() {
        return GiftInfo_Custom;
    }

    public void setGiftInfo_Custom(UserGiftConfigBean giftInfo_Custom) {
        GiftInfo_Custom = giftInfo_Custom;
    }

    /**
     * Returns the stored list itself, so adding or removing through the result changes this bean;
     * every list getter below works the same way.
     */
    public List<UserGiftConfigBean> getGiftInfo_CustomList() {
        return GiftInfo_CustomList;
    }

    /**
     * Stores the caller's reference without copying, so later changes the caller makes to that
     * list show up here; each list setter behaves this way.
     */
    public void setGiftInfo_CustomList(List<UserGiftConfigBean> giftInfo_CustomList) {
        GiftInfo_CustomList = giftInfo_CustomList;
    }

    public List<CouponBean> getCouponList() {
        return CouponList;
    }

    public void setCouponList(List<CouponBean> couponList) {
        CouponList = couponList;
    }

    public List<GoodsBean> getProductList() {
        return ProductList;
    }

    public void setProductList(List<GoodsBean> productList) {
        ProductList = productList;
    }

    public List<PackageListBean> getPackageList() {
        return PackageList;
    }

    public void setPackageList(List<PackageListBean> packageList) {
        PackageList = packageList;
    }

    public List<PackageListBean> getInnerPackageList() {
        return InnerPackageList;
    }

    public void setInnerPackageList(List<PackageListBean> innerPackageList) {
        InnerPackageList = innerPackageList;
    }

    public List<GoodsBean> getGiftList() {
        return GiftList;
    }

    public void setGiftList(List<GoodsBean> giftList) {
        GiftList = giftList;
    }

    public List<FavourCommonCardListBean> getFavourCommonCardList() {
        return FavourCommonCardList;
    }

    public void setFavourCommonCardList(List<FavourCommonCardListBean> favourCommonCardList) {
        FavourCommonCardList = favourCommonCardList;
    }

    public List<ChooseGoodsServiceSubBean> getTrademarkTagDatas() {
        return TrademarkTagDatas;
    }

    public void setTrademarkTagDatas(List<ChooseGoodsServiceSubBean> trademarkTagDatas) {
        TrademarkTagDatas = trademarkTagDatas;
    }

    public List<ChooseGoodsServiceSubBean> getQualityTestingDatas() {
        return qualityTestingDatas;
    }

    public void setQualityTestingDatas(List<ChooseGoodsServiceSubBean> qualityTestingDatas) {
        this.qualityTestingDatas = qualityTestingDatas;
    }

    public List<ChooseGoodsServiceSubBean> getPackingDatas() {
        return packingDatas;
    }

    public void setPackingDatas(List<ChooseGoodsServiceSubBean> packingDatas) {
        this.packingDatas = packingDatas;
    }

    public List<ChooseGoodsServiceSubBean> getInnerPackingDatas() {
        return innerPackingDatas;
    }

    public void setInnerPackingDatas(List<ChooseGoodsServiceSubBean> innerPackingDatas) {
        this.innerPackingDatas = innerPackingDatas;
    }

    public List<ChooseGoodsServiceSubBean> getPraiseDatas() {
        return praiseDatas;
    }

    public void setPraiseDatas(List<ChooseGoodsServiceSubBean> praiseDatas) {
        this.praiseDatas = praiseDatas;
    }

    public VipManageInfoBean getCurrVipManageInfo() {
        return CurrVipManageInfo;
    }

    public void setCurrVipManageInfo(VipManageInfoBean currVipManageInfo) {
        CurrVipManageInfo = currVipManageInfo;
    }

    /**
     * TheShopType is declared near the top while its accessors come last; field order has no
     * effect on access in Java.
     */
    public int getTheShopType() {
        return TheShopType;
    }

    public void setTheShopType(int theShopType) {
        TheShopType = theShopType;
    }
}
