/*
 * Holds one balance record: a deposit type code and name, a date, an object code, a remark, an id
 * and three amounts for income, outgoings and remaining money, all stored exactly as set.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;

public class BillBean implements Serializable{
	private int DepositType;
	private String DepositDate;
	private String DepositTypeName;
	private String ObjectCode;
	private String Remark;
	/**
	 * id is lowercase unlike its neighbours, but it still maps to getId and setId.
	 */
	private int id;
	private double InCome;
	private double OutCome;
	/**
	 * RemainMoney is stored, not computed: nothing here ties it to InCome or OutCome. All three
	 * are doubles, so sums of them can carry floating-point rounding.
	 */
	private double RemainMoney;
	public int getDepositType() {
		return DepositType;
	}
	public void setDepositType(int depositType) {
		DepositType = depositType;
	}
	public String getDepositDate() {
		return DepositDate;
	}
	public void setDepositDate(String depositDate) {
		DepositDate = depositDate;
	}
	public String getDepositTypeName() {
		return DepositTypeName;
	}
	public void setDepositTypeName(String depositTypeName) {
		DepositTypeName = depositTypeName;
	}
	public String getObjectCode() {
		return ObjectCode;
	}
	public void setObjectCode(String objectCode) {
		ObjectCode = objectCode;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public double getInCome() {
		return InCome;
	}
	public void setInCome(double inCome) {
		InCome = inCome;
	}
	public double getOutCome() {
		return OutCome;
	}
	public void setOutCome(double outCome) {
		OutCome = outCome;
	}
	public double getRemainMoney() {
		return RemainMoney;
	}
	public void setRemainMoney(double remainMoney) {
		RemainMoney = remainMoney;
	}
}
