/*
 * Hosts the notification bundle screen. After MainTabHelper has handled the launching intent, it
 * passes the source key, the notification, the team, sharebook and member ids, and the stack id
 * array from that intent into a new NotificationBundleFragment.
 */
package kr.co.lantadex.ui.notifications.bundle;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.common.network.MainTabHelper;
import kr.co.lantadex.data.entity.noti.Noti;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class NotificationBundleActivity extends BaseActivity {
    /**
     * These are the two values the fragment switches on to pick its check-mode toolbar, title
     * logic and loading path.
     */
    public static final String FROM_MYBOOK = "FROM_MYBOOK";
    public static final String FROM_SHAREBOOK = "FROM_SHAREBOOK";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        MainTabHelper.handleMainTabArgument(getIntent());
        // Ids missing from the intent arrive as 0.
        setFragment(NotificationBundleFragment.newInstance(fromSource,
                (Noti)getIntent().getParcelableExtra("NOTI_INTENT_KEY"),
                getIntent().getLongExtra("TEAM_ID_INTENT_KEY", 0),
                getIntent().getLongExtra("SHAREBOOK_ID_INTENT_KEY", 0),
                getIntent().getLongExtra("SHAREBOOK_MEMBER_ID_INTENT_KEY", 0),
                getIntent().getLongArrayExtra("STACK_INTENT_KEY")));
    }
}
