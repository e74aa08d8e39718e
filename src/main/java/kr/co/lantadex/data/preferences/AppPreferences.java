/*
 * Wraps the "Preference" file in static typed getter and setter pairs that share one static
 * editor. The generic put and get helpers instead use SessionPreferences' file and editor. Setters
 * write through apply, so they return before the disk write finishes. The static fields are
 * created when the class loads, which needs BaseApplication.get() to return the application at
 * that point.
 */
package kr.co.lantadex.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import kr.co.lantadex.ui.base.BaseApplication;

public class AppPreferences {
    public static final String SPF_NAME = "Preference";
    public static final SharedPreferences spf = BaseApplication.get().getSharedPreferences(SPF_NAME, Context.MODE_PRIVATE);
    /**
     * This one editor serves every setter here and PreferenceCleaner; each setter applies right
     * after its own put, so edits are never batched.
     */
    public static final SharedPreferences.Editor editor = spf.edit();

    /**
     * Lets callers reach the generic accessors below through an instance, as they do for
     * SessionPreferences2.
     */
    public static final AppPreferences INSTANCE = new AppPreferences();

    /**
     * Stores an Integer, Long, Boolean, String or string Set under the key; a null value removes it.
     * These generic keys live in the "Session" file, where SessionPreferences2 reads and writes the
     * same keys (MARKETING_SUBSCRIPTION*, COMMUNITY_MAIN_SHOWN_AT, ...).
     */
    public static void put(String key, Object value) {
        // This local editor hides the class field, so generic writes go to the session file, not
        // to "Preference".
        SharedPreferences.Editor editor = SessionPreferences.editor;
        if (value == null) {
            editor.remove(key).apply();
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value).apply();
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value).apply();
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value).apply();
        } else if (value instanceof String) {
            editor.putString(key, (String) value).apply();
        } else if (value instanceof java.util.Set) {
            // Each element is converted with String.valueOf into a new HashSet, so a set such as
            // {1, 2} is stored as {"1", "2"} and a null element becomes "null".
            java.util.Set<String> strings = new java.util.HashSet<>();
            for (Object item : (java.util.Set<?>) value) {
                strings.add(String.valueOf(item));
            }
            editor.putStringSet(key, strings).apply();
        } else {
            // Any other type, for example Float or Double, is rejected with the key and class name
            // in the message, and nothing is written.
            throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + "\"");
        }
    }

    public static boolean getBoolean(String key, boolean defaultValue) { return SessionPreferences.spf.getBoolean(key, defaultValue); }

    public static long getLong(String key, long defaultValue) { return SessionPreferences.spf.getLong(key, defaultValue); }

    /**
     * Returns null, not an empty string, when the key is absent.
     */
    public static String getString(String key) { return SessionPreferences.spf.getString(key, null); }

    /**
     * Reads false until a setter stores a value; UserSession.login sets it to true.
     */
    public static boolean PREF_ACCOUNT_ENABLE() { return spf.getBoolean("PREF_ACCOUNT_ENABLE", false); }
    public static void PREF_ACCOUNT_ENABLE(boolean value) { editor.putBoolean("PREF_ACCOUNT_ENABLE", value).apply(); }

    public static String PREF_ACCOUNT() { return spf.getString("PREF_ACCOUNT", ""); }
    public static void PREF_ACCOUNT(String value) { editor.putString("PREF_ACCOUNT", value).apply(); }

    public static int PREF_SAVE_CONTACT_NAME_OPTION_2() { return spf.getInt("PREF_SAVE_CONTACT_NAME_OPTION_2", 0); }
    public static void PREF_SAVE_CONTACT_NAME_OPTION_2(int value) { editor.putInt("PREF_SAVE_CONTACT_NAME_OPTION_2", value).apply(); }

    public static int PREF_NAMECARD_VIEW_TYPE_2() { return spf.getInt("PREF_NAMECARD_VIEW_TYPE_2", 0); }
    public static void PREF_NAMECARD_VIEW_TYPE_2(int value) { editor.putInt("PREF_NAMECARD_VIEW_TYPE_2", value).apply(); }

    public static String PREF_SAVE_CONTACT_NAME_OPTION_VALUE() {
        return spf.getString("PREF_SAVE_CONTACT_NAME_OPTION_VALUE", "이름(기본값)");
    }

    public static String PREF_NAMECARD_VIEW_TYPE_VALUE() {
        return spf.getString("PREF_NAMECARD_VIEW_TYPE_VALUE", "명함 이미지 함께 보기");
    }
}
