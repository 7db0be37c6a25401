/*
 * Holds one brand's id together with three integer hour counts tied to 7-, 15- and 30-day windows,
 * which are read and written only through plain getters and setters.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;

public class BrandDtcInfoBean implements Serializable{
	private int BrandId;
	/**
	 * Any hour field that is never set reads as 0, so a caller cannot tell a missing value from a
	 * real zero.
	 */
	private int DTC7Day_Hours;
	private int DTC15Day_Hours;
	private int DTC30Day_Hours;

	public int getBrandId() {
		return this.BrandId;
	}

	public void setBrandId(int brandId) {
		this.BrandId = brandId;
	}

	public int getDTC7Day_Hours() {
		return this.DTC7Day_Hours;
	}

	public void setDTC7Day_Hours(int DTC7Day_Hours) {
		this.DTC7Day_Hours = DTC7Day_Hours;
	}

	public int getDTC15Day_Hours() {
		return this.DTC15Day_Hours;
	}

	public void setDTC15Day_Hours(int DTC15Day_Hours) {
		this.DTC15Day_Hours = DTC15Day_Hours;
	}

	public int getDTC30Day_Hours() {
		return this.DTC30Day_Hours;
	}

	public void setDTC30Day_Hours(int DTC30Day_Hours) {
		this.DTC30Day_Hours = DTC30Day_Hours;
	}
}
