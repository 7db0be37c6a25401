/*
 * Holds int counters for one ProductId: AllCount, AllUploadCount, AllDownloadCount, ten
 * UploadCount fields suffixed 1688, JD, TB, PYQ, WD, YZ, MLS, MGJ, PDD and TM, and VideoSum and
 * LinkSum. Each has a getter and setter that store and return the value as is.
 */
package com.valberen.jywanju.beans;

public class GoodsUploadDownloadCountBean {
    private int ProductId;
    /**
     * Nothing here derives the totals. AllUploadCount is not summed from the ten suffixed counts,
     * and AllCount is not computed from uploads and downloads. For example, with UploadCountJD set
     * to 2 and UploadCountTB set to 3, AllUploadCount still reads 0 until it is set directly.
     */
    private int AllCount;
    private int AllUploadCount;
    private int AllDownloadCount;
    /**
     * Setters accept any int, including negatives, and the fields default to 0, so a missing count
     * and a real zero look the same.
     */
    private int UploadCount1688;
    private int UploadCountJD;
    private int UploadCountTB;
    private int UploadCountPYQ;
    private int UploadCountWD;
    private int UploadCountYZ;
    private int UploadCountMLS;
    private int UploadCountMGJ;
    private int UploadCountPDD;
    private int UploadCountTM;
    /**
     * VideoSum and LinkSum are kept apart from the upload and download counters, and this class
     * adds neither into AllCount.
     */
    private int VideoSum;
    private int LinkSum;

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public int getAllCount() {
        return AllCount;
    }

    public void setAllCount(int allCount) {
        AllCount = allCount;
    }

    public int getAllUploadCount() {
        return AllUploadCount;
    }

    public void setAllUploadCount(int allUploadCount) {
        AllUploadCount = allUploadCount;
    }

    public int getAllDownloadCount() {
        return AllDownloadCount;
    }

    public void setAllDownloadCount(int allDownloadCount) {
        AllDownloadCount = allDownloadCount;
    }

    public int getUploadCount1688() {
        return UploadCount1688;
    }

    public void setUploadCount1688(int uploadCount1688) {
        UploadCount1688 = uploadCount1688;
    }

    public int getUploadCountJD() {
        return UploadCountJD;
    }

    public void setUploadCountJD(int uploadCountJD) {
        UploadCountJD = uploadCountJD;
    }

    public int getUploadCountTB() {
        return UploadCountTB;
    }

    public void setUploadCountTB(int uploadCountTB) {
        UploadCountTB = uploadCountTB;
    }

    public int getUploadCountPYQ() {
        return UploadCountPYQ;
    }

    public void setUploadCountPYQ(int uploadCountPYQ) {
        UploadCountPYQ = uploadCountPYQ;
    }

    public int getUploadCountWD() {
        return UploadCountWD;
    }

    public void setUploadCountWD(int uploadCountWD) {
        UploadCountWD = uploadCountWD;
    }

    public int getUploadCountYZ() {
        return UploadCountYZ;
    }

    public void setUploadCountYZ(int uploadCountYZ) {
        UploadCountYZ = uploadCountYZ;
    }

    public int getUploadCountMLS() {
        return UploadCountMLS;
    }

    public void setUploadCountMLS(int uploadCountMLS) {
        UploadCountMLS = uploadCountMLS;
    }

    public int getUploadCountMGJ() {
        return UploadCountMGJ;
    }

    public void setUploadCountMGJ(int uploadCountMGJ) {
        UploadCountMGJ = uploadCountMGJ;
    }

    public int getUploadCountPDD() {
        return UploadCountPDD;
    }

    public void setUploadCountPDD(int uploadCountPDD) {
        UploadCountPDD = uploadCountPDD;
    }

    public int getUploadCountTM() {
        return UploadCountTM;
    }

    public void setUploadCountTM(int uploadCountTM) {
        UploadCountTM = uploadCountTM;
    }

    public int getVideoSum() {
        return VideoSum;
    }

    public void setVideoSum(int videoSum) {
        VideoSum = videoSum;
    }

    public int getLinkSum() {
        return LinkSum;
    }

    public void setLinkSum(int linkSum) {
        LinkSum = linkSum;
    }
}
