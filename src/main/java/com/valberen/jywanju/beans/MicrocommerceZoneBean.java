/*
 * Models one zone entry as two parts: a WechatBusinessInfoBean with ids, a release time and a
 * click count, and an ordered album of AlbumListBean images, each offered in several address
 * variants. The outer bean only holds these two parts. Both nested classes are static, so each can
 * be built and filled without an outer instance. No field is validated or derived.
 */
package com.valberen.jywanju.beans;

import java.util.ArrayList;
import java.util.List;

public class MicrocommerceZoneBean {

    /**
     * Starts null until set, unlike AlbumList, so readers must check it.
     */
    private WechatBusinessInfoBean WechatBusinessInfo;
    /**
     * Starts as an empty list, so getAlbumList is non-null on a fresh bean. setAlbumList may still
     * store null, and the getter returns the live list.
     */
    private List<AlbumListBean> AlbumList = new ArrayList<>();

    public WechatBusinessInfoBean getWechatBusinessInfo() {
        return WechatBusinessInfo;
    }

    public void setWechatBusinessInfo(WechatBusinessInfoBean WechatBusinessInfo) {
        this.WechatBusinessInfo = WechatBusinessInfo;
    }

    public List<AlbumListBean> getAlbumList() {
        return AlbumList;
    }

    public void setAlbumList(List<AlbumListBean> AlbumList) {
        this.AlbumList = AlbumList;
    }

    /**
     * Keeps the release time as a string and the clicks as an int that defaults to 0. The ids are
     * not checked against each other.
     */
    public static class WechatBusinessInfoBean {

        private int Id;
        private int BrandId;
        private int ProductId;
        private String ReleaseTime;
        private int Clicks;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getBrandId() {
            return BrandId;
        }

        public void setBrandId(int BrandId) {
            this.BrandId = BrandId;
        }

        public int getProductId() {
            return ProductId;
        }

        public void setProductId(int ProductId) {
            this.ProductId = ProductId;
        }

        public String getReleaseTime() {
            return ReleaseTime;
        }

        public void setReleaseTime(String ReleaseTime) {
            this.ReleaseTime = ReleaseTime;
        }

        public int getClicks() {
            return Clicks;
        }

        public void setClicks(int Clicks) {
            this.Clicks = Clicks;
        }
    }

    /**
     * One album image: ids, an ext type with its name, several address strings, a sort key and
     * HrThumbnail. Each address is stored separately, and nothing here falls back from one address
     * to another when one is null.
     */
    public static class AlbumListBean {

        private int Id;
        private int ProductId;
        /**
         * ExtType and ExtTypeName are set independently, so the name is not looked up from the
         * number here.
         */
        private int ExtType;
        private String ExtTypeName;
        private String OriginalAddress;
        private String ImageAddress;
        private String ThumbnailAddress;
        /**
         * Stored for callers; this class does not sort the album by it.
         */
        private int Sort;
        private String WatermarkAddress;

        public String getHrThumbnail() {
            return HrThumbnail;
        }

        public void setHrThumbnail(String hrThumbnail) {
            HrThumbnail = hrThumbnail;
        }

        /**
         * Declared after its accessors; it starts null like the other addresses.
         */
        private String HrThumbnail;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getProductId() {
            return ProductId;
        }

        public void setProductId(int ProductId) {
            this.ProductId = ProductId;
        }

        public int getExtType() {
            return ExtType;
        }

        public void setExtType(int ExtType) {
            this.ExtType = ExtType;
        }

        public String getExtTypeName() {
            return ExtTypeName;
        }

        public void setExtTypeName(String ExtTypeName) {
            this.ExtTypeName = ExtTypeName;
        }

        public String getOriginalAddress() {
            return OriginalAddress;
        }

        public void setOriginalAddress(String OriginalAddress) {
            this.OriginalAddress = OriginalAddress;
        }

        public String getImageAddress() {
            return ImageAddress;
        }

        public void setImageAddress(String ImageAddress) {
            this.ImageAddress = ImageAddress;
        }

        public String getThumbnailAddress() {
            return ThumbnailAddress;
        }

        public void setThumbnailAddress(String ThumbnailAddress) {
            this.ThumbnailAddress = ThumbnailAddress;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public String getWatermarkAddress() {
            return WatermarkAddress;
        }

        public void setWatermarkAddress(String watermarkAddress) {
            WatermarkAddress = watermarkAddress;
        }
    }
}
