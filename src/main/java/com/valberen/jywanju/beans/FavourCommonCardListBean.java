/*
 * A serializable card record with an int id, a name, a double fee and two flags, "selected" and
 * "default". Both flags start false, and each is set on its own.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;

public class FavourCommonCardListBean implements Serializable{
	private int Id;
	private String Name;
	private double FavourCardFee;
	/**
	 * Setting one card as selected or default does not clear the flag on any other card; callers
	 * must do that.
	 */
	private boolean isSelect=false;
	private boolean isDefault=false;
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
	public boolean isSelect() {
		return isSelect;
	}
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
	public boolean isDefault() {
		return isDefault;
	}
	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}
}
