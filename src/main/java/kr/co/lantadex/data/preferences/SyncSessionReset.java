/*
 * Empties the sync file, then commits STACK_SYNC_FIRST as true.
 */
package kr.co.lantadex.data.preferences;

public class SyncSessionReset {
    public static void clear() {
        SyncPrefs.editor.clear().apply();
        SyncPrefs.STACK_SYNC_FIRST(true);
    }
}
