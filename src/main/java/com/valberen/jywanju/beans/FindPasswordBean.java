/*
 * Holds two strings, AppId and AppGuid, each set on its own with no checks.
 */
package com.valberen.jywanju.beans;

/**
 * 找回密码 bean
 *
 */
public class FindPasswordBean {
	private String AppId;
	private String AppGuid;
	public String getAppId() {
		return AppId;
	}
	public void setAppId(String appId) {
		AppId = appId;
	}
	public String getAppGuid() {
		return AppGuid;
	}
	public void setAppGuid(String appGuid) {
		AppGuid = appGuid;
	}
}
