/*
 * Pairs one product, as a GoodsBean, with its collection record in the nested CollectionInfoBean.
 * The two parts are independent fields with plain accessors, so either can be null while the other
 * is set.
 */
package com.valberen.jywanju.beans;

public class CollectGoodsBean {

    private GoodsBean ProductInfo;
    /**
     * Inside this class, CollectionInfoBean means the nested type below, not the top-level
     * CollectionInfoBean of the same package, which holds only a count; the two are not
     * interchangeable.
     */
    private CollectionInfoBean CollectionInfo;

    public GoodsBean getProductInfo() {
        return ProductInfo;
    }

    /**
     * The parameter shares the field's name, so this. is what makes the assignment reach the
     * field.
     */
    public void setProductInfo(GoodsBean ProductInfo) {
        this.ProductInfo = ProductInfo;
    }

    public CollectionInfoBean getCollectionInfo() {
        return CollectionInfo;
    }

    public void setCollectionInfo(CollectionInfoBean CollectionInfo) {
        this.CollectionInfo = CollectionInfo;
    }

    public static class CollectionInfoBean {

        private int CollectionId;
        private int CollectionCount;
        /**
         * IsCollected is an int and is not tied to CollectionCount; a count above 0 alongside
         * IsCollected 0 is accepted.
         */
        private int IsCollected;
        /**
         * CollectionDate stays a raw String; no parsing or format check happens here.
         */
        private String CollectionDate;
        private String ProFromType;
        private String ProFromId;
        private int TerminalType;

        public int getCollectionId() {
            return CollectionId;
        }

        public void setCollectionId(int CollectionId) {
            this.CollectionId = CollectionId;
        }

        public int getCollectionCount() {
            return CollectionCount;
        }

        public void setCollectionCount(int CollectionCount) {
            this.CollectionCount = CollectionCount;
        }

        public int getIsCollected() {
            return IsCollected;
        }

        public void setIsCollected(int IsCollected) {
            this.IsCollected = IsCollected;
        }

        public String getCollectionDate() {
            return CollectionDate;
        }

        public void setCollectionDate(String CollectionDate) {
            this.CollectionDate = CollectionDate;
        }

        public String getProFromType() {
            return ProFromType;
        }

        public void setProFromType(String ProFromType) {
            this.ProFromType = ProFromType;
        }

        public String getProFromId() {
            return ProFromId;
        }

        public void setProFromId(String ProFromId) {
            this.ProFromId = ProFromId;
        }

        public int getTerminalType() {
            return TerminalType;
        }

        public void setTerminalType(int TerminalType) {
            this.TerminalType = TerminalType;
        }
    }
}
