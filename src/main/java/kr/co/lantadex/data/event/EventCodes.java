/*
 * Integer event codes sent over the event bus, grouped by leading digit, plus a helper that picks
 * a stack code.
 */
package kr.co.lantadex.data.event;

public class EventCodes {
    public static final int REFRESH_STACK = 2001;
    public static final int SYNC_STACK = 2000;
    public static final int SHAREBOOK_STACK_DELETED = 3000;
    public static final int SYNC_REQUEST_CARD = 4000;
    public static final int REFRESH_REQUEST_CARD = 4001;
    public static final int SYNC_GROUP = 5000;
    public static final int GROUP_CREATE = 5001;
    public static final int GROUP_DELETE = 5002;
    public static final int GROUP_UPDATE = 5003;

    public static final int MASTER = 7000;

    public static final int SMS = 9000;
    public static final int LOGOUT = 9002;

    /**
     * Returns 100 for a card and SYNC_STACK (2000) otherwise; 100 is the same literal
     * MasterCardHelper sends.
     */
    public static int getStackCode(boolean isCard) {
        return isCard ? 100 : EventCodes.SYNC_STACK;
    }

}
