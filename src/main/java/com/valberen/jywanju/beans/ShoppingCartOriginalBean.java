/*
 * Pairs a cart record with the product it refers to: the outer object holds one nested
 * ShoppingCart and one GoodsBean. Both are replaced through plain setters and are null until set.
 * The nested class stores the cart entry's quantity, ids, specification, stock and arrival data,
 * terminal and source fields, again with direct accessors only. Unlike the other cart beans,
 * neither class implements Serializable.
 */
package com.valberen.jywanju.beans;

public class ShoppingCartOriginalBean {
  private ShoppingCart ShoppingCartInfo;
  private GoodsBean ProductInfo;

  public ShoppingCart getShoppingCartInfo() {
    return ShoppingCartInfo;
  }

  public void setShoppingCartInfo(ShoppingCart shoppingCartInfo) {
    ShoppingCartInfo = shoppingCartInfo;
  }

  public GoodsBean getProductInfo() {
    return ProductInfo;
  }

  public void setProductInfo(GoodsBean productInfo) {
    ProductInfo = productInfo;
  }

  /**
   * Declared static, so a ShoppingCart can be built and used on its own and holds no reference to
   * an enclosing ShoppingCartOriginalBean.
   */
  public static class ShoppingCart {
    /**
     * ProductId is a String here, whereas ShoppingCartBean keeps its product ids as int, so moving
     * a value between them needs a conversion.
     */
    private String ProductId; //商品id
    private int Quantity; //数量
    private int ShoppingcartId; //购物车id
    private int SpecificationId; //规格id
    private String Specification; //规格
    private String ProSpecStatus;
    /**
     * The codes noted here (0 normal, 1 out of stock) differ from the 1 and 2 codes noted on
     * ShoppingCartBean's field of the same name, so copying between them means mapping the codes.
     */
    private int IsStockOut; //是否无货 （0正常 1缺货） int
    private String ArrivalDate; //到货日期
    private int TerminalType; //终端
    private String ProFromType;//商品来源类型
    private String ProFromId;//商品来源ID

    public int getShoppingcartId() {
      return ShoppingcartId;
    }

    public void setShoppingcartId(int shoppingcartId) {
      ShoppingcartId = shoppingcartId;
    }

    public String getProductId() {
      return ProductId;
    }

    public void setProductId(String productId) {
      ProductId = productId;
    }

    public int getQuantity() {
      return Quantity;
    }

    public void setQuantity(int quantity) {
      Quantity = quantity;
    }

    public int getSpecificationId() {
      return SpecificationId;
    }

    public void setSpecificationId(int specificationId) {
      SpecificationId = specificationId;
    }

    public String getSpecification() {
      return Specification;
    }

    public void setSpecification(String specification) {
      Specification = specification;
    }

    public String getProSpecStatus() {
      return ProSpecStatus;
    }

    public void setProSpecStatus(String proSpecStatus) {
      ProSpecStatus = proSpecStatus;
    }

    public int getIsStockOut() {
      return IsStockOut;
    }

    public void setIsStockOut(int isStockOut) {
      IsStockOut = isStockOut;
    }

    public String getArrivalDate() {
      return ArrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
      ArrivalDate = arrivalDate;
    }

    public String getProFromType() {
      return ProFromType;
    }

    public void setProFromType(String proFromType) {
      ProFromType = proFromType;
    }

    public String getProFromId() {
      return ProFromId;
    }

    public void setProFromId(String proFromId) {
      ProFromId = proFromId;
    }

    public int getTerminalType() {
      return TerminalType;
    }

    public void setTerminalType(int terminalType) {
      TerminalType = terminalType;
    }
  }
}
