/*
 * Serializable record of one scanned page: its number, front and back file paths and per-side
 * blank flags. The package-private constructor is the only one and assigns all five fields as
 * passed, null paths included, so the field defaults are never observed. Values are read through
 * getters and have no setters.
 */
package com.belnonex.pfu.mobile.device;

import java.io.Serializable;

public class SSDevicePageInfo implements Serializable
{
	private int pageNumber = 1;
    private String filePathFront = "";
    private String filePathBack = "";
    private boolean blankFront = false;
    private boolean blankBack = false;
	
	//This class may not be constructed by any third party
    SSDevicePageInfo(int pageNumber, String filenameFront, String filenameBack, boolean blankFront, boolean blankBack)
    {
    	this.pageNumber = pageNumber;
    	this.filePathFront = filenameFront;
    	this.filePathBack = filenameBack;
    	this.blankFront = blankFront;
    	this.blankBack = blankBack;
    }
    
    public boolean getBlankBack()
    {
        return blankBack;
    }

	
	public boolean getBlankFront() 
	{
		return blankFront;
	}

	
	public String getFilePathBack()
	{
		return filePathBack;
	}

	
	public String getFilePathFront() 
	{
		return filePathFront;
	}

	
	public int getPageNumber() 
	{
		return pageNumber;
	}
    
}
