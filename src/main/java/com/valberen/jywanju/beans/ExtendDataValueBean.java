/*
 * Holds a product's extra data: begin and end times as strings, three long counters, and strings
 * for a template name, a route, its parameters and a thumbnail image. The class only stores these
 * values and does not parse the time strings or derive one field from another.
 */
package com.valberen.jywanju.beans;

/**
 * 商品扩展值 bean
 *
 */
public class ExtendDataValueBean {

    /**
     * The times are kept as raw strings, so any parsing or comparison happens outside this class.
     */
    private String BeginTime;

    private String EndTime;

    /**
     * These counters are set separately from the time strings, and nothing here keeps them
     * consistent with BeginTime, EndTime or the passing of time.
     */
    private long ToBeginSecond;

    private long ToEndSecond;

    /**
     * Unlike the two counters above, this field's name ends in MilliSecond, and its setter stores
     * whatever long it is given without scaling it.
     */
    private long MilliSecond;

    private String TemplateName;

    /**
     * Route URL and route parameters are separate strings; joining them is left to the caller.
     */
    private String RouteUrl;

    private String RoutePara;

    private String ThumbnailCoverImage;
    
	public String getBeginTime() {
		return BeginTime;
	}

	public void setBeginTime(String beginTime) {
		BeginTime = beginTime;
	}

	public String getEndTime() {
		return EndTime;
	}

	public void setEndTime(String endTime) {
		EndTime = endTime;
	}

	public long getToBeginSecond() {
		return ToBeginSecond;
	}

	public void setToBeginSecond(long toBeginSecond) {
		ToBeginSecond = toBeginSecond;
	}

	public long getToEndSecond() {
		return ToEndSecond;
	}

	public void setToEndSecond(long toEndSecond) {
		ToEndSecond = toEndSecond;
	}

	public long getMilliSecond() {
		return MilliSecond;
	}

	public void setMilliSecond(long milliSecond) {
		MilliSecond = milliSecond;
	}

	public String getTemplateName() {
		return TemplateName;
	}

	public void setTemplateName(String templateName) {
		TemplateName = templateName;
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

	public String getThumbnailCoverImage() {
		return ThumbnailCoverImage;
	}

	public void setThumbnailCoverImage(String thumbnailCoverImage) {
		ThumbnailCoverImage = thumbnailCoverImage;
	}
    
    
}
