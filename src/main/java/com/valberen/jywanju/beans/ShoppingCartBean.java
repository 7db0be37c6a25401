/*
 * Describes one row of a cart or order list as a mutable, serializable value object. It mixes
 * shop-level fields (name, id, icon, shop type), item-level fields (title, specification, prices,
 * quantities, stock and picking status), result fields for a purchase attempt, and booleans for
 * selection and open state. It can also carry a ShoppingAreaListBean, a single GoodsBean, lists of
 * valid and invalid goods, and a list of ChooseExpressBean options. Accessors read or replace
 * fields directly with no checks, and list getters return the live lists.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializing an instance also writes the ShoppingAreaListBean it references, which is
 * Serializable; the other bean types must be serializable at runtime for this to succeed.
 */
public class ShoppingCartBean implements Serializable {
    private ShoppingAreaListBean shoppingAreaListBean;
    /**
     * isSelect, isOpen and isOpenService start false. Their accessors follow the JavaBeans boolean
     * form, isX() to read and setX() to write, with the is prefix dropped in the setter names.
     */
    private boolean isSelect = false;
    private String TheShopName; //商家名称
    private String TheShop; //商家ID
    /**
     * ProNum, sum and maxSum are separate counters; setSum stores any int and it is not compared
     * with maxSum here.
     */
    private int ProNum; //购买数量
    private String title; //商品名称
    private String TheShopIcon; //商家头像地址
    private String Specification; //商品规格
    /**
     * A fresh instance holds 0 in IsStockOut and IsCheckBack, which is none of the codes noted
     * beside them, so code that branches on those codes sees an unset row as matching no listed
     * state.
     */
    private int IsStockOut; //有无货：1为有货（包括暂时缺货）；2为无货
    private String ArrivalDate; //商品到货日期
    private int IsPicked; //商家是否拣货：0未上报；1正在上报
    private int PickedCount; //正在上报拣货量
    private int DeliveryCount; //已配送量
    private int IsCheckBack; //商家是否验货：1待验货；2验货成功；3验货失败
    private GoodsBean goods;
    private double TakePrice; //去市场标准价
    private double ProPrice; //商品原价
    /**
     * Id and Pro_ID are both noted as product ids but are independent fields; setting one leaves
     * the other at its previous value, 0 if never set.
     */
    private int Id; //商品ID
    private int ShoppingcartId; //购物车ID
    private double ActivityPrice; //特价
    /**
     * The settlement rule in the comment is not applied in this class; IsDown is only stored and
     * returned.
     */
    private int IsDown; //0代表在售 1是已下架，商品是否上下架 是否已下架(0:在售；1：已下架)当IsDown=1时，则不支持结算；
    /**
     * Both lists start empty and non-null, and the getters return these same list objects, so
     * callers that add to them change this bean.
     */
    private List<GoodsBean> goodsList = new ArrayList<>();
    private List<GoodsBean> invalidGoodsList = new ArrayList<>();
    private String remarks; //订单商品备注
        private int sum; //购物车商品数量
    private int maxSum; //商品限购数量
    private String OutCause; //商品到货日期原因
    private boolean isOpen = false;
    private List<ChooseExpressBean> expressDatas = new ArrayList<>();
    private boolean isOpenService = false;
    private double ReturnFee;
    private double ReturnCouponFee;
    private int TheShopType; //商家类型 0是精选专场的，1是品牌专场的
    /**
     * ResultString defaults to null rather than an empty string, so a check for a message must
     * handle null on a row that was never given one.
     */
    private int ResultType; //是否购买成功0：可以购买  1：购买失败
    private String ResultString; //如果提示信息不为空字符串的话，则弹出提示信息

    public double getTakePrice() {
        return ActivityPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getTheShop() {
        return TheShop;
    }

    public void setTheShop(String theShop) {
        TheShop = theShop;
    }

    public String getSpecification() {
        return Specification;
    }

    public void setSpecification(String specification) {
        Specification = specification;
    }

    public int getIsStockOut() {
        return IsStockOut;
    }

    public void setIsStockOut(int isStockOut) {
        IsStockOut = isStockOut;
    }

    public String getArrivalDate() {
        return ArrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        ArrivalDate = arrivalDate;
    }

    public String getOutCause() {
        return OutCause;
    }

    public void setOutCause(String outCause) {
        OutCause = outCause;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public int getProNum() {
        return ProNum;
    }

    public void setProNum(int proNum) {
        ProNum = proNum;
    }

    public int getDeliveryCount() {
        return DeliveryCount;
    }

    public void setDeliveryCount(int deliveryCount) {
        DeliveryCount = deliveryCount;
    }

    public int getPro_ID() {
        return Pro_ID;
    }

    public void setPro_ID(int pro_ID) {
        Pro_ID = pro_ID;
    }

    /**
     * Declared after its accessors, which Java allows because fields are visible throughout the
     * class regardless of position.
     */
    private int Pro_ID; //商品ID


    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getShoppingcartId() {
        return ShoppingcartId;
    }

    public void setShoppingcartId(int shoppingcartId) {
        ShoppingcartId = shoppingcartId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isOpenService() {
        return isOpenService;
    }

    public void setOpenService(boolean openService) {
        isOpenService = openService;
    }

    public void setTakePrice(double takePrice) {
        TakePrice = takePrice;
    }

    public double getProPrice() {
        return ProPrice;
    }

    public void setProPrice(double proPrice) {
        ProPrice = proPrice;
    }

    public double getActivityPrice() {
        return ActivityPrice;
    }

    public void setActivityPrice(double activityPrice) {
        ActivityPrice = activityPrice;
    }

    public int getIsDown() {
        return IsDown;
    }

    public void setIsDown(int isDown) {
        IsDown = isDown;
    }

    public int getIsPicked() {
        return IsPicked;
    }

    public void setIsPicked(int isPicked) {
        IsPicked = isPicked;
    }

    public int getIsCheckBack() {
        return IsCheckBack;
    }

    public void setIsCheckBack(int isCheckBack) {
        IsCheckBack = isCheckBack;
    }

    public int getPickedCount() {
        return PickedCount;
    }

    public void setPickedCount(int pickedCount) {
        PickedCount = pickedCount;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public List<GoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public List<GoodsBean> getInvalidGoodsList() {
        return invalidGoodsList;
    }

    public void setInvalidGoodsList(List<GoodsBean> invalidGoodsList) {
        this.invalidGoodsList = invalidGoodsList;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public List<ChooseExpressBean> getExpressDatas() {
        return expressDatas;
    }

    public void setExpressDatas(List<ChooseExpressBean> expressDatas) {
        this.expressDatas = expressDatas;
    }

    /**
     * The area bean is held by reference, so edits made through it are seen by every row that
     * shares the same instance.
     */
    public ShoppingAreaListBean getShoppingAreaListBean() {
        return shoppingAreaListBean;
    }

    public void setShoppingAreaListBean(ShoppingAreaListBean shoppingAreaListBean) {
        this.shoppingAreaListBean = shoppingAreaListBean;
    }

    public int getMaxSum() {
        return maxSum;
    }

    public void setMaxSum(int maxSum) {
        this.maxSum = maxSum;
    }

    /**
     * ReturnFee and ReturnCouponFee are stored as given and are not combined with any price field
     * here.
     */
    public double getReturnFee() {
        return ReturnFee;
    }

    public void setReturnFee(double returnFee) {
        ReturnFee = returnFee;
    }

    public double getReturnCouponFee() {
        return ReturnCouponFee;
    }

    public void setReturnCouponFee(double returnCouponFee) {
        ReturnCouponFee = returnCouponFee;
    }

    public int getTheShopType() {
        return TheShopType;
    }

    public void setTheShopType(int theShopType) {
        TheShopType = theShopType;
    }

    public int getResultType() {
        return ResultType;
    }

    public void setResultType(int resultType) {
        ResultType = resultType;
    }

    public String getResultString() {
        return ResultString;
    }

    public void setResultString(String resultString) {
        ResultString = resultString;
    }
}
