/*
 * A plain holder for one delivery option: a name, a description, two code strings and an int id,
 * each with a getter and setter. Strings start as null and the id starts at 0 until set, and no
 * value is checked.
 */
package com.valberen.jywanju.beans;

/**
 * 物流 bean
 *  
 */
public class DeliverBean{
/**
 *  配送方式名称
 */
	private String Distributionname;
	/**
	 *  配送方式详细描述
	 */
    private String Distributiondescription;
    /**
     * 快递公司代码
     */
    private String CpCode;

    /**
     * This field is separate from CpCode; setting one never fills in the other.
     */
    private String ShipperCode;
    
    /**
     * Like the other fields, it keeps the int default of 0 until setId is called.
     */
    private int Id;
	public String getDistributionname() {
		return Distributionname;
	}
	public void setDistributionname(String distributionname) {
		Distributionname = distributionname;
	}
	public String getDistributiondescription() {
		return Distributiondescription;
	}
	public void setDistributiondescription(String distributiondescription) {
		Distributiondescription = distributiondescription;
	}
	public String getCpCode() {
		return CpCode;
	}
	public void setCpCode(String cpCode) {
		CpCode = cpCode;
	}
	public String getShipperCode() {
		return ShipperCode;
	}
	public void setShipperCode(String shipperCode) {
		ShipperCode = shipperCode;
	}
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
}
