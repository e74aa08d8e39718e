/*
 * Hosts the birthday list screen: it inflates the shared frame layout and hands the notification
 * parcelled in the launching intent to a new BirthdayListFragment.
 */
package kr.co.lantadex.ui.notifications.birthday;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.noti.Noti;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class BirthdayListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        setFragment(BirthdayListFragment.newInstance((Noti)getIntent().getParcelableExtra("NOTI_INTENT_KEY")));
    }
}
