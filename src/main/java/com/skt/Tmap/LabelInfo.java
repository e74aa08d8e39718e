/*
 * Holds one label's id, name and coordinates, all kept as unparsed strings.
 */
package com.skt.Tmap;

public class LabelInfo {

	public String id;

	public String labelName;

	public String labelLon;

	public String labelLat;

}
