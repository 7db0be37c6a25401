/*
 * Generic wrapper for a response. It holds a status code and message, encryption fields, paging
 * counts and advertising text, plus a payload of type T in Data or Items. It also holds a shop
 * list and product aggregate info that are not generic. toBaseResult builds a new instance that
 * carries only the code and message.
 */
package com.valberen.jywanju.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络请求实体基类
 * 
 * @param <T>
 *            实际接收数据的类
 */
public class BaseResult<T> {

	private int Code;
	//返回码：1 成功，-1 Token 失效 ，-2 刷新失败，-3 错误的访问码，-4 缺少公共参数，-5 接口升级，请下载新的版本
	private String  Msg ; //参数字段 : Msg : String : 返回失败的原因
	private String EncryptInfo;// : String : 返回加密后字符串，解密后为具体的报错信息
	private int IsEncrypt;//是否是加密信息，0 否 ，1 是
	private int TotalCount;//分页返回参数字段: TotalCount : Int :返回的总记录数
	private int HasNext;
	private String FragmentWords;//"FragmentWords : String :广告位文字
	/**
	 * Data and Items share the type T, and nothing here decides which one is filled, so either may
	 * be null.
	 */
	private T Data;
	private T Items;

	public T getData() {
		return Data;
	}

	public void setData(T data) {
		Data = data;
	}

	public T getItems() {
		return Items;
	}

	public void setItems(T items) {
		Items = items;
	}

	public int getCode() {
		return Code;
	}

	public void setCode(int Code) {
		this.Code = Code;
	}

	public int getTotalCount() {
		return TotalCount;
	}

	public void setTotalCount(int totalCount) {
		TotalCount = totalCount;
	}

	public int getHasNext() {
		return HasNext;
	}

	public void setHasNext(int hasNext) {
		HasNext = hasNext;
	}

	public int getIsEncrypt() {
		return IsEncrypt;
	}

	public void setIsEncrypt(int isEncrypt) {
		IsEncrypt = isEncrypt;
	}

	public String getMsg() {
		return Msg;
	}

	public void setMsg(String msg) {
		Msg = msg;
	}

	public String getEncryptInfo() {
		return EncryptInfo;
	}

	public void setEncryptInfo(String encryptInfo) {
		EncryptInfo = encryptInfo;
	}

	public String getFragmentWords() {
		return FragmentWords;
	}

	public void setFragmentWords(String fragmentWords) {
		FragmentWords = fragmentWords;
	}

	/**
	 * The shop list starts as an empty list, so getTheShopList returns non-null unless null is
	 * set. The copy made by toBaseResult also gets its own empty list.
	 */
	private List<HomeCutLocationBean> TheShopList = new ArrayList<HomeCutLocationBean>();


	public List<HomeCutLocationBean> getTheShopList() {
		return TheShopList;
	}

	public void setTheShopList(List<HomeCutLocationBean> theShopList) {
		TheShopList = theShopList;
	}
	private ProductAggsInfoBean ProductAggsInfo;

	public ProductAggsInfoBean getProductAggsInfo() {
		return ProductAggsInfo;
	}

	public void setProductAggsInfo(ProductAggsInfoBean productAggsInfo) {
		ProductAggsInfo = productAggsInfo;
	}
	// 不包括Data以及Items的原始数据
	public BaseResult<?> toBaseResult() {
		// Only Code and Msg are copied. With Code -1, the copy has Code -1, the same Msg, null
		// Data, Items and EncryptInfo, and 0 for the counts and IsEncrypt.
		BaseResult<Object> result = new BaseResult<Object>();

		result.Code = Code;
		result.Msg = Msg;
		return result;
	}



}
