/*
 * Holds one string together with an on/off flag; the flag starts false unless the two-argument
 * constructor or setEmpower sets it.
 */
package com.valberen.jywanju.beans;

public class EmpowerManagementBean {
	private String Etp;
	/**
	 * Stays false for beans built with either of the first two constructors.
	 */
	private boolean isEmpower=false;
	public EmpowerManagementBean() {
		super();
	}
	public EmpowerManagementBean(String etp) {
		super();
		Etp = etp;
	}
	public EmpowerManagementBean(String etp, boolean isEmpower) {
		super();
		Etp = etp;
		this.isEmpower = isEmpower;
	}
	public String getEtp() {
		return Etp;
	}
	public void setEtp(String etp) {
		Etp = etp;
	}
	public boolean isEmpower() {
		return isEmpower;
	}
	public void setEmpower(boolean isEmpower) {
		this.isEmpower = isEmpower;
	}
}
