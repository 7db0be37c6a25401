/*
 * Holds four strings, wxId, img, pick_qrcode and pick_bgimg, each with a getter and setter.
 */
package com.valberen.jywanju.beans;

public class PayWechatServiceBean {
    public String getWxId() {
        return wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * The snake_case names carry into the accessors, so getPick_qrcode and getPick_bgimg keep the
     * underscore. All four fields are null until set.
     */
    public String getPick_qrcode() {
        return pick_qrcode;
    }

    public void setPick_qrcode(String pick_qrcode) {
        this.pick_qrcode = pick_qrcode;
    }

    public String getPick_bgimg() {
        return pick_bgimg;
    }

    public void setPick_bgimg(String pick_bgimg) {
        this.pick_bgimg = pick_bgimg;
    }

    private String wxId;
    private String img;
    private String pick_qrcode;
    private String pick_bgimg;
}
