package com.skt.Tmap;

/**
 * Data class that stores business category information.
 */
public class BizCategory {
  /**
   * Three category levels (upper, middle, lower), each with a code and a name. Fields are public
   * and start null, and setters only assign, so any level may be null or written directly without
   * the setters.
   */
  public String upperBizCode;
  public String upperBizName;
  public String middleBizCode;
  public String middleBizName;
  public String lowerBizCode;
  public String lowerBizName;

  /**
   * Sets the upper business category code.
   * @param upperBizCode the upper business category code
   */
  public void setUpperBizCode(String upperBizCode) {
    this.upperBizCode = upperBizCode;
  }

  /**
   * Gets the upper business category code.
   * @return the upper business category code
   */
  public String getupperBizCode() {
    // Spelled with a lowercase "upper", unlike the other getters. Callers must use this exact
    // name.
    return upperBizCode;
  }

  /**
   * Sets the upper business category name.
   * @param upperBizName the upper business category name
   */
  public void setUpperBizName(String upperBizName) {
    this.upperBizName = upperBizName;
  }

  /**
   * Gets the upper business category name.
   * @return the upper business category name
   */
  public String getUpperBizName() {
    return upperBizName;
  }

  /**
   * Sets the middle business category code.
   * @param middleBizCode the middle business category code
   */
  public void setMiddleBizCode(String middleBizCode) {
    this.middleBizCode = middleBizCode;
  }

  /**
   * Gets the middle business category code.
   * @return the middle business category code
   */
  public String getMiddleBizCode() {
    return middleBizCode;
  }

  /**
   * Sets the middle business category name.
   * @param middleBizName the middle business category name
   */
  public void setMiddleBizName(String middleBizName) {
    this.middleBizName = middleBizName;
  }

  /**
   * Gets the middle business category name.
   * @return the middle business category name
   */
  public String getMiddleBizName() {
    return middleBizName;
  }

  /**
   * Sets the lower business category code.
   * @param lowerBizCode the lower business category code
   */
  public void setLowerBizCode(String lowerBizCode) {
    this.lowerBizCode = lowerBizCode;
  }

  /**
   * Gets the lower business category code.
   * @return the lower business category code
   */
  public String getLowerBizCode() {
    return lowerBizCode;
  }

  /**
   * Sets the lower business category name.
   * @param lowerBizName the lower business category name
   */
  public void setLowerBizName(String lowerBizName) {
    this.lowerBizName = lowerBizName;
  }

  /**
   * Gets the lower business category name.
   * @return the lower business category name
   */
  public String getLowerBizName() {
    return lowerBizName;
  }
}
