/*
 * Holds one settings record as plain mutable state, three ints and two Strings, each read and
 * written only through its own getter and setter with no checks. Unset ints read as 0 and unset
 * Strings as null.
 */
package com.valberen.jywanju.beans;

public class SetMessageBean {
    private int UID;
    private int MsgGroupId;
    private int PushStatus;
    private String MsgGroupDesc;
    private String MsgGroupName;

    public int getUID() {
        return UID;
    }

    /**
     * The parameter has the field's exact name, so this. is what sends the value to the field.
     */
    public void setUID(int UID) {
        this.UID = UID;
    }

    public int getMsgGroupId() {
        return MsgGroupId;
    }

    public void setMsgGroupId(int msgGroupId) {
        MsgGroupId = msgGroupId;
    }

    public int getPushStatus() {
        return PushStatus;
    }

    public void setPushStatus(int pushStatus) {
        PushStatus = pushStatus;
    }

    public String getMsgGroupDesc() {
        return MsgGroupDesc;
    }

    public void setMsgGroupDesc(String msgGroupDesc) {
        MsgGroupDesc = msgGroupDesc;
    }

    public String getMsgGroupName() {
        return MsgGroupName;
    }

    public void setMsgGroupName(String msgGroupName) {
        MsgGroupName = msgGroupName;
    }
}
