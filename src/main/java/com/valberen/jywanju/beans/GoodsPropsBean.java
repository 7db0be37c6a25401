/*
 * Holds product property data twice over: three raw strings (cateProps, propAlias,
 * input_custom_cpv) and three List<String> fields named after them, plus pro_ID and cid, all with
 * direct accessors.
 */
package com.valberen.jywanju.beans;

import java.util.ArrayList;
import java.util.List;

public class GoodsPropsBean {
    private int pro_ID;
    /**
     * cid is a String here, while GoodsOtherInfoBean keeps Cid as an int, so comparing the two
     * needs a conversion.
     */
    private String cid;
    private String cateProps;
    private String propAlias;
    private String input_custom_cpv;

    /**
     * Each list is set independently of its matching string, and no code here splits a string into
     * its list, so the two forms can disagree. The lists start empty and stay non-null until a
     * setter stores null.
     */
    private List<String> catePropsList = new ArrayList<>();
    private List<String> propAliasList = new ArrayList<>();
    private List<String> input_custom_cpvList = new ArrayList<>();

    public int getPro_ID() {
        return pro_ID;
    }

    public void setPro_ID(int pro_ID) {
        this.pro_ID = pro_ID;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCateProps() {
        return cateProps;
    }

    public void setCateProps(String cateProps) {
        this.cateProps = cateProps;
    }

    public String getPropAlias() {
        return propAlias;
    }

    public void setPropAlias(String propAlias) {
        this.propAlias = propAlias;
    }

    public String getInput_custom_cpv() {
        return input_custom_cpv;
    }

    public void setInput_custom_cpv(String input_custom_cpv) {
        this.input_custom_cpv = input_custom_cpv;
    }

    public List<String> getCatePropsList() {
        return catePropsList;
    }

    public void setCatePropsList(List<String> catePropsList) {
        this.catePropsList = catePropsList;
    }

    public List<String> getPropAliasList() {
        return propAliasList;
    }

    public void setPropAliasList(List<String> propAliasList) {
        this.propAliasList = propAliasList;
    }

    public List<String> getInput_custom_cpvList() {
        return input_custom_cpvList;
    }

    public void setInput_custom_cpvList(List<String> input_custom_cpvList) {
        this.input_custom_cpvList = input_custom_cpvList;
    }
}
