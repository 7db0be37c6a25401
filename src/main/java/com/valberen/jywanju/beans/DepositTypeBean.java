/*
 * Pairs a deposit type's name with its int id; the two are set independently, and unset values
 * read as null and 0.
 */
package com.valberen.jywanju.beans;

/**
 * 定金类型
 *
 */
public class DepositTypeBean {
	private String TypeName;
    private int TypeId;
	public int getTypeId() {
		return TypeId;
	}
	public void setTypeId(int typeId) {
		TypeId = typeId;
	}
	public String getTypeName() {
		return TypeName;
	}
	public void setTypeName(String typeName) {
		TypeName = typeName;
	}
}
