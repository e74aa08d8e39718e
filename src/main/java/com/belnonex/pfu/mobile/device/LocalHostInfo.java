package com.belnonex.pfu.mobile.device;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * This phone's side of the local network: its IPv4 address and MAC, written into search and
 * keep-alive packets. Taken from the first interface that is up, not loopback and has an IPv4
 * address; without one there is no network to search (fromContext gives null).
 */
class LocalHostInfo {
    static final int WIFI_CONNECTED = 1;

    private final int ipAddress;
    private final byte[] macAddress;
    private final int wifiStatus;

    private LocalHostInfo(int ipAddress, byte[] macAddress, int wifiStatus) {
        this.ipAddress = ipAddress;
        this.macAddress = macAddress;
        this.wifiStatus = wifiStatus;
    }

    static LocalHostInfo fromContext(Context context) {
        if (context == null) return null;
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) continue;
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!(address instanceof Inet4Address)) continue;
                    byte[] ip = address.getAddress();
                    int ipValue = ((ip[0] & 0xff) << 24) | ((ip[1] & 0xff) << 16) | ((ip[2] & 0xff) << 8) | (ip[3] & 0xff);
                    byte[] hardware = nif.getHardwareAddress();
                    byte[] mac = new byte[6];
                    if (hardware != null) System.arraycopy(hardware, 0, mac, 0, Math.min(6, hardware.length));
                    return new LocalHostInfo(ipValue, mac, WIFI_CONNECTED);
                }
            }
        } catch (SocketException e) {
            PfuLogger.getInstance().printExceptionLog(e, PfuLogger.LOG_LEVEL_ERROR);
        }
        return null;
    }

    /** Big-endian, as the packets carry it. */
    int getIpAddress() {
        return ipAddress;
    }

    /** Always 6 bytes. */
    byte[] getMacAddress() {
        return macAddress;
    }

    /** 0 when there is no network to search on. */
    int getWifiStatus() {
        return wifiStatus;
    }
}
