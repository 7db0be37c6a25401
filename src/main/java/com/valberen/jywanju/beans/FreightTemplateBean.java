/*
 * One freight template choice: a long id and a name exposed read-only, plus an isSelect flag, the
 * only field callers can change.
 */
package com.valberen.jywanju.beans;

/**
 * 上传商品运费模板
 */
public class FreightTemplateBean {
    private long ExternalId;   //模板ID
    private String Name;   //模板名称
    private boolean isSelect;   //是否选中

    public long getExternalId() {
        return ExternalId;
    }

    public String getName() {
        return Name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
