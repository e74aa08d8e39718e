/*
 * Hosts the account-deletion screen by inflating the single-frame layout and placing a new
 * UnregisterFragment in it each time onCreate runs.
 */
package kr.co.lantadex.ui.settings.account.delete;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class UnregisterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        setFragment(new UnregisterFragment());
    }
}
