/*
 * Holds a phone number split into a main number and an extension. Both are strings, so any leading
 * zeros are kept as given.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;

public class Phone400InfoBean implements Serializable {
    public String getMainNum() {
        return MainNum;
    }

    public void setMainNum(String mainNum) {
        MainNum = mainNum;
    }

    public String getExtensionNum() {
        return ExtensionNum;
    }

    public void setExtensionNum(String extensionNum) {
        ExtensionNum = extensionNum;
    }

    private  String MainNum;
    private String ExtensionNum;
}
