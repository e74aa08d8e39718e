/*
 * Keeps the signed-in user's session values and app settings in one private SharedPreferences file
 * named "Session", reached only through static methods. Most settings are a pair of same-named
 * overloads: the no-argument form reads the key with a fixed fallback, and the one-argument form
 * writes through the single shared editor. Promotion, contact-account lists and search history are
 * stored as Gson JSON text and rebuilt on each read. Three string-set settings grow by copying the
 * stored set and adding one entry. A read sees a write at once, since SharedPreferences updates
 * its in-memory copy before saving to disk.
 */
package kr.co.lantadex.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kr.co.lantadex.common.constant.RegionConstants;
import kr.co.lantadex.data.entity.Promotion;
import kr.co.lantadex.data.entity.SearchLog;
import kr.co.lantadex.data.entity.contact.ContactAccount;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.ui.base.BaseApplication;
import kr.co.lantadex.ui.more.sync.entity.ContactOption;
import kr.co.lantadex.util.text.StringUtils;

@Deprecated
public class SessionPreferences {

    /**
     * Name of the preferences file. Changing it would point every getter at a fresh, empty file,
     * so all stored values would read as their defaults.
     */
    public static final String SPF_NAME = "Session";

    /**
     * Built when the class first loads, so nothing may touch this class before
     * BaseApplication.get() can return the application. Every getter reads from this one "Session"
     * file.
     */
    public static final SharedPreferences spf = BaseApplication.get().getSharedPreferences(SPF_NAME, Context.MODE_PRIVATE);
    /**
     * One Editor is shared by every writer in the class. An Editor collects puts until apply or
     * commit, so each apply here writes every change pending on it, including a put made elsewhere
     * that has not been applied yet.
     */
    public static final SharedPreferences.Editor editor = spf.edit();

    /**
     * Reads the long stored under "ID", or 0 if it was never written. The overload below is its
     * writer; most settings in this class follow the same getter/setter pairing on one key string.
     */
    public static long ID() {
        return spf.getLong("ID", 0);
    }
    public static void ID(long id) {
        // apply() puts the value in the in-memory map at once and writes the file in the
        // background. A following ID() call returns the new id even before the disk write ends,
        // and no result of that write reaches the caller.
        editor.putLong("ID", id).apply();
    }

    public static String EMAIL_ID() {
        // Falls back to the empty string, not null, so an unset address is told apart only by
        // emptiness.
        return spf.getString("EMAIL_ID", "");
    }
    public static void EMAIL_ID(String emailId) {
        // Passing null to putString removes the key, after which EMAIL_ID() returns the empty
        // string again.
        editor.putString("EMAIL_ID", emailId).apply();
    }

    public static String USER_INTERNATIONAL_CODE() {
        return spf.getString("USER_INTERNATIONAL_CODE", "");
    }
    public static void USER_INTERNATIONAL_CODE(String countryCode) {
        editor.putString("USER_INTERNATIONAL_CODE", countryCode).apply();
    }

    public static String USER_NATIONAL_NUMBER() {
        return spf.getString("USER_NATIONAL_NUMBER", "");
    }
    public static void USER_NATIONAL_NUMBER(String number) {
        editor.putString("USER_NATIONAL_NUMBER", number).apply();
    }

    public static String USER_NORMALIZED_NUMBER() {
        return spf.getString("USER_NORMALIZED_NUMBER", "");
    }
    public static void USER_NORMALIZED_NUMBER(String normalizedNumber) {
        editor.putString("USER_NORMALIZED_NUMBER", normalizedNumber).apply();
    }

    public static String USER_REGION() {
        // A missing region falls back to RegionConstants.REGION_KOREA rather than an empty string.
        // Language and service domain below likewise fall back to their RegionConstants values.
        return spf.getString("USER_REGION", RegionConstants.REGION_KOREA);
    }
    public static void USER_REGION(String region) {
        editor.putString("USER_REGION", region).apply();
    }

    public static String USER_LANGUAGE() {
        return spf.getString("USER_LANGUAGE", RegionConstants.LANGUAGE_KO);
    }
    public static void USER_LANGUAGE(String language) {
        editor.putString("USER_LANGUAGE", language).apply();
    }

    public static String USER_SERVICE_DOMAIN() {
        return spf.getString("USER_SERVICE_DOMAIN", RegionConstants.SERVICE_DOMAIN_KOREA);
    }
    public static void USER_SERVICE_DOMAIN(String domain) {
        editor.putString("USER_SERVICE_DOMAIN", domain).apply();
    }

    public static long USER_MOBILE_CERTFICATED_AT() {
        // The key text must stay exactly as written, because it names data already saved on
        // devices. The method and the key share the same spelling.
        return spf.getLong("USER_MOBILE_CERTFICATED_AT", 0);
    }
    public static void USER_MOBILE_CERTFICATED_AT(long time) {
        editor.putLong("USER_MOBILE_CERTFICATED_AT", time).apply();
    }

    public static long USER_EMAIL_CERTFICATED_AT() {
        return spf.getLong("USER_EMAIL_CERTFICATED_AT", 0);
    }
    public static void USER_EMAIL_CERTFICATED_AT(long time) {
        editor.putLong("USER_EMAIL_CERTFICATED_AT", time).apply();
    }

    public static long USER_LAST_PASSWORD_UPDATED_AT() {
        return spf.getLong("USER_LAST_PASSWORD_UPDATED_AT", 0);
    }
    public static void USER_LAST_PASSWORD_UPDATED_AT(long time) {
        editor.putLong("USER_LAST_PASSWORD_UPDATED_AT", time).apply();
    }

    public static long USER_CONFIRMED_AT() {
        return spf.getLong("USER_CONFIRMED_AT", 0);
    }
    public static void USER_CONFIRMED_AT(long time) {
        editor.putLong("USER_CONFIRMED_AT", time).apply();
    }

    public static long USER_CREATED_AT() {
        return spf.getLong("USER_CREATED_AT", 0);
    }
    public static void USER_CREATED_AT(long time) {
        editor.putLong("USER_CREATED_AT", time).apply();
    }

    public static long USER_UPDATED_AT() {
        return spf.getLong("USER_UPDATED_AT", 0);
    }
    public static void USER_UPDATED_AT(long time) {
        editor.putLong("USER_UPDATED_AT", time).apply();
    }

    public static long MASTER_STACK_ID() {
        return spf.getLong("MASTER_STACK_ID", 0);
    }
    public static void MASTER_STACK_ID(long id) {
        editor.putLong("MASTER_STACK_ID", id).apply();
    }

    public static String PROPERTY_OS_VERSION() {
        return spf.getString("PROPERTY_OS_VERSION", "");
    }
    public static void PROPERTY_OS_VERSION(String version) {
        editor.putString("PROPERTY_OS_VERSION", version).apply();
    }

    /**
     * Stored as an int, unlike the long timestamps around it, and 0 until first written. Reading a
     * key stored with another type throws ClassCastException, so the get and put types for one key
     * must match.
     */
    public static int PROPERTY_APP_VERSION_CODE() {
        return spf.getInt("PROPERTY_APP_VERSION_CODE", 0);
    }
    public static void PROPERTY_APP_VERSION_CODE(int version) {
        editor.putInt("PROPERTY_APP_VERSION_CODE", version).apply();
    }

    public static long DEVICE_CREATED_AT() {
        return spf.getLong("DEVICE_CREATED_AT", 0);
    }
    public static void DEVICE_CREATED_AT(long time) {
        editor.putLong("DEVICE_CREATED_AT", time).apply();
    }

    public static long DEVICE_UPDATED_AT() {
        return spf.getLong("DEVICE_UPDATED_AT", 0);
    }
    public static void DEVICE_UPDATED_AT(long time) {
        editor.putLong("DEVICE_UPDATED_AT", time).apply();
    }

    public static String ACCESS_TOKEN() {
        return spf.getString("ACCESS_TOKEN", "");
    }
    public static void ACCESS_TOKEN(String accessToken) {
        editor.putString("ACCESS_TOKEN", accessToken).apply();
    }

    public static boolean PROPERTY_PUSH_ON_BACKEND() {
        return spf.getBoolean("PROPERTY_PUSH_ON_BACKEND", false);
    }
    public static void PROPERTY_PUSH_ON_BACKEND(boolean pushOn) {
        editor.putBoolean("PROPERTY_PUSH_ON_BACKEND", pushOn).apply();
    }

    public static String EXPERT_ACCESS_TOKEN() {
        return spf.getString("EXPERT_ACCESS_TOKEN", "");
    }
    public static void EXPERT_ACCESS_TOKEN(String accessToken) {
        editor.putString("EXPERT_ACCESS_TOKEN", accessToken).apply();
    }

    public static void PUSH(boolean value) {
        editor.putBoolean("PUSH", value).apply();
    }

    public static String REMINDER_RECEIVE_CHANNEL() {
        // Falls back to the literal "card" when no channel is stored, so an unset preference and
        // an explicit "card" read the same.
        return spf.getString("REMINDER_RECEIVE_CHANNEL", "card");
    }
    public static void REMINDER_RECEIVE_CHANNEL(String channel) {
        editor.putString("REMINDER_RECEIVE_CHANNEL", channel).apply();
    }

    public static boolean MARKETING_SUBSCRIPTION() {
        return spf.getBoolean("MARKETING_SUBSCRIPTION", false);
    }
    public static void MARKETING_SUBSCRIPTION(boolean subscription) {
        editor.putBoolean("MARKETING_SUBSCRIPTION", subscription).apply();
    }

    public static boolean MARKETING_AGREE_GUIDE_SHOW2() {
        return spf.getBoolean("MARKETING_AGREE_GUIDE_SHOW2", false);
    }
    public static void MARKETING_AGREE_GUIDE_SHOW2(boolean show) {
        editor.putBoolean("MARKETING_AGREE_GUIDE_SHOW2", show).apply();
    }

    public static boolean PRESENT_TERMS_AGREE() {
        return spf.getBoolean("PRESENT_TERMS_AGREE", false);
    }
    public static void PRESENT_TERMS_AGREE(boolean agree) {
        editor.putBoolean("PRESENT_TERMS_AGREE", agree).apply();
    }

    public static boolean LOCATION_TERMS_AGREE() {
        return spf.getBoolean("LOCATION_TERMS_AGREE", false);
    }
    public static void LOCATION_TERMS_AGREE(boolean agree) {
        editor.putBoolean("LOCATION_TERMS_AGREE", agree).apply();
    }

    public static boolean TEAMBOOK_POLICY_AGREE() {
        return spf.getBoolean("TEAMBOOK_POLICY_AGREE", false);
    }
    public static void TEAMBOOK_POLICY_AGREE(boolean agree) {
        editor.putBoolean("TEAMBOOK_POLICY_AGREE", agree).apply();
    }

    public static boolean REMEMBER_NOW_SUBSCRIPTION() {
        return spf.getBoolean("REMEMBER_NOW_SUBSCRIPTION", false);
    }
    public static void REMEMBER_NOW_SUBSCRIPTION(boolean subscription) {
        editor.putBoolean("REMEMBER_NOW_SUBSCRIPTION", subscription).apply();
    }

    public static boolean SETTING_CAREER_JOB_OFFER_PUSH() {
        // Defaults to true, as do the SMS and email variants below, so these three read as on
        // until false is stored. Most other flags here default to false.
        return spf.getBoolean("SETTING_CAREER_JOB_OFFER_PUSH", true);
    }
    public static void SETTING_CAREER_JOB_OFFER_PUSH(boolean subscription) {
        editor.putBoolean("SETTING_CAREER_JOB_OFFER_PUSH", subscription).apply();
    }

    public static boolean SETTING_CAREER_JOB_OFFER_SMS() {
        return spf.getBoolean("SETTING_CAREER_JOB_OFFER_SMS", true);
    }
    public static void SETTING_CAREER_JOB_OFFER_SMS(boolean subscription) {
        editor.putBoolean("SETTING_CAREER_JOB_OFFER_SMS", subscription).apply();
    }

    public static boolean SETTING_CAREER_JOB_OFFER_EMAIL() {
        return spf.getBoolean("SETTING_CAREER_JOB_OFFER_EMAIL", true);
    }
    public static void SETTING_CAREER_JOB_OFFER_EMAIL(boolean subscription) {
        editor.putBoolean("SETTING_CAREER_JOB_OFFER_EMAIL", subscription).apply();
    }

    public static boolean CALL_RECEIVE() {
        return spf.getBoolean("CALL_RECEIVE", false);
    }
    public static void CALL_RECEIVE(boolean subscription) {
        editor.putBoolean("CALL_RECEIVE", subscription).apply();
    }

    public static int CALLER_DISPLAY_X() {
        // Screen coordinate, 0 when unset. X and Y are separate keys written by separate apply
        // calls.
        return spf.getInt("CALLER_DISPLAY_X", 0);
    }
    public static void CALLER_DISPLAY_X(int x) {
        editor.putInt("CALLER_DISPLAY_X", x).apply();
    }

    public static int CALLER_DISPLAY_Y() {
        return spf.getInt("CALLER_DISPLAY_Y", 0);
    }
    public static void CALLER_DISPLAY_Y(int y) {
        editor.putInt("CALLER_DISPLAY_Y", y).apply();
    }

    public static boolean CALLER_DISPLAY_GUIDE_SHOW() {
        return spf.getBoolean("CALLER_DISPLAY_GUIDE_SHOW", false);
    }
    public static void CALLER_DISPLAY_GUIDE_SHOW(boolean show) {
        editor.putBoolean("CALLER_DISPLAY_GUIDE_SHOW", show).apply();
    }

    public static boolean FIRST_REQUEST_LOG_SENT() {
        return spf.getBoolean("FIRST_REQUEST_LOG_SENT", false);
    }
    public static void FIRST_REQUEST_LOG_SENT(boolean sent) {
        editor.putBoolean("FIRST_REQUEST_LOG_SENT", sent).apply();
    }

    public static boolean TEAM_INVITE_LOG_SENT() {
        return spf.getBoolean("TEAM_INVITE_LOG_SENT", false);
    }
    public static void TEAM_INVITE_LOG_SENT(boolean sent) {
        editor.putBoolean("TEAM_INVITE_LOG_SENT", sent).apply();
    }

    public static boolean IS_APPROVED_CONTACT_ACCESS() {
        return spf.getBoolean("IS_APPROVED_CONTACT_ACCESS", false);
    }
    public static void IS_APPROVED_CONTACT_ACCESS(boolean authorized) {
        editor.putBoolean("IS_APPROVED_CONTACT_ACCESS", authorized).apply();
    }

    public static long CANDIDATE_LAST_UPDATED_AT() {
        return spf.getLong("CANDIDATE_LAST_UPDATED_AT", 0);
    }
    public static void CANDIDATE_LAST_UPDATED_AT(long updatedAt) {
        editor.putLong("CANDIDATE_LAST_UPDATED_AT", updatedAt).apply();
    }

    //리스트 정렬 방식
    public static String SORT() {
        // When nothing was chosen, the sort key reads as "main_card_created_at". The stack sort
        // below uses the same fallback but its own key, so the two orders change independently.
        return spf.getString("SORT", "main_card_created_at");
    }
    public static void SORT(String sort) {
        editor.putString("SORT", sort).apply();
    }

    //마스터 스택 정렬 방식
    public static String SHAREBOOK_STACK_SORT() {
        return spf.getString("SHAREBOOK_STACK_SORT", "main_card_created_at");
    }
    public static void SHAREBOOK_STACK_SORT(String sort) {
        editor.putString("SHAREBOOK_STACK_SORT", sort).apply();
    }

    //배너 상태값
    public static int BANNER_INDEX(String key) {
        // The key comes from the caller rather than a fixed string, so it shares the namespace of
        // the whole Session file. A key equal to another setting's name, such as "SORT", would
        // read or overwrite that setting, and a key holding a non-int value makes getInt throw
        // ClassCastException. Unset keys give 0.
        return spf.getInt(key, 0);
    }
    public static void BANNER_INDEX(String key, int index) {
        editor.putInt(key, index).apply();
    }

    //푸쉬 스케쥴 아이디
    public static long NOTIFICATION_SCHEDULE_ID() {
        return spf.getLong("NOTIFICATION_SCHEDULE_ID", 0);
    }
    public static void NOTIFICATION_SCHEDULE_ID(long notificationScheduleId) {
        editor.putLong("NOTIFICATION_SCHEDULE_ID", notificationScheduleId).apply();
    }

    //푸쉬 스케쥴 아이디 업데이트 시간
    public static long NOTIFICATION_SCHEDULE_UPDATED_AT() {
        return spf.getLong("NOTIFICATION_SCHEDULE_UPDATED_AT", 0);
    }
    public static void NOTIFICATION_SCHEDULE_UPDATED_AT(long updatedAt) {
        editor.putLong("NOTIFICATION_SCHEDULE_UPDATED_AT", updatedAt).apply();
    }

    //알림 수
    public static int NOTI_UNREAD_COUNT() {
        // Counts are plain stored ints with 0 as the unset value. This method neither bounds them
        // nor keeps them non-negative.
        return spf.getInt("NOTI_UNREAD_COUNT", 0);
    }
    public static void NOTI_UNREAD_COUNT(int count) {
        editor.putInt("NOTI_UNREAD_COUNT", count).apply();
    }

    //요청 카드 대기중 수
    public static int REQUEST_CARD_WAIT_COUNT() {
        return spf.getInt("REQUEST_CARD_WAIT_COUNT", 0);
    }
    public static void REQUEST_CARD_WAIT_COUNT(int count) {
        editor.putInt("REQUEST_CARD_WAIT_COUNT", count).apply();
    }

    public static int REQUEST_CARD_DEFER_COUNT() {
        return spf.getInt("REQUEST_CARD_DEFER_COUNT", 0);
    }
    public static void REQUEST_CARD_DEFER_COUNT(int count) {
        editor.putInt("REQUEST_CARD_DEFER_COUNT", count).apply();
    }

    //라이브 요청 수
    public static int LIVE_REQUEST_COUNT() {
        return spf.getInt("LIVE_REQUEST_COUNT", 0);
    }
    public static void LIVE_REQUEST_COUNT(int count) {
        editor.putInt("LIVE_REQUEST_COUNT", count).apply();
    }

    public static boolean IS_LOGGED_IN() {
        return spf.getBoolean("IS_LOGGED_IN", false);
    }
    public static void IS_LOGGED_IN(boolean isLoggedIn) {
        editor.putBoolean("IS_LOGGED_IN", isLoggedIn).apply();
    }

    public static Set<String> REMOTE_CONFIG_APP_NOTICE_POPUP() {
        // Falls back to a new empty HashSet. The set SharedPreferences returns must not be
        // modified, which is why the appending overload below copies it first.
        return spf.getStringSet("REMOTE_CONFIG_APP_NOTICE_POPUP", new HashSet<>());
    }
    public static void REMOTE_CONFIG_APP_NOTICE_POPUP(Set<String> list) {
        editor.putStringSet("REMOTE_CONFIG_APP_NOTICE_POPUP", list).apply();
    }
    public static void REMOTE_CONFIG_APP_NOTICE_POPUP(String version) {
        // Copying before adding matters, because changing the returned set in place would alter
        // the cached value and may not be saved. Being a set, it ignores duplicates: {"v1"} plus
        // "v2" stores {"v1","v2"}, while {"v1"} plus "v1" stores {"v1"} again.
        Set<String> list = new HashSet<>(REMOTE_CONFIG_APP_NOTICE_POPUP());
        list.add(version);
        REMOTE_CONFIG_APP_NOTICE_POPUP(list);
    }

    public static Set<String> REMOTE_CONFIG_APP_LAUNCH_ACTION() {
        return spf.getStringSet("REMOTE_CONFIG_APP_LAUNCH_ACTION", new HashSet<>());
    }
    public static void REMOTE_CONFIG_APP_LAUNCH_ACTION(Set<String> list) {
        editor.putStringSet("REMOTE_CONFIG_APP_LAUNCH_ACTION", list).apply();
    }
    public static void REMOTE_CONFIG_APP_LAUNCH_ACTION(String version) {
        // Same copy-add-store sequence as the popup set above, on its own key. The write goes
        // through the Set overload, so it is saved with apply().
        Set<String> list = new HashSet<>(REMOTE_CONFIG_APP_LAUNCH_ACTION());
        list.add(version);
        REMOTE_CONFIG_APP_LAUNCH_ACTION(list);
    }

    public static Set<String> REMOTE_CONFIG_TEAM_BOOK_NOTICE_POPUP() {
        return spf.getStringSet("REMOTE_CONFIG_TEAM_BOOK_NOTICE_POPUP", new HashSet<>());
    }
    public static void REMOTE_CONFIG_TEAM_BOOK_NOTICE_POPUP(Set<String> list) {
        editor.putStringSet("REMOTE_CONFIG_TEAM_BOOK_NOTICE_POPUP", list).apply();
    }
    public static void REMOTE_CONFIG_TEAM_BOOK_NOTICE_POPUP(String version) {
        // The String overload only adds entries. Shrinking this set needs the Set overload with a
        // smaller set.
        Set<String> list = new HashSet<>(REMOTE_CONFIG_TEAM_BOOK_NOTICE_POPUP());
        list.add(version);
        REMOTE_CONFIG_TEAM_BOOK_NOTICE_POPUP(list);
    }

    public static Promotion PROMOTION_INFO() {
        String json = spf.getString("PROMOTION_INFO", "");
        // StringUtils.isEmpty on the stored text decides absence. A missing key yields the empty
        // string and therefore a null Promotion.
        if (StringUtils.isEmpty(json)) {
            return null;
        } else {
            // The text is first parsed into a JSON tree, then bound to Promotion by the shared
            // Gson. Stored text that is not valid JSON makes the parse throw instead of returning
            // null.
            JsonElement element = new JsonParser().parse(json);
            return GsonHolder.gson.fromJson(element, Promotion.class);
        }
    }
    public static void PROMOTION_INFO(Promotion info) {
        // Null clears the key, so the getter's empty branch returns null. Otherwise the object's
        // own toJson() text is stored for the getter to parse back.
        if (info == null) {
            editor.remove("PROMOTION_INFO").apply();
        } else {
            editor.putString("PROMOTION_INFO", info.toJson()).apply();
        }
    }

    public static boolean ADD_CARD_DIRECT_REGISTER_NEW_BADGE_SHOW() {
        return spf.getBoolean("ADD_CARD_DIRECT_REGISTER_NEW_BADGE_SHOW", false);
    }
    public static void ADD_CARD_DIRECT_REGISTER_NEW_BADGE_SHOW(boolean show) {
        editor.putBoolean("ADD_CARD_DIRECT_REGISTER_NEW_BADGE_SHOW", show).apply();
    }

    public static boolean ADD_CARD_CONTACT_NEW_BADGE_SHOW() {
        return spf.getBoolean("ADD_CARD_CONTACT_NEW_BADGE_SHOW", false);
    }
    public static void ADD_CARD_CONTACT_NEW_BADGE_SHOW(boolean show) {
        editor.putBoolean("ADD_CARD_CONTACT_NEW_BADGE_SHOW", show).apply();
    }

    public static boolean SEARCH_GUIDE_SHOW() {
        return spf.getBoolean("SEARCH_GUIDE_SHOW", false);
    }
    public static void SEARCH_GUIDE_SHOW(boolean show) {
        editor.putBoolean("SEARCH_GUIDE_SHOW", show).apply();
    }

    public static boolean CARD_PREVIEW_ROTATION_TOOLTIP_SHOWN() {
        return spf.getBoolean("CARD_PREVIEW_ROTATION_TOOLTIP_SHOWN", false);
    }
    public static void CARD_PREVIEW_ROTATION_TOOLTIP_SHOWN(boolean shown) {
        editor.putBoolean("CARD_PREVIEW_ROTATION_TOOLTIP_SHOWN", shown).apply();
    }

    public static boolean GROUP_GUIDE_SHOW() {
        return spf.getBoolean("GROUP_GUIDE_SHOW", false);
    }
    public static void GROUP_GUIDE_SHOW(boolean show) {
        editor.putBoolean("GROUP_GUIDE_SHOW", show).apply();
    }

    public static long LIVE_CANDIDATE_CAROUSEL_SKIPPED_AT() {
        return spf.getLong("LIVE_CANDIDATE_CAROUSEL_SKIPPED_AT", 0L);
    }
    public static void LIVE_CANDIDATE_CAROUSEL_SKIPPED_AT(long skippedAt) {
        editor.putLong("LIVE_CANDIDATE_CAROUSEL_SKIPPED_AT", skippedAt).apply();
    }

    public static long LIVE_CANDIDATE_POPUP_SHOW_AT() {
        return spf.getLong("LIVE_CANDIDATE_POPUP_SHOW_AT", 0L);
    }
    public static void LIVE_CANDIDATE_POPUP_SHOW_AT(long showAt) {
        editor.putLong("LIVE_CANDIDATE_POPUP_SHOW_AT", showAt).apply();
    }

    /**
     * EMAIL_ID() is evaluated on every read, even when CONTACT_ACCOUNT_ID is stored. If neither
     * key is set, the result is the empty string.
     */
    public static String CONTACT_ACCOUNT_ID() {
        // 계정 아이디 미저장 시 EMAIL_ID 값을 기본 계정으로 사용
        return spf.getString("CONTACT_ACCOUNT_ID", EMAIL_ID());
    }
    public static void CONTACT_ACCOUNT_ID(String contactAccountId) {
        editor.putString("CONTACT_ACCOUNT_ID", contactAccountId).apply();
    }

    public static boolean CONTACT_SYNC_HASHMARK_OPTION() {
        return spf.getBoolean("CONTACT_SYNC_HASHMARK_OPTION", false);
    }
    public static void CONTACT_SYNC_HASHMARK_OPTION(boolean contactSyncHashmarkOption) {
        editor.putBoolean("CONTACT_SYNC_HASHMARK_OPTION", contactSyncHashmarkOption).apply();
    }

    public static String CONTACT_SYNC_PHOTO_OPTION() {
        // The default is the toString text of ContactOption.IMAGE.TEXT_ONLY. The setter accepts
        // any String, so readers comparing against the enum depend on that same text being stored.
        return spf.getString("CONTACT_SYNC_PHOTO_OPTION", ContactOption.IMAGE.TEXT_ONLY.toString());
    }
    public static void CONTACT_SYNC_PHOTO_OPTION(String contactSyncPhotoOption) {
        editor.putString("CONTACT_SYNC_PHOTO_OPTION", contactSyncPhotoOption).apply();
    }

    public static int CONTACT_SYNC_NAME_OPTION() {
        return spf.getInt("CONTACT_SYNC_NAME_OPTION", 0);
    }
    public static void CONTACT_SYNC_NAME_OPTION(int contactSyncNameOption) {
        editor.putInt("CONTACT_SYNC_NAME_OPTION", contactSyncNameOption).apply();
    }

    public static boolean CONTACT_SAVE_HASHMARK_OPTION() {
        return spf.getBoolean("CONTACT_SAVE_HASHMARK_OPTION", false);
    }
    public static void CONTACT_SAVE_HASHMARK_OPTION(boolean contactSyncHashmarkOption) {
        editor.putBoolean("CONTACT_SAVE_HASHMARK_OPTION", contactSyncHashmarkOption).apply();
    }

    public static List<ContactAccount> CONTACT_SYNC_DEFAULT_ACCOUNTS() {
        // Missing or empty text gives a new empty list rather than null, so callers can iterate
        // without a null check.
        String json = spf.getString("CONTACT_SYNC_DEFAULT_ACCOUNTS", "");
        if (StringUtils.isEmpty(json)) {
            return new ArrayList<>();
        } else {
            // The anonymous TypeToken subclass keeps the List<ContactAccount> element type that
            // erasure would drop; without it Gson would build maps instead of ContactAccount
            // objects. Each call builds a fresh list, so edits to it persist only after being
            // passed to the setter.
            Type type = new TypeToken<List<ContactAccount>>(){}.getType();
            return GsonHolder.gson.fromJson(json, type);
        }
    }
    public static void CONTACT_SYNC_DEFAULT_ACCOUNTS(List<ContactAccount> accountIds) {
        // Gson turns a null list into the text "null", which is not empty, so the getter would
        // then return null instead of an empty list. An empty list is stored as "[]" and reads
        // back as an empty list.
        String json = GsonHolder.gson.toJson(accountIds);
        editor.putString("CONTACT_SYNC_DEFAULT_ACCOUNTS", json).apply();
    }

    public static List<ContactAccount> CONTACT_SYNC_DEACTIVATE_ACCOUNTS() {
        String json = spf.getString("CONTACT_SYNC_DEACTIVATE_ACCOUNTS", "");
        // Same absent-means-empty rule and TypeToken decoding as the default-accounts list, under
        // a separate key.
        if (StringUtils.isEmpty(json)) {
            return new ArrayList<>();
        } else {
            Type type = new TypeToken<List<ContactAccount>>(){}.getType();
            return GsonHolder.gson.fromJson(json, type);
        }
    }
    public static void CONTACT_SYNC_DEACTIVATE_ACCOUNTS(List<ContactAccount> accountIds) {
        String json = GsonHolder.gson.toJson(accountIds);
        editor.putString("CONTACT_SYNC_DEACTIVATE_ACCOUNTS", json).apply();
    }

    public static boolean CONTACT_SYNC_UPDATED() {
        return spf.getBoolean("CONTACT_SYNC_UPDATED", false);
    }
    public static void CONTACT_SYNC_UPDATED(boolean value) {
        editor.putBoolean("CONTACT_SYNC_UPDATED", value).apply();
    }

    public static boolean GATHERING_MAIN_LIST_COLLAPSED() {
        return spf.getBoolean("GATHERING_MAIN_LIST_COLLAPSED", false);
    }
    public static void GATHERING_MAIN_LIST_COLLAPSED(boolean value) {
        editor.putBoolean("GATHERING_MAIN_LIST_COLLAPSED", value).apply();
    }

    public static List<SearchLog> SEARCH_HISTORY() {
        Type type = new TypeToken<List<SearchLog>>(){}.getType();
        // Instead of an isEmpty branch, the fallback is Gson's JSON for an empty list. With no key
        // stored, json is "[]" and the parse returns a list of size 0.
        String defaultValue = GsonHolder.gson.toJson(new ArrayList<SearchLog>());
        String json = spf.getString("SEARCH_HISTORY", defaultValue);

        // The element type comes from the TypeToken above, so entries are SearchLog objects. A
        // fresh list is returned on every call.
        return GsonHolder.gson.fromJson(json, type);
    }
    public static void SEARCH_HISTORY(List<SearchLog> searchHistory) {
        // The whole history is rewritten as one JSON string on each save, so any trimming or
        // ordering must be done by the caller before passing the list in.
        String json = GsonHolder.gson.toJson(searchHistory);
        editor.putString("SEARCH_HISTORY", json).apply();
    }

    public static boolean CAMERA_FILTER_OPTION() {
        // Defaults to true, as does CAMERA_GUIDE below, so both read as on until false is stored.
        return spf.getBoolean("CAMERA_FILTER_OPTION", true);
    }
    public static void CAMERA_FILTER_OPTION(boolean value) {
        editor.putBoolean("CAMERA_FILTER_OPTION", value).apply();
    }

    public static boolean CAMERA_GUIDE() {
        return spf.getBoolean("CAMERA_GUIDE", true);
    }
    public static void CAMERA_GUIDE(boolean value) {
        editor.putBoolean("CAMERA_GUIDE", value).apply();
    }

    public static boolean EXPERT_JOB_SEEKING_STATUS_DIALOG_SHOWN() {
        return spf.getBoolean("EXPERT_JOB_SEEKING_STATUS_DIALOG_SHOWN", false);
    }
    public static void EXPERT_JOB_SEEKING_STATUS_DIALOG_SHOWN(boolean shown) {
        // Unlike the other setters, this one uses commit(), which writes to disk on the calling
        // thread and returns whether it succeeded; that result is dropped here. Because the editor
        // is shared, it also writes any other change pending on it.
        editor.putBoolean("EXPERT_JOB_SEEKING_STATUS_DIALOG_SHOWN", shown).commit();
    }
}
