/*
 * A serializable record for one factory: an int id, name, address, contact details, product
 * description strings, a remark, a category id string, a nullable Integer flag, two string lists
 * for tags and images, and a boolean that controls a phone button. Both lists start as empty
 * ArrayLists, so reading them never yields null unless a setter passes null. The getters hand out
 * the live lists and the list setters store the caller's list without copying, so changes made on
 * either side are shared.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 工厂信息 bean
 */
public class FactoryBean implements Serializable{
	// 工厂ID
	private int factory_id;
	// 工厂名称
	private String factory_name;
	// 工厂地址
	private String factory_addr;
	// 对接业务员
	private String contact_name;
	// 联系电话1
	private String contact_phone;
	// 联系电话2
	private String contact_phone2;
	// 联系微信
	private String contact_wechat;
	// 主营服饰
	private String main_product;
	// 适宜服饰
	private String fit_product;
	// 擅长服饰
	private String good_product;
	// 标签
	private List<String> tags_list=new ArrayList<>();
	// 主营工值
	private String remark;
	// 工厂形象图(店面 工厂 展厅 仓库)
	private List<String> main_images_list=new ArrayList<>();

	/**
	 * The category id is a string, while factory_id is an int, so the two ids cannot be compared
	 * directly.
	 */
	private String factory_cat_id;
	/**
	 * This is the only boxed Integer field, so it stays null until set rather than defaulting to
	 * 0.
	 */
	private Integer IsTrwCert;
	// 是否有电话按钮状态
	private boolean showPhone=false;

	/**
	 * Returns false unless setShowPhone(true) was called; no other field affects it.
	 */
	public boolean isShowPhone() {
		return showPhone;
	}

	public void setShowPhone(boolean showPhone) {
		this.showPhone = showPhone;
	}

	/**
	 * Returns 0 for a factory whose id was never set.
	 */
	public int getFactory_id() {
		return factory_id;
	}

	public void setFactory_id(int factory_id) {
		this.factory_id = factory_id;
	}

	public String getFactory_cat_id() {
		return factory_cat_id;
	}

	public void setFactory_cat_id(String factory_cat_id) {
		this.factory_cat_id = factory_cat_id;
	}

	public String getFactory_name() {
		return factory_name;
	}

	public void setFactory_name(String factory_name) {
		this.factory_name = factory_name;
	}

	public String getFactory_addr() {
		return factory_addr;
	}

	public void setFactory_addr(String factory_addr) {
		this.factory_addr = factory_addr;
	}

	public String getContact_name() {
		return contact_name;
	}

	public void setContact_name(String contact_name) {
		this.contact_name = contact_name;
	}

	public String getContact_phone() {
		return contact_phone;
	}

	public void setContact_phone(String contact_phone) {
		this.contact_phone = contact_phone;
	}

	public String getContact_phone2() {
		return contact_phone2;
	}

	public void setContact_phone2(String contact_phone2) {
		this.contact_phone2 = contact_phone2;
	}

	public String getContact_wechat() {
		return contact_wechat;
	}

	public void setContact_wechat(String contact_wechat) {
		this.contact_wechat = contact_wechat;
	}

	public String getMain_product() {
		return main_product;
	}

	public void setMain_product(String main_product) {
		this.main_product = main_product;
	}

	public String getFit_product() {
		return fit_product;
	}

	public void setFit_product(String fit_product) {
		this.fit_product = fit_product;
	}

	public String getGood_product() {
		return good_product;
	}

	public void setGood_product(String good_product) {
		this.good_product = good_product;
	}

	/**
	 * Returns the list object the factory holds, so adding tags through it changes this factory.
	 */
	public List<String> getTags_list() {
		return tags_list;
	}

	/**
	 * Keeps a reference to the given list; a null argument makes getTags_list return null
	 * afterwards.
	 */
	public void setTags_list(List<String> tags_list) {
		this.tags_list = tags_list;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Like the tags list, this is the held list itself, not a copy.
	 */
	public List<String> getMain_images_list() {
		return main_images_list;
	}

	public void setMain_images_list(List<String> main_images_list) {
		this.main_images_list = main_images_list;
	}

	/**
	 * May return null, so assigning the result to an int throws NullPointerException when the
	 * value was never set.
	 */
	public Integer getIsTrwCert() {
		return IsTrwCert;
	}

	public void setIsTrwCert(Integer isTrwCert) {
		IsTrwCert = isTrwCert;
	}
}
