/*
 * Abstract result holding one integer error code, set once by the package-private constructor; the
 * NOERR constant is 0.
 */
package com.belnonex.pfu.mobile.device;

public abstract class PFUDeviceResult 
{
	private int errorCode = 0;
	public static final int PFUDEVICEERR_NOERR = 0;
	public static final int PFUDEVICEERR_UNKNOWERR = 0xFFFF;
	
	public int getErrorCode() {
		return errorCode;
	}
	PFUDeviceResult(int err)
	{
		errorCode = err;
	}
}
