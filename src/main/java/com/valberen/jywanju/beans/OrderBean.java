/*
 * Holds one order as a tree of plain mutable objects. The outer bean points to a core record,
 * money figures, delivery details, option codes, permitted actions, line items and several lists,
 * and each part is a static nested class with private fields and matching get and set methods. No
 * method computes, checks or converts anything: each getter returns its stored field and each
 * setter overwrites it. Values go in only through setters and the OrderMemoMember constructor, and
 * come out through getters. Nothing links the parts, so the order id copies held in several of
 * them can differ.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The outer order record. It does not implement Serializable, and of its nested classes only
 * OrderLeavesBean does, so passing an OrderBean to ObjectOutputStream.writeObject throws
 * NotSerializableException. Reference fields start as null, the four list fields start as empty
 * lists, and the numeric fields start at 0.
 */
public class OrderBean {

    /**
     * This field has the same name as its nested type, as do most single-object fields below.
     * Inside this class a bare OrderCore used in an expression means the field, because Java
     * prefers a variable over a type when a simple name could be either. A static reference to the
     * type therefore needs the form OrderBean.OrderCore.
     */
    private OrderCore OrderCore;//订单核心数据
    /**
     * Starts as an empty list rather than null, so callers can iterate it or call size() before
     * any setter runs. If setOrderLeaves later stores null, those same calls throw
     * NullPointerException.
     */
    private List<OrderLeavesBean> OrderLeaves = new ArrayList<>();  //订单留言
    private OrderData OrderData;//订单基本信息
    /**
     * Top-level id, separate from the OrderId fields kept by most nested classes. No code here
     * copies one into another, so setOrderId(42) leaves getOrderData().getOrderId() at its old
     * value, which is 0 if it was never set.
     */
    private int OrderId;
    private OrderPost OrderPost;//配送信息
    private OrderParam OrderParam;//其他信息
    private OrderRemark OrderRemark;//订单备注
    private OrderOuter OrderOuter;//外部单号
    private OrderSub OrderSub;
    private OrderExt OrderExt;//立减金额
    private OrderMemoMember OrderMemoMember;//订单旗标
    /**
     * Held as a binary double, so decimal amounts are not exact: 0.1 + 0.2 evaluates to
     * 0.30000000000000004. Round, or convert to BigDecimal, before comparing or showing totals.
     * Nothing here ties this value to the amounts in OrderData.
     */
    private double TotalMoney;//总金额
    /**
     * Held as an int rather than a boolean, and reads 0 until set. The class puts no bound on it,
     * so callers decide which numbers count as set.
     */
    private int IsZeroGroup;//是否是零成本组合
    /**
     * A stored number, not a deadline. Nothing here lowers it as time passes, so a value of 600
     * read ten minutes after it was set still reads 600. A live countdown has to record when the
     * value was assigned.
     */
    private long ToAutoCancelSecond;//距离自动取消时间
    private OrderOper OrderOper;//订单操作
    /**
     * Each OrderItem carries its own OrderId, and nothing here checks that it matches this bean's
     * OrderId.
     */
    private List<OrderItem> OrderItems = new ArrayList<>();
    private String OrderDetailUrl;
    private int IsDeliveryUnreachable;
    private String OrderPostTips;
    /**
     * Entries are keyed by OrderId and ProId, but nothing here matches them against OrderItems.
     * Finding the return entry for an item by ProId is left to the caller, and duplicate or
     * unmatched entries are accepted.
     */
    private List<OrderProductReturnBean> OrderProductReturnList = new ArrayList<>();
    /**
     * NewTheShop, NewTheShopName and NewTheShopIcon sit beside TheShop, TheShopName and
     * TheShopIcon in OrderCore. The two sets are independent fields, and setting one changes
     * nothing in the other.
     */
    private int NewTheShop;
    private String NewTheShopName;
    private String NewTheShopIcon;
    private int TheShopType;
    /**
     * Uses the same OrderPost type as the single OrderPost field, so each entry has the full
     * consignee and package fields. It is a separate list, and it stays empty even when that field
     * is set.
     */
    private List<OrderPost> ExpressAgainList = new ArrayList<>();

    /**
     * Reads only this top-level field. OrderCore keeps its own Id, which this getter does not
     * consult.
     */
    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int OrderId) {
        this.OrderId = OrderId;
    }

    public OrderCore getOrderCore() {
        return OrderCore;
    }

    public void setOrderCore(OrderCore OrderCore) {
        this.OrderCore = OrderCore;
    }

    /**
     * Returns the live list, not a copy, so add, remove or clear on the result changes this bean's
     * contents.
     */
    public List<OrderLeavesBean> getOrderLeaves() {
        return OrderLeaves;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * show up here. Passing null discards the initial empty list.
     */
    public void setOrderLeaves(List<OrderLeavesBean> OrderLeaves) {
        this.OrderLeaves = OrderLeaves;
    }

    public OrderData getOrderData() {
        return OrderData;
    }

    public void setOrderData(OrderData OrderData) {
        this.OrderData = OrderData;
    }

    public OrderPost getOrderPost() {
        return OrderPost;
    }

    public void setOrderPost(OrderPost OrderPost) {
        this.OrderPost = OrderPost;
    }

    public OrderParam getOrderParam() {
        return OrderParam;
    }

    public void setOrderParam(OrderParam OrderParam) {
        this.OrderParam = OrderParam;
    }

    public OrderRemark getOrderRemark() {
        return OrderRemark;
    }

    public void setOrderRemark(OrderRemark OrderRemark) {
        this.OrderRemark = OrderRemark;
    }

    public OrderOuter getOrderOuter() {
        return OrderOuter;
    }

    public void setOrderOuter(OrderOuter OrderOuter) {
        this.OrderOuter = OrderOuter;
    }

    public OrderSub getOrderSub() {
        return OrderSub;
    }

    public void setOrderSub(OrderSub OrderSub) {
        this.OrderSub = OrderSub;
    }

    public OrderExt getOrderExt() {
        return OrderExt;
    }

    public void setOrderExt(OrderExt OrderExt) {
        this.OrderExt = OrderExt;
    }

    public OrderMemoMember getOrderMemoMember() {
        return OrderMemoMember;
    }

    public void setOrderMemoMember(OrderMemoMember OrderMemoMember) {
        this.OrderMemoMember = OrderMemoMember;
    }

    public double getTotalMoney() {
        return TotalMoney;
    }

    /**
     * Accepts any double unchanged, including negatives, NaN and infinities.
     */
    public void setTotalMoney(double TotalMoney) {
        this.TotalMoney = TotalMoney;
    }

    public int getIsZeroGroup() {
        return IsZeroGroup;
    }

    public void setIsZeroGroup(int IsZeroGroup) {
        this.IsZeroGroup = IsZeroGroup;
    }

    public long getToAutoCancelSecond() {
        return ToAutoCancelSecond;
    }

    /**
     * The long type holds values above Integer.MAX_VALUE (2147483647), and an int argument widens
     * to it without loss.
     */
    public void setToAutoCancelSecond(long ToAutoCancelSecond) {
        this.ToAutoCancelSecond = ToAutoCancelSecond;
    }

    public OrderOper getOrderOper() {
        return OrderOper;
    }

    public void setOrderOper(OrderOper OrderOper) {
        this.OrderOper = OrderOper;
    }

    /**
     * Returns the live list, just as getOrderLeaves does, so sorting the result reorders this
     * bean's items in place.
     */
    public List<OrderItem> getOrderItems() {
        return OrderItems;
    }

    /**
     * Shares the passed list with the caller, and a null argument makes later
     * getOrderItems().size() calls throw NullPointerException.
     */
    public void setOrderItems(List<OrderItem> OrderItems) {
        this.OrderItems = OrderItems;
    }

    public String getOrderDetailUrl() {
        return OrderDetailUrl;
    }

    /**
     * Stored exactly as passed. There is no parsing or encoding, so a malformed string is kept as
     * it is.
     */
    public void setOrderDetailUrl(String OrderDetailUrl) {
        this.OrderDetailUrl = OrderDetailUrl;
    }

    public int getIsDeliveryUnreachable() {
        return IsDeliveryUnreachable;
    }

    public void setIsDeliveryUnreachable(int IsDeliveryUnreachable) {
        this.IsDeliveryUnreachable = IsDeliveryUnreachable;
    }

    public String getOrderPostTips() {
        return OrderPostTips;
    }

    public void setOrderPostTips(String OrderPostTips) {
        this.OrderPostTips = OrderPostTips;
    }

    /**
     * Same live-list sharing as the other list getters, and it never returns null until a setter
     * stores null.
     */
    public List<OrderProductReturnBean> getOrderProductReturnList() {
        return OrderProductReturnList;
    }

    public void setOrderProductReturnList(List<OrderProductReturnBean> OrderProductReturnList) {
        this.OrderProductReturnList = OrderProductReturnList;
    }

    public int getNewTheShop() {
        return NewTheShop;
    }

    public void setNewTheShop(int NewTheShop) {
        this.NewTheShop = NewTheShop;
    }

    public String getNewTheShopName() {
        return NewTheShopName;
    }

    public void setNewTheShopName(String NewTheShopName) {
        this.NewTheShopName = NewTheShopName;
    }

    public String getNewTheShopIcon() {
        return NewTheShopIcon;
    }

    public void setNewTheShopIcon(String NewTheShopIcon) {
        this.NewTheShopIcon = NewTheShopIcon;
    }

    public int getTheShopType() {
        return TheShopType;
    }

    public void setTheShopType(int TheShopType) {
        this.TheShopType = TheShopType;
    }

    public List<OrderPost> getExpressAgainList() {
        return ExpressAgainList;
    }

    /**
     * Replaces the initial empty list with the given reference, which may be null or shared with
     * the caller.
     */
    public void setExpressAgainList(List<OrderPost> ExpressAgainList) {
        this.ExpressAgainList = ExpressAgainList;
    }

    /**
     * Identity, shop and status data of the order. Each status appears twice, as an int code and
     * as a String name, and the two are set by separate setters. Nothing keeps a code and its name
     * in step, so setOrderStatus(3) leaves getOrderStatusName() unchanged.
     */
    public static class OrderCore {

        private int Id;
        private String OrderCode;
        private String UserId;
        private int TheShop;
        private String TheShopName;
        private String TheShopIcon;
        /**
         * Dates and times are Strings kept exactly as set. Comparing two of them with compareTo
         * orders them character by character, which matches time order only when both use one
         * fixed-width format.
         */
        private String OrderDate;
        private String PayTime;
        private String ShopDate;
        private String GatheredStatusName;
        private String GatheredStatusDesc;
        private String GatheredStatusImageUrl;
        private int GatheredStatus;
        private int OrderStatus;
        private String OrderStatusName;
        private int PaymentStatus;
        /**
         * PaymentStatuName and OgisticsStatus are spelled the same way in the field and in both
         * accessors. JavaBeans derives the property names paymentStatuName and ogisticsStatus from
         * the getters, so renaming any of them changes the name that reflection-based code sees.
         */
        private String PaymentStatuName;
        private int OgisticsStatus;
        private String OgisticsStatusName;
        private int ReturnStatus;
        private String ReturnStatusName;

        /**
         * Returns this record's own Id. Nothing here makes it equal to the outer OrderId.
         */
        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getOrderCode() {
            return OrderCode;
        }

        public void setOrderCode(String OrderCode) {
            this.OrderCode = OrderCode;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public int getTheShop() {
            return TheShop;
        }

        public void setTheShop(int TheShop) {
            this.TheShop = TheShop;
        }

        public String getTheShopName() {
            return TheShopName;
        }

        public void setTheShopName(String TheShopName) {
            this.TheShopName = TheShopName;
        }

        public String getTheShopIcon() {
            return TheShopIcon;
        }

        public void setTheShopIcon(String TheShopIcon) {
            this.TheShopIcon = TheShopIcon;
        }

        public String getOrderDate() {
            return OrderDate;
        }

        public void setOrderDate(String OrderDate) {
            this.OrderDate = OrderDate;
        }

        public String getPayTime() {
            return PayTime;
        }

        public void setPayTime(String PayTime) {
            this.PayTime = PayTime;
        }

        public String getShopDate() {
            return ShopDate;
        }

        public void setShopDate(String ShopDate) {
            this.ShopDate = ShopDate;
        }

        public String getGatheredStatusName() {
            return GatheredStatusName;
        }

        public void setGatheredStatusName(String GatheredStatusName) {
            this.GatheredStatusName = GatheredStatusName;
        }

        public String getGatheredStatusDesc() {
            return GatheredStatusDesc;
        }

        public void setGatheredStatusDesc(String GatheredStatusDesc) {
            this.GatheredStatusDesc = GatheredStatusDesc;
        }

        public String getGatheredStatusImageUrl() {
            return GatheredStatusImageUrl;
        }

        public void setGatheredStatusImageUrl(String GatheredStatusImageUrl) {
            this.GatheredStatusImageUrl = GatheredStatusImageUrl;
        }

        public int getGatheredStatus() {
            return GatheredStatus;
        }

        public void setGatheredStatus(int GatheredStatus) {
            this.GatheredStatus = GatheredStatus;
        }

        public int getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(int OrderStatus) {
            this.OrderStatus = OrderStatus;
        }

        public String getOrderStatusName() {
            return OrderStatusName;
        }

        public void setOrderStatusName(String OrderStatusName) {
            this.OrderStatusName = OrderStatusName;
        }

        public int getPaymentStatus() {
            return PaymentStatus;
        }

        public void setPaymentStatus(int PaymentStatus) {
            this.PaymentStatus = PaymentStatus;
        }

        public String getPaymentStatuName() {
            return PaymentStatuName;
        }

        public void setPaymentStatuName(String PaymentStatuName) {
            this.PaymentStatuName = PaymentStatuName;
        }

        public int getOgisticsStatus() {
            return OgisticsStatus;
        }

        public void setOgisticsStatus(int OgisticsStatus) {
            this.OgisticsStatus = OgisticsStatus;
        }

        public String getOgisticsStatusName() {
            return OgisticsStatusName;
        }

        public void setOgisticsStatusName(String OgisticsStatusName) {
            this.OgisticsStatusName = OgisticsStatusName;
        }

        public int getReturnStatus() {
            return ReturnStatus;
        }

        public void setReturnStatus(int ReturnStatus) {
            this.ReturnStatus = ReturnStatus;
        }

        public String getReturnStatusName() {
            return ReturnStatusName;
        }

        public void setReturnStatusName(String ReturnStatusName) {
            this.ReturnStatusName = ReturnStatusName;
        }
    }

    /**
     * One message attached to an order, and the only nested class that implements Serializable.
     * Its fields are ints and Strings, so ObjectOutputStream can write it on its own. It declares
     * no serialVersionUID, so the JVM computes one from the class shape, and adding or removing a
     * member makes older serialized copies fail to read with InvalidClassException.
     */
    public static class OrderLeavesBean implements Serializable {

        private int Id;
        /**
         * Capitalised OrderID here but OrderId in the other classes. JavaBeans turns getOrderID
         * into the property orderID and getOrderId into orderId, so the two do not match by name.
         */
        private int OrderID;
        private String LeaveTime;
        private String LeaveUser;
        /**
         * OrderParam also has a field named FavourCommonCardName. The two are separate values, and
         * setting one does not change the other.
         */
        private String FavourCommonCardName;
        private String LeaveTitle;
        private String LeaveContent;
        /**
         * An int that reads 0 until set, and it changes only through setIsRead.
         */
        private int IsRead;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getOrderID() {
            return OrderID;
        }

        public void setOrderID(int OrderID) {
            this.OrderID = OrderID;
        }

        public String getLeaveTime() {
            return LeaveTime;
        }

        public void setLeaveTime(String LeaveTime) {
            this.LeaveTime = LeaveTime;
        }

        public String getLeaveUser() {
            return LeaveUser;
        }

        public void setLeaveUser(String LeaveUser) {
            this.LeaveUser = LeaveUser;
        }

        public String getFavourCommonCardName() {
            return FavourCommonCardName;
        }

        public void setFavourCommonCardName(String FavourCommonCardName) {
            this.FavourCommonCardName = FavourCommonCardName;
        }

        public String getLeaveTitle() {
            return LeaveTitle;
        }

        public void setLeaveTitle(String LeaveTitle) {
            this.LeaveTitle = LeaveTitle;
        }

        public String getLeaveContent() {
            return LeaveContent;
        }

        public void setLeaveContent(String LeaveContent) {
            this.LeaveContent = LeaveContent;
        }

        public int getIsRead() {
            return IsRead;
        }

        public void setIsRead(int IsRead) {
            this.IsRead = IsRead;
        }
    }

    /**
     * Money amounts and counts for the order, each set on its own with no derivation. Nothing
     * recomputes a total when a fee changes: setCouponFee(5.0) leaves getPayment() and
     * getFactPrice() as they were. Negative values and NaN are stored unchanged.
     */
    public static class OrderData {

        private int OrderId;
        private double Courier;
        private double SeniorQCFee;
        private double TotalServiceFee;
        private double TotalPrice;
        private double TotalCost;
        private double CouponFee;
        private double FactPrice;
        private double Payment;
        /**
         * Plain int counts. They are not computed from the ProNum values in OrderItems, so they
         * can disagree with the item list.
         */
        private int ProCount;
        private int GiftCount;
        private double PackFee;
        private double OtherFee;
        private double InnerPackFee;
        private double BrandCoupon;

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }

        public double getCourier() {
            return Courier;
        }

        public void setCourier(double Courier) {
            this.Courier = Courier;
        }

        public double getSeniorQCFee() {
            return SeniorQCFee;
        }

        public void setSeniorQCFee(double SeniorQCFee) {
            this.SeniorQCFee = SeniorQCFee;
        }

        public double getTotalServiceFee() {
            return TotalServiceFee;
        }

        public void setTotalServiceFee(double TotalServiceFee) {
            this.TotalServiceFee = TotalServiceFee;
        }

        public double getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(double TotalPrice) {
            this.TotalPrice = TotalPrice;
        }

        public double getTotalCost() {
            return TotalCost;
        }

        public void setTotalCost(double TotalCost) {
            this.TotalCost = TotalCost;
        }

        public double getCouponFee() {
            return CouponFee;
        }

        public void setCouponFee(double CouponFee) {
            this.CouponFee = CouponFee;
        }

        public double getFactPrice() {
            return FactPrice;
        }

        public void setFactPrice(double FactPrice) {
            this.FactPrice = FactPrice;
        }

        public double getPayment() {
            return Payment;
        }

        public void setPayment(double Payment) {
            this.Payment = Payment;
        }

        public int getProCount() {
            return ProCount;
        }

        public void setProCount(int ProCount) {
            this.ProCount = ProCount;
        }

        public int getGiftCount() {
            return GiftCount;
        }

        public void setGiftCount(int GiftCount) {
            this.GiftCount = GiftCount;
        }

        public double getPackFee() {
            return PackFee;
        }

        public void setPackFee(double PackFee) {
            this.PackFee = PackFee;
        }

        public double getOtherFee() {
            return OtherFee;
        }

        public void setOtherFee(double OtherFee) {
            this.OtherFee = OtherFee;
        }

        public double getInnerPackFee() {
            return InnerPackFee;
        }

        public void setInnerPackFee(double InnerPackFee) {
            this.InnerPackFee = InnerPackFee;
        }

        public double getBrandCoupon() {
            return BrandCoupon;
        }

        public void setBrandCoupon(double BrandCoupon) {
            this.BrandCoupon = BrandCoupon;
        }
    }

    /**
     * Order options held as int codes. This class gives none of the numbers a meaning, and every
     * field reads 0 until set, so a real 0 cannot be told apart from a value that was never
     * assigned.
     */
    public static class OrderParam {

        private int OrderId;
        private int PaymentType;
        private int SendAvailable;
        private int FavourCommonCard;
        /**
         * Display text that sits beside the FavourCommonCard code above. The two are set
         * separately and can disagree.
         */
        private String FavourCommonCardName;
        private int Ticketing;
        private int SendMode;
        private int PickMode;
        private int PostFree;
        private int IsGift;
        private int SeniorQC;
        private int Invoice;

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }

        public int getPaymentType() {
            return PaymentType;
        }

        public void setPaymentType(int PaymentType) {
            this.PaymentType = PaymentType;
        }

        public int getSendAvailable() {
            return SendAvailable;
        }

        public void setSendAvailable(int SendAvailable) {
            this.SendAvailable = SendAvailable;
        }

        public int getFavourCommonCard() {
            return FavourCommonCard;
        }

        public void setFavourCommonCard(int FavourCommonCard) {
            this.FavourCommonCard = FavourCommonCard;
        }

        public String getFavourCommonCardName() {
            return FavourCommonCardName;
        }

        public void setFavourCommonCardName(String FavourCommonCardName) {
            this.FavourCommonCardName = FavourCommonCardName;
        }

        public int getTicketing() {
            return Ticketing;
        }

        public void setTicketing(int Ticketing) {
            this.Ticketing = Ticketing;
        }

        public int getSendMode() {
            return SendMode;
        }

        public void setSendMode(int SendMode) {
            this.SendMode = SendMode;
        }

        public int getPickMode() {
            return PickMode;
        }

        public void setPickMode(int PickMode) {
            this.PickMode = PickMode;
        }

        public int getPostFree() {
            return PostFree;
        }

        public void setPostFree(int PostFree) {
            this.PostFree = PostFree;
        }

        public int getIsGift() {
            return IsGift;
        }

        public void setIsGift(int IsGift) {
            this.IsGift = IsGift;
        }

        public int getSeniorQC() {
            return SeniorQC;
        }

        public void setSeniorQC(int SeniorQC) {
            this.SeniorQC = SeniorQC;
        }

        public int getInvoice() {
            return Invoice;
        }

        public void setInvoice(int Invoice) {
            this.Invoice = Invoice;
        }
    }

    /**
     * Free-text remark with its own OrderId. Remark stays null until set, so code that shows it
     * needs a null check.
     */
    public static class OrderRemark {
        private int OrderId;
        private String Remark;

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }
    }

    /**
     * Reference to an outside order. OrderFrom and OuterOrderCode are Strings stored as given,
     * with no trimming or format check.
     */
    public static class OrderOuter {

        private int OrderId;
        private String OrderFrom;
        private String OuterOrderCode;

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }

        public String getOrderFrom() {
            return OrderFrom;
        }

        public void setOrderFrom(String OrderFrom) {
            this.OrderFrom = OrderFrom;
        }

        public String getOuterOrderCode() {
            return OuterOrderCode;
        }

        public void setOuterOrderCode(String OuterOrderCode) {
            this.OuterOrderCode = OuterOrderCode;
        }
    }

    /**
     * Links this order to another through MainOrderId. Both fields are ints that read 0 until set,
     * so an unset link and an id of 0 look the same.
     */
    public static class OrderSub {

        private int OrderId;
        private int MainOrderId;

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }

        public int getMainOrderId() {
            return MainOrderId;
        }

        public void setMainOrderId(int MainOrderId) {
            this.MainOrderId = MainOrderId;
        }
    }

    /**
     * Delivery details, including fields for the consignee's name, phone numbers, province,
     * address, zip and IDCard, all plain Strings. toString is not overridden, so printing the
     * object shows only the class name and hash code. A reflection-based dump or log of it would
     * still include every field.
     */
    public static class OrderPost {

        private String DeliveryDate;
        private int OrderId;
        private int DeliveryMode;
        private String DeliveryModeName;
        private String ShipperCode;
        private String ExpressCode;
        private String ConsigneeRealName;
        private String ConsigneePhone;
        private String ConsigneeProvince;
        private String ConsigneeAddress;
        private String ConsigneeZip;
        private String ConsigneeTel;
        private String ConsigneeWW;
        private String PackageTypeName;
        private String InnerPackageTypeName;
        /**
         * JavaBeans keeps the name of getIDCard as the property IDCard, because its first two
         * letters are both upper case. A key spelled idCard does not match it.
         */
        private String IDCard;
        private int PackageType;
        private int PackageNum;
        /**
         * The class fixes no unit and no range for this value, so negative numbers and NaN are
         * stored as given.
         */
        private double Weight;
        /**
         * Held only as an int. No method here encrypts, masks or reads it, so the consignee
         * Strings hold exactly what their setters received, whatever this value is.
         */
        private int EncryptConsignee;
        private int ConsigneeInfoType;

        public String getDeliveryDate() {
            return DeliveryDate;
        }

        public void setDeliveryDate(String DeliveryDate) {
            this.DeliveryDate = DeliveryDate;
        }

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }

        public int getDeliveryMode() {
            return DeliveryMode;
        }

        public void setDeliveryMode(int DeliveryMode) {
            this.DeliveryMode = DeliveryMode;
        }

        public String getDeliveryModeName() {
            return DeliveryModeName;
        }

        public void setDeliveryModeName(String DeliveryModeName) {
            this.DeliveryModeName = DeliveryModeName;
        }

        public String getShipperCode() {
            return ShipperCode;
        }

        public void setShipperCode(String ShipperCode) {
            this.ShipperCode = ShipperCode;
        }

        public String getExpressCode() {
            return ExpressCode;
        }

        public void setExpressCode(String ExpressCode) {
            this.ExpressCode = ExpressCode;
        }

        public String getConsigneeRealName() {
            return ConsigneeRealName;
        }

        public void setConsigneeRealName(String ConsigneeRealName) {
            this.ConsigneeRealName = ConsigneeRealName;
        }

        public String getConsigneePhone() {
            return ConsigneePhone;
        }

        public void setConsigneePhone(String ConsigneePhone) {
            this.ConsigneePhone = ConsigneePhone;
        }

        public String getConsigneeProvince() {
            return ConsigneeProvince;
        }

        public void setConsigneeProvince(String ConsigneeProvince) {
            this.ConsigneeProvince = ConsigneeProvince;
        }

        public String getConsigneeAddress() {
            return ConsigneeAddress;
        }

        public void setConsigneeAddress(String ConsigneeAddress) {
            this.ConsigneeAddress = ConsigneeAddress;
        }

        public String getConsigneeZip() {
            return ConsigneeZip;
        }

        public void setConsigneeZip(String ConsigneeZip) {
            this.ConsigneeZip = ConsigneeZip;
        }

        public String getConsigneeTel() {
            return ConsigneeTel;
        }

        public void setConsigneeTel(String ConsigneeTel) {
            this.ConsigneeTel = ConsigneeTel;
        }

        public String getConsigneeWW() {
            return ConsigneeWW;
        }

        public void setConsigneeWW(String ConsigneeWW) {
            this.ConsigneeWW = ConsigneeWW;
        }

        public String getPackageTypeName() {
            return PackageTypeName;
        }

        public void setPackageTypeName(String PackageTypeName) {
            this.PackageTypeName = PackageTypeName;
        }

        public String getInnerPackageTypeName() {
            return InnerPackageTypeName;
        }

        public void setInnerPackageTypeName(String InnerPackageTypeName) {
            this.InnerPackageTypeName = InnerPackageTypeName;
        }

        public String getIDCard() {
            return IDCard;
        }

        public void setIDCard(String IDCard) {
            this.IDCard = IDCard;
        }

        public int getPackageType() {
            return PackageType;
        }

        public void setPackageType(int PackageType) {
            this.PackageType = PackageType;
        }

        public int getPackageNum() {
            return PackageNum;
        }

        public void setPackageNum(int PackageNum) {
            this.PackageNum = PackageNum;
        }

        public double getWeight() {
            return Weight;
        }

        public void setWeight(double Weight) {
            this.Weight = Weight;
        }

        public int getEncryptConsignee() {
            return EncryptConsignee;
        }

        public void setEncryptConsignee(int EncryptConsignee) {
            this.EncryptConsignee = EncryptConsignee;
        }

        public int getConsigneeInfoType() {
            return ConsigneeInfoType;
        }

        public void setConsigneeInfoType(int ConsigneeInfoType) {
            this.ConsigneeInfoType = ConsigneeInfoType;
        }
    }

    /**
     * Flag and memo text for an order. It is the only class here with hand-written constructors.
     * Both MemoFlag and Memo are Strings stored as given.
     */
    public static class OrderMemoMember {

        private int OrderId;
        private String MemoFlag;
        private String Memo;

        /**
         * Declaring any constructor removes Java's implicit no-argument one. This empty
         * constructor is what keeps new OrderMemoMember() and reflective no-argument creation
         * working, with OrderId at 0 and both Strings null.
         */
        public OrderMemoMember() {
        }

        /**
         * Sets only MemoFlag, leaving OrderId at 0 and Memo null.
         */
        public OrderMemoMember(String MemoFlag) {
            this.MemoFlag = MemoFlag;
        }

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }

        public String getMemoFlag() {
            return MemoFlag;
        }

        public void setMemoFlag(String MemoFlag) {
            this.MemoFlag = MemoFlag;
        }

        public String getMemo() {
            return Memo;
        }

        public void setMemo(String Memo) {
            this.Memo = Memo;
        }
    }

    /**
     * Holds an order id plus two Strings. No conversion happens in either direction.
     */
    public static class OrderExt {

        private int OrderId;
        private String LC;
        /**
         * Stored as text, not a number. Arithmetic needs Double.parseDouble or new BigDecimal,
         * which throw NumberFormatException on non-numeric text and NullPointerException on null.
         */
        private String Money;

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }

        public String getLC() {
            return LC;
        }

        public void setLC(String LC) {
            this.LC = LC;
        }

        public String getMoney() {
            return Money;
        }

        public void setMoney(String Money) {
            this.Money = Money;
        }
    }

    /**
     * Permissions and counters for actions on the order. Every field except one String is an int
     * that reads 0 until set. The snake_case names carry straight through: JavaBeans derives
     * allow_pay from getAllow_pay, because decapitalising lowers only the first letter.
     */
    public static class OrderOper {

        private int allow_pay;
        private int allow_cancel;
        private int apply_refund;
        private int apply_return;
        /**
         * The only String in this class. It stays null until set, while the int fields read 0.
         */
        private String return_text;
        private int modify_return;
        private int view_refund;
        private int allow_partial;
        /**
         * A count rather than a yes-or-no value, stored in the same int form. No upper bound is
         * enforced, and negative values are accepted.
         */
        private int return_count;
        private int confirm_receive;
        private int wait_money;
        private int allow_logistic;
        private int allow_repurchase;
        private int apply_express;
        private int allow_comment;
        private int modify_address;
        private int allow_alipay;
        private int apply_id;
        private int apply_no_send_return;
        private int allow_remind_deliver;

        /**
         * JavaBeans reads getAllow_pay as the getter of the property allow_pay, and the other
         * accessors below follow the same pattern.
         */
        public int getAllow_pay() {
            return allow_pay;
        }

        public void setAllow_pay(int allow_pay) {
            this.allow_pay = allow_pay;
        }

        public int getAllow_cancel() {
            return allow_cancel;
        }

        public void setAllow_cancel(int allow_cancel) {
            this.allow_cancel = allow_cancel;
        }

        public int getApply_refund() {
            return apply_refund;
        }

        public void setApply_refund(int apply_refund) {
            this.apply_refund = apply_refund;
        }

        public int getApply_return() {
            return apply_return;
        }

        public void setApply_return(int apply_return) {
            this.apply_return = apply_return;
        }

        public String getReturn_text() {
            return return_text;
        }

        public void setReturn_text(String return_text) {
            this.return_text = return_text;
        }

        public int getModify_return() {
            return modify_return;
        }

        public void setModify_return(int modify_return) {
            this.modify_return = modify_return;
        }

        public int getView_refund() {
            return view_refund;
        }

        public void setView_refund(int view_refund) {
            this.view_refund = view_refund;
        }

        public int getAllow_partial() {
            return allow_partial;
        }

        public void setAllow_partial(int allow_partial) {
            this.allow_partial = allow_partial;
        }

        public int getReturn_count() {
            return return_count;
        }

        public void setReturn_count(int return_count) {
            this.return_count = return_count;
        }

        public int getConfirm_receive() {
            return confirm_receive;
        }

        public void setConfirm_receive(int confirm_receive) {
            this.confirm_receive = confirm_receive;
        }

        public int getWait_money() {
            return wait_money;
        }

        public void setWait_money(int wait_money) {
            this.wait_money = wait_money;
        }

        public int getAllow_logistic() {
            return allow_logistic;
        }

        public void setAllow_logistic(int allow_logistic) {
            this.allow_logistic = allow_logistic;
        }

        public int getAllow_repurchase() {
            return allow_repurchase;
        }

        public void setAllow_repurchase(int allow_repurchase) {
            this.allow_repurchase = allow_repurchase;
        }

        public int getApply_express() {
            return apply_express;
        }

        public void setApply_express(int apply_express) {
            this.apply_express = apply_express;
        }

        public int getAllow_comment() {
            return allow_comment;
        }

        public void setAllow_comment(int allow_comment) {
            this.allow_comment = allow_comment;
        }

        public int getModify_address() {
            return modify_address;
        }

        public void setModify_address(int modify_address) {
            this.modify_address = modify_address;
        }

        public int getAllow_alipay() {
            return allow_alipay;
        }

        public void setAllow_alipay(int allow_alipay) {
            this.allow_alipay = allow_alipay;
        }

        public int getApply_id() {
            return apply_id;
        }

        public void setApply_id(int apply_id) {
            this.apply_id = apply_id;
        }

        public int getApply_no_send_return() {
            return apply_no_send_return;
        }

        public void setApply_no_send_return(int apply_no_send_return) {
            this.apply_no_send_return = apply_no_send_return;
        }

        public int getAllow_remind_deliver() {
            return allow_remind_deliver;
        }

        public void setAllow_remind_deliver(int allow_remind_deliver) {
            this.allow_remind_deliver = allow_remind_deliver;
        }
    }

    /**
     * One product line within the order. It mixes identity (Id, OrderId, ProId), prices, counts,
     * many int flags and two nested references. Every value is stored as given, and no field is
     * computed from another.
     */
    public static class OrderItem {

        private int Id;
        private int OrderId;
        private int ProId;
        private String ProClass;
        private String ProName;
        private String Keywords;
        private String ProImg;
        /**
         * ProPrice, ShopPrice and CostPrice are three unrelated doubles. Nothing multiplies any of
         * them by ProNum, so a line total is left to the caller, and double arithmetic gives
         * results like 3 × 0.1 = 0.30000000000000004 that need rounding before display.
         */
        private double ProPrice;
        private int ProNum;
        private String AddTime;
        private String ProOtherPara;
        private String Specification;
        private String ProductNo;
        /**
         * PickedCount, DeliveryCount and ProNum are separate ints. Nothing here checks that the
         * picked or delivered count stays at or below ProNum, or above zero.
         */
        private int PickedCount;
        private double ShopPrice;
        private double ReturnCouponFee;
        private int DeliveryCount;
        private int PickingStatus;
        private int BrandId;
        private double CostPrice;
        private double SeniorQCFee;
        private double ServiceFee;
        private int PostFree;
        private int SendFast;
        /**
         * The Is fields from here down are ints, not booleans, and read 0 until set. JavaBeans
         * derives property names such as isYC and isPresell from their getters.
         */
        private int IsYC;
        private int IsPresell;
        private int IsGift;
        private int IsDown;
        private int IsStockout;
        private int IsPicked;
        private int IsCheckBack;
        private double ReturnFee;
        /**
         * Null until set, so getProductStateInfo().getIsRefund() throws NullPointerException on an
         * item whose state was never assigned.
         */
        private OrderProductStateInfo ProductStateInfo;
        /**
         * Also null until set, with the same null check needed before it is used.
         */
        private ProductBusinessInfoBean ProductBusinessInfo;
        private String ArrivalDate;
        private String OutCause;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }

        public int getProId() {
            return ProId;
        }

        public void setProId(int ProId) {
            this.ProId = ProId;
        }

        public String getProClass() {
            return ProClass;
        }

        public void setProClass(String ProClass) {
            this.ProClass = ProClass;
        }

        public String getProName() {
            return ProName;
        }

        public void setProName(String ProName) {
            this.ProName = ProName;
        }

        public String getKeywords() {
            return Keywords;
        }

        public void setKeywords(String Keywords) {
            this.Keywords = Keywords;
        }

        public String getProImg() {
            return ProImg;
        }

        public void setProImg(String ProImg) {
            this.ProImg = ProImg;
        }

        public double getProPrice() {
            return ProPrice;
        }

        public void setProPrice(double ProPrice) {
            this.ProPrice = ProPrice;
        }

        public int getProNum() {
            return ProNum;
        }

        public void setProNum(int ProNum) {
            this.ProNum = ProNum;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getProOtherPara() {
            return ProOtherPara;
        }

        public void setProOtherPara(String ProOtherPara) {
            this.ProOtherPara = ProOtherPara;
        }

        public String getSpecification() {
            return Specification;
        }

        public void setSpecification(String Specification) {
            this.Specification = Specification;
        }

        public String getProductNo() {
            return ProductNo;
        }

        public void setProductNo(String ProductNo) {
            this.ProductNo = ProductNo;
        }

        public int getPickedCount() {
            return PickedCount;
        }

        public void setPickedCount(int PickedCount) {
            this.PickedCount = PickedCount;
        }

        public double getShopPrice() {
            return ShopPrice;
        }

        public void setShopPrice(double ShopPrice) {
            this.ShopPrice = ShopPrice;
        }

        public double getReturnCouponFee() {
            return ReturnCouponFee;
        }

        public void setReturnCouponFee(double ReturnCouponFee) {
            this.ReturnCouponFee = ReturnCouponFee;
        }

        public int getDeliveryCount() {
            return DeliveryCount;
        }

        public void setDeliveryCount(int DeliveryCount) {
            this.DeliveryCount = DeliveryCount;
        }

        public int getPickingStatus() {
            return PickingStatus;
        }

        public void setPickingStatus(int PickingStatus) {
            this.PickingStatus = PickingStatus;
        }

        public int getBrandId() {
            return BrandId;
        }

        public void setBrandId(int BrandId) {
            this.BrandId = BrandId;
        }

        public double getCostPrice() {
            return CostPrice;
        }

        public void setCostPrice(double CostPrice) {
            this.CostPrice = CostPrice;
        }

        public double getSeniorQCFee() {
            return SeniorQCFee;
        }

        public void setSeniorQCFee(double SeniorQCFee) {
            this.SeniorQCFee = SeniorQCFee;
        }

        public double getServiceFee() {
            return ServiceFee;
        }

        public void setServiceFee(double ServiceFee) {
            this.ServiceFee = ServiceFee;
        }

        public int getPostFree() {
            return PostFree;
        }

        public void setPostFree(int PostFree) {
            this.PostFree = PostFree;
        }

        public int getSendFast() {
            return SendFast;
        }

        public void setSendFast(int SendFast) {
            this.SendFast = SendFast;
        }

        public int getIsYC() {
            return IsYC;
        }

        public void setIsYC(int IsYC) {
            this.IsYC = IsYC;
        }

        public int getIsPresell() {
            return IsPresell;
        }

        public void setIsPresell(int IsPresell) {
            this.IsPresell = IsPresell;
        }

        public int getIsGift() {
            return IsGift;
        }

        public void setIsGift(int IsGift) {
            this.IsGift = IsGift;
        }

        public int getIsDown() {
            return IsDown;
        }

        public void setIsDown(int IsDown) {
            this.IsDown = IsDown;
        }

        public int getIsStockout() {
            return IsStockout;
        }

        public void setIsStockout(int IsStockout) {
            this.IsStockout = IsStockout;
        }

        public int getIsPicked() {
            return IsPicked;
        }

        public void setIsPicked(int IsPicked) {
            this.IsPicked = IsPicked;
        }

        public int getIsCheckBack() {
            return IsCheckBack;
        }

        public void setIsCheckBack(int IsCheckBack) {
            this.IsCheckBack = IsCheckBack;
        }

        public double getReturnFee() {
            return ReturnFee;
        }

        public void setReturnFee(double ReturnFee) {
            this.ReturnFee = ReturnFee;
        }

        public OrderProductStateInfo getProductStateInfo() {
            return ProductStateInfo;
        }

        public void setProductStateInfo(OrderProductStateInfo ProductStateInfo) {
            this.ProductStateInfo = ProductStateInfo;
        }

        public ProductBusinessInfoBean getProductBusinessInfo() {
            return ProductBusinessInfo;
        }

        public void setProductBusinessInfo(ProductBusinessInfoBean ProductBusinessInfo) {
            this.ProductBusinessInfo = ProductBusinessInfo;
        }

        public String getArrivalDate() {
            return ArrivalDate;
        }

        public void setArrivalDate(String ArrivalDate) {
            this.ArrivalDate = ArrivalDate;
        }

        public String getOutCause() {
            return OutCause;
        }

        public void setOutCause(String OutCause) {
            this.OutCause = OutCause;
        }
    }

    /**
     * Per-product flags, held as ints, plus two Strings. Each flag is independent and reads 0
     * until set. The order of the fields differs from the order of the accessors, which has no
     * effect on behaviour.
     */
    public static class OrderProductStateInfo {

        private int IsCopyright;
        private String CouponTitle;
        private int IsPostFree;
        private int IsCashRefund;
        private int IsGoldBrand;
        private int IsSendFast;
        private int IsBigCargo;
        private int IsCloudStorage;
        private int IsPowerBrand;
        private int IsRefund;
        private int IsFactory;
        private int IsOriginalImg;
        private int IsSpecialOffer;
        private int IsCloseouts;
        private int IsCooperationBrand;
        /**
         * IsChangeNoReturn and IsNoChangeNoReturn are separate fields, and nothing here stops both
         * from being nonzero at once.
         */
        private int IsChangeNoReturn;
        private int IsRecommendProduct;
        private int IsNiceBigImg;
        private int IsOfficialImg;
        private int IsDouble11;
        private int IsNoChangeNoReturn;
        private int IsNotDropShipping;
        private String TheShopTagName;

        private int IsICStyle;

        public int getIsICStyle() {
            return IsICStyle;
        }

        /**
         * The parameter differs from the field only in its first letter, so the bare IsICStyle on
         * the left is the field. If the parameter were renamed IsICStyle, this line would assign
         * the parameter to itself and leave the field at 0, unless this. were added.
         */
        public void setIsICStyle(int isICStyle) {
            IsICStyle = isICStyle;
        }

        public String getTheShopTagName() {
            return TheShopTagName;
        }

        /**
         * Relies on the same case-only difference as setIsICStyle. Renaming the parameter to match
         * the field without adding this. would leave TheShopTagName null.
         */
        public void setTheShopTagName(String theShopTagName) {
            TheShopTagName = theShopTagName;
        }

        public int getIsCopyright() {
            return IsCopyright;
        }

        public void setIsCopyright(int IsCopyright) {
            this.IsCopyright = IsCopyright;
        }

        public int getIsCashRefund() {
            return IsCashRefund;
        }

        public void setIsCashRefund(int IsCashRefund) {
            this.IsCashRefund = IsCashRefund;
        }

        public int getIsNotDropShipping() {
            return IsNotDropShipping;
        }

        public void setIsNotDropShipping(int IsNotDropShipping) {
            this.IsNotDropShipping = IsNotDropShipping;
        }

        public int getIsPostFree() {
            return IsPostFree;
        }

        public void setIsPostFree(int IsPostFree) {
            this.IsPostFree = IsPostFree;
        }

        public String getCouponTitle() {
            return CouponTitle;
        }

        public void setCouponTitle(String CouponTitle) {
            this.CouponTitle = CouponTitle;
        }

        public int getIsGoldBrand() {
            return IsGoldBrand;
        }

        public void setIsGoldBrand(int IsGoldBrand) {
            this.IsGoldBrand = IsGoldBrand;
        }

        public int getIsSendFast() {
            return IsSendFast;
        }

        public void setIsSendFast(int IsSendFast) {
            this.IsSendFast = IsSendFast;
        }

        public int getIsBigCargo() {
            return IsBigCargo;
        }

        public void setIsBigCargo(int IsBigCargo) {
            this.IsBigCargo = IsBigCargo;
        }

        public int getIsCloudStorage() {
            return IsCloudStorage;
        }

        public void setIsCloudStorage(int IsCloudStorage) {
            this.IsCloudStorage = IsCloudStorage;
        }

        public int getIsPowerBrand() {
            return IsPowerBrand;
        }

        public void setIsPowerBrand(int IsPowerBrand) {
            this.IsPowerBrand = IsPowerBrand;
        }

        public int getIsRefund() {
            return IsRefund;
        }

        public void setIsRefund(int IsRefund) {
            this.IsRefund = IsRefund;
        }

        public int getIsFactory() {
            return IsFactory;
        }

        public void setIsFactory(int IsFactory) {
            this.IsFactory = IsFactory;
        }

        public int getIsOriginalImg() {
            return IsOriginalImg;
        }

        public void setIsOriginalImg(int IsOriginalImg) {
            this.IsOriginalImg = IsOriginalImg;
        }

        public int getIsSpecialOffer() {
            return IsSpecialOffer;
        }

        public void setIsSpecialOffer(int IsSpecialOffer) {
            this.IsSpecialOffer = IsSpecialOffer;
        }

        public int getIsCloseouts() {
            return IsCloseouts;
        }

        public void setIsCloseouts(int IsCloseouts) {
            this.IsCloseouts = IsCloseouts;
        }

        public int getIsCooperationBrand() {
            return IsCooperationBrand;
        }

        public void setIsCooperationBrand(int IsCooperationBrand) {
            this.IsCooperationBrand = IsCooperationBrand;
        }

        public int getIsChangeNoReturn() {
            return IsChangeNoReturn;
        }

        public void setIsChangeNoReturn(int IsChangeNoReturn) {
            this.IsChangeNoReturn = IsChangeNoReturn;
        }

        public int getIsNoChangeNoReturn() {
            return IsNoChangeNoReturn;
        }

        public void setIsNoChangeNoReturn(int IsNoChangeNoReturn) {
            this.IsNoChangeNoReturn = IsNoChangeNoReturn;
        }

        public int getIsRecommendProduct() {
            return IsRecommendProduct;
        }

        public void setIsRecommendProduct(int IsRecommendProduct) {
            this.IsRecommendProduct = IsRecommendProduct;
        }

        public int getIsNiceBigImg() {
            return IsNiceBigImg;
        }

        public void setIsNiceBigImg(int IsNiceBigImg) {
            this.IsNiceBigImg = IsNiceBigImg;
        }

        public int getIsOfficialImg() {
            return IsOfficialImg;
        }

        public void setIsOfficialImg(int IsOfficialImg) {
            this.IsOfficialImg = IsOfficialImg;
        }

        public int getIsDouble11() {
            return IsDouble11;
        }

        public void setIsDouble11(int IsDouble11) {
            this.IsDouble11 = IsDouble11;
        }
    }

    /**
     * Return state for one product of an order, keyed by OrderId and ProId. Values are stored as
     * given, with no lookup against the order's items.
     */
    public static class OrderProductReturnBean {

        private int OrderId;
        private int ProId;
        /**
         * ReturnJumpType is an int code and ReturnJumpValue a String, set separately, and nothing
         * here checks that a value fits its type. ReturnStatusType and ReturnStatusText are paired
         * the same way.
         */
        private int ReturnJumpType;
        private String ReturnJumpValue;
        private String ReturnStatusText;
        private int ReturnStatusType;

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }

        public int getProId() {
            return ProId;
        }

        public void setProId(int ProId) {
            this.ProId = ProId;
        }

        public int getReturnJumpType() {
            return ReturnJumpType;
        }

        public void setReturnJumpType(int ReturnJumpType) {
            this.ReturnJumpType = ReturnJumpType;
        }

        public String getReturnJumpValue() {
            return ReturnJumpValue;
        }

        public void setReturnJumpValue(String ReturnJumpValue) {
            this.ReturnJumpValue = ReturnJumpValue;
        }

        public String getReturnStatusText() {
            return ReturnStatusText;
        }

        public void setReturnStatusText(String ReturnStatusText) {
            this.ReturnStatusText = ReturnStatusText;
        }

        public int getReturnStatusType() {
            return ReturnStatusType;
        }

        public void setReturnStatusType(int ReturnStatusType) {
            this.ReturnStatusType = ReturnStatusType;
        }
    }
}
