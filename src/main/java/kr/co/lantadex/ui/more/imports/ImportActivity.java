/*
 * Hosts the contact import screen: it shows an ImportFragment built from the entry path in
 * fromSource, logs an analytics event for that path each time it starts, and finishes when a
 * CameraCompleteEvent arrives. When it finishes after being entered from sign-up, it may open
 * CreateCardActivity, depending on a remote config flag and two session counters.
 */
package kr.co.lantadex.ui.more.imports;

import android.content.Intent;
import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.data.event.CameraCompleteEvent;
import kr.co.lantadex.third.RemoteConfigManager;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.camera.activity.CreateCardActivity;
import kr.co.lantadex.util.intent.ActivityStarter;

import org.greenrobot.eventbus.Subscribe;

/** 연락처 가져오기 Activity */
public class ImportActivity extends BaseActivity {
    /**
     * Entry-path values compared against fromSource here; the same value is passed to
     * ImportFragment as its FROM_KEY argument.
     */
    public static final String FROM_MORE = "FROM_MORE";
    public static final String FROM_SIGNUP = "FROM_SIGNUP";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ensureActivityInjector();
        setContentView(R.layout.activity_frame);
        setFragment(ImportFragment.newInstance(fromSource));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every onStart, so coming back to this screen logs again; a fromSource value
        // matching none of the three cases logs nothing.
        switch (fromSource) {
            case FROM_MORE:
                AnalyticsLogger.log("more", "import");
                break;
            case FROM_SIGNUP:
                AnalyticsLogger.log("SignUp", "import");
                break;
            case "FROM_DEEPLINK":
                AnalyticsLogger.log("deeplink", "import");
                break;
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onEvent(CameraCompleteEvent event) {
        // 카메라 작업이 완료되면 액티비티를 종료합니다.
        finish();
    }

    @Override
    protected void onDestroy() {
        // isFinishing() rules out teardown that is not a real exit, such as a configuration
        // change, so the follow-up screen opens only when the activity is actually leaving.
        if (isFinishing() && FROM_SIGNUP.equals(fromSource)) {
            String takeNamecardAfterSignup = RemoteConfigManager.getConfigValue("takeNamecardAfterSignup");

            int namecards = SessionPreferences.REQUEST_CARD_WAIT_COUNT();
            int mappings = SessionPreferences.REQUEST_CARD_DEFER_COUNT();

            // True when either counter is above zero, so CreateCardActivity opens only when both
            // counts are zero and the flag is exactly the string "true".
            boolean isFirstUser = namecards > 0 || mappings > 0;
            if (takeNamecardAfterSignup.equals("true") && !isFirstUser) {
                Intent intent = new Intent(context, CreateCardActivity.class);

                ActivityStarter.startActivity(context, intent);
            }
        }

        super.onDestroy();
    }
}
