/*
 * Abstract base for device managers. Subclasses supply discovery (a unicast lookup by name, a
 * timed search and a device list) and a context, while the base class holds the connected device
 * and the manager type. Log-level get and set go straight to the shared PfuLogger instance, so a
 * level set through one manager applies to all of them. Callers get an instance by reflection
 * through getDeviceManagerWithType.
 */
package com.belnonex.pfu.mobile.device;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.List;

public abstract class DeviceManager
{
	public static final int PFUDEVICETYPE_UNKNOW = 0;
	public static final int PFUSCANSNAP_ALL = 0;
	
	public static final int LOG_LEVEL_NOLOG = 0;
	public static final int LOG_LEVEL_ERROR = 1;
	public static final int LOG_LEVEL_INFO = 2;
	public static final int LOG_LEVEL_DEBUG = 3;
	
	PFUDevice connectedDevice = null; 
	int managerType = PFUDEVICETYPE_UNKNOW;
	
	public PFUDevice getConnectedDevice()
	{
		return this.connectedDevice;
	}
	public abstract PFUDeviceResult findDeviceUnicast(String deviceName);

	public abstract List<PFUDevice> getDeviceList ();
	
	
	/**
	 * Looks up a public static getDeviceManager(int, Context) on the given subclass and invokes it
	 * with a null receiver. Any exception, including a missing method or a failed cast, is printed
	 * to stderr and null is returned, so callers must check for null.
	 */
	public static DeviceManager getDeviceManagerWithType(Class<? extends DeviceManager>managerClass, int type, Context context)
	{
		DeviceManager manager = null;

		try 
		{
			Method getInstanceMethod = managerClass.getMethod("getDeviceManager", new Class[]{int.class, Context.class});
			Object tmp = getInstanceMethod.invoke(null, new Object[]{Integer.valueOf(type), context });
		
			manager = ((DeviceManager)tmp);
		    } catch (Exception e) {
		      System.err.println(e);
		    }
		
		return manager;
	}
	
	public int getLogLevel()
	{
		return PfuLogger.getInstance().getLogLevel();
	}
	public void setLogLevel(int logLevel)
	{
		PfuLogger.getInstance().setLogLevel(logLevel);
	}
	
	
	public abstract PFUDeviceResult searchForDevices(int timeoutSec) ;
	
	abstract void setContext(Context context);
}
