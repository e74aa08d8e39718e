/*
 * Holds the fields a host reported in its search reply, with plain getters and setters and two
 * helpers: isScanSnapSame compares hosts by MAC address only, and getCopy builds a new HostInfo
 * with every field carried over. ConnectionHandler keeps one as the connected host, sets its
 * revision on connect, and replaces it with a fresh instance on release. A fresh instance has an
 * empty MAC, so it matches no host until a scanner is connected again.
 */
package com.belnonex.pfu.mobile.device;

import java.io.Serializable;

/**
 * What a scanner (or PC host) told about itself in its reply to a search: identity, address,
 * ports and state. Hosts are told apart by MAC address.
 */
class HostInfo implements Serializable {
    private int keyCode;
    private int notifyCode;
    private int ifVersion;
    private int hostType;
    private boolean needPassword;
    /**
     * Starts empty, as do macAddress, hostName and revision; productName alone starts as null, so
     * callers of getProductName must allow for null.
     */
    private String ipAddress = "";
    private int port1;
    private int port2;
    /**
     * Compared ignoring case, so upper- and lower-case spellings of one address count as the same
     * scanner.
     */
    private String macAddress = "";
    private int status;
    private int actionMode;
    private int scannerStatus;
    private int occupiedStatus;
    private String hostName = "";
    private String productName;
    private String revision = "";

    /** Same scanner when both MAC addresses are known and equal. */
    boolean isScanSnapSame(HostInfo other) {
        // A null or empty MAC on this side never matches, not even another empty MAC; a null MAC
        // on the other side gives false, because equalsIgnoreCase returns false for null.
        return other != null && macAddress != null && !macAddress.isEmpty() && macAddress.equalsIgnoreCase(other.macAddress);
    }

    HostInfo getCopy() {
        // Every field is a primitive or an immutable String, so the copy shares no mutable state
        // with this object.
        HostInfo copy = new HostInfo();
        copy.keyCode = keyCode;
        copy.notifyCode = notifyCode;
        copy.ifVersion = ifVersion;
        copy.hostType = hostType;
        copy.needPassword = needPassword;
        copy.ipAddress = ipAddress;
        copy.port1 = port1;
        copy.port2 = port2;
        copy.macAddress = macAddress;
        copy.status = status;
        copy.actionMode = actionMode;
        copy.scannerStatus = scannerStatus;
        copy.occupiedStatus = occupiedStatus;
        copy.hostName = hostName;
        copy.productName = productName;
        copy.revision = revision;
        return copy;
    }

    int getKeyCode() { return keyCode; }
    void setKeyCode(int keyCode) { this.keyCode = keyCode; }

    int getNotifyCode() { return notifyCode; }
    void setNotifyCode(int notifyCode) { this.notifyCode = notifyCode; }

    int getIFVersion() { return ifVersion; }
    void setIFVersion(int ifVersion) { this.ifVersion = ifVersion; }

    int getHostType() { return hostType; }
    void setHostType(int hostType) { this.hostType = hostType; }

    boolean isNeedPassword() { return needPassword; }
    void setNeedPassword(boolean needPassword) { this.needPassword = needPassword; }

    String getIPAddress() { return ipAddress; }
    void setIPAddress(String ipAddress) { this.ipAddress = ipAddress; }

    int getPort1() { return port1; }
    void setPort1(int port1) { this.port1 = port1; }

    int getPort2() { return port2; }
    void setPort2(int port2) { this.port2 = port2; }

    String getMacAddress() { return macAddress; }
    void setMacAddress(String macAddress) { this.macAddress = macAddress; }

    int getStatus() { return status; }
    void setStatus(int status) { this.status = status; }

    int getActionMode() { return actionMode; }
    void setActionMode(int actionMode) { this.actionMode = actionMode; }

    int getScannerStatus() { return scannerStatus; }
    void setScannerStatus(int scannerStatus) { this.scannerStatus = scannerStatus; }

    int getOccupiedStatus() { return occupiedStatus; }
    void setOccupiedStatus(int occupiedStatus) { this.occupiedStatus = occupiedStatus; }

    String getHostName() { return hostName; }
    void setHostName(String hostName) { this.hostName = hostName; }

    String getProductName() { return productName; }
    void setProductName(String productName) { this.productName = productName; }

    String getRevision() { return revision; }
    void setRevision(String revision) { this.revision = revision; }
}
