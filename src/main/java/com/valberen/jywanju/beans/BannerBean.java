/*
 * Describes one banner or ad slot with the following parts: a type, a name, a shop id and mapping,
 * and a reference mapping and value; an image URL, two route strings and a description; a message
 * type id and an extension value; a list of AdProductImgBean pictures and a selection flag. It is
 * Serializable. The list starts as an empty ArrayList, so getAdProductImgList returns a usable
 * list unless null is set.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BannerBean implements Serializable{

	//	AdType	string	活动类型
	//	Name	string	名称
	//	TheShopId	int	店铺 ID
	//	TheShopMapping	string	店铺编号
	//	ReferenceMapping	string	跳转类型map
	//	ReferenceValue	string	跳转值
	//	ImgUrl	string	图片地址
	//	RouteUrl	string	跳转淘宝链接
	//	RoutePara	string	跳转 APP 链接
	//	Description	string	备注
	private String AdType;
	private String Name;
	private int TheShopId;
	private String TheShopMapping;
	private String ReferenceMapping;
	private String ReferenceValue;
	private String ImgUrl;
	private String RouteUrl;
	private String RoutePara;
	private String Description;
	private int UserMessageTypeId;
    private String ExtendValue1;
    /**
     * The getter hands out this same list and the setter stores the caller's list reference, so
     * changes made through either are seen by the bean.
     */
    private List<AdProductImgBean> AdProductImgList = new ArrayList<AdProductImgBean>();
	/**
	 * 是否被选中
	 * 默认false
	 */
	private boolean isSelect = false;

    public int getUserMessageTypeId() {
        return UserMessageTypeId;
    }

    public void setUserMessageTypeId(int userMessageTypeId) {
        UserMessageTypeId = userMessageTypeId;
    }

    public String getExtendValue1() {
        return ExtendValue1;
    }

    public void setExtendValue1(String extendValue1) {
        ExtendValue1 = extendValue1;
    }

    public List<AdProductImgBean> getAdProductImgList() {
        return AdProductImgList;
    }

    public void setAdProductImgList(List<AdProductImgBean> adProductImgList) {
        AdProductImgList = adProductImgList;
    }

    public String getAdType() {
		return AdType;
	}

	public void setAdType(String adType) {
		AdType = adType;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public int getTheShopId() {
		return TheShopId;
	}

	public void setTheShopId(int theShopId) {
		TheShopId = theShopId;
	}

	public String getTheShopMapping() {
		return TheShopMapping;
	}

	public void setTheShopMapping(String theShopMapping) {
		TheShopMapping = theShopMapping;
	}

	public String getReferenceMapping() {
		return ReferenceMapping;
	}

	public void setReferenceMapping(String referenceMapping) {
		ReferenceMapping = referenceMapping;
	}

	public String getReferenceValue() {
		return ReferenceValue;
	}

	public void setReferenceValue(String referenceValue) {
		ReferenceValue = referenceValue;
	}

	public String getImgUrl() {
		return ImgUrl;
	}

	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}

	public String getRouteUrl() {
		return RouteUrl;
	}

	public void setRouteUrl(String routeUrl) {
		RouteUrl = routeUrl;
	}

	public String getRoutePara() {
		return RoutePara;
	}

	public void setRoutePara(String routePara) {
		RoutePara = routePara;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	/**
	 * Under boolean bean naming, isSelect() and setSelect(boolean) form the property named select,
	 * not isSelect.
	 */
	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
}
