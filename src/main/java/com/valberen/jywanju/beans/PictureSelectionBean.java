/*
 * Tracks one evidence image through its stages: a local path, the compressed file, the uploaded
 * URL and a completion flag. Each is set separately by its own setter, with nothing here enforcing
 * their order.
 */
package com.valberen.jywanju.beans;

import java.io.File;

/**
 * 售后凭证图片（本地图片压缩后上传）
 */
public class PictureSelectionBean {
    private String id;
    private String imgPath;   //本地路径
    private File file;   //压缩后的文件
    private String imgUrl;   //上传后的地址
    private boolean complete;   //是否上传完成

    /**
     * id has a setter but no getter here, so it can be written but not read through this class.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }
}
