/*
 * Keeps flags and a few device values in the "MigrationSession" file behind static getter and
 * setter pairs that share one editor and write with apply. Boolean getters read false until their
 * setter runs, so an unset flag and an explicit false look the same. The referring parameters are
 * stored as a raw JSON string and turned into an InstallParams only when read.
 */
package kr.co.lantadex.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import kr.co.lantadex.data.entity.third.InstallParams;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.ui.base.BaseApplication;
import kr.co.lantadex.util.text.StringUtils;

public class MigrationPrefs {
    public static final String SPF_NAME = "MigrationSession";
    public static final SharedPreferences spf = BaseApplication.get().getSharedPreferences(SPF_NAME, Context.MODE_PRIVATE);
    public static final SharedPreferences.Editor editor = spf.edit();

    public static boolean MIGRATION_STACK_USER_ID() { return spf.getBoolean("MIGRATION_STACK_USER_ID", false); }
    public static void MIGRATION_STACK_USER_ID(boolean value) { editor.putBoolean("MIGRATION_STACK_USER_ID", value).apply(); }

    public static boolean MIGRATION_STACK_LIVE() { return spf.getBoolean("MIGRATION_STACK_LIVE", false); }
    public static void MIGRATION_STACK_LIVE(boolean value) { editor.putBoolean("MIGRATION_STACK_LIVE", value).apply(); }

    public static boolean MIGRATION_STACK_REQUEST_SENT() { return spf.getBoolean("MIGRATION_STACK_REQUEST_SENT", false); }
    public static void MIGRATION_STACK_REQUEST_SENT(boolean value) { editor.putBoolean("MIGRATION_STACK_REQUEST_SENT", value).apply(); }

    public static boolean MIGRATION_INSERT_CARD_IMAGE() { return spf.getBoolean("MIGRATION_INSERT_CARD_IMAGE", false); }
    public static void MIGRATION_INSERT_CARD_IMAGE(boolean value) { editor.putBoolean("MIGRATION_INSERT_CARD_IMAGE", value).apply(); }

    public static boolean MIGRATION_STACK_SEARCH_INDEX2() { return spf.getBoolean("MIGRATION_STACK_SEARCH_INDEX2", false); }
    public static void MIGRATION_STACK_SEARCH_INDEX2(boolean value) { editor.putBoolean("MIGRATION_STACK_SEARCH_INDEX2", value).apply(); }

    public static boolean MIGRATION_STACK_NAME_SORT() { return spf.getBoolean("MIGRATION_STACK_NAME_SORT", false); }
    public static void MIGRATION_STACK_NAME_SORT(boolean value) { editor.putBoolean("MIGRATION_STACK_NAME_SORT", value).apply(); }

    /**
     * An absent or empty stored string gives null rather than an empty InstallParams. Otherwise
     * the text is parsed into a tree and bound with the shared Gson instance. Malformed JSON makes
     * the parse throw.
     */
    public static InstallParams BRANCH_LINK_REFERRING_PARAMS() {
        String json = spf.getString("BRANCH_LINK_REFERRING_PARAMS", "");

        if (StringUtils.isEmpty(json)) {
            return null;
        }

        JsonParser parser = new JsonParser();
        JsonElement jsonElement = parser.parse(json);
        return GsonHolder.gson.fromJson(jsonElement, InstallParams.class);
    }
    /**
     * The string is stored unchanged and parsed only on read, so a malformed value shows up as a
     * parse error in the getter.
     */
    public static void BRANCH_LINK_REFERRING_PARAMS(String value) { editor.putString("BRANCH_LINK_REFERRING_PARAMS", value).apply(); }

    /**
     * Gives an empty string when no UID was saved; UserSession.saveDevice writes it from the
     * device record.
     */
    public static String DEVICE_UID() { return spf.getString("DEVICE_UID", ""); }
    public static void DEVICE_UID(String value) { editor.putString("DEVICE_UID", value).apply(); }

    public static boolean MAIN_PERMISSION_GUIDE_SHOW() { return spf.getBoolean("MAIN_PERMISSION_GUIDE_SHOW", false); }
    public static void MAIN_PERMISSION_GUIDE_SHOW(boolean value) { editor.putBoolean("MAIN_PERMISSION_GUIDE_SHOW", value).apply(); }
}
