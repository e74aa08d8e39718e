/*
 * Blank activity, shown without a transition, that reads a Noti from its launch intent under
 * PUSH_NOTI_KEY and passes it to the injected NotiPresenter, which drives it through the NotiView
 * callbacks. Depending on those calls it shows an update or team-terms dialog, opens the
 * notification list, or builds a destination intent for the Noti. That intent is started on top of
 * its parent stack, and then this activity finishes. The Noti's action string decides both the
 * main tab to open and any extra intent arguments.
 */
package kr.co.lantadex.ui.noti;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.noti.Noti;
import kr.co.lantadex.data.entity.noti.NotiArgs;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.third.FacebookEvents;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.cardbook.CardBookTab;
import kr.co.lantadex.ui.cardbook.CardBookTabState;
import kr.co.lantadex.ui.main.MainActivity;
import kr.co.lantadex.ui.main.MainTab;
import kr.co.lantadex.ui.notifications.NotificationsActivity;
import kr.co.lantadex.ui.teams.team.TeamTermsDialog;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.intent.CommunityEntryArgument;
import kr.co.lantadex.util.intent.EntryArgument;
import kr.co.lantadex.util.intent.IntentArgument;
import kr.co.lantadex.util.intent.MainTabArgument;
import kr.co.lantadex.util.intent.noti.NotiIntentRouter;

public class SplashNotiActivity extends BaseActivity implements NotiPresenter.NotiView {

    public static final String PUSH_NOTI_KEY = "PUSH_NOTI_KEY";

    /**
     * Assigned by SplashNotiActivity_MembersInjector.injectPresenter; onCreate and onDestroy use
     * it with no null check.
     */
    NotiPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_noti);
        // Zero for both animation resources suppresses the enter and exit transition.
        overridePendingTransition(0, 0);

        // This is null when the extra is absent; the presenter receives it unchanged.
        Noti noti = getIntent().getParcelableExtra(PUSH_NOTI_KEY);
        presenter.onCreate(noti);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected void injectSelf() {
        super.injectSelf();
        // onStatusChecked calls injectSelf again, so each call made while logged in logs the
        // authenticated event once more.
        if (SessionPreferences.IS_LOGGED_IN())
            FacebookEvents.INSTANCE.logAuthenticated();
    }

    @Override
    public void onStatusChecked() {
        injectSelf();
    }

    @Override
    public void showAppUpdateDialog(boolean isForce) {
        showUpdateDialog(isForce);
    }


    @Override
    public void showTeamTermsDialog(final Function0<Unit> callback) {
        final TeamTermsDialog teamTermsDialog = new TeamTermsDialog();

        // The callback fires on any dismissal of the terms dialog, whatever the user chose.
        teamTermsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                callback.invoke();
            }
        });
        showDialog(teamTermsDialog);
    }

    @Override
    public void goToNotificationList() {
        Intent notiIntent = new Intent(appContext, NotificationsActivity.class)
                .putExtra("INTENT_PUSH_NOTI_CLEAR_KEY", true)
                .putExtra("INTENT_PUSH_MULTIPLE_KEY", true);
        // addNextIntentWithParentStack puts the target's declared parent activities beneath it, so
        // Back leads into the app instead of out of it.
        TaskStackBuilder.create(appContext)
                .addNextIntentWithParentStack(ActivityStarter.addNoUserAction(notiIntent)).startActivities();
    }

    @Override
    public void goToNotiIntent(Noti noti) {
        // A null Noti starts nothing, but the activity still finishes below.
        if (noti != null) {
            Intent notiIntent = NotiIntentRouter.getNotiIntent(appContext, noti, false);

            // Falls back to MainActivity when the router returns no intent for this Noti.
            if (notiIntent == null) {
                notiIntent = new Intent(appContext, MainActivity.class);
            }

            // The tab and the arguments are added to whichever intent was chosen, including the
            // MainActivity fallback.
            MainTab mainTab = resolveMainTab(noti);
            if (mainTab != null) {
                notiIntent.putExtra("MAIN_TAB_ARGUMENT_KEY", new MainTabArgument(mainTab));
            }

            for (IntentArgument intentArgument : collectIntentArguments(noti)) {
                // Each argument is stored under its own key, so if two arguments share a key only
                // the last is kept.
                notiIntent.putExtra(intentArgument.getKey(), intentArgument);
            }

            TaskStackBuilder.create(appContext)
                    .addNextIntentWithParentStack(ActivityStarter.addNoUserAction(notiIntent)).startActivities();
        }
        finish();
    }

    /**
     * Maps the action to a tab: the two job-offer actions and open_profile_fill_request_detail
     * give MY_PROFILE, the three community actions give COMMUNITY, and any other action gives
     * null. A team action overrides this: even for "community_post", if isTeamAction is true the
     * result is CARD_BOOK.
     */
    private MainTab resolveMainTab(Noti noti) {
        if (noti.getAction() == null) {
            return null;
        }
        MainTab mainTab = null;
        switch (noti.getAction()) {
            case "job_offer_messages":
            case "open_profile_fill_request_detail":
            case "job_offer_detail":
                mainTab = MainTab.MY_PROFILE;
                break;
            case "community_home":
            case "community_post":
            case "community_post_comments":
                mainTab = MainTab.COMMUNITY;
                break;
        }

        // Runs after the switch so it takes precedence. It also writes the shared CardBookTabState
        // as a side effect, before any intent starts.
        if (NotiIntentRouter.isTeamAction(noti)) {
            CardBookTabState.INSTANCE.setCurrentTab(CardBookTab.TEAM);
            mainTab = MainTab.CARD_BOOK;
        }
        return mainTab;
    }

    /**
     * open_profile_fill_request_detail gets a tab but no argument here. For example, action
     * "job_offer_detail" with category "offer" yields EntryArgument("push_offer"), and a null
     * category yields "push_null" through string concatenation.
     */
    private List<IntentArgument> collectIntentArguments(Noti noti) {
        List<IntentArgument> intentArguments = new ArrayList<>();
        if (noti.getAction() == null) {
            return intentArguments;
        }
        switch (noti.getAction()) {
            case "job_offer_messages":
            case "job_offer_detail":
                intentArguments.add(new EntryArgument("push_" + noti.getCategory()));
                break;
            case "community_home":
            case "community_post":
            case "community_post_comments":
                NotiArgs notiArgs = noti.getArgs();
                // A community action without args adds nothing, so the intent carries only the
                // tab.
                if (notiArgs != null) {
                    intentArguments.add(new CommunityEntryArgument(notiArgs.getEntry()));
                }
                break;
        }
        return intentArguments;
    }
}
