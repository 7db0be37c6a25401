/*
 * Immutable message holding a factory category id and name, both fixed in the constructor. A
 * receiver can then switch to the factory page and select that category.
 */
package com.valberen.jywanju.beans;

/**
 * 首页工厂分类“更多”消息：切到工厂页并选中该分类
 */
public class MessageFactoryBean {
    private int factory_id;
    private String factory_name;

    public MessageFactoryBean(int factory_id, String factory_name) {
        this.factory_id = factory_id;
        this.factory_name = factory_name;
    }

    public int getFactory_id() {
        return factory_id;
    }

    public String getFactory_name() {
        return factory_name;
    }
}
