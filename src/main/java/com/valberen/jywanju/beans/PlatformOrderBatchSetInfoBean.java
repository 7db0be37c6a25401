/*
 * Groups batch order settings for one order platform. The outer bean names an order source and
 * holds one TheShopOrderBatchSetListBean per shop, and each of these pairs the shop's saved
 * OrderBatchSetBean with the lists of options offered to it: express types, check modes, outer and
 * inner packages, trademark tags, cards and gifts. Every nested class is static, so each can be
 * created on its own without an outer instance. None of these classes implements Serializable, and
 * no list field has an initializer, so every list is null until a setter fills it.
 */
package com.valberen.jywanju.beans;

import java.util.List;

public class PlatformOrderBatchSetInfoBean {
    private int OrderFromId;
    private String OrderFromName;
    /**
     * Null on a new bean, so a caller must check for null or set a list before iterating it.
     */
    private List<TheShopOrderBatchSetListBean> TheShopOrderBatchSetList;


    public int getOrderFromId() {
        return OrderFromId;
    }

    public void setOrderFromId(int orderFromId) {
        OrderFromId = orderFromId;
    }

    public String getOrderFromName() {
        return OrderFromName;
    }

    public void setOrderFromName(String orderFromName) {
        OrderFromName = orderFromName;
    }

    public List<TheShopOrderBatchSetListBean> getTheShopOrderBatchSetList() {
        return TheShopOrderBatchSetList;
    }

    public void setTheShopOrderBatchSetList(List<TheShopOrderBatchSetListBean> theShopOrderBatchSetList) {
        TheShopOrderBatchSetList = theShopOrderBatchSetList;
    }

    /**
     * One shop's block: identity fields (id, name and an icon string), followed by the shop's
     * current settings and the lists of choices offered for it.
     */
    public static class TheShopOrderBatchSetListBean {
        private int TheShopId;
        private String TheShopName;
        private String TheShopIcon;
        /**
         * The saved settings object stays null until set. Nothing here checks that its int
         * selections match an Id in the option lists below.
         */
        private OrderBatchSetBean OrderBatchSetValue;
        private List<ExpressTypeListBean> ExpressTypeList;
        private List<CheckModeListBean> CheckModeList;
        private List<PackageListBean> PackageList;
        /**
         * Uses the same PackageListBean type as PackageList; the two are told apart only by which
         * list holds an entry, and by the PackType value inside each entry.
         */
        private List<PackageListBean> InnerPackageList;//内置包装
        private List<TrademarkTagListBean> TrademarkTagList;
        /**
         * Inside this outer class, the simple name FavourCommonCardListBean resolves to the nested
         * class declared at the end of this file and not to the same-named top-level class in the
         * package. This list therefore holds a different type from PlaceInfoBean's card list.
         */
        private List<FavourCommonCardListBean> FavourCommonCardList;//福卡
        /**
         * Gifts are held as GoodsBean objects, while OrderBatchSetBean has a separate GiftIdList
         * string; no code here converts one into the other.
         */
        private List<GoodsBean> GiftList;//赠品


        public int getTheShopId() {
            return TheShopId;
        }

        public void setTheShopId(int theShopId) {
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

        public OrderBatchSetBean getOrderBatchSetValue() {
            return OrderBatchSetValue;
        }

        public void setOrderBatchSetValue(OrderBatchSetBean orderBatchSetValue) {
            OrderBatchSetValue = orderBatchSetValue;
        }

        public List<ExpressTypeListBean> getExpressTypeList() {
            return ExpressTypeList;
        }

        public void setExpressTypeList(List<ExpressTypeListBean> expressTypeList) {
            ExpressTypeList = expressTypeList;
        }

        public List<CheckModeListBean> getCheckModeList() {
            return CheckModeList;
        }

        public void setCheckModeList(List<CheckModeListBean> checkModeList) {
            CheckModeList = checkModeList;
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

        public List<TrademarkTagListBean> getTrademarkTagList() {
            return TrademarkTagList;
        }

        public void setTrademarkTagList(List<TrademarkTagListBean> trademarkTagList) {
            TrademarkTagList = trademarkTagList;
        }

        public List<FavourCommonCardListBean> getFavourCommonCardList() {
            return FavourCommonCardList;
        }

        public void setFavourCommonCardList(List<FavourCommonCardListBean> favourCommonCardList) {
            FavourCommonCardList = favourCommonCardList;
        }

        public List<GoodsBean> getGiftList() {
            return GiftList;
        }

        public void setGiftList(List<GoodsBean> giftList) {
            GiftList = giftList;
        }
    }

    /**
     * A flat record of one shop's batch settings. Ints default to 0 and strings to null when not
     * set, so a 0 read back may be a stored 0 or a field that was never filled.
     */
    public static class OrderBatchSetBean {
        private int Id;
        private int UID;
        private int OrderFrom;
        private int PageSize;
        private int ExpressType;
        private int IsPartSend;
        private int CheckType;
        private int PacketType;
        /**
         * NeedTicket, FavourablyCard and the other ints have no range check, so any int, including
         * a negative one, is stored as given.
         */
        private int NeedTicket;
        private int FavourablyCard;
        private int InnerPacketType;
        /**
         * GiftIdList is a single string; this class does not parse or check its format.
         */
        private String GiftIdList;
        private String Remark;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public int getUID() {
            return UID;
        }

        /**
         * setUID needs this.UID because the parameter has the same name as the field; without the
         * prefix, the assignment would change only the parameter.
         */
        public void setUID(int UID) {
            this.UID = UID;
        }

        public int getOrderFrom() {
            return OrderFrom;
        }

        public void setOrderFrom(int orderFrom) {
            OrderFrom = orderFrom;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int pageSize) {
            PageSize = pageSize;
        }

        public int getExpressType() {
            return ExpressType;
        }

        public void setExpressType(int expressType) {
            ExpressType = expressType;
        }

        public int getIsPartSend() {
            return IsPartSend;
        }

        public void setIsPartSend(int isPartSend) {
            IsPartSend = isPartSend;
        }

        public int getCheckType() {
            return CheckType;
        }

        public void setCheckType(int checkType) {
            CheckType = checkType;
        }

        public int getPacketType() {
            return PacketType;
        }

        public void setPacketType(int packetType) {
            PacketType = packetType;
        }

        public int getNeedTicket() {
            return NeedTicket;
        }

        public void setNeedTicket(int needTicket) {
            NeedTicket = needTicket;
        }

        public int getFavourablyCard() {
            return FavourablyCard;
        }

        public void setFavourablyCard(int favourablyCard) {
            FavourablyCard = favourablyCard;
        }

        public int getInnerPacketType() {
            return InnerPacketType;
        }

        public void setInnerPacketType(int innerPacketType) {
            InnerPacketType = innerPacketType;
        }

        public String getGiftIdList() {
            return GiftIdList;
        }

        public void setGiftIdList(String giftIdList) {
            GiftIdList = giftIdList;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }
    }

    /**
     * One delivery option: a numeric Id, a display name and description, plus the two carrier code
     * strings described on their fields.
     */
    public static class ExpressTypeListBean {
        private int Id;
        private String Distributionname;
        private String Distributiondescription;
        private String CpCode;//货运公司编码(中文转拼音的首字母)
        private String ShipperCode;//快递公司编码 快递鸟渠道编号

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getDistributionname() {
            return Distributionname;
        }

        public void setDistributionname(String distributionname) {
            Distributionname = distributionname;
        }

        public String getDistributiondescription() {
            return Distributiondescription;
        }

        public void setDistributiondescription(String distributiondescription) {
            Distributiondescription = distributiondescription;
        }

        public String getCpCode() {
            return CpCode;
        }

        public void setCpCode(String cpCode) {
            CpCode = cpCode;
        }

        public String getShipperCode() {
            return ShipperCode;
        }

        public void setShipperCode(String shipperCode) {
            ShipperCode = shipperCode;
        }
    }

    /**
     * One check option, with its CheckFee kept as a double; the amount is stored as given, with no
     * rounding.
     */
    public static class CheckModeListBean {
        private int Id;
        private String Name;
        private double CheckFee;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public double getCheckFee() {
            return CheckFee;
        }

        public void setCheckFee(double checkFee) {
            CheckFee = checkFee;
        }
    }

    /**
     * One packaging option, and the element type of both PackageList and InnerPackageList. The fee
     * is a double and the weight an int, with no unit or rounding applied here; for example, a fee
     * of 1.5 is stored and returned as 1.5.
     */
    public static class PackageListBean {
        private int PackId;
        private String PackName;//非内置包装，外部包装（外部纸箱）
        private String PackDesc;
        private double PackFee;//费用
        private int PackWeight;//重量
        private int PackType;//包装类型:1表示非内置包装(外部)、2内置包装（内部透明塑料）
        private int PackCount;//包装数量:PackType=1非内置包装（外部）时，如果>2表示套装

        public int getPackId() {
            return PackId;
        }

        public void setPackId(int packId) {
            PackId = packId;
        }

        public String getPackName() {
            return PackName;
        }

        public void setPackName(String packName) {
            PackName = packName;
        }

        public String getPackDesc() {
            return PackDesc;
        }

        public void setPackDesc(String packDesc) {
            PackDesc = packDesc;
        }

        public double getPackFee() {
            return PackFee;
        }

        public void setPackFee(double packFee) {
            PackFee = packFee;
        }

        public int getPackWeight() {
            return PackWeight;
        }

        public void setPackWeight(int packWeight) {
            PackWeight = packWeight;
        }

        public int getPackType() {
            return PackType;
        }

        public void setPackType(int packType) {
            PackType = packType;
        }

        public int getPackCount() {
            return PackCount;
        }

        public void setPackCount(int packCount) {
            PackCount = packCount;
        }
    }

    /**
     * One trademark tag option: a name, a double fee, and an IsTicket int flag that reads 0 when
     * unset.
     */
    public static class TrademarkTagListBean {
        private String TrademarkTagName;
        private double TrademarkTagFee;
        private int IsTicket;

        public int getIsTicket() {
            return IsTicket;
        }

        public void setIsTicket(int isTicket) {
            IsTicket = isTicket;
        }

        public String getTrademarkTagName() {
            return TrademarkTagName;
        }

        public void setTrademarkTagName(String trademarkTagName) {
            TrademarkTagName = trademarkTagName;
        }

        public double getTrademarkTagFee() {
            return TrademarkTagFee;
        }

        public void setTrademarkTagFee(double trademarkTagFee) {
            TrademarkTagFee = trademarkTagFee;
        }
    }

    /**
     * One card option, with FavourCardFee as a double like the other fees in this file. This
     * nested class is the element type of TheShopOrderBatchSetListBean's card list.
     */
    public static class FavourCommonCardListBean {
        private int Id;
        private String Name;
        private double FavourCardFee;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public double getFavourCardFee() {
            return FavourCardFee;
        }

        public void setFavourCardFee(double favourCardFee) {
            FavourCardFee = favourCardFee;
        }
    }
}
