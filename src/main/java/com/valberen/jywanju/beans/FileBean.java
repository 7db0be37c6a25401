/*
 * Holds a full URL path and a short URL path for one file as two separate strings; neither is
 * derived from the other.
 */
package com.valberen.jywanju.beans;

public class FileBean {
	private String FullUrlPath;
	private String ShortUrlPath;
	public String getFullUrlPath() {
		return FullUrlPath;
	}
	public void setFullUrlPath(String fullUrlPath) {
		FullUrlPath = fullUrlPath;
	}
	public String getShortUrlPath() {
		return ShortUrlPath;
	}
	public void setShortUrlPath(String shortUrlPath) {
		ShortUrlPath = shortUrlPath;
	}
}
