/*
 * Describes one product image: int ids for the image and its product, five address or description
 * strings, an image type name, a sign id, and two int flags. The class only stores values; no
 * setter validates or derives a field, and unset strings read as null while unset ints read as 0.
 */
package com.valberen.jywanju.beans;

/**
 * 商品图片列表
 *
 */
public class GoodsAlbumBean {
    /**
     * Id identifies this image and ProductId the product it belongs to; nothing here checks that
     * ProductId is set.
     */
    private int Id;
    private int ProductId;
    private String ThumbnailAddress;
    private String ImageAddress;
    private String OriginalAddress;
    private String HrThumbnail;
    private String Descriptoin;

    /**
     * This id is a plain int, so an image with no sign reads as 0 unless set.
     */
    private int SpecificaticationSignId;

    /**
     * This flag and IsLongVerticalMainImage are ints, not booleans, so any int is stored as given.
     */
    private int IsSpecialspecificationsSign;

    private String ImgTypeName;

    private int IsLongVerticalMainImage;
    
    

	/**
	 * Returns 0 when the flag was never set.
	 */
	public int getIsLongVerticalMainImage() {
		return IsLongVerticalMainImage;
	}

	public void setIsLongVerticalMainImage(int isLongVerticalMainImage) {
		IsLongVerticalMainImage = isLongVerticalMainImage;
	}

	public String getImgTypeName() {
		return ImgTypeName;
	}

	public void setImgTypeName(String imgTypeName) {
		ImgTypeName = imgTypeName;
	}

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public int getProductId() {
		return ProductId;
	}

	public void setProductId(int productId) {
		ProductId = productId;
	}

	public String getThumbnailAddress() {
		return ThumbnailAddress;
	}

	public void setThumbnailAddress(String thumbnailAddress) {
		ThumbnailAddress = thumbnailAddress;
	}

	public String getImageAddress() {
		return ImageAddress;
	}

	public void setImageAddress(String imageAddress) {
		ImageAddress = imageAddress;
	}

	public String getOriginalAddress() {
		return OriginalAddress;
	}

	public void setOriginalAddress(String originalAddress) {
		OriginalAddress = originalAddress;
	}

	public String getHrThumbnail() {
		return HrThumbnail;
	}

	public void setHrThumbnail(String hrThumbnail) {
		HrThumbnail = hrThumbnail;
	}

	/**
	 * The accessors keep the field's spelling, Descriptoin, so renaming only the field or only the
	 * accessor pair would break the get/set naming pair for that property.
	 */
	public String getDescriptoin() {
		return Descriptoin;
	}

	public void setDescriptoin(String descriptoin) {
		Descriptoin = descriptoin;
	}

	public int getSpecificaticationSignId() {
		return SpecificaticationSignId;
	}

	public void setSpecificaticationSignId(int specificaticationSignId) {
		SpecificaticationSignId = specificaticationSignId;
	}

	public int getIsSpecialspecificationsSign() {
		return IsSpecialspecificationsSign;
	}

	/**
	 * Stores the value unchanged; no range such as 0 or 1 is enforced.
	 */
	public void setIsSpecialspecificationsSign(int isSpecialspecificationsSign) {
		IsSpecialspecificationsSign = isSpecialspecificationsSign;
	}
}
