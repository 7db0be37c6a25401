/*
 * Carries a level plus up to three positions as a cart message; each constructor fills the
 * positions left to right, and any position not passed stays 0. For example, new
 * ShoppingCartMsgEvent(2, 5) gives level 2, onePosition 5, twoPosition 0 and threePosition 0. As a
 * result, an omitted position cannot be told apart from an explicit index 0.
 */
package com.valberen.jywanju.beans;

public class ShoppingCartMsgEvent {
  private int onePosition = 0;
  private int twoPosition = 0;
  private int threePosition = 0;
  /**
   * level has no initialiser, but every constructor sets it.
   */
  private int level;

  public ShoppingCartMsgEvent(int level) {
    this.level = level;
  }

  public ShoppingCartMsgEvent(int level, int onePosition) {
    this.level = level;
    this.onePosition = onePosition;
  }

  public ShoppingCartMsgEvent(int level, int onePosition, int twoPosition) {
    this.level = level;
    this.onePosition = onePosition;
    this.twoPosition = twoPosition;
  }

  public ShoppingCartMsgEvent(int level, int onePosition, int twoPosition, int threePosition) {
    this.level = level;
    this.onePosition = onePosition;
    this.twoPosition = twoPosition;
    this.threePosition = threePosition;
  }

  public int getLevel() {
    return level;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public int getOnePosition() {
    return onePosition;
  }

  public void setOnePosition(int onePosition) {
    this.onePosition = onePosition;
  }

  public int getTwoPosition() {
    return twoPosition;
  }

  public void setTwoPosition(int twoPosition) {
    this.twoPosition = twoPosition;
  }

  public int getThreePosition() {
    return threePosition;
  }

  public void setThreePosition(int threePosition) {
    this.threePosition = threePosition;
  }
}
