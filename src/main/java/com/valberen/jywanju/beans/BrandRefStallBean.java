/*
 * Carries one brand's placement record: numeric ids linking the brand, mall and floor, three
 * integer status fields, and display strings for names and the address. Every field is private and
 * reached only through a matching getter and setter with no checks or conversion, so the object is
 * a passive holder that other code fills and reads.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;

public class BrandRefStallBean implements Serializable{
	private String TheShopName;
	private int Id;
	private int BrandId;
	private int MallId;
	private int FloorId;
	/**
	 * IsChief, State and NavigationState are bare ints with no constants or checks here, so their
	 * allowed values depend entirely on whoever fills the bean, and each reads 0 until it is set.
	 */
	private int IsChief;
	private int State;
	private int NavigationState;
	private String BrandCode;
	private String MallName;
	/**
	 * Mall, floor and full names each have a plain and a Cn variant, and the setters never derive
	 * one from the other, so each must be filled separately.
	 */
	private String MallCnName;
	private String FloorName;
	private String FullName;
	private String FullCnName;
	private String FullAddress;

	public int getId() {
		return this.Id;
	}

	public void setId(int id) {
		this.Id = id;
	}

	public int getBrandId() {
		return this.BrandId;
	}

	public void setBrandId(int brandId) {
		this.BrandId = brandId;
	}

	public int getMallId() {
		return this.MallId;
	}

	public void setMallId(int mallId) {
		this.MallId = mallId;
	}

	public int getFloorId() {
		return this.FloorId;
	}

	public void setFloorId(int floorId) {
		this.FloorId = floorId;
	}

	public int getIsChief() {
		return this.IsChief;
	}

	public void setIsChief(int isChief) {
		this.IsChief = isChief;
	}

	public int getState() {
		return this.State;
	}

	public void setState(int state) {
		this.State = state;
	}

	public int getNavigationState() {
		return this.NavigationState;
	}

	public void setNavigationState(int navigationState) {
		this.NavigationState = navigationState;
	}

	public String getBrandCode() {
		return this.BrandCode;
	}

	public void setBrandCode(String brandCode) {
		this.BrandCode = brandCode;
	}

	public String getMallName() {
		return this.MallName;
	}

	public void setMallName(String mallName) {
		this.MallName = mallName;
	}

	public String getMallCnName() {
		return this.MallCnName;
	}

	public void setMallCnName(String mallCnName) {
		this.MallCnName = mallCnName;
	}

	public String getFloorName() {
		return this.FloorName;
	}

	public void setFloorName(String floorName) {
		this.FloorName = floorName;
	}

	public String getFullName() {
		return this.FullName;
	}

	public void setFullName(String fullName) {
		this.FullName = fullName;
	}

	public String getFullCnName() {
		return this.FullCnName;
	}

	public void setFullCnName(String fullCnName) {
		this.FullCnName = fullCnName;
	}

	public String getFullAddress() {
		return this.FullAddress;
	}

	public void setFullAddress(String fullAddress) {
		this.FullAddress = fullAddress;
	}

	public String getTheShopName() {
		return TheShopName;
	}

	public void setTheShopName(String theShopName) {
		TheShopName = theShopName;
	}

}
