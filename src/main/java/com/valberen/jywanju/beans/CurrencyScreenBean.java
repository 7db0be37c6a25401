/*
 * A serializable selectable item that holds display text, an int and a string value, "selected"
 * and "new" flags, two icon strings and a list of child items of the same type, so items can nest
 * into a tree of any depth. Each constructor fills a different subset of fields, and anything not
 * passed keeps its default: null strings, a value of 0, false flags and an empty mutable sub-list.
 * After construction the getters and setters read and replace the fields with no checks.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 筛选用   bean
 *
 */
public class CurrencyScreenBean implements Serializable{
	// 描述
	private String text;
	// 值
	private int value;
	// 值
	private String strValue;
	// 是否选中
	private boolean isSelect=false;
	// 是否显示NEW标签
	private boolean isShowNew=false;
	// 点击选中后书面
	private String YesIcon;
	// 点击选中前书面
	private String NoIcon;
	// 子集合
	private List<CurrencyScreenBean> subList=new ArrayList<CurrencyScreenBean>();

	/**
	 * Leaves every field at its default, so a caller fills the item later through the setters.
	 */
	public CurrencyScreenBean() {
		super();
	}

	public CurrencyScreenBean(String text) {
		super();
		this.text = text;
	}

	public CurrencyScreenBean(String text, int value) {
		super();
		this.text = text;
		this.value = value;
	}
	
	public CurrencyScreenBean(String text, int value, String strValue) {
		super();
		this.text = text;
		this.value = value;
		this.strValue = strValue;
	}

	/**
	 * This overload differs from the (String, int, String) one only by the type of its third
	 * argument, so a boolean literal selects this one and a string selects the other.
	 */
	public CurrencyScreenBean(String text, int value, boolean isSelect) {
		super();
		this.text = text;
		this.value = value;
		this.isSelect = isSelect;
	}

	public CurrencyScreenBean(String text, int value, boolean isSelect,
			boolean isShowNew) {
		super();
		this.text = text;
		this.value = value;
		this.isSelect = isSelect;
		this.isShowNew = isShowNew;
	}

	/**
	 * Sets both icons but leaves isSelect false; use the five-argument overload to create an item
	 * that starts out selected.
	 */
	public CurrencyScreenBean(String text, int value, String yesIcon,
			String noIcon) {
		super();
		this.text = text;
		this.value = value;
		YesIcon = yesIcon;
		NoIcon = noIcon;
	}

	public CurrencyScreenBean(String text, int value, String yesIcon,
			String noIcon, boolean isSelect) {
		super();
		this.text = text;
		this.value = value;
		YesIcon = yesIcon;
		NoIcon = noIcon;
		this.isSelect = isSelect;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
	
	public String getStrValue() {
		return strValue;
	}

	public void setStrValue(String strValue) {
		this.strValue = strValue;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public boolean isShowNew() {
		return isShowNew;
	}

	public void setShowNew(boolean isShowNew) {
		this.isShowNew = isShowNew;
	}

	public String getYesIcon() {
		return YesIcon;
	}

	public void setYesIcon(String yesIcon) {
		YesIcon = yesIcon;
	}

	public String getNoIcon() {
		return NoIcon;
	}

	public void setNoIcon(String noIcon) {
		NoIcon = noIcon;
	}

	/**
	 * Returns the list this item actually holds, not a copy, so adding children through it changes
	 * this item; it is never null unless setSubList(null) was called.
	 */
	public List<CurrencyScreenBean> getSubList() {
		return subList;
	}

	/**
	 * Stores the given list itself without copying, so later changes made by the caller to that
	 * list show up in this item.
	 */
	public void setSubList(List<CurrencyScreenBean> subList) {
		this.subList = subList;
	}
}
