/*
 * One downloadable picture or video tile with a selection flag. Three constructors fill more URLs
 * in turn, and any URL not passed stays null. Only isSelect can change after construction.
 */
package com.valberen.jywanju.beans;

/**
 * 图片/视频下载项
 */
public class PictureDownloadBean {
    private String imgUrl;   //展示图片
    private String videoUrl;   //视频地址
    private String downloadUrl;   //下载地址（为空时下载展示图片）
    private int type;   //0=图片，1=视频
    private boolean isSelect;

    /**
     * Image-only form: videoUrl and downloadUrl stay null.
     */
    public PictureDownloadBean(String imgUrl, int type) {
        this.imgUrl = imgUrl;
        this.type = type;
    }

    /**
     * Leaves downloadUrl null, which per the field rule means the shown image is what gets
     * downloaded.
     */
    public PictureDownloadBean(String imgUrl, String videoUrl, int type) {
        this.imgUrl = imgUrl;
        this.videoUrl = videoUrl;
        this.type = type;
    }

    /**
     * Full form: all three URLs are stored as given, with no check that they match type.
     */
    public PictureDownloadBean(String imgUrl, String videoUrl, String downloadUrl, int type) {
        this.imgUrl = imgUrl;
        this.videoUrl = videoUrl;
        this.downloadUrl = downloadUrl;
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
