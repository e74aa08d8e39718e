package com.belnonex.pfu.mobile.device;

import java.io.Serializable;

/**
 * Read-only snapshot of scanner info. The constructor overwrites every default, so -1 appears only
 * when the caller passes it.
 */
public class SSDeviceInfo implements Serializable
{
	private int pageCount = INVALID_VALUE;
    private int rollerCount = INVALID_VALUE;
    private int wifiStrength = INVALID_VALUE;
    private String firmware = "";
    private int batteryLevel = INVALID_VALUE;
    
    /**
     * Usable in the initializers above because it is a compile-time constant.
     */
    public static final int INVALID_VALUE = -1;
	
	//This class may not be constructed by any third party
    SSDeviceInfo(int scannedPages, int lifeCount, int wifiStrength, String firmwareInfo, int battery)
    {
    	pageCount = scannedPages;
        rollerCount = lifeCount;
        this.wifiStrength = wifiStrength;
        firmware = firmwareInfo;
        batteryLevel = battery;
    }
	
	 /// <summary>
    /// The total scanned page count
    /// </summary>
	 public int getTotalScanPageCount()
	 {
	        return pageCount;
	 }
	 
	/// <summary>
    /// The pick roller life count
    /// </summary>
	 public int getRollerCount()
	 {
	        return rollerCount;
	 }
	 
	 public final static int DEVICE_INFO_WIFI_STRENGHT_NONE = 0;
     public final static int DEVICE_INFO_WIFI_STRENGHT_WEAK = 1;
     public final static int DEVICE_INFO_WIFI_STRENGHT_MDEIUM = 2;
     public final static int DEVICE_INFO_WIFI_STRENGHT_STRONG = 3;
     /**
      * Evaluates to 16, not 4, so it does not follow STRONG (3) in sequence.
      */
     public final static int DEVICE_INFO_WIFI_STRENGHT_ACCESSPOINT = 4*4;
	 
	/// <summary>
    /// The wifi strength of the connected scanner
    /// </summary>
	 public int getWIFIStrength()
	 {
	        return wifiStrength;
	 }
	    
	/// <summary>
    /// The firmware revision
    /// </summary>
	 public String getFirmware()
	 {
	        return firmware;
	 }
	 
	/// <summary>
    /// The current battery level
    /// </summary>
	 public int getBatteryLevel()
	 {
	        return batteryLevel;
	 }
}
