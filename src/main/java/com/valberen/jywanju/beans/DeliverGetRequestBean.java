/*
 * A request object that gathers what a shipping-fee lookup needs: the product list and ids as
 * strings, a shop id, the three address levels, total weights, several int flags, a service fee
 * and the order's product total. It only stores values: no setter validates, converts or links one
 * field to another, so a caller must fill every field the receiver needs before passing the object
 * on.
 */
package com.valberen.jywanju.beans;

/**
 * 物流费 bean
 *  
 */
public class DeliverGetRequestBean{
	/**
	 * The product list is held as a single string, not as a list of objects, so the caller must
	 * build that string before setting it.
	 */
	private String PlaceOrderProductList;
/**
 *  门店Id
 */
	private int TheShopId;
/**
 *  一级地址名称
 */
    private String Province;
    /**
    * 二级地址名称
    */
     private String City;
    /**
    *  三级地址名称
    */
     private String District;
    
     /**
      * This is also a single string, so any list of ids has to be joined by the caller.
      */
     private String PorIds;

     /**
      * Both weights are plain ints with no unit or range enforced here, and the code does not
      * check that the post-free weight stays at or below the total weight.
      */
     private int AllWeight;
     
     private int AllPostFreeWeight;
     
     /**
      * These flags are ints rather than booleans, so any int is accepted, and an unset flag reads
      * as 0.
      */
     private int IsAllGift;
     
     private double ServiceFee;
     
     private int IsFirstOrder;
     
     /**
      * Starts at -1 rather than 0, so a request that never calls setOrderFrom carries -1, which
      * stays distinct from an explicitly set 0.
      */
     private int OrderFrom=-1;
     
     /**
      * Both money fields are doubles, so sums built from them can pick up binary rounding, such as
      * 0.1 + 0.2 giving 0.30000000000000004.
      */
     private double TotalOrderProductFee;
    
    public String getPlaceOrderProductList() {
		return PlaceOrderProductList;
	}
	public void setPlaceOrderProductList(String placeOrderProductList) {
		PlaceOrderProductList = placeOrderProductList;
	}
	public int getTheShopId() {
		return TheShopId;
	}
	public void setTheShopId(int theShopId) {
		TheShopId = theShopId;
	}
	public String getProvince() {
		return Province;
	}
	public void setProvince(String province) {
		Province = province;
	}
	public String getCity() {
		return City;
	}
	public void setCity(String city) {
		City = city;
	}
	public String getDistrict() {
		return District;
	}
	public void setDistrict(String district) {
		District = district;
	}
	public String getPorIds() {
		return PorIds;
	}
	public void setPorIds(String porIds) {
		PorIds = porIds;
	}
	public int getAllWeight() {
		return AllWeight;
	}
	public void setAllWeight(int allWeight) {
		AllWeight = allWeight;
	}
	public int getAllPostFreeWeight() {
		return AllPostFreeWeight;
	}
	public void setAllPostFreeWeight(int allPostFreeWeight) {
		AllPostFreeWeight = allPostFreeWeight;
	}
	public int getIsAllGift() {
		return IsAllGift;
	}
	public void setIsAllGift(int isAllGift) {
		IsAllGift = isAllGift;
	}
	public double getServiceFee() {
		return ServiceFee;
	}
	public void setServiceFee(double serviceFee) {
		ServiceFee = serviceFee;
	}
	public int getIsFirstOrder() {
		return IsFirstOrder;
	}
	public void setIsFirstOrder(int isFirstOrder) {
		IsFirstOrder = isFirstOrder;
	}
	public int getOrderFrom() {
		return OrderFrom;
	}
	public void setOrderFrom(int orderFrom) {
		OrderFrom = orderFrom;
	}
	public double getTotalOrderProductFee() {
		return TotalOrderProductFee;
	}
	public void setTotalOrderProductFee(double totalOrderProductFee) {
		TotalOrderProductFee = totalOrderProductFee;
	}
}
