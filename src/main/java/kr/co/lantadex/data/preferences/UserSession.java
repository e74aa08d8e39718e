/*
 * Static session operations over the preference classes. login sets the session flags, stores the
 * user and refreshes the API client and sort options. saveUser also names the user to analytics
 * and Branch, copies a certified mobile number into the master stack's main card and posts an
 * event. saveDevice stores device values and the access token, and clear wipes the session keys.
 * Dates are stored as epoch milliseconds, with 0 for null.
 */
package kr.co.lantadex.data.preferences;

import java.util.Locale;

import kr.co.lantadex.common.constant.SortOptions;
import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.entity.card.Telephone;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.entity.user.Device;
import kr.co.lantadex.data.entity.user.User;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.data.repository.stack.StackRepository;
import kr.co.lantadex.data.retrofit.ApiClient;
import kr.co.lantadex.third.analytics2.AnalyticsTracker;
import kr.co.lantadex.third.branch.BranchUtil;
import kr.co.lantadex.util.text.StringUtils;

public class UserSession {
    /**
     * True only when a positive time was stored; saveUser writes 0 when the user had no such date.
     */
    public static boolean isLastPasswordUpdated() {
        return SessionPreferences.USER_LAST_PASSWORD_UPDATED_AT() > 0L;
    }

    public static boolean isCertificatedByMobile() {
        return SessionPreferences.USER_MOBILE_CERTFICATED_AT() > 0L;
    }

    public static String getFormattedMobile() {
        String internationalCode = SessionPreferences.USER_INTERNATIONAL_CODE();
        String nationalNumber = SessionPreferences.USER_NATIONAL_NUMBER();
        String normalizedNumber = SessionPreferences.USER_NORMALIZED_NUMBER();
        Telephone telephone = new Telephone(internationalCode, nationalNumber, normalizedNumber);
        return telephone.format();
    }

    /**
     * Reads the same three keys through SessionPreferences2 with null defaults and returns an
     * unformatted Telephone, whose parts are null if no number was saved.
     */
    public static Telephone getTelephone() {
        String internationalCode = SessionPreferences2.INSTANCE.getString("USER_INTERNATIONAL_CODE", null);
        String nationalNumber = SessionPreferences2.INSTANCE.getString("USER_NATIONAL_NUMBER", null);
        String normalizedNumber = SessionPreferences2.INSTANCE.getString("USER_NORMALIZED_NUMBER", null);
        return new Telephone(internationalCode, nationalNumber, normalizedNumber);
    }

    public static void joinUser(User user) {
        login(user);
    }

    /**
     * ApiClient and SortOptions are refreshed only after saveUser has stored the user's values.
     */
    public static void login(User user) {
        SessionPreferences.IS_LOGGED_IN(true);
        SessionPreferences.PUSH(true);
        SessionPreferences.CALL_RECEIVE(true);
        AppPreferences.PREF_ACCOUNT_ENABLE(true);

        saveUser(user);

        ApiClient.refresh();
        SortOptions.refresh();
    }

    public static void saveUser(User user) {
        SessionPreferences.ID(user.getId());
        SessionPreferences.EMAIL_ID(user.getEmail());
        // Region and language are lowercased with Locale.US, so "KR" becomes "kr" whatever the
        // device locale; an empty value leaves the earlier stored one in place.
        if (!StringUtils.isEmpty(user.getRegion())) {
            SessionPreferences.USER_REGION(user.getRegion().toLowerCase(Locale.US));
        }
        if (!StringUtils.isEmpty(user.getLanguage())) {
            SessionPreferences.USER_LANGUAGE(user.getLanguage().toLowerCase(Locale.US));
        }
        SessionPreferences.USER_SERVICE_DOMAIN(user.getServiceDomain());
        SessionPreferences2.INSTANCE.put("USER_EXTERNAL_ID", user.getExternalUserId());

        SessionPreferences.USER_INTERNATIONAL_CODE(user.getInternationalCode());
        SessionPreferences.USER_NATIONAL_NUMBER(user.getNationalNumber());
        SessionPreferences.USER_NORMALIZED_NUMBER(user.getNormalizedNumber());
        // Each date becomes epoch milliseconds, or 0L when null, which is the value
        // isCertificatedByMobile and isLastPasswordUpdated compare against zero.
        SessionPreferences.USER_MOBILE_CERTFICATED_AT(user.getMobileCertificatedAt() != null ? user.getMobileCertificatedAt().getTime() : 0L);
        SessionPreferences.USER_EMAIL_CERTFICATED_AT(user.getEmailCertificatedAt() != null ? user.getEmailCertificatedAt().getTime() : 0L);
        SessionPreferences.USER_LAST_PASSWORD_UPDATED_AT(user.getLastPasswordUpdatedAt() != null ? user.getLastPasswordUpdatedAt().getTime() : 0L);
        SessionPreferences.USER_CONFIRMED_AT(user.getConfirmedAt() != null ? user.getConfirmedAt().getTime() : 0L);
        SessionPreferences.USER_CREATED_AT(user.getCreatedAt() != null ? user.getCreatedAt().getTime() : 0L);
        SessionPreferences.USER_UPDATED_AT(user.getUpdatedAt() != null ? user.getUpdatedAt().getTime() : 0L);

        // The identity is sent only when an external id exists and Branch does not yet report an
        // identified user, so saving again does not identify twice.
        if (user.getExternalUserId() != null && !BranchUtil.getInstance().isUserIdentified()) {
            AnalyticsTracker.setUserId(user.getExternalUserId());
            BranchUtil.getInstance().setIdentity(user.getExternalUserId());
        }

        // Sync the certified mobile number into the user's own card.
        if (user.getMobileCertificatedAt() != null) {
            // When no master stack exists, the card is left unchanged; otherwise the existing
            // Telephone is edited in place, set back, and the whole stack is saved.
            Stack master = StackService.getMaster();

            if (master != null) {
                CardData data = master.getMainCard().getData();
                Telephone telephone = data.getMobile();
                telephone.setInternationalCode(user.getInternationalCode());
                telephone.setNationalNumber(user.getNationalNumber());
                telephone.setNormalizedNumber(user.getNormalizedNumber());
                data.setMobile(telephone);

                StackRepository.get().save(master);
            }
        }

        // Posted after every store and the card update, so listeners see the new values; the code
        // 100 is passed as it stands.
        EventBus.get().send(new Event<>(100));
    }

    public static void saveDevice(Device device) {
        // The device must carry both dates, or the getTime calls below throw a
        // NullPointerException.
        SessionPreferences.PROPERTY_PUSH_ON_BACKEND(true);

        // The device UID goes to MigrationPrefs, while the other device values and the access
        // token go to SessionPreferences.
        MigrationPrefs.DEVICE_UID(device.getUid());
        SessionPreferences.DEVICE_CREATED_AT(device.getCreatedAt().getTime());
        SessionPreferences.DEVICE_UPDATED_AT(device.getUpdatedAt().getTime());
        SessionPreferences.ACCESS_TOKEN(device.getToken());
    }

    public static void clear() {
        // OS version and app version code survive the clear
        String uid = SessionPreferences.PROPERTY_OS_VERSION();
        int appVersionCode = SessionPreferences.PROPERTY_APP_VERSION_CODE();
        // Everything else in the session file is removed, including login flags, user fields and
        // the access token. The two saved values are written back right after.
        SessionPreferences.editor.clear().apply();
        SessionPreferences.PROPERTY_OS_VERSION(uid);
        SessionPreferences.PROPERTY_APP_VERSION_CODE(appVersionCode);
    }
}
