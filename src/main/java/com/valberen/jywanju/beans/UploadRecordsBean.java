/*
 * Serializable record of one upload attempt. It holds ids, a nickname, a type code plus its label,
 * status codes, a failure reason, a creation time kept as text, and a nested product. Each
 * accessor only reads or writes its own field, and nothing here checks or derives values.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;

public class UploadRecordsBean implements Serializable{

    /**
     * Stored as a long and returned by getRecordID as a long. Its setter takes an int parameter.
     */
    private long RecordID;
    private String Nick;
    private int Etp_Type;
    private String Etp;
    private int ProductId;
    /**
     * The numeric status lives beside a separate display name, RecordStatusName. The two are set
     * on their own, so keep them in step when editing either.
     */
    private int RecordStatus;
    private String QueueStatus;
    private String FailReason;
    /**
     * The creation time is kept as a preformatted string. Nothing here parses or checks its
     * format.
     */
    private String RecordCreateTimeStr;
    private String RecordStatusName;

    /**
     * A nested product object that is null until set. It must also be serializable for this whole
     * record to serialize.
     */
    private GoodsBean ProductInfo;

    public GoodsBean getProductInfo() {
        return ProductInfo;
    }

    public void setProductInfo(GoodsBean productInfo) {
        ProductInfo = productInfo;
    }

    public long getRecordID() {
        return RecordID;
    }

    public void setRecordID(int recordID) {
        RecordID = recordID;
    }

    public String getNick() {
        return Nick;
    }

    public void setNick(String nick) {
        Nick = nick;
    }

    public int getEtp_Type() {
        return Etp_Type;
    }

    public void setEtp_Type(int etp_Type) {
        Etp_Type = etp_Type;
    }

    public String getEtp() {
        return Etp;
    }

    public void setEtp(String etp) {
        Etp = etp;
    }

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public int getRecordStatus() {
        return RecordStatus;
    }

    public void setRecordStatus(int recordStatus) {
        RecordStatus = recordStatus;
    }

    public String getQueueStatus() {
        return QueueStatus;
    }

    public void setQueueStatus(String queueStatus) {
        QueueStatus = queueStatus;
    }

    public String getFailReason() {
        return FailReason;
    }

    public void setFailReason(String failReason) {
        FailReason = failReason;
    }

    public String getRecordCreateTimeStr() {
        return RecordCreateTimeStr;
    }

    public void setRecordCreateTimeStr(String recordCreateTimeStr) {
        RecordCreateTimeStr = recordCreateTimeStr;
    }

    public String getRecordStatusName() {
        return RecordStatusName;
    }

    public void setRecordStatusName(String recordStatusName) {
        RecordStatusName = recordStatusName;
    }
}
