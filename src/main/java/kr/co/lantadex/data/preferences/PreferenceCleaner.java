/*
 * Removes every key in the "Preference" file through AppPreferences' shared editor, written
 * asynchronously.
 */
package kr.co.lantadex.data.preferences;

public class PreferenceCleaner {
    public static void clear() {
        AppPreferences.editor.clear().apply();
    }
}
