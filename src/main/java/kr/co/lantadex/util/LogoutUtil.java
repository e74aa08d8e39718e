/*
 * Logs the user out by clearing local state and returning to the walkthrough screen. logout runs
 * clear only for a forced logout. It then always logs a system event, starts the walkthrough and
 * finishes the calling activity's affinity stack. clear resets, in order on the calling thread,
 * services, cached data, the contact account, preferences, the session, Branch, the analytics user
 * id, the databases, notifications and tab state. The job posting keywords are the exception and
 * are deleted in the background.
 */
package kr.co.lantadex.util;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.ActivityCompat;

import com.lantadex.data.local.database.JobPostingDatabase;

import kr.co.lantadex.R;
import kr.co.lantadex.data.db.DatabaseManager;
import kr.co.lantadex.data.db.commnity.CommunityFilterDatabase;
import kr.co.lantadex.data.db.commnity.CommunityFilterRepository;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.data.preferences.PreferenceCleaner;
import kr.co.lantadex.data.preferences.UserSession;
import kr.co.lantadex.third.analytics2.AnalyticsTracker;
import kr.co.lantadex.third.analytics2.CrashReporter;
import kr.co.lantadex.third.branch.BranchUtil;
import kr.co.lantadex.ui.base.BaseApplication;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.cardbook.CardBookTabState;
import kr.co.lantadex.ui.main.MainTabStore;
import kr.co.lantadex.ui.onboarding.walkthrough.RenewalWalkThroughActivity;
import kr.co.lantadex.util.contact.ContactAccounts;
import kr.co.lantadex.util.decoration.Toasts;
import kr.co.lantadex.util.intent.ActivityStarter;

public class LogoutUtil {
    public static void logout(Context context, BaseActivity activity, boolean isForceLogout) {
        if (isForceLogout) {
            try {
                clear();
            } catch (AuthClearException authClearException) {
                // A failed clear is only printed; the toast and navigation still follow.
                authClearException.printStackTrace();
            }
            Toasts.showShort(context, ResourceUtil.getString(R.string.error_unauthorized));
        }
        AnalyticsLogger.log("system", "logout");
        Intent renewalWalkThroughActivity = new Intent(context, RenewalWalkThroughActivity.class);
        // The walkthrough is started before finishAffinity, so the new screen is already requested
        // when the old activities close.
        ActivityStarter.startActivity(context, renewalWalkThroughActivity);
        ActivityCompat.finishAffinity(activity);
    }

    public static void clear() throws AuthClearException {

        ServiceUtil.clear();

        DataCleaner.clear();

        DataReset.clear();

        ContactAccounts.removeAccount();

        PreferenceCleaner.clear();

        UserSession.clear();

        // 브랜치 로그아웃 처리
        BranchUtil.getInstance().logout();

        AnalyticsTracker.setUserId(null);

        DatabaseManager.clear();

        CommunityFilterDatabase db = CommunityFilterDatabase.Companion.getCommunityFilterDatabase();
        CommunityFilterRepository communityFilterRepository = new CommunityFilterRepository(db.communityFilterDao());
        communityFilterRepository.clearAll();

        // Keyword deletion runs on the IO scheduler, so clear returns before it finishes. Errors
        // are reported to CrashReporter, and completion is ignored.
        io.reactivex.rxjava3.core.Completable.fromCallable(() -> clearJobPostingKeywords())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.rxjava3.observers.DisposableCompletableObserver() {
                    @Override
                    public void onError(Throwable e) {
                        CrashReporter.recordException(e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        PushNotificationManager.cancelAll();
        // The launcher badge count is reset to 0 along with cancelling notifications.
        PushNotificationManager.updateLauncherBadge(0);

        CallAppUtil.notifySignedOut();

        MainTabStore.resetCurrentTab();
        CardBookTabState.resetCurrentTab();
    }

    private static Object clearJobPostingKeywords() throws Exception {
        JobPostingDatabase database = JobPostingDatabase.Companion.getJobPostingDatabase(BaseApplication.getContext());
        database.jobPostingKeywordDao().deleteAll();
        // The value only satisfies the callable, and Completable.fromCallable discards it.
        return true;
    }
}
