/*
 * Pairs a banner image URL with a ReferenceValue string. Both stay null until set, and nothing
 * here checks or parses either one.
 */
package com.valberen.jywanju.beans;

public class HomeBannerBean {
    private String ImgUrl;
    private String ReferenceValue;

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getReferenceValue() {
        return ReferenceValue;
    }

    public void setReferenceValue(String referenceValue) {
        ReferenceValue = referenceValue;
    }


}
