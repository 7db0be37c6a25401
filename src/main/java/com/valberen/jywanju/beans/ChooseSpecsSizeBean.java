/*
 * Holds one row for choosing a spec or size: a title, time and reason text, a selection flag, a
 * count, a status, a linked spec object, a cart id and a sort key, all reached through plain
 * accessors.
 */
package com.valberen.jywanju.beans;

public class ChooseSpecsSizeBean {
	private String title;//名称
	private String time;//时间
    private String OutCause;//原因
    private boolean isSelect =false;
	private int number=0;
	/**
	 * Status starts at 1, so the no-argument and title-only constructors leave it at 1; only the
	 * two-argument constructor or setStatus changes it.
	 */
	private int Status=1;
	/**
	 * Holds whatever reference setSpec was given, or null until then.
	 */
	private GoodsSpecBean spec;
	private int ShoppingcartId;
	private int sort =0;//0 和1排序 0在上

	public ChooseSpecsSizeBean() {
	}

	public ChooseSpecsSizeBean(String title) {
		super();
		this.title = title;
	}
	public ChooseSpecsSizeBean(String title,int status) {
		super();
		this.title = title;
		this.Status=status;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getOutCause() {
		return OutCause;
	}

	public void setOutCause(String outCause) {
		OutCause = outCause;
	}


	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean select) {
		isSelect = select;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}

	public GoodsSpecBean getSpec() {
		return spec;
	}

	public void setSpec(GoodsSpecBean spec) {
		this.spec = spec;
	}

	public int getShoppingcartId() {
		return ShoppingcartId;
	}

	public void setShoppingcartId(int shoppingcartId) {
		ShoppingcartId = shoppingcartId;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}
}
