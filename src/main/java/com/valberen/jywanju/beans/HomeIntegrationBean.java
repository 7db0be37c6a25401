/*
 * Holds a list of ExtendDataValueBean images with an index and a flip flag; the list starts empty
 * and the index starts at 0.
 */
package com.valberen.jywanju.beans;

import java.util.ArrayList;
import java.util.List;

public class HomeIntegrationBean {
    private List<ExtendDataValueBean> MarketingTemplateImgList=new ArrayList<>();
    /**
     * Nothing ties imgPosition to the list size, so a caller must bounds-check it; on an empty
     * list even index 0 is out of range.
     */
    private int imgPosition=0;
    private boolean isFlip=false;

    public List<ExtendDataValueBean> getMarketingTemplateImgList() {
        return MarketingTemplateImgList;
    }

    public void setMarketingTemplateImgList(List<ExtendDataValueBean> marketingTemplateImgList) {
        MarketingTemplateImgList = marketingTemplateImgList;
    }

    public int getImgPosition() {
        return imgPosition;
    }

    public void setImgPosition(int imgPosition) {
        this.imgPosition = imgPosition;
    }

    public boolean isFlip() {
        return isFlip;
    }

    public void setFlip(boolean flip) {
        isFlip = flip;
    }
}
