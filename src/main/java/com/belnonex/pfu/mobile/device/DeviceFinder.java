/*
 * Finds network scanners over UDP and watches a connected one with keep-alive packets.
 * startDeviceFinding runs a worker thread that picks a free receive port, starts the receive
 * thread and sends 32-byte search packets in three rounds, either as a broadcast, to a given
 * address, or both. Replies arrive on one shared DatagramSocket. The receive loop sorts each
 * datagram by key code and notify code. A 124-byte search response is parsed, filtered by
 * searchForType, checked for duplicates and stored in a registry keyed by MAC address, and a local
 * broadcast then announces the list change. A keep-alive reply sets the static deviceAlive flag,
 * which the keep-alive thread clears before each cycle of probes and checks afterward to decide
 * whether the connected device has been lost.
 */
package com.belnonex.pfu.mobile.device;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the state of one search session and one keep-alive watcher. The finding, receive and
 * keep-alive threads all read the volatile fields below, while deviceAlive is static and so shared
 * by every instance.
 */
class DeviceFinder {

	// Key code
	public final static int KEY_CODE = 1397966158;
	/**
	 * With KEY_CODE, these are the five values accepted as the first big-endian int of any
	 * received packet, and sendDiscovery picks from them the key code written into each outgoing
	 * packet.
	 */
	public static final int KEY_CODE_WIFI_SCANNER = 1447382611;
	public final static int KEY_CODE_WIFI_SCANNERSE = 1396790834;
	public final static int KEY_CODE_WIFI_SCANNERSS = 1397642062;
	public final static int KEY_CODE_WIFI_SCANNER_IX1500_AND_IX1600 = 1936936530;	//for scansnap ix1500,ix1600

	// Logger
	private static PfuLogger logger = PfuLogger.getInstance();
	/**
	 * Used as the log tag by every logging call in this class.
	 */
	private static String tag = "";
	static String getTag() {
		return tag;
	}

	// Local variable
	private volatile boolean receiving; // receive thread status
	/**
	 * receiveLoop sets this on a valid keep-alive reply, and runKeepAlive clears it before each
	 * cycle of probes and reads it afterward.
	 */
	private static volatile boolean deviceAlive = true;

	/**
	 * Cleared by stopKeepAlive; the waits in sendKeepAlive and the loop in runKeepAlive poll it,
	 * which is how the keep-alive thread is brought to an end.
	 */
	private volatile boolean keepAliveRunning; // keepAlive thread status

	/**
	 * Chooses the key codes sendDiscovery sends: 4150 and 4192 each have their own set, and any
	 * other value sends KEY_CODE.
	 */
	private int deviceType = 0;
	/**
	 * Filter that receiveLoop applies to parsed search responses: 0, 512 and 4096 are fixed lists,
	 * and any other value is read as product flags. With deviceType 4150, the values 512 and 4096
	 * also add a KEY_CODE_WIFI_SCANNERSE packet to each search.
	 */
	private int searchForType = 0;

	// data of the hosts
	private DeviceRegistry registry = new DeviceRegistry();

	// Receive thread information
	private int receivePort = 55274;
	/**
	 * Destination port of every search and keep-alive packet; bindReceivePort refuses a receive
	 * port equal to it. receivePort above is only a starting point that bindReceivePort may move
	 * to the next free port.
	 */
	private int serverPort = 52217;
	// Where the search is sent: the broadcast address, unless the "lantadex.scanner" setting names a host
	private final String searchAddress = System.getProperty("lantadex.scanner", "255.255.255.255");

	// DatagramSocket
	private volatile DatagramSocket socket = null;

	// Receive thread data
	private Thread receiveThread = null;
	private Thread findingThread = null;
	private Thread keepAliveThread = null;
	/**
	 * Must be set before any search, because LocalHostInfo, the connectivity lookup and the
	 * list-changed broadcast all take it.
	 */
	public Context m_appContext = null;
	
	/**
	 * True from the call to startDeviceFinding until its worker finishes the search rounds or
	 * gives up.
	 */
	boolean deviceFinding = false;

	/**
	 * Empties the registry; getSSDeviceList then returns null until a new response is stored.
	 */
	public synchronized void clearHostList() {
		registry.clear();
	}

	// Get Receive port information
	public int getReceivePort() {
		// The port is probed again only while no receive thread runs, so the value returned can
		// change between calls until receiving starts.
		if (receiving == false) {
			bindReceivePort(receivePort, serverPort);
		}
		return receivePort;
	}
	
	// Get the list of devices
	public List<PFUDevice> getSSDeviceList() {
		// Returns null, not an empty list, when nothing has been recorded.
		return registry.getDeviceList();
	}

	public synchronized void setDeviceType(int type) {
		deviceType = type;
	}

	public synchronized void setSearchForType(int type) {
		searchForType = type;
	}

	public boolean startDeviceFinding(final boolean setting, final String ipadd) {
		// Returns true as soon as the worker thread starts; the result of the search reaches
		// callers only through the registry and the list-changed broadcast. setting asks for a
		// broadcast search and a non-empty ipadd asks for a direct one, and both may be used in
		// one call.
		logger.addLog(tag, "Method : Begin", 3);
		deviceFinding = true;
		try {
			findingThread = new Thread(null, new Runnable() {
				public void run() {
					logger.addLog(tag, "Thread Start", 3);
					// Each search starts from an empty registry, so devices that no longer answer
					// drop out of the list.
					clearHostList();
					// Network not established
					if (LocalHostInfo.fromContext(m_appContext) == null) {
						logger.addLog(
								tag,
								"Thread End (WIFI shutdown during startDeviceFinding call.)",
								3);
						deviceFinding = false;
						return;
					}
					// bindReceivePort only tests ports and records a free one in receivePort; the
					// socket itself is opened by the receive thread.
					if (bindReceivePort(receivePort, serverPort)) {
						// start server receiving
						if (startReceiving(receivePort) == false) {
							logger.addLog(tag,
									"Thread End (Start Server Receiving UDP Fail)",
									3);
						} else {
							// wait until the receive thread has opened its socket
							Thread rt = receiveThread;
							// Polls every 10 ms until receiveLoop has stored an open socket,
							// because sendPacket sends through that same socket. The loop also
							// ends if the receive thread dies or receiving is cleared, so a failed
							// socket creation does not keep it waiting.
							while (receiving && rt != null && rt.isAlive()
									&& (socket == null || socket.isClosed())) {
								try {
									Thread.sleep(10);
								} catch (Exception e) {
								}
							}
						}
					}
					// Loop 3 times
					for (int i = 0; i < 3; ++i) {
						// Send of the search command
						boolean res = sendDiscovery(serverPort, receivePort,
								setting, ipadd);
						// response of error
						if (res == false) {
							logger.addLog(tag,
									"Thread End (find device fail)",
									3);

							break;
						}

						//sleep
						try {
							// Three rounds 500 ms apart give about 1.5 s of sending. A failed
							// round stops the rest, since sendDiscovery returns false if any
							// packet in it failed.
							Thread.sleep(500);
						} catch (Exception e) {

						}

					}
					// Cleared on the normal path and after a failed round; the early return above
					// clears it too.
					deviceFinding = false;
				}
			}, "DeviceFinding");
			findingThread.start();

		} catch (Throwable e) {
			logger.addLog(tag, "Failed to start server receiving UDP thread.",
					2);
			e.printStackTrace();
			logger.printExceptionLog(e, 3);
			logger.addLog(tag, "Method : End", 3);
			deviceFinding = false;
			return false;
		}
		logger.addLog(tag, "Method : End", 3);
		return true;
	}

	/**
	 * Keep-Alive Send Process
	 */
	private void sendKeepAlive(HostInfo host) {
		// Hosts with an empty address or a host type other than 48 get no packets, and the call
		// returns at once.
		logger.addLog(tag, "Method : Begin", 3);
		if (null == host) {
			logger.addLog(tag, "Method : End", 3);
			return;
		}
		String ipAddress = host.getIPAddress();
		// if it is invalid IP Address, return.
		if (ipAddress.compareTo("") == 0) {
			logger.addLog(tag, "Method : End", 3);
			return;
		}

		int hostType = host.getHostType();
		if (hostType != 48) {
			logger.addLog(tag, "Method : End", 3);
			return;
		}
		// A full cycle takes about 26 s: 4 rounds of (3 sends with 5 × 100 ms after each, then 25
		// × 200 ms) = 4 × (1.5 s + 5 s). Once keepAliveRunning is cleared the waits end at once,
		// and the remaining sends of the cycle go out back to back.
		for (int communication = 0; communication < 4; communication++) {
			// try sending 3 times
			for (int iCount = 0; iCount < 3; iCount++) {
				sendPacket(ipAddress, serverPort, receivePort,
						host.getKeyCode(), true);
				// 100ms*5=0.5sec(loop waiting)
				for (int wait = 0; wait < 5 && true == keepAliveRunning; wait++) {
					try {
						Thread.sleep(200 / 2);
					} catch (Exception e) {
					}
				}
			}
			// 200ms*25=5sec(loop waiting)
			for (int wait = 0; wait < 25 && true == keepAliveRunning; wait++) {
				try {
					Thread.sleep(200);
				} catch (Exception e) {
				}
			}
		}
		logger.addLog(tag, "Method : End", 3);
	}

	// Receive port setting
	void setReceivePort(int port) {
	    // Only sets the starting port. It takes effect at the next bindReceivePort probe, and a
	    // receive thread that is already running keeps its socket.
	    receivePort = port;
	}
	/**
	 * Keep-Alive Process
	 */
	private void runKeepAlive(final HostInfo host) {
		// Each pass clears deviceAlive and then spends a whole sendKeepAlive cycle giving
		// receiveLoop the chance to set it again. A pass that ends with the flag still false
		// treats the device as lost.
		logger.addLog(tag, "Method : Begin", 3);
		deviceAlive = true;
		while (true == keepAliveRunning) {
			if (deviceAlive == true) {
				deviceAlive = false;
				sendKeepAlive(host);
				continue;
			} else {
				logger.addLog(tag, "Keep Alive Device Deaded",
						1);
				// Sets the shared ConnectionHandler flag, notifies the handler of the connected
				// device if there is one, and then leaves the loop, which ends the thread.
				ConnectionHandler.keepAliveLost = true;
				PFUSSDevice device = (PFUSSDevice) SSDeviceManager
						.getInstance().getConnectedDevice();
				if (device != null) {
					ConnectionHandler scanner = device.scanner;
					if (scanner != null) {
						scanner.onDeviceLost();
					}
				}
				deviceAlive = false;
				break;
			}
		}
		logger.addLog(tag, "Method : End", 3);
	}

	/**
	 * startKeepAlive(HostInfo)
	 */
	protected boolean startKeepAlive(final HostInfo host) {
		logger.addLog(tag, "Method : Begin", 3);
		// A previous keep-alive thread is stopped and joined before the flags are reset for the
		// new one.
		stopKeepAlive();

		keepAliveRunning = true;
		deviceAlive = true;

		try {
			keepAliveThread = new Thread(null, new Runnable() {
				public void run() {
					runKeepAlive(host);
				}
			}, "doKeepAliveProcess");
			keepAliveThread.start();
		} catch (Throwable e) {
			keepAliveRunning = false;
			e.printStackTrace();
			logger.addLog(tag, "Check Keep Alive Throwable.e",
					2);
			logger.printExceptionLog(e, 3);
			logger.addLog(tag, "Method : End", 3);
			return false;
		}
		logger.addLog(tag, "Method : End", 3);
		return true;
	}

	/**
	 * stopKeepAlive()
	 * 
	 */
	protected void stopKeepAlive() {
		logger.addLog(tag, "Method : Begin", 3);
		// Clearing the flag first lets the waits in sendKeepAlive end, so the join below returns
		// once the thread has sent what is left of its current cycle without pausing.
		keepAliveRunning = false;
		if (keepAliveThread == null) {
			logger.addLog(tag, "Method : End", 3);
			return;
		}
		try {
			// Blocks the caller until the keep-alive thread ends. If the wait is interrupted, the
			// reference is dropped anyway.
			keepAliveThread.join();
			keepAliveThread = null;
		} catch (InterruptedException e) {
			Log.e(tag,
					" Device Finder (ReceivingUDP) Faile to join the thread!",
					e);
			e.printStackTrace();
			logger.addLog(tag, "Stop Server Receiving UDP Throwable.e",
					2);
			keepAliveThread = null;
			logger.printExceptionLog(e, 3);
			logger.addLog(tag, "Method : End", 3);
			return;
		}
		logger.addLog(tag, "Method : End", 3);
		return;
	}

	// Parse the receive search response data
	private synchronized static HostInfo parseSearchResponse(byte[] buffer) {
		// Reads a 124-byte response in big-endian order: key code at offset 0, notify code at 4,
		// version at 6, IF version at 8, host type at 10, password flag at 12, IPv4 address at 16,
		// two ports at 20 and 24, MAC at 28, four status bytes at 36, device name at 40 to 103
		// and, for host type 48, product name at 104 to 119. It returns null on an unknown key
		// code, a non-zero version or an address that cannot be built.
		logger.addLog(tag, "Method : Begin", 3);
		HostInfo hostInfo = new HostInfo();
		ByteBuffer wrappedByteBuffer = ByteBuffer.wrap(buffer);
		wrappedByteBuffer.order(ByteOrder.BIG_ENDIAN); // BigEndian

		int nKeyCode = wrappedByteBuffer.getInt();	// KeyCode

		hostInfo.setKeyCode(nKeyCode);
		if ((nKeyCode != KEY_CODE) && (nKeyCode != KEY_CODE_WIFI_SCANNER) && 
				(nKeyCode != KEY_CODE_WIFI_SCANNER_IX1500_AND_IX1600) && (nKeyCode != KEY_CODE_WIFI_SCANNERSS) &&
				(nKeyCode != KEY_CODE_WIFI_SCANNERSE)) {
			logger.addLog(tag, "Method : End", 3);
			return null; // error when KeyCode is incorrect
		}
		// The notify code is not checked here, because packetType has already routed only codes 0
		// and 1 to this method.
		hostInfo.setNotifyCode(wrappedByteBuffer.getShort()); // NotifyCode
		short version = wrappedByteBuffer.getShort(); // VersionType
		if (version != 0) {
			logger.addLog(tag, "Method : End", 3);
			return null;
		}
		hostInfo.setIFVersion(wrappedByteBuffer.getShort()); // IFVersion
		hostInfo.setHostType(wrappedByteBuffer.getShort()); // HostType
		if (wrappedByteBuffer.getInt() == 0) {
			hostInfo.setNeedPassword(false); // False if 0
		} else {
			hostInfo.setNeedPassword(true); // True if non-0
		}

		// IP address
		byte[] ips = new byte[4];
		wrappedByteBuffer.get(ips);
		InetAddress addr;
		try {
			addr = InetAddress.getByAddress(ips);
		} catch (UnknownHostException e) {
			logger.addLog(tag,
					"Parse RecvSearch Data : UnknownHostException", 2);
			logger.printExceptionLog(e, 3);
			logger.addLog(tag, "Method : End", 3);
			return null;
		}

		hostInfo.setIPAddress(addr.getHostAddress());
		hostInfo.setPort1(wrappedByteBuffer.getInt()); // Port1
		hostInfo.setPort2(wrappedByteBuffer.getInt()); // Port2

		// get MAC address
		byte[] mc = new byte[8];
		// Only the first six of the eight MAC bytes are used, joined as upper-case hex pairs with
		// colons, for example 00:1A:2B:3C:4D:5E. This string is the registry key.
		wrappedByteBuffer.get(mc);
		int nLoop = 0;
		String mac = new String();
		for (nLoop = 0; nLoop < 5; nLoop++) {
			mac += String.format("%02X", mc[nLoop]);
			mac += ":";
		}
		mac += String.format("%02X", mc[nLoop]);
		hostInfo.setMacAddress(mac);
		// Both layouts take four bytes, so the device name starts at offset 40 whichever way the
		// status is read. IF versions below 6 read one int; later ones read action mode, scanner
		// status and a short occupied status.
		if (hostInfo.getIFVersion() < 6) {
			hostInfo.setStatus(wrappedByteBuffer.getInt());						
		} else {
			byte[] status = new byte[2];
			wrappedByteBuffer.get(status);
			hostInfo.setActionMode(status[0]);
			hostInfo.setScannerStatus(status[1]);
			hostInfo.setOccupiedStatus(wrappedByteBuffer.getShort());
		}
		// get exclusive DeviceName
		byte[] dn = new byte[64];
		wrappedByteBuffer.get(dn);
		// The bytes are decoded with the default charset, and trim also strips the zero padding,
		// since it removes every char up to U+0020.
		String strDeviceName = new String(dn);
		strDeviceName = strDeviceName.trim();
		// set the DeviceName as HostName (empty if there is none)
		if (strDeviceName == null || strDeviceName.equals("")) {
			logger.addLog(
					tag,
					"ParseRecvData--> setHostName: empty!" + strDeviceName,
					3);
			hostInfo.setHostName("");
		} else {
			logger.addLog(tag, "ParseRecvData-> setHostName:" + strDeviceName,
					3);
			hostInfo.setHostName(strDeviceName);
		}

		// get product name
		if (hostInfo.getHostType() == 48) {
			// Lower-cased but not trimmed, so trailing spaces stay part of the name. receiveLoop
			// therefore compares ignoring case, against strings padded to 16 characters.
			byte[] pn = new byte[16];
			wrappedByteBuffer.get(pn);
			String strTmpProdname = new String(pn);
			strTmpProdname = strTmpProdname.toLowerCase();
			hostInfo.setProductName(strTmpProdname);
		} else
			hostInfo.setProductName("PC");

		logger.addLog(tag, "Method : End", 3);
		return hostInfo;
	}

	// Validate the keep-alive notification data
	private synchronized static boolean isKeepAliveValid(byte[] buffer) {
		// Accepts a keep-alive reply with a known key code, notify code -32767 (0x8001 read as a
		// signed short) and version 0. For IF versions 0x0100 to 0x01ff it also reads offset 36,
		// the byte parseSearchResponse takes as action mode, and rejects the reply when bit 0x40
		// or 0x20 is set; other IF versions pass without that check.
		logger.addLog(tag, "Method : Begin", 3);
		ByteBuffer wrappedByteBuffer = ByteBuffer.wrap(buffer);
		wrappedByteBuffer.order(ByteOrder.BIG_ENDIAN); // BigEndian

		int nKeyCode = wrappedByteBuffer.getInt(); // KeyCode
		if ((nKeyCode != KEY_CODE) && (nKeyCode != KEY_CODE_WIFI_SCANNER) && 
				(nKeyCode != KEY_CODE_WIFI_SCANNER_IX1500_AND_IX1600) && (nKeyCode != KEY_CODE_WIFI_SCANNERSS) &&
				(nKeyCode != KEY_CODE_WIFI_SCANNERSE)) {
			logger.addLog(tag, "Method : End", 3);
			return false; // error when KeyCode is incorrect
		}

		short notifyCode = wrappedByteBuffer.getShort(); // NotifyCode
		if (notifyCode != -32767) {
			logger.addLog(tag, "Method : End", 3);
			return false;
		}
		short version = wrappedByteBuffer.getShort(); // VersionType
		if (version != 0) {
			logger.addLog(tag, "Method : End", 3);
			return false;
		}

		short ifVersion = wrappedByteBuffer.getShort(); // IFVersion
		if (ifVersion >= 0x0100 && ifVersion <= 0x01ff) {
			// skip the fields before the status byte
			wrappedByteBuffer.getShort();
			wrappedByteBuffer.getInt();
			wrappedByteBuffer.getInt();
			wrappedByteBuffer.getInt();
			wrappedByteBuffer.getInt();
			// After the short at offset 10 and four ints at 12 to 27, these eight bytes cover
			// offsets 28 to 35, leaving the next read at 36.
			byte ud[] = new byte[8];
			wrappedByteBuffer.get(ud);

			byte status[] = new byte[1];
			wrappedByteBuffer.get(status);
			if ((status[0] & 0x40) > 0)
				return false;
			if ((status[0] & 0x20) > 0)
				return false;
		}

		logger.addLog(tag, "Method : End", 3);
		return true;
	}

	// Determine the type of the received packet
	private synchronized static int packetType(byte[] buffer) {
		// Returns 0 for an unknown key code or notify code, 1 for a search response (notify code 0
		// or 1) and 2 for a keep-alive reply (-32767). It reads six bytes, and receiveLoop calls
		// it only on datagrams of at least 8 bytes.
		logger.addLog(tag, "Method : Begin", 3);
		int nRet = 0;
		ByteBuffer wrappedByteBuffer = ByteBuffer.wrap(buffer);
		wrappedByteBuffer.order(ByteOrder.BIG_ENDIAN); // BigEndian

		int nKeyCode = wrappedByteBuffer.getInt(); // KeyCode
		if ((nKeyCode != KEY_CODE) && (nKeyCode != KEY_CODE_WIFI_SCANNER) && 
				(nKeyCode != KEY_CODE_WIFI_SCANNER_IX1500_AND_IX1600) && (nKeyCode != KEY_CODE_WIFI_SCANNERSS) &&
				(nKeyCode != KEY_CODE_WIFI_SCANNERSE)) {
			logger.addLog(tag, "Method : End", 3);
			return nRet; // error when KeyCode is incorrect
		}

		short notifyCode = wrappedByteBuffer.getShort(); // NotifyCode
		if (notifyCode == 0
				|| notifyCode == 1) {
			nRet = 1; // search response
		} else if (notifyCode == -32767) {

			nRet = 2; // Keep-Alive
		}
		logger.addLog(tag, "Method : End", 3);
		return nRet;
	}

	// Input the device as a list when Search the device
	private class DeviceRegistry {
		/**
		 * Keyed by the colon-separated MAC string, so a later response from the same MAC replaces
		 * the earlier one. receiveLoop also iterates this map directly for its duplicate check.
		 */
		private ConcurrentHashMap<String, HostInfo> devices = new ConcurrentHashMap<String, HostInfo>();

		protected DeviceRegistry() {
			super();
		}

		/**
		 * Builds a fresh list on each call. An entry matching the connected device by
		 * isScanSnapSame is returned as that connected device object, so callers see its live
		 * state. Other entries appear only when their host type is 48, each wrapped around a copy
		 * of the stored HostInfo.
		 */
		protected synchronized List<PFUDevice> getDeviceList() {
			if (devices.isEmpty())
				return null;

			List<PFUDevice> list = new ArrayList<PFUDevice>();

			HostInfo connectedInfo = null;
			PFUDevice connectedDevice = SSDeviceManager.getInstance()
					.getConnectedDevice();
			if (connectedDevice != null) {
				connectedInfo = ((PFUSSDevice) connectedDevice).getHostInfo();
			}
			for (Map.Entry<String, HostInfo> entry : devices.entrySet()) {
				HostInfo info = entry.getValue();
				if (info != null) {
					if (info.isScanSnapSame(connectedInfo)) {
						list.add(connectedDevice);
					} else if (info.getHostType() == 48) {
						list.add(new PFUSSDevice(info.getCopy()));
					}
				}
			}
			return list;
		}

		protected synchronized void addDevice(HostInfo hostInfo) {
			devices.put(hostInfo.getMacAddress(), hostInfo);
		}

		protected synchronized void clear() {
			devices.clear();
		}
	}

	// Network connection socket binding
	protected synchronized void bindToWifiNetwork(boolean bindType) {
		// Acts only on API level 23 or later, with bindType false, and with a socket that exists
		// and is not yet bound; otherwise it does nothing.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && bindType == false && 
				socket != null && socket.isBound() == false)
		{
			ConnectivityManager connectivityManager = (ConnectivityManager) m_appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			if(null != connectivityManager)
			{
				try {
					// Reflection looks up getAllNetworks, getNetworkInfo(Network) and
					// Network.bindSocket(DatagramSocket). Any lookup or call that fails lands in
					// the catch below and is only logged, and the socket is left as it was.
					Class<?> clazzConnectivityManager = Class.forName("android.net.Network");
					Method getAllNetworksMethod = ConnectivityManager.class.getDeclaredMethod("getAllNetworks");
					Method getNetworkInfoMethod = ConnectivityManager.class.getDeclaredMethod("getNetworkInfo", clazzConnectivityManager);
					Method bindSocketMethod = clazzConnectivityManager.getDeclaredMethod("bindSocket", DatagramSocket.class);
					Object[] networks = (Object[]) getAllNetworksMethod.invoke(connectivityManager);
					String debug = "AllNetworks count:" + networks.length;
					logger.addLog(tag, debug, 2);
					for (int i = 0; i < networks.length; i++) {
						String debugNetwork = "Network toString:" + networks[i].toString();
						logger.addLog(tag, debugNetwork, 2);
						NetworkInfo networkInfo = (NetworkInfo) getNetworkInfoMethod.invoke(connectivityManager, networks[i]);
						String debugNetworkInfo = "networkInfo info: "+"getDetailedState():" + networkInfo.getDetailedState()
								+ "|| getExtraInfo():" + networkInfo.getExtraInfo()
								+ "|| getReason():" + networkInfo.getReason()
								+ "|| getState():" + networkInfo.getState()
								+ "|| getSubtype():" + networkInfo.getSubtype()
								+ "|| getSubtypeName():" + networkInfo.getSubtypeName()
								+ "|| getType():" + networkInfo.getType()
								+ "|| getTypeName():" + networkInfo.getTypeName()
								+ "|| isAvailable():" + networkInfo.isAvailable()
								+ "|| isConnected(():" + networkInfo.isConnected()
								+ "|| isConnectedOrConnecting():" + networkInfo.isConnectedOrConnecting()
								+ "|| isFailover():" + networkInfo.isFailover()
								+ "|| isRoaming():" + networkInfo.isRoaming()
								+ "|| toString():" + networkInfo.toString();
						logger.addLog(tag, debugNetworkInfo, 2);
						// Binds to the first Wi-Fi network in the order getAllNetworks returns
						// them and stops; the other networks are only logged.
						if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
							bindSocketMethod.invoke(networks[i], socket);
							String sadebug = "bindSocket:" + socket;
							logger.addLog(tag, sadebug, 2);
							break;
						}
					}
				} catch (Exception e2) {
					e2.printStackTrace();
					logger.addLog(tag,
							"Device SendData DatagramSocket is bind to network Failed!",
							2);
					logger.printExceptionLog(e2, 3);
				}
			}
		}
	}
	
	// Beginning of server receive threads	
	protected synchronized boolean startReceiving(final int port) {
		// Returns true at once when a receive thread is already marked running, so repeated calls
		// share one thread and one socket. receiving is set before the thread starts, so the while
		// condition in receiveLoop holds on its first check.
		logger.addLog(tag, "Method : Begin", 3);
		if (receiving) {
			logger.addLog(tag, "Method : End", 3);
			return true;
		}

		receiving = true;
		try {
			receiveThread = new Thread(null, new Runnable() {
				public void run() {
					try {
						// Any error escaping the loop is logged here and ends the thread.
						receiveLoop(port);
					} catch (Throwable e) {
						logger.addLog(tag, "Unknown error in the server receiving UDP thread.",
								2);
						logger.printExceptionLog(e, 3);
						e.printStackTrace();
					}
				}
			}, "ReceiveDataUDP");
			receiveThread.start();
		} catch (Throwable e) {
			logger.addLog(tag, "Failed to start server receiving UDP thread.",
					2);
			e.printStackTrace();
			logger.printExceptionLog(e, 3);
			logger.addLog(tag, "Method : End", 3);
			// Reset so a later call can try again to start the thread.
			receiving = false;
			return false;
		}
		logger.addLog(tag, "Method : End", 3);
		return true;
	}

	// Server Receive Loop
	private void receiveLoop(int port) {
		logger.addLog(tag, "Method : Begin", 3);
		// 124 bytes is exactly one search response. DatagramSocket.receive cuts longer datagrams
		// to this size, and shorter ones leave the rest of the buffer at zero because of the
		// clearing below.
		byte[] recData  = new byte[124];
		try {
			try {
				// Stored in the shared field so sendPacket sends from the receive port, and the
				// replies to searches therefore come back to this socket.
				socket = new DatagramSocket(port);
			} catch (SocketException e1) {
				logger.addLog(tag,
						"Device Finding(Receiving) Socket Creation Failed!",
						2);
				logger.printExceptionLog(e1, 3);
				logger.addLog(tag, "Method : End", 3);
				throw e1;
			}
			try {
				socket.setReuseAddress(true);
				// The 500 ms timeout makes receive return regularly, so the loop checks receiving
				// at least twice a second instead of blocking until a packet arrives.
				socket.setSoTimeout(500); // timeout
			} catch (SocketException e1) {
				logger.addLog(tag,
						"Device Finding(Receiving) DatagramSocket Option Setting Failed!",
						2);
				logger.printExceptionLog(e1, 3);
				logger.addLog(tag, "Method : End", 3);
				throw e1;
			}

			while (receiving) {
				// Zeroing keeps bytes of an earlier, longer datagram from being read as part of
				// this one.
				for (int i = 0; i < 124; i++) {
					recData[i] = 0x00;
				}
				DatagramPacket recPacket = new DatagramPacket(recData, recData.length);
				
				// receive dataUDP
				try {
					socket.receive(recPacket);
				} catch (SocketTimeoutException e) {
					// A timeout is the normal idle path and only leads back to the receiving
					// check.
					continue;
				} catch (IOException e) {
					logger.addLog(tag, "Device Finder Socket receive data fail", 2);
					logger.printExceptionLog(e, 3);
					e.printStackTrace();
					continue;
				}

				// Received a search command response
				if(recPacket.getLength() >= 8)
				{
					int ck = packetType(recData);
					switch (ck) {
					case 1:
						// Only full 124-byte responses are parsed; any other length is logged in
						// hex and dropped.
						if (recPacket.getLength() == 124) {
							logger.addLog(tag,
									"Pasrse receive response search UDP packet after broadcast : Begin",
									3);
							HostInfo hostInfo = parseSearchResponse(recData);
							if (hostInfo != null)
							{
								if (null != hostInfo.getProductName())
								{
									// searchForType decides which responses are kept. 4096 keeps
									// the five listed names; 512 keeps only the first; 0 keeps the
									// five names unless the key code is KEY_CODE_WIFI_SCANNERSE.
									// Any other value keeps a name only when its flag is set: 0x40
									// or 0x00100000 for the first name, then 0x8, 0x10000, 0x100
									// and 0x400 in list order. For example, with 0x100 a response
									// with the fourth name passes, and one with the first name is
									// dropped. Each drop is a break out of the switch.
									if (searchForType == 4096) 
									{
										if ((hostInfo.getProductName().compareToIgnoreCase("ScanSnap iX500  ") != 0)
												&&
												(hostInfo.getProductName().compareToIgnoreCase("ScanSnap iX100  ") != 0)
												&&
												(hostInfo.getProductName().compareToIgnoreCase("ScanSnapiX500EE ") != 0)
												&&
												(hostInfo.getProductName().compareToIgnoreCase("scansnap ix1500 ") != 0)
												&&
												(hostInfo.getProductName().compareToIgnoreCase("scansnap ix1600 ") != 0))
											break;
									} 
									else if (searchForType == 512) 
									{
										if ((hostInfo.getProductName().compareToIgnoreCase("ScanSnap iX500  ") != 0))
											break;
									} 
									else if (searchForType == 0) 
									{
										if ((hostInfo.getKeyCode() == KEY_CODE_WIFI_SCANNERSE)
												||
												((hostInfo.getProductName().compareToIgnoreCase("ScanSnap iX500  ") != 0)
												&&
												(hostInfo.getProductName().compareToIgnoreCase("ScanSnap iX100  ") != 0)
												&&
												(hostInfo.getProductName().compareToIgnoreCase("ScanSnapiX500EE ") != 0)
												&&
												(hostInfo.getProductName().compareToIgnoreCase("scansnap ix1500 ") != 0)
												&&
												(hostInfo.getProductName().compareToIgnoreCase("scansnap ix1600 ") != 0)))
											break;
									}
									else 
									{
										// accept only products whose flag is set in searchForType
										if ((hostInfo.getKeyCode() == KEY_CODE_WIFI_SCANNERSE)
												||
												(((hostInfo.getProductName()
														.compareToIgnoreCase("ScanSnap iX500  ") != 0)
														|| (searchForType & 0x40) == 0)
														&&
														((hostInfo.getProductName()
																.compareToIgnoreCase("ScanSnap iX100  ") != 0)
																|| (searchForType & 0x8) == 0)
														&&
														((hostInfo.getProductName()
																.compareToIgnoreCase("ScanSnapiX500EE ") != 0)
																|| (searchForType & 0x10000) == 0)
														&&
														((hostInfo.getProductName()
																.compareToIgnoreCase("ScanSnap iX500  ") != 0)
																|| (searchForType & 0x00100000) == 0)
														&&
														((hostInfo.getProductName()
																.compareToIgnoreCase("scansnap ix1500 ") != 0)
																|| (searchForType & 0x100) == 0)
														&&
														((hostInfo.getProductName()
																.compareToIgnoreCase("scansnap ix1600 ") != 0)
																|| (searchForType & 0x400) == 0)))
											break;
									}
	
									// check if the saved list contains same device info ,return
									boolean bNeedAdd = true;
									// A response that matches a stored entry by isScanSnapSame is
									// dropped with no broadcast, so repeated rounds of the same
									// search do not announce the list again.
									ConcurrentHashMap.Entry<String, HostInfo> entry = null;
									for (Iterator<ConcurrentHashMap.Entry<String, HostInfo>> it = registry.devices
											.entrySet().iterator(); it.hasNext();) {
										entry = it.next();
										if (hostInfo.isScanSnapSame(entry
												.getValue())) {
											bNeedAdd = false;
											break;
										}
									}

									if (bNeedAdd == false) {
										break;
									}
								}
								else
								{
									// A response without a product name is dropped.
									break;
								}

								// for log
								try {
									// The hex dump covers all 124 bytes. Formatting errors are
									// ignored so that logging cannot stop the loop.
									String strSendData = "";
									for (int i = 0; i < 124; i++) {
										strSendData += String.format("0x%02X ",
												recData[i]);
									}
									logger.addLog(tag,
											"Broadcast-Response UDP search packet:"
													+ strSendData,
											3);
								} catch (Exception e) {
								}

								// check if support direct connection if used fi series scanner and fi
								if (hostInfo.getIFVersion() >= 0x0100 && hostInfo.getIFVersion() <= 0x01ff && (hostInfo.getActionMode() & 0x20) > 0) {
								}
								else
									registry.addDevice(hostInfo);
								
								// The list-changed broadcast goes out for every new response that
								// passed the filter. That includes one left unstored because bit
								// 0x20 of its action mode is set with an IF version of 0x0100 to
								// 0x01ff.
								String action = "com.belnonex.pfu.mobile.device.notify.PfuListOfDeviceDidChange.msg";
								Intent intent = new Intent(action);
								LocalBroadcastManager.getInstance(m_appContext)
										.sendBroadcast(intent);
							}
							else
							{
								logger.addLog(tag,
										" Incrrect device finding UDP packet received!",
										3);
							}
							logger.addLog(
									tag,
									"Pasrse receive response search UDP packet after broadcast : Over",
									3);
						} else {
							logger.addLog(tag,
									"Lost Datagrams which size is not correct,error packet size="+recPacket.getLength(),
									3);

							// for log
							try {
								String strSendData = "";
								for (int i = 0; i < 124; i++) {
									strSendData += String.format("0x%02X ",
											recData[i]);
								}
								logger.addLog(tag, "error UDP packet:" + strSendData,
										3);
			
							} catch (Exception e) {
							}
						}
						break;
					case 2:
						logger.addLog(
								tag,
								"Pasrse receive response keep alive UDP packet after broadcast : Begin",
								3);
						if (isKeepAliveValid(recData)) {
							// Sets the flag that runKeepAlive checks after its current cycle. An
							// invalid reply changes nothing, so the device still counts as lost if
							// no valid reply arrives in time.
							deviceAlive = true;
						}

						{
							try {
								String strSendData = "";
								for (int i = 0; i < 124; i++) {
									strSendData += String.format("0x%02X ",
											recData[i]);
								}
								logger.addLog(
										tag,
										"Broadcast-Response keep alive UDP packet:"
												+ strSendData,
										3);
							} catch (Exception e) {
							}
						}

						logger.addLog(
								tag,
								"Pasrse receive response keep alive UDP packet after broadcast : Over",
								3);
						break;
					default:
						// for log
						logger.addLog(tag,
								"Pasrse receive response UDP packet type Error.",
								3);
						break;
					}
				}
				else
				{
					//for log
					logger.addLog(tag,
							"Pasrse receive response UDP packet Length Error.",
							3);
				}
			}

		} catch (SocketException e) {
			logger.printExceptionLog(e, 3);
			logger.addLog(tag, "error occured while ReceiveDataUDP ",
					2);
			e.printStackTrace();
		} finally {
			if (null != socket) {
				// Closing the socket and clearing receiving let a later startReceiving launch a
				// new receive thread. The field keeps the closed socket, which the wait loop in
				// startDeviceFinding treats as not ready.
				socket.close();
				receiving = false;
			}
			logger.addLog(tag, "Method : End", 3);
		}
	}

	// Device Finder send mode
	protected boolean sendDiscovery(int serverPort, int clientPort,
			boolean setting, String ipadd) {
		// Sends one packet per chosen key code, first to searchAddress when setting is true and
		// then to ipadd when it is non-empty. Returns false if any send failed, which ends the
		// caller's search rounds.
		logger.addLog(tag, "Method : Begin", 3);
		boolean bRet = true;

		// Broadcast search?
		if (setting) {
			int type;
			// For 4150 the order is the IX1500_AND_IX1600 key, then KEY_CODE_WIFI_SCANNER, then
			// KEY_CODE_WIFI_SCANNERSE only if the second send succeeded and searchForType is 512
			// or 4096. That makes up to three packets per address.
			if (deviceType == 4150) {
				type = KEY_CODE_WIFI_SCANNER_IX1500_AND_IX1600;
				bRet = sendPacket(searchAddress, serverPort, clientPort,
						type, false);

				type = KEY_CODE_WIFI_SCANNER;
				if (sendPacket(searchAddress, serverPort, clientPort, type,
						false)) {
					if (deviceType == 4150) {
						if (searchForType == 512
								|| searchForType == 4096) {
							type = KEY_CODE_WIFI_SCANNERSE;
							if (sendPacket(searchAddress, serverPort,
									clientPort, type, false)) {
							} else {
								bRet = false;
							}
						}
					}
				} else {
					bRet = false;
				}
			} else if (deviceType == 4192) {
				type = KEY_CODE_WIFI_SCANNERSS;
				bRet = sendPacket(searchAddress, serverPort, clientPort,
						type, false);
			} else {
				type = KEY_CODE;
				if (!sendPacket(searchAddress, serverPort, clientPort, type,
						false)) {
					bRet = false;
				}
			}
		}

		// Search IP address?
		if ((ipadd != null) && (ipadd.compareTo("") != 0)) {
			// The direct search uses the same choice of key codes as the broadcast branch, sent to
			// the single address ipadd.
			int type;
			if (deviceType == 4150) {
				type = KEY_CODE_WIFI_SCANNER_IX1500_AND_IX1600;
				if (!sendPacket(ipadd, serverPort, clientPort, type, false)) {
					bRet = false;
				}

				type = KEY_CODE_WIFI_SCANNER;
				if (sendPacket(ipadd, serverPort, clientPort, type, false)) {
					if (deviceType == 4150) {
						if (searchForType == 512
								|| searchForType == 4096) {
							type = KEY_CODE_WIFI_SCANNERSE;
							if (sendPacket(ipadd, serverPort, clientPort, type,
									false)) {
							} else {
								bRet = false;
							}
						}
					}
				} else {
					bRet = false;
				}
			} else if (deviceType == 4192) {
				type = KEY_CODE_WIFI_SCANNERSS;
				if (!sendPacket(ipadd, serverPort, clientPort, type, false)) {
					bRet = false;
				}
			} else {
				type = KEY_CODE;
				if (!sendPacket(ipadd, serverPort, clientPort, type, false)) {
					bRet = false;
				}
			}
		}
		logger.addLog(tag, "Method : End", 3);
		return bRet;
	}

	private boolean sendPacket(String ipAddress, int serverPort,
			int clientPort, int keyCode, boolean isAlive) {
		// Builds one packet from the local IPv4 address and MAC, resolves the target and sends it
		// through the receive thread's socket, so the device replies to receivePort. It returns
		// true only when send completes. A missing local address, an unresolvable host, a build
		// error, a null socket or a failed send each end in false after logging.
		logger.addLog(tag, "Method : Begin", 3);
		boolean bRet = false;
		LocalHostInfo localHostInfo = LocalHostInfo.fromContext(m_appContext);
		if (localHostInfo == null) {
			logger.addLog(tag, "No Local Host Info to send!", 2);
			logger.addLog(tag, "Method : End", 3);
			return false;
		}

		byte[] buff;
		int ip = localHostInfo.getIpAddress();
		byte[] mac = localHostInfo.getMacAddress();

		try {
			buff = buildPacket(keyCode, ip, mac, clientPort, isAlive);

			InetAddress deviceAddr;
			try {
				deviceAddr = InetAddress.getByName(ipAddress);
			} 
			catch (UnknownHostException e1) {
				logger.addLog(tag,
						" Device Finding Target Host Unknown!", 2);
				logger.printExceptionLog(e1, 3);
				logger.addLog(tag, "Method : End", 3);
				throw e1;
			}
			DatagramPacket packet = new DatagramPacket(buff, buff.length,
					deviceAddr, serverPort);
			// Process logic of binding to wifi (skipped on Xiaomi devices)
			String Brand = Build.BRAND;
			if (!Brand.equalsIgnoreCase("xiaomi")) {
					bindToWifiNetwork(false);
			}

			try {
				socket.send(packet);
				bRet = true;
			} catch (IOException e) {
				logger.addLog(tag, " Device Finding Packet Sending Failed!",
						2);
				logger.printExceptionLog(e, 3);
				logger.addLog(tag, "Method : End", 3);
				throw e;
			}
		} 
		catch (Throwable e) {
			e.printStackTrace();
			logger.addLog(tag, "SocketException occured", 2);
			logger.printExceptionLog(e, 3);
			logger.addLog(tag, "Method : End", 3);
		} 
		return bRet;
	}

	private byte[] buildPacket(int nKeyCode, int ip, byte[] mac, int nClientPort,
			boolean bAlive) {
		logger.addLog(tag, "Method : Begin", 3);
		// The fields fill the 32 bytes exactly when mac has six bytes: key code 4, alive flag 4,
		// IPv4 4, MAC 6, reserved 2, reply port 4, a version short 2, a zero short 2 and a zero
		// int 4. A longer mac overflows the buffer, and sendPacket reports that as a failed send.
		ByteBuffer buffer = ByteBuffer.allocate(32);
		buffer.order(ByteOrder.BIG_ENDIAN);// BigEndian
		buffer.putInt(nKeyCode);// KeyCode
		if (bAlive) {
			// 1 marks a keep-alive packet and 0 a search packet; all other fields are built the
			// same way for both.
			buffer.putInt(0x00000001);
		} else {
			buffer.putInt(0x00000000);
		}
		buffer.putInt(ip);
		buffer.put(mac);
		// Reserved
		byte rvd[] = new byte[2];
		buffer.put(rvd);
		// Port
		buffer.putInt(nClientPort);
		if(nKeyCode == KEY_CODE_WIFI_SCANNER){
			// Only packets with KEY_CODE_WIFI_SCANNER carry 0x0300 here; every other key code
			// sends 0x0100.
			buffer.putShort((short) 0x0300);
		}else{
			buffer.putShort((short) 0x0100);
		}
		buffer.putShort((short) 0);
		buffer.putInt(0x00000000);
		logger.addLog(tag, "Method : End", 3);
		return buffer.array();
	}

	// Check whether or not the receive port is clearable before the beginning
	// of the server receive
	private boolean bindReceivePort(int nReceivePort, int serverport) {
		// Finds a free port by opening and at once closing a socket on it. After each failure it
		// moves up one port and wraps from 65535 to 49152; for example, if 55274 is busy it tries
		// 55275. It refuses a starting port equal to the server port or to 52217. When a receive
		// thread is already running, no probe is made and the given port is stored unchanged.
		logger.addLog(tag, "Method : Begin", 3);
		int counter = 0;
		if (nReceivePort == serverport || nReceivePort == 52217) {
			logger.addLog(
					tag,
					"Method End (m_nReceivePort == m_nServerPort) || (m_nServerPort == 52217)",
					3);
			return false;
		}
		while (!receiving) {
			try {
				// This local socket hides the field of the same name and only tests whether the
				// port can be bound.
				DatagramSocket socket = new DatagramSocket(nReceivePort);
				try {
					socket.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			} catch (SocketException e) {
				// Port search in the range of 49152-65535
				counter++;
				if (++nReceivePort > 65535) {
					nReceivePort = 49152;
				}

				// Error count over 16383 times
				if (counter > 16383) {
					e.printStackTrace();
					logger.printExceptionLog(e, 3);
					logger.addLog(tag,
							"Method End (DatagramSocket SocketException)",
							3);
					return false;
				}
			}
		}
		// The found port is written to the field, so later calls to getReceivePort and
		// startReceiving use it.
		receivePort = nReceivePort;

		logger.addLog(tag, "Method : End", 3);
		return true;
	}
}
