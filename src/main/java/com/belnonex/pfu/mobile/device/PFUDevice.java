/*
 * Abstract device whose connection operations are left to subclasses. The connection status is an
 * int that starts at 4097 and is wrapped in a new PFUDeviceConnectStatus on each read.
 */
package com.belnonex.pfu.mobile.device;

public abstract class PFUDevice 
{
	int m_connectionStatus = 4097;
    
	public abstract PFUDeviceResult connect(); 
    public PFUDeviceConnectStatus getConnectionStatus()
    {
    	return new PFUDeviceConnectStatus(m_connectionStatus);
    }
	public abstract int getDeviceType();
	public abstract PFUDeviceResult disconnect();
	public abstract String getDeviceName();
	public abstract String getProductID();
	public abstract String getMacAddress();
	
	
	PFUDevice()
	{
    	m_connectionStatus = 4097;
	}
}
