/*
 * Holds an int type set in the constructor; the class offers no getter for it.
 */
package com.valberen.jywanju.beans;

/**
 * 新人专区消息
 */
public class NewPeopleMsgBean {
    private int type;

    public NewPeopleMsgBean(int type) {
        this.type = type;
    }
}
