/*
 * Runs a scan session against one network scanner host, using the int scanStatus as shared state
 * that the session operations check before acting, each reporting back through a DeviceError code.
 * connect attaches the shared ConnectionHandler from SSDeviceManager, and beginScanSession opens a
 * session and writes defaults into the ScannerSettings singleton. scanDocuments maps ScanOptions
 * onto those settings, validates them and either starts a scan or continues the previous one, and
 * endScanSession finishes the scan and may put the status back to 4099. The checks enforce
 * beginScanSession, then scanDocuments any number of times, then endScanSession, and disconnect is
 * refused while a session is open. updateScanStatus stores each change, copies connection-level
 * codes into the inherited connection status and broadcasts real changes locally.
 */
package com.belnonex.pfu.mobile.device;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * Device for one scanner host. Logger, handler, scan status and session flags are transient;
 * readObject restores the logger and the starting scan status after deserialization, and only
 * hostInfo and password carry over.
 */
public class PFUSSDevice extends PFUDevice implements Serializable 
{
	transient PfuLogger logger = PfuLogger.getInstance();
	HostInfo hostInfo = null;
	/**
	 * Set by connect to the shared handler and set back to null by clearStaleConnection when the
	 * handler now serves another host. Several operations treat null as "nothing to do" and still
	 * return 0.
	 */
	transient ConnectionHandler scanner = null;
	
	String password = null;
	/**
	 * Starts at 4097, one of the codes the checks treat as not connected. It changes only through
	 * updateScanStatus.
	 */
	transient int scanStatus = 4097;
	
	/**
	 * True after a successful startScan in the current session, so that later scanDocuments calls
	 * continue that scan instead of starting a new one. Both beginScanSession and endScanSession
	 * clear it.
	 */
	private transient boolean pageScanned = false;
    private transient boolean sessionBegun = false;
    
    /**
     * Static and shared by all devices. updateScanStatus hands it to LocalBroadcastManager, so
     * setAppContext must run before any status change is broadcast.
     */
    private static Context appContext = null;
	
	/**
	 * The checks run in order: 4100, 4097 or 4098 gives 40963 (not connected), any status other
	 * than 4099 gives 40964, and an already open session gives 40964. For example, status 4099
	 * with no session opens one and returns 0.
	 */
	public synchronized DeviceError beginScanSession()
	{
		logger.addLog("", "Method : Begin", DeviceManager.LOG_LEVEL_INFO);
		if (getScanStatus().getStatus() == 4100
				|| getScanStatus().getStatus() == 4097
				|| getScanStatus().getStatus() == 4098) {
			//These status codes indicate we aren't connected at all
			logger.addLog("", "err : " + "SSDEVICEERR_DEVICE_NOT_CONNECTED", DeviceManager.LOG_LEVEL_ERROR);
			logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
			return new DeviceError(40963);
		}
        if(getScanStatus().getStatus() != 4099)
        {
			//Only begin a session from the ready state
			logger.addLog("", "err : " + "SSDEVICEERR_SEQUENCE_ERR", DeviceManager.LOG_LEVEL_ERROR);
			logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
			return new DeviceError(40964);
        }
        
        if (sessionBegun) {
        	// Session has already been started
        	logger.addLog("", "err : " + "SSDEVICEERR_SEQUENCE_ERR", DeviceManager.LOG_LEVEL_ERROR);
        	logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
        	return new DeviceError(40964);
        }
		
        // Indicate that the scanning session has started
        sessionBegun = true;
        pageScanned = false;
        // Overwrites the shared settings, so nothing from an earlier session survives. The save
        // path becomes "", which validateScanSettings rejects with 40966 unless scanDocuments
        // supplies a save folder.
        applyDefaultScanSettings();
        logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
        return new DeviceError(0);
        
	}
	/**
	 * Drops a stale handler first. Unlike beginScanSession, only 4097 and 4098 count as not
	 * connected here, so 4100 falls through to the 40961 check and returns 40964. With no handler
	 * it returns 0 without cancelling anything.
	 */
	public synchronized DeviceError cancelScan()
	{
		logger.addLog("", "Method : Begin", DeviceManager.LOG_LEVEL_INFO);
		clearStaleConnection();
		if (getScanStatus().getStatus() == 4097
				|| getScanStatus().getStatus() == 4098) {
			//These status codes indicate we aren't connected at all
			logger.addLog("", "err : " + "SSDEVICEERR_DEVICE_NOT_CONNECTED", DeviceManager.LOG_LEVEL_ERROR);
			logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
			return new DeviceError(40963);
		}
		
		if (getScanStatus().getStatus() != 40961) {
			//A scan can only be cancelled while transferring
			logger.addLog("", "err : " + "SSDEVICEERR_SEQUENCE_ERR", DeviceManager.LOG_LEVEL_ERROR);
			logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
			return new DeviceError(40964);
		}
		if(this.scanner != null)
		{
            	if(this.scanner.isScanActive())
            	{
            		// An active scan may be cancelled only once the handler is waiting for its
            		// end; an active scan in any other phase is refused with 40964.
            		if(this.scanner.waitingForEnd)
            		{
            			
            		}
            		else
            		{
            			logger.addLog("", "err : " + "SSDEVICEERR_SEQUENCE_ERR", DeviceManager.LOG_LEVEL_ERROR);
            			logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
            			return new DeviceError(40964);
            		}
            	}
			this.scanner.cancelScan(true);
				logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
				return new DeviceError(0);
		}
		else
		{
			logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
			return new DeviceError(0);
		}
	}
	/**
	 * The result depends only on the handler's isConnected after attachDevice. On failure the
	 * handler stays assigned and scanStatus is not changed here.
	 */
	@Override
	public synchronized PFUDeviceResult connect() 
	{
		logger.addLog("", "Method : Begin", DeviceManager.LOG_LEVEL_INFO);
		clearStaleConnection();
		scanner = SSDeviceManager.scannerPrefs;
		scanner.attachDevice(this);
		if(!scanner.isConnected())
		{
			logger.addLog("", "err : " + "SSDEVICEERR_UNKNOWERR", DeviceManager.LOG_LEVEL_ERROR);
			logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
			return new DeviceError(65535);
		}
		else
		{
			logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
			return new DeviceError(0);
		}
	}
	/**
	 * Needs an open session (else 40964) and refuses while status is 40961 (returns 40965). It
	 * finishes any active scan and returns the handler's end code, or 0 when there is no handler.
	 * The session flags are cleared on every path past those two checks. Example: session open,
	 * status 40962, handler idle with end code 0, so status becomes 4099, a change is broadcast
	 * and 0 is returned.
	 */
	public synchronized DeviceError endScanSession()
	{
		logger.addLog("", "Method : Begin", DeviceManager.LOG_LEVEL_INFO);
		
		if(!sessionBegun)
		{
			logger.addLog("", "err : " + "SSDEVICEERR_SEQUENCE_ERR", DeviceManager.LOG_LEVEL_ERROR);
			logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
			return new DeviceError(40964);
        }
        
        if ((getScanStatus().getStatus() == 40961)) {
        	// Method was called while transferring
        	logger.addLog("", "err : " + "SSDEVICEERR_SEQUENCE_ERR", DeviceManager.LOG_LEVEL_ERROR);
        	logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
        	return new DeviceError(40965);
        }
        
        clearStaleConnection();
        int res = 0;
        if(this.scanner != null)
        {
	        if(this.scanner.isScanActive())
	        {
	        	this.scanner.finishScan(true);
	        }
	        res = this.scanner.getEndCode();
        }
		// Only these end states are put back to 4099; any other status, such as 40964 on a product
		// outside the two matched substrings, is left as it is.
		if(getScanStatus().getStatus() == 40963
        		|| getScanStatus().getStatus() == 40962
        		|| (getScanStatus().getStatus() == 40964 && getProductID() != null
        			&& (getProductID().contains("ix1500") || getProductID().contains("ix1600")))) //Status 40964 returns to ready only for the ix1500/ix1600
        {
        	updateScanStatus(4099);
        }
        // Indicate that the scanning session has ended
        this.sessionBegun = false;
        pageScanned = false;
    	
    	logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
    	return new DeviceError(res);
	}
	
	/**
	 * Package-private, so devices are created only inside this package. password and scanner start
	 * null and the status starts at 4097.
	 */
	PFUSSDevice(HostInfo host)
	{
		hostInfo = host;
	}
	
	/**
	 * Transient fields come back as Java defaults, so scanStatus is reset by hand. Left at 0, it
	 * would match none of the not-connected codes, and beginScanSession would return 40964 instead
	 * of 40963. scanner stays null, so the device must connect again.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		in.defaultReadObject();
		logger = PfuLogger.getInstance();
		scanStatus = 4097;
	}
	
	static void setAppContext(Context context)
	{
		appContext = context;
	}
	
	private synchronized void setStatus(int newStatus)
	{
		scanStatus = newStatus;
	}
	
	/**
	 * Compares the handler's connected host with this device's hostInfo through isScanSnapSame. On
	 * a mismatch it only drops this device's reference and does not disconnect the handler, which
	 * may be serving another device.
	 */
	private void clearStaleConnection()
	{
		if (scanner != null)
		{
			HostInfo connHost = scanner.getConnectedHost();
			if (connHost.isScanSnapSame(hostInfo)) {
				//Connected host matches. Fine
			} else 
			{
				//Not same host. Must have disconnected. Clear connection state.
				scanner = null;
			}
		}
	}
	
	HostInfo getHostInfo()
	{
		return hostInfo;
	}
	
	@Override
	public String getDeviceName() 
	{
		if(hostInfo == null)
			return null;
		return hostInfo.getHostName();
	}

	/**
	 * Maps three key codes to 4150, one to 4192 and one to 4167. Unknown codes and a null hostInfo
	 * give 0.
	 */
	@Override
	public int getDeviceType() 
	{
		if(hostInfo == null)
			return 0;
		
			int keyCode = hostInfo.getKeyCode();
			switch (keyCode) {
			case 1396790834:
			case 1447382611:
			case 1936936530:
				{
					return 4150;
				}
			case 1397642062:
				{
					return 4192;
				}
			case 1397966158:
				{
					return 4167;
				}
				
			}
			return 0;
	}

	public String getIPAddress() 
	{
		if(hostInfo == null)
			return null;
		
		return hostInfo.getIPAddress();
	}

	@Override
	public String getMacAddress() 
	{
		if(hostInfo == null)
			return null;
		
		return hostInfo.getMacAddress();
	}

	public String getPassword() 
	{
		return password;
	}

	@Override
	public String getProductID() 
	{
		if(hostInfo == null)
			return null;
		return hostInfo.getProductName();
	}
	/**
	 * Each call builds a new wrapper around the current value, so the repeated
	 * getScanStatus().getStatus() calls in the checks each read scanStatus afresh.
	 */
	public synchronized SSDeviceScanStatus getScanStatus() {
		
		return new SSDeviceScanStatus(scanStatus);
	}
	
	/**
	 * Returns 40963 when not connected (4100, 4097 or 4098) and 40964 while a session is open.
	 * Otherwise it asks the handler to refresh its info, or returns 65535 when the handler was
	 * dropped as stale.
	 */
	public synchronized DeviceError getScannerInfo()
	{
		clearStaleConnection();
		if (getScanStatus().getStatus() == 4100
				|| getScanStatus().getStatus() == 4097
				|| getScanStatus().getStatus() == 4098)
		{
			logger.addLog("", "err : " + "SSDEVICEERR_DEVICE_NOT_CONNECTED", DeviceManager.LOG_LEVEL_ERROR);
			return new DeviceError(40963);
		}
		if(this.sessionBegun)
		{
			logger.addLog("", "err : " + "SSDEVICEERR_SEQUENCE_ERR", DeviceManager.LOG_LEVEL_ERROR);
			return new DeviceError(40964);
		}
		if(scanner != null) 
		{	
			scanner.refreshInfo();
		}
		else
		{
			logger.addLog("", "err : " + "SSDEVICEERR_UNKNOWERR", DeviceManager.LOG_LEVEL_ERROR);
			return new DeviceError(65535);
		}
		
		return new DeviceError(0);
	}
		
	public boolean isBeginScanSession()
	{
		return this.sessionBegun;
	}
	
	/**
	 * Allowed only from status 40962, after the connection checks. It returns the handler's own
	 * result code, or 0 when there is no handler.
	 */
	public synchronized DeviceError removeMultifeedDetectedPage()
	{
		logger.addLog("", "Method : Begin", DeviceManager.LOG_LEVEL_INFO);
		if (getScanStatus().getStatus() == 4100
				|| getScanStatus().getStatus() == 4097
				|| getScanStatus().getStatus() == 4098) {
			//These status codes indicate we aren't connected at all
			logger.addLog("", "err : " + "SSDEVICEERR_DEVICE_NOT_CONNECTED", DeviceManager.LOG_LEVEL_ERROR);
			logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
			return new DeviceError(40963);
		}
		
		if (getScanStatus().getStatus() != 40962) {
			//Only possible after a scan ended with an error
			logger.addLog("", "err : " + "SSDEVICEERR_SEQUENCE_ERR", DeviceManager.LOG_LEVEL_ERROR);
			logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
			return new DeviceError(40964);
		}
		clearStaleConnection();
		if (this.scanner != null)
		{
			int res = this.scanner.removeMultifeedPage();
			logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
			return new DeviceError(res);
		}
		else
		{
			logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
			return new DeviceError(0);
		}
	}
	
	/**
	 * The checks run in order: a stale handler is dropped, then not connected gives 40963,
	 * transferring (40961) gives 40965, no session gives 40964, no handler gives 40964, and any
	 * status other than 4099, 40962 or 40964 on the two matched products gives 40964. After that,
	 * pageScanned picks between continuing the session's scan and starting a first one.
	 */
	public synchronized DeviceError scanDocuments(ScanOptions options)
	{
		logger.addLog("", "Method : Begin", DeviceManager.LOG_LEVEL_INFO);
		clearStaleConnection();
		if (getScanStatus().getStatus() == 4100
				|| getScanStatus().getStatus() == 4097
				|| getScanStatus().getStatus() == 4098) {
			//These status codes indicate we aren't connected at all
			logger.addLog("", "err : " + "SSDEVICEERR_DEVICE_NOT_CONNECTED", DeviceManager.LOG_LEVEL_ERROR);
			logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
			return new DeviceError(40963);
		}
		
		if (getScanStatus().getStatus() == 40961) {
			logger.addLog("", "err : " + "SSDEVICEERR_SCANNING_ERR", DeviceManager.LOG_LEVEL_ERROR);
			logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
	        return new DeviceError(40965);
		}
		
		if (!sessionBegun) {
			// Method was called out of sequence
			logger.addLog("", "err : " + "SSDEVICEERR_SEQUENCE_ERR", DeviceManager.LOG_LEVEL_ERROR);
			logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
	        return new DeviceError(40964);
		}
		
		if(this.scanner != null)
		{
			if((getScanStatus().getStatus() == 4099)
					|| (getScanStatus().getStatus() == 40962) 
					|| (getScanStatus().getStatus() == 40964 && (getProductID() != null) && (getProductID().contains("ix1500") || getProductID().contains("ix1600"))) //The ix1500/ix1600 may also scan from status 40964
            )
			{
					int ret = 0;
					// Continuing path. The two matched products get their ready flag set again and
					// prepareScan runs before any settings change. Options are applied with
					// forContinuing true, which keeps file format, eDoc mode and save folder from
					// the first scan. Null options are skipped here, unlike the first scan.
					if(pageScanned == true)
					{
						if(getProductID().contains("ix1500") || getProductID().contains("ix1600")) //The ix1500/ix1600 need the ready flag set again
						{
							if(scanner.ready == false)
							{
								scanner.setReady(true);
							}
						}
						scanner.prepareScan();
						
						//When this scan is continuing on the previous one, we do not override remaining settings i.e. file format/EDOC
						if(options != null)
						{
							ret = applyScanRequest(options, true);
							
							if(ret != 0)
							{
								logger.addLog("", "setScanSnapSettings Error : " + ret, DeviceManager.LOG_LEVEL_ERROR);
								logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
								return new DeviceError(ret);
							}
						}
						ScannerSettings settings = ScannerSettings.getInstance();
						ret = validateScanSettings(settings);
						if(ret != 0)
						{
							logger.addLog("", "checkScanSetting Error : " + ret, DeviceManager.LOG_LEVEL_ERROR);
							logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
							return new DeviceError(ret);
						}
						String filePath = new String(settings.getFileSavePath());
	                    
	                    // A false result gives 65535 while pageScanned stays true, so the next
	                    // call tries to continue again.
	                    boolean contscan_ok = scanner.continueScan(settings, filePath);
	                    
	                    if(contscan_ok)
	                    {
	                    	logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
	                    	return new DeviceError(0);
	                    	
	                    	
	                    }
	                    else
	                    {
	                    	logger.addLog("", "err : " + "SSDEVICEERR_UNKNOWERR", DeviceManager.LOG_LEVEL_ERROR);
	                    	logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
	                    	return new DeviceError(65535);
	                    }
	                    
					}
					else
					{
						// First-scan path. Here options are required, because applyScanRequest
						// returns 40962 for null.
						ret = applyScanRequest(options, false);
						if(ret != 0)
						{
							logger.addLog("", "setScanSnapSettings Error : " + ret, DeviceManager.LOG_LEVEL_ERROR);
							logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
							return new DeviceError(ret);
						}
						ScannerSettings settings = ScannerSettings.getInstance();
						
						// On this path a validation failure logs only the method end before
						// returning the code.
						ret = validateScanSettings(settings);
						if(ret != 0)
						{
							logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
							return new DeviceError(ret);
						}
						String filePath = new String(settings.getFileSavePath());
						boolean scan_ok = scanner.startScan(settings, filePath);
						
						if(scan_ok)
						{
							// Set only on success, so a failed start leaves the next call on the
							// first-scan path.
							pageScanned = true; 
							logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
							return new DeviceError(0);
						}
						else
						{
							logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
							return new DeviceError(65535);
						}
					}
			}
			else
			{
				logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
				return new DeviceError(40964);
			}
		}
		else
		{
			logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
			return new DeviceError(40964);
		}
	}
	
	public synchronized void setPassword(String password)
	{
		this.password = password;
	}	
	
	private synchronized void setConnectionStatus(int newStatus)
	{
		m_connectionStatus  = newStatus;
	}
	
	/**
	 * Synchronized on the same lock as the public methods; since Java locks are reentrant,
	 * endScanSession and disconnect can call it while holding the lock. Example: 4099 to 40961
	 * stores the new scan status, leaves the connection status at 4099 because 40961 is not
	 * connection-level, and broadcasts. Setting 40961 again broadcasts nothing.
	 */
	synchronized void updateScanStatus(int newStatus)
	{
		PFUDeviceConnectStatus oldStatus = getScanStatus();
		
		logger.addLog("", "Update Current Status : " + newStatus, DeviceManager.LOG_LEVEL_INFO);
		setStatus(newStatus);
		
		// Only these four codes are copied into the connection status that getConnectionStatus
		// reports.
		if(newStatus == 4097
				|| newStatus == 4098
				|| newStatus == 4100
				|| newStatus == 4099)	
		{
			//* Connection statuses are also stored as the connection status.
			setConnectionStatus(newStatus);
		}

		//Check if the old status and the new status are the same and if they are, do not fire off a notification
		if (oldStatus.getStatus() != newStatus)
		{
			SSDeviceScanStatus newDeviceStatus = new SSDeviceScanStatus(newStatus);
			LocalBroadcastManager broadcastManager  = LocalBroadcastManager.getInstance(appContext);
			//Broadcast the notification
			final Intent intent = new Intent("com.belnonex.pfu.mobile.device.notify.SSDeviceScanStatusDidChange.msg");
			intent.putExtra("com.belnonex.pfu.mobile.device.notify.SSDeviceScanStatusDidChange.data", newDeviceStatus);
			broadcastManager.sendBroadcast(intent);
		}
		
	}

    /// Set up the default scan settings
    void applyDefaultScanSettings() 
 {
        // Just perform the default scan settings up front.  
    	ScannerSettings settings = ScannerSettings.getInstance();
        // Does nothing when the settings singleton is missing or the product ID is null. When the
        // ID matches none of the three branches below, scan flags, face to read and multi-feed
        // keep their previous values. The "ix100" branch is tested first, so any ID containing
        // that substring takes it.
        if(settings == null || getProductID() == null)
        {
        	//Do nothing
        }
        else
        {
        	settings.setFileNameType(0);
            settings.setFileNameMain("");
            settings.setQuality(0);
            settings.setColorMode(0);
            // Density 6 is what applyScanRequest produces for brightness 0.
            settings.setBinaryDensity(6);
            settings.setDelWhitePage(true);
            settings.setBleedThroughReduction(false);
            settings.setEDocMode(false);
            
            settings.setPaperSize(0);
            settings.setFileCompression(3);
            settings.setScanFileType(2);
            
            // Set the work dir
            settings.setFileSavePath("");
            settings.setContinueRead(false);
            settings.setSequentialRead(true);
            if(getProductID().contains("ix100"))
            {
                settings.setScanFlags(1);
                settings.setFaceToRead(1);
                settings.setMultiFeed(false); //No multi feed detection for ix100
            }
            else if(getProductID().contains("ix500"))
            {
                settings.setScanFlags(0);
                settings.setFaceToRead(3);
                settings.setMultiFeed(true); //Enable multi feed detection for ix500
            }
            else if(getProductID().contains("ix1500") || getProductID().contains("ix1600"))
            {
            	settings.setScanFlags(0);
                settings.setFaceToRead(3);
                settings.setMultiFeed(true); //Enable multi feed detection for ix1500/ix1600
            }
        }
    }
	
	
	
	/**
	 * Only 4097 and 4098 count as not connected here. Transferring and an open session both give
	 * 40964. With a handler it asks the handler to disconnect and returns 0 without changing the
	 * status itself. Without one it records 4097 and returns 40963.
	 */
	@Override
	public synchronized DeviceError disconnect()
	{
		logger.addLog("", "Method : Begin", DeviceManager.LOG_LEVEL_INFO);
		clearStaleConnection();
		if (getScanStatus().getStatus() == 4097
				|| getScanStatus().getStatus() == 4098) {
			//These status codes indicate we aren't connected at all
			logger.addLog("", "err : " + "SSDEVICEERR_DEVICE_NOT_CONNECTED", DeviceManager.LOG_LEVEL_ERROR);
			logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO); 
			return new DeviceError(40963);
		}
		
		if (getScanStatus().getStatus() == 40961) {
			logger.addLog("", "err : " + "SSDEVICEERR_SEQUENCE_ERR", DeviceManager.LOG_LEVEL_ERROR);
			logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO); 
			return new DeviceError(40964);
		}
		if(sessionBegun)
		{
			logger.addLog("", "err : " + "SSDEVICEERR_SEQUENCE_ERR", DeviceManager.LOG_LEVEL_ERROR);
			logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO);
			return new DeviceError(40964);
		}
		if(scanner != null)
		{
			scanner.disconnect();
			logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO); 
	    	return new DeviceError(0);
		}
		else
		{
			updateScanStatus(4097);
			logger.addLog("", "err : " + "SSDEVICEERR_DEVICE_NOT_CONNECTED", DeviceManager.LOG_LEVEL_ERROR);
			logger.addLog("", "Method : End", DeviceManager.LOG_LEVEL_INFO); 
			return new DeviceError(40963);
		}
	}

    // Get revision string
    String getRevision() {
        
    	if(hostInfo == null)
    	{
    		return null;
    	}
    	return hostInfo.getRevision();
        
    }	
	
    /**
     * Returns true only when external storage is mounted and the path is non-empty, exists and is
     * not a regular file.
     */
    boolean isSaveFolderValid(String mFolder) 
	{
    	String state = Environment.getExternalStorageState();
    	if (!state.equals(Environment.MEDIA_MOUNTED)) {
    	    return false;
    	}
		if(mFolder == null || mFolder.equals(""))
		{
			return false;
		}
		else
		{
			File testFolder = new File(mFolder);
			if (!testFolder.exists()) {
				return false;
			}
			else if(testFolder.isFile())
			{
				return false;
			}
			
			return true;
		}

	}
    
    /**
     * Translates ScanOptions codes into ScannerSettings codes, where -9999 means "leave
     * unchanged". An out-of-range value returns 40962 at once, and fields written before that
     * point stay written. Format, eDoc mode and save folder are skipped when forContinuing is
     * true.
     */
    int applyScanRequest(ScanOptions options, boolean forContinuing) 
    {
	       // First get the common settings
    	ScannerSettings settings = ScannerSettings.getInstance();
    	if(options == null)
    	{	
    		return 40962;
    	}
    	else
    	{
    		int paperSize = options.getPaperSize();
    		if(paperSize != -9999)
    		{
	        	// Option codes 0 to 9 map to 0, 3, 4, 164, 165, 166, 181, 182, 1 and 2; for
	        	// example, option 3 becomes 164.
	        	switch(paperSize){
	        	case 0:
	        		{paperSize = 0; break;}
	        	case 1:
	        		{paperSize = 3; break;}
	        	case 2:
	        		{paperSize = 4; break;}
	        	case 3:
	        		{paperSize = 164; break;}
	        	case 4:
	        		{paperSize = 165; break;}
	        	case 5:
	        		{paperSize = 166; break;}
	        	case 6:
	        		{paperSize = 181; break;}
	        	case 7:
	        		{paperSize = 182; break;}
	        	case 8:
	        		{paperSize = 1; break;}
	        	case 9:
	        		{paperSize = 2; break;}
	        	default:
	        		{
	        		//Unknown paper size
	        		return 40962;
	        		}
	        	}
        	}
        	
        	if(paperSize != -9999)
        	{
        		settings.setPaperSize(paperSize);
        	}
        	
        	if (!forContinuing) {
            	//The file format is not changed when continuing a scan
            	int filetype = options.getFileFormat();
            	
            	// Option 1 becomes settings type 2 and option 0 stays 0, which matters to
            	// validateScanSettings' check of type 0 against color mode 3.
            	if(filetype == 1)
            	{
            		filetype = 2;
            	}
            	else if(filetype == 0)
            	{
            		filetype = 0;
            	}
            	else
            	{
            		if(filetype != -9999)
            		{
	            		return 40962;
            		}
            		else
            		{
            			//Not specified.
            		}
            	}
            	
            	if(filetype != -9999)
            	{
            		settings.setScanFileType(filetype);
            	}
			}
            	
            int colorMode = options.getColorMode();
            if(colorMode != -9999)
            {
	            // Values 0 to 3 pass through unchanged, so this switch only rejects other values.
	            switch(colorMode){
	            	case 0:
	            		colorMode = 0; break;
	            	case 1:
	            		colorMode = 1; break;
	            	case 2:
	            		colorMode = 2; break;
	            	case 3:
	            		colorMode = 3; break;
	            	default:
	            		//Unknown color mode
	            		return 40962;
	            }
            }
            if(colorMode != -9999)
            {
            	settings.setColorMode(colorMode);
            }
			        	
			int brightness = options.getBrightness();
			if(brightness != -9999)
			{
				// Brightness -5 to 5 becomes density 1 to 11, that is value plus 6; for example,
				// -2 gives 4 and 0 gives the default 6.
				switch(brightness)
				{
					case -5:
						brightness = 1; break;
					case -4:
						brightness = 2; break;
					case -3:
						brightness = 3; break;
					case -2:
						brightness = 4; break;
					case -1:
						brightness = 5; break;
					case 0:
						brightness = 6; break;
					case 1:
						brightness = 7; break;
					case 2:
						brightness = 8; break;
					case 3:
						brightness = 9; break;
					case 4:
						brightness = 10; break;
					case 5:
						brightness = 11; break;
					default:
						//Unknown brightness
						return 40962;
				}
			}
			if(brightness != -9999)
			{
				settings.setBinaryDensity(brightness);
			}
						        	
        	int imageQuality = options.getImageQuality();
			if(imageQuality != -9999)
			{
	            switch(imageQuality){
	            	case 0:
	            		imageQuality = 0; break;
	            	case 1:
	            		imageQuality = 1; break;
	            	case 2:
	            		imageQuality = 2; break;
	            	case 3:
	            		imageQuality = 3; break;
	            	default:
	            		//Unknown image quality
	            		return 40962;
	            }
			}
			if(imageQuality != -9999)
			{
				settings.setQuality(imageQuality);
			}
						        	
			int compression = options.getCompression();
			if(compression != -9999)
			{
	            // Values 1 to 5 pass through unchanged, and 0 is rejected.
	            switch(compression){
	            	case 1:
	            		compression = 1; break;
	            	case 2:
	            		compression = 2; break;
	            	case 3:
	            		compression = 3; break;
	            	case 4:
	            		compression = 4; break;
	            	case 5:
	            		compression = 5; break;
	            	default:
	            		//Unknown compression
	            		return 40962;
	            }
			}
			if(compression != -9999)
			{
				settings.setFileCompression(compression);
			}
			
			//Scanning side; not set on the ix100
			int scansides = options.getScanningSide();
			if(scansides != -9999)
			{
				// Side 0 becomes face 1 and side 1 becomes face 3, the same values the defaults
				// use.
				if(scansides == 0)
				{
					scansides = 1;
				}
				else if(scansides == 1)
				{
					scansides = 3;
				}
				else
				{
					//Value specified but invalid
					return 40962;
				}
			}
			else
			{
				//Unspecified
			}
			
			if(scansides != -9999)
			{
				// The side is validated for every product but applied only when the product ID is
				// known and does not contain "ix100".
				if(getProductID() != null && !getProductID().contains("ix100"))
				{
					settings.setFaceToRead(scansides);
				}
			}
			
			//Enable blank page removal
			int blankremoval = options.getBlankRemove();
			if(blankremoval == 1)
			{
				settings.setDelWhitePage(true);
			}
			else if(blankremoval == 0)
			{
				settings.setDelWhitePage(false);
			}
			else if(blankremoval == -9999)
			{
				//Leave as is
			}
			else
			{
				//Unknown value
				return 40962;
			}
			
			//Enable bleed through reduction
			int bleedThrough = options.getBleedThrough();
			if(bleedThrough == 1)
			{
				settings.setBleedThroughReduction(true);
			}
			else if (bleedThrough == 0)
			{
				settings.setBleedThroughReduction(false);
			}
			else if(bleedThrough == -9999)
			{
				//Leave as is
			}
			else
			{
				//Unknown value
				return 40962;
			}
		
		
			if ( ! forContinuing ) {
	            // EDoc mode is only applied when not continuing.
	        	int eDocEnabled = options.getEDocMode();
				if(eDocEnabled == 1)
				{
					settings.setEDocMode(true);
				}
				else if (eDocEnabled == 0)
				{
					settings.setEDocMode(false);
				}
				else if(eDocEnabled == -9999)
				{
					//Leave as is
				}
				else
				{
					//Unknown value
					return 40962;
				}		
			}

		    //Enable / Disable MultiFed
        	int multiFed = options.getMultiFeed();
			if(multiFed == 0)
			{
				settings.setMultiFeed(false);
			}
			else if (multiFed == 1)
			{
				// A request to enable is ignored for an unknown product or an ID containing
				// "ix100", while a request to disable is always applied.
				if(getProductID() == null || getProductID().contains("ix100"))
				{
					//Not set when the product is unknown or an ix100
				}
				else
				{
					settings.setMultiFeed(true);
				}
			}
			else if(multiFed == -9999)
			{
				//Leave as is
			}
			else
			{
				//Unknown value
				return 40962;
			}	
			
		
			if ( ! forContinuing ) {
	        //Save folder is only applied when not continuing.
			if ( options.getSaveFolderPath() != null )
				settings.setFileSavePath(new String(options.getSaveFolderPath()));
	        }
			
			//Color mode 0 is not used together with eDoc mode
			if ( settings.getColorMode() == 0 && settings.isEDocMode() ) {
				settings.setColorMode(1);
	        }
			
			// Unlike the other options, -9999 and any other unknown value set scan flags to 0
			// rather than leaving them or failing. This replaces the default of 1 that
			// applyDefaultScanSettings gives "ix100" products. Mode 2 is kept only for the two
			// matched products.
			int feedMode = options.getFeedMode();
			if(feedMode == 0)
			{
				settings.setScanFlags(0); 
			}
			else if (feedMode == 1)
			{
				settings.setScanFlags(1);
			}
			else if (feedMode == 2)
			{
				//Check that the product id is the ix1500 or ix1600
				if(getProductID() != null && (getProductID().contains("ix1500") || getProductID().contains("ix1600")))
				{
					settings.setScanFlags(2);
				} else
				{
					settings.setScanFlags(0);
				}
			}
			else
			{
				//Unknown value
				settings.setScanFlags(0);
			}
			
		}
    	
        return 0;
    }
       
    /// Validate settings to the best of our ability
    /// Returns an error code if settings are not valid
    private int validateScanSettings(ScannerSettings settings)
    {
        // Can we find the save location?
    	String savePath = settings.getFileSavePath();
    	// A null or invalid save folder gives 40966; for example, the "" written by
    	// applyDefaultScanSettings fails isSaveFolderValid.
    	if(savePath == null)
    	{
    		 // Can't proceed without a save folder path
            return 40966;
    	}
    	else if(!this.isSaveFolderValid(savePath))
    	{
    		// Save folder is not valid
            return 40966;
    	}
    	else
    	{
    		//Seems fine
    	}

        // Catch incompatible settings that weren't caught on setting them up:
        if ( settings.getScanFileType() == 0 )
            if ( settings.getColorMode() == 3 )
                return 40962;

        // With eDoc mode on, quality 1, color modes 2 or 3, compression 4 or 5 and bleed-through
        // reduction each give 40962. Color mode 0 never reaches this check, because
        // applyScanRequest raises it to 1.
        if ( settings.isEDocMode() ) {
            if ( settings.getQuality() == 1 )
                return 40962;
            if ( settings.getColorMode() == 2 )
                return 40962;
            if ( settings.getColorMode() == 3 )
                return 40962;
            if ( settings.getFileCompression() == 4 )
                return 40962;
            if ( settings.getFileCompression() == 5 )
                return 40962;
            if ( settings.isBleedThroughReduction() )
                return 40962;
        }
        
        return 0;
    }
}
