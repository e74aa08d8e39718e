/*
 * Runs one-time upgrades of stored settings and local data when the installed app version code is
 * higher than the one recorded in session preferences, and clears the backend push flag whenever
 * the stored OS version string differs from the device's. migrate compares stored and current
 * values, hands the previous version code to migrateFromVersion, and only afterwards records the
 * current version code and OS version. migrateFromVersion runs every step whose threshold is at or
 * above the old code, from top to bottom, so an old install passes through each later step in
 * turn. The steps read and write SessionPreferences, AppPreferences and SyncPrefs, and two of them
 * change the local database.
 */
package kr.co.lantadex.util.migration;

import android.Manifest;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.text.ParseException;
import java.util.Date;

import kr.co.lantadex.R;
import kr.co.lantadex.data.db.dao.stack.ContactSyncVoDao;
import kr.co.lantadex.data.db.DatabaseManager;
import kr.co.lantadex.data.preferences.AppPreferences;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.data.preferences.SyncSessionReset;
import kr.co.lantadex.data.preferences.SyncPrefs;
import kr.co.lantadex.data.repository.requestcard.RequestCardRepository;
import kr.co.lantadex.ui.base.BaseApplication;
import kr.co.lantadex.util.AppInfo;
import kr.co.lantadex.util.DateUtils;
import kr.co.lantadex.util.DeviceInfo;
import kr.co.lantadex.util.contact.ContactAccounts;
import kr.co.lantadex.util.contact.ContactSyncUtil;
import kr.co.lantadex.util.text.StringUtils;

/**
 * App 버전에 따른 설정값 마이그레이션을 처리하는 클래스입니다.
 */
public class DataMigration {
    private static final String TAG = "a";

    /**
     * The current version code and OS version are written only after migration finishes, so if a
     * step throws, the old code stays stored and the steps run again on the next call.
     */
    public static void migrate() {
        int prevAppVersionCode = SessionPreferences.PROPERTY_APP_VERSION_CODE();
        int currentAppVersionCode = AppInfo.getAppVersionCode();

        String prevOsVersion = SessionPreferences.PROPERTY_OS_VERSION();
        String currentOsVersion = DeviceInfo.getDeviceVersion();
        // Any difference counts, whether an upgrade or a downgrade of the OS.
        if (!prevOsVersion.equals(currentOsVersion)) {
            Log.d(TAG, "OS version changed.");
            SessionPreferences.PROPERTY_PUSH_ON_BACKEND(false);
        }

        // Equal or lower codes, as after a reinstall or downgrade, skip migration, but the stored
        // code is still overwritten below.
        if (prevAppVersionCode < currentAppVersionCode) {
            SessionPreferences.PROPERTY_PUSH_ON_BACKEND(false);
            migrateFromVersion(prevAppVersionCode);
        }

        SessionPreferences.PROPERTY_APP_VERSION_CODE(currentAppVersionCode);
        SessionPreferences.PROPERTY_OS_VERSION(currentOsVersion);
    }

    /**
     * The checks are not exclusive: each step whose threshold is at least fromVersion runs. For
     * example, fromVersion 160 runs migrateBannerIndex, migrateContactAccount,
     * migrateContactAccountId and resetContactSync, while 170 runs only resetContactSync. The
     * order matters because migrateContactAccountId stores the account id that resetContactSync
     * then writes into the sync table.
     */
    private static void migrateFromVersion(int fromVersion) {
        if (fromVersion <= 60) {
            migrateContactNameOption();
        }

        if (fromVersion <= 73) {
            migrateDefaultSettings();
        }

        if (fromVersion <= 77) {
            migrateDeviceCreatedAt();
        }

        if (fromVersion <= 79) {
            migrateTimestampSettings();
        }

        if (fromVersion <= 89) {
            migrateStackSyncSettings();
        }

        if (fromVersion <= 92) {
            clearStoredData();
        }

        if (fromVersion <= 94) {
            migrateSortOption();
        }

        if (fromVersion <= 117) {
            migrateVersion118();
        }

        if (fromVersion <= 129) {
            migrateCallerDisplayPosition();
        }

        if (fromVersion <= 155) {
            clearSyncRecords();
        }

        if (fromVersion <= 165) {
            migrateBannerIndex();
        }

        if (fromVersion <= 166) {
            migrateContactAccount();
        }

        if (fromVersion <= 169) {
            migrateContactAccountId();
        }

        if (fromVersion <= 170) {
            resetContactSync();
        }
    }

    /**
     * Converts the saved option text into its index in save_contact_option_array; if the text
     * equals the third array item, index 2 is stored. The old key is removed only on a match, so
     * text not found in the array stays under the old key and no index is written.
     */
    private static void migrateContactNameOption() {
        Log.d(TAG, "migrate60TO61");

        final String[] nameOptionItems = BaseApplication.get().getResources().getStringArray(R.array.save_contact_option_array);

        if (AppPreferences.spf.contains("PREF_SAVE_CONTACT_NAME_OPTION_VALUE")) {
            for (int i = 0; i < nameOptionItems.length; i++) {
                if (AppPreferences.PREF_SAVE_CONTACT_NAME_OPTION_VALUE().equals(nameOptionItems[i])) {
                    AppPreferences.PREF_SAVE_CONTACT_NAME_OPTION_2(i);
                    AppPreferences.editor.remove("PREF_SAVE_CONTACT_NAME_OPTION_VALUE").apply();
                    break;
                }
            }
        }
    }

    /**
     * Each default is set to true only when its key is absent, so a value the user already chose
     * is kept.
     */
    private static void migrateDefaultSettings() {
        Log.d(TAG, "migrate73TO74");

        if (!SessionPreferences.spf.contains("CALL_RECEIVE")) {
            SessionPreferences.CALL_RECEIVE(true);
        }

        if (!AppPreferences.spf.contains("PREF_ACCOUNT_ENABLE")) {
            AppPreferences.PREF_ACCOUNT_ENABLE(true);
        }
    }

    private static void migrateDeviceCreatedAt() {
        Log.d(TAG, "migrate77TO78");

        // The getter throws ClassCastException when an older build stored this key as a String;
        // that text is re-parsed and saved as epoch millis, or 0 if parsing fails or yields null.
        try {
            SessionPreferences.DEVICE_CREATED_AT();
        } catch (ClassCastException e) {
            e.printStackTrace();
            try {
                String createdAtStr = SessionPreferences.spf.getString("DEVICE_CREATED_AT", "");
                Date createdAt = DateUtils.parseFormat(createdAtStr, "yyyy-MM-dd HH:mm:ss");
                SessionPreferences.DEVICE_CREATED_AT((createdAt != null ? createdAt.getTime() : 0L));
            } catch (ParseException e1) {
                e1.printStackTrace();
                SessionPreferences.DEVICE_CREATED_AT(0L);
            }
        }
    }

    /**
     * A ClassCastException from any getter in a group removes every key of that group, not just
     * the one that failed.
     */
    private static void migrateTimestampSettings() {
        Log.d(TAG, "migrate79TO80");

        try {
            SessionPreferences.CALLER_DISPLAY_X();
            SessionPreferences.CALLER_DISPLAY_Y();
        } catch (ClassCastException e) {
            e.printStackTrace();
            // The removes are batched in the editor and committed together by one apply call.
            SessionPreferences.editor.remove("CALLER_DISPLAY_X");
            SessionPreferences.editor.remove("CALLER_DISPLAY_Y");
            SessionPreferences.editor.apply();
        }

        try {
            SessionPreferences.USER_CREATED_AT();
            SessionPreferences.USER_UPDATED_AT();
            SessionPreferences.USER_CONFIRMED_AT();
            SessionPreferences.USER_LAST_PASSWORD_UPDATED_AT();
        } catch (ClassCastException e) {
            e.printStackTrace();
            SessionPreferences.editor.remove("USER_CREATED_AT");
            SessionPreferences.editor.remove("USER_UPDATED_AT");
            SessionPreferences.editor.remove("USER_CONFIRMED_AT");
            SessionPreferences.editor.remove("USER_LAST_PASSWORD_UPDATED_AT");
            SessionPreferences.editor.apply();
        }
    }

    /**
     * Copies sync progress values from SessionPreferences into SyncPrefs, using true for the
     * first-sync flag and 0 for the count and timestamps when a key is missing. The old keys are
     * left in SessionPreferences. Contact access approval is also reset to false.
     */
    private static void migrateStackSyncSettings() {
        Log.d(TAG, "migrate89TO90");

        SessionPreferences.IS_APPROVED_CONTACT_ACCESS(false);
        SyncPrefs.STACK_SYNC_FIRST(SessionPreferences.spf.getBoolean("STACK_SYNC_FIRST", true));
        SyncPrefs.STACK_SYNC_FIRST_TOTAL_COUNT(SessionPreferences.spf.getInt("STACK_SYNC_FIRST_TOTAL_COUNT", 0));
        SyncPrefs.STACK_SYNC_STARTED_AT(SessionPreferences.spf.getLong("STACK_SYNC_STARTED_AT", 0L));
        SyncPrefs.GROUP_SYNC_STARTED_AT(SessionPreferences.spf.getLong("GROUP_SYNC_STARTED_AT", 0L));
        SyncPrefs.GROUP_DELETE_SYNC_STARTED_AT(SessionPreferences.spf.getLong("GROUP_DELETE_SYNC_STARTED_AT", 0L));
    }

    private static void clearStoredData() {
        Log.d(TAG, "migrate92TO93");

        SyncSessionReset.clear();
    }

    /**
     * Renames two sort values: "name" becomes "first_name" and "register_recent" becomes
     * "main_card_created_at". Any other value yields an empty key, and the stored sort is then
     * left unchanged.
     */
    private static void migrateSortOption() {
        Log.d(TAG, "migrate94TO95");

        String sort = SessionPreferences.SORT();
        String sortKey;
        switch (sort) {
            case "name":
                sortKey = "first_name";
                break;
            case "register_recent":
                sortKey = "main_card_created_at";
                break;
            default:
                sortKey = "";
                break;
        }
        if (!StringUtils.isEmpty(sortKey)) {
            SessionPreferences.SORT(sortKey);
        }
    }

    /**
     * Only logs; no setting or data changes for this threshold.
     */
    private static void migrateVersion118() {
        Log.d(TAG, "migrate117TO118");
    }

    /**
     * Resets the caller display position to 0,0 on every upgrade from 129 or earlier.
     */
    private static void migrateCallerDisplayPosition() {
        Log.d(TAG, "migrate129TO130");

        SessionPreferences.CALLER_DISPLAY_X(0);
        SessionPreferences.CALLER_DISPLAY_Y(0);
    }

    /**
     * Deletes every entry held by RequestCardRepository.
     */
    private static void clearSyncRecords() {
        Log.d(TAG, "migrate155TO156");

        RequestCardRepository.get().deleteAll();
    }

    /**
     * Copies the value under BANNER_INDEX to BANNER_LINE_INDEX only when the old key exists; the
     * old key itself is not removed.
     */
    private static void migrateBannerIndex() {
        if (SessionPreferences.spf.contains("BANNER_INDEX")) {
            SessionPreferences.BANNER_INDEX("BANNER_LINE_INDEX", SessionPreferences.BANNER_INDEX("BANNER_INDEX"));
        }
    }

    /**
     * Nothing happens for a logged-out user, whatever the permission state.
     */
    private static void migrateContactAccount() {
        Log.d(TAG, "migrateContactAccount");

        if (ContextCompat.checkSelfPermission(BaseApplication.getContext(), Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
            // GET_ACCOUNTS 권한이 허용된 경우에는 계정을 추가하지 않는다.
            return;
        }

        if (SessionPreferences.IS_LOGGED_IN()) {
            ContactAccounts.addAccount();
        }
    }

    /**
     * Uses the email id as the contact account id for a logged-in user; resetContactSync, which
     * runs after this in the same upgrade, reads this value.
     */
    private static void migrateContactAccountId() {
        if (SessionPreferences.IS_LOGGED_IN()) {
            SessionPreferences.CONTACT_ACCOUNT_ID(SessionPreferences.EMAIL_ID());
        }
    }

    /**
     * Turns off automatic contact sync, then rewrites the account name and account type of every
     * row in the contact sync table, because the update is given no where clause.
     */
    private static void resetContactSync() {
        ContactSyncUtil.setSyncAutomatically(false);
        ContactSyncVoDao dao = DatabaseManager.getDaoSession().getContactSyncVoDao();
        ContentValues values = new ContentValues();
        values.put(ContactSyncVoDao.Properties.AccountName.columnName, SessionPreferences.CONTACT_ACCOUNT_ID());
        values.put(ContactSyncVoDao.Properties.AccountType.columnName, "kr.co.lantadex");
        dao.getDatabase().update(dao.getTablename(), values, null, null);
    }
}
