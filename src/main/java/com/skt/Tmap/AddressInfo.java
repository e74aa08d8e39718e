/*
 * Plain holder for one address lookup result: every field is a public String that stays null until
 * a caller assigns it, and nothing checks or combines them.
 */
package com.skt.Tmap;

public class AddressInfo {

	public String strBuildingIndex; 

	public String strBuildingName;

	public String strMappingDistance;

	public String strBunji;

	public String strRoadCode;

	public String strRoadName;

	public String strFullAddress;

	public String strRi;

	public String strAddressType;

	public String strLegalDong;

	public String strLegalDongCode;

	public String strCity_do;

	public String strGu_gun;
}
