/*
 * Keeps sync bookkeeping in the "SyncSession" file: a first-sync flag, a total count for it and
 * start timestamps for each kind of sync. Getters return false or 0 when unset. Every setter
 * writes with commit rather than apply, so the value is on disk before the call returns, and the
 * calling thread waits for the write.
 */
package kr.co.lantadex.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import kr.co.lantadex.ui.base.BaseApplication;

public class SyncPrefs {
    public static final String SPF_NAME = "SyncSession";
    public static final SharedPreferences spf = BaseApplication.get().getSharedPreferences(SPF_NAME, Context.MODE_PRIVATE);
    public static final SharedPreferences.Editor editor = spf.edit();

    public static boolean STACK_SYNC_FIRST() { return spf.getBoolean("STACK_SYNC_FIRST", false); }
    public static void STACK_SYNC_FIRST(boolean value) { editor.putBoolean("STACK_SYNC_FIRST", value).commit(); }

    public static int STACK_SYNC_FIRST_TOTAL_COUNT() { return spf.getInt("STACK_SYNC_FIRST_TOTAL_COUNT", 0); }
    public static void STACK_SYNC_FIRST_TOTAL_COUNT(int value) { editor.putInt("STACK_SYNC_FIRST_TOTAL_COUNT", value).commit(); }

    /**
     * Start times are plain longs, and 0 comes back when nothing has been recorded; the unit is
     * whatever callers pass in.
     */
    public static long STACK_SYNC_STARTED_AT() { return spf.getLong("STACK_SYNC_STARTED_AT", 0L); }
    public static void STACK_SYNC_STARTED_AT(long value) { editor.putLong("STACK_SYNC_STARTED_AT", value).commit(); }

    public static long GROUP_SYNC_STARTED_AT() { return spf.getLong("GROUP_SYNC_STARTED_AT", 0L); }
    public static void GROUP_SYNC_STARTED_AT(long value) { editor.putLong("GROUP_SYNC_STARTED_AT", value).commit(); }

    public static long GROUP_DELETE_SYNC_STARTED_AT() { return spf.getLong("GROUP_DELETE_SYNC_STARTED_AT", 0L); }
    public static void GROUP_DELETE_SYNC_STARTED_AT(long value) { editor.putLong("GROUP_DELETE_SYNC_STARTED_AT", value).commit(); }

    public static long MESSENGER_ROOM_SYNC_STARTED_AT() { return spf.getLong("MESSENGER_ROOM_SYNC_STARTED_AT", 0L); }
    public static void MESSENGER_ROOM_SYNC_STARTED_AT(long value) { editor.putLong("MESSENGER_ROOM_SYNC_STARTED_AT", value).commit(); }
}
