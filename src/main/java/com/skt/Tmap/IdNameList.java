/*
 * Groups a list of names under one id; addName appends, so duplicates and nulls are kept.
 */
package com.skt.Tmap;

import java.util.ArrayList;

public class IdNameList {
	private ArrayList<String> names = new ArrayList<String>();
	private String id = "";
	public void setID(String id)
	{
		this.id = id;
	}
	public String getID()
	{
		return this.id;
	}
	public void addName(String name)
	{
		this.names.add(name);
	}
	/**
	 * Returns the live list, so changes made by callers alter this object directly.
	 */
	public ArrayList<String> getNameArry()
	{
		return this.names;
	}
}
