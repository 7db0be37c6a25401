/*
 * Describes a selectable location item with an id, several name and text fields, two image URLs
 * and a selection flag. The constructors set only Id, Name and isSelect, plus AbbrName and TagName
 * in the longer forms, and leave every other field null until a setter fills it. clone is public
 * so an item can be copied whole.
 */
package com.valberen.jywanju.beans;

public class HomeCutLocationBean implements Cloneable{

    private int Id;
    private String Name;
    private String AbbrName;
    private String Mapping;
    private String Description;
    private String IconUrl;
    private String ImageUrl;
    private String TagName;
    private boolean isSelect = false;
    //缩写
    private String AbbrAddress;
    private String FeatureDescription;

    /**
     * AbbrName2 is declared below these accessors, which Java allows because it is a field rather
     * than a local variable.
     */
    public String getAbbrName2() {
        return AbbrName2;
    }

    public void setAbbrName2(String abbrName2) {
        AbbrName2 = abbrName2;
    }

    //缩写
    private String AbbrName2;

    public HomeCutLocationBean() {
    }

    /**
     * The parameters put name before id, the reverse of the field order, so new
     * HomeCutLocationBean("A", 3, true) stores Name "A" and Id 3.
     */
    public HomeCutLocationBean(String name, int id, boolean isSelect) {
        this.Id = id;
        this.Name = name;
        this.isSelect = isSelect;
    }

    public HomeCutLocationBean(String name, String mAbbrName, int id, boolean isSelect) {
        this.Id = id;
        this.Name = name;
        this.AbbrName = mAbbrName;
        this.isSelect = isSelect;
    }

    public HomeCutLocationBean(String name, String mAbbrName, String mTagName, int id, boolean isSelect) {
        this.Id = id;
        this.Name = name;
        this.AbbrName = mAbbrName;
        this.TagName = mTagName;
        this.isSelect = isSelect;
    }

    /**
     * Object.clone makes a shallow field-by-field copy, which works because the class implements
     * Cloneable. The strings are shared between the two objects, while ints and booleans are
     * copied, so calling setSelect on the copy leaves the original's flag unchanged.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getAbbrName() {
        return AbbrName;
    }

    public void setAbbrName(String abbrName) {
        AbbrName = abbrName;
    }

    public String getMapping() {
        return Mapping;
    }

    public void setMapping(String mapping) {
        Mapping = mapping;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getTagName() {
        return TagName;
    }

    public void setTagName(String tagName) {
        TagName = tagName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getFeatureDescription() {
        return FeatureDescription;
    }

    public void setFeatureDescription(String featureDescription) {
        FeatureDescription = featureDescription;
    }

    public String getAbbrAddress() {
        return AbbrAddress;
    }

    public void setAbbrAddress(String abbrAddress) {
        AbbrAddress = abbrAddress;
    }
}
