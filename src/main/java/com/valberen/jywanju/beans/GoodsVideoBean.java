/*
 * Holds one product's video media: a product id, the first-frame width and height, and URL strings
 * for the video, its first frame, its landscape and portrait variants and its preview animations.
 * It implements Serializable, and every field is an int or a String, so Java serialization can
 * write the whole object. Each getter returns what its setter last stored, which is 0 for an int
 * and null for a String that was never set.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;

public class GoodsVideoBean implements Serializable {
    private int ProductId;
    /**
     * Width and height read 0 when never set, so a caller that derives an aspect ratio from them
     * must check for zero before dividing.
     */
    private int FirstFrame_Width;   //第一帧图片width
    private int FirstFrame_Height;  //第一帧图片height
    private String VideoUrl; //视频url
    private String FirstFrameUrl; //视频首帧url
    private String MainVideoUrl; //横屏url
    private String VerticalVideoUrl; //竖屏url
    private String GifUrl; //预览gif
    /**
     * GifUrl_Main and GifUrl_Vertical are independent of GifUrl, and setting any one of them
     * leaves the other two unchanged.
     */
    private String GifUrl_Main;
    private String GifUrl_Vertical;

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public int getFirstFrame_Width() {
        return FirstFrame_Width;
    }

    public void setFirstFrame_Width(int firstFrame_Width) {
        FirstFrame_Width = firstFrame_Width;
    }

    public int getFirstFrame_Height() {
        return FirstFrame_Height;
    }

    public void setFirstFrame_Height(int firstFrame_Height) {
        FirstFrame_Height = firstFrame_Height;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }

    public String getFirstFrameUrl() {
        return FirstFrameUrl;
    }

    public void setFirstFrameUrl(String firstFrameUrl) {
        FirstFrameUrl = firstFrameUrl;
    }

    public String getMainVideoUrl() {
        return MainVideoUrl;
    }

    public void setMainVideoUrl(String mainVideoUrl) {
        MainVideoUrl = mainVideoUrl;
    }

    public String getVerticalVideoUrl() {
        return VerticalVideoUrl;
    }

    public void setVerticalVideoUrl(String verticalVideoUrl) {
        VerticalVideoUrl = verticalVideoUrl;
    }

    public String getGifUrl() {
        return GifUrl;
    }

    public void setGifUrl(String gifUrl) {
        GifUrl = gifUrl;
    }

    public String getGifUrl_Main() {
        return GifUrl_Main;
    }

    public void setGifUrl_Main(String gifUrl_Main) {
        GifUrl_Main = gifUrl_Main;
    }

    public String getGifUrl_Vertical() {
        return GifUrl_Vertical;
    }

    public void setGifUrl_Vertical(String gifUrl_Vertical) {
        GifUrl_Vertical = gifUrl_Vertical;
    }
}
