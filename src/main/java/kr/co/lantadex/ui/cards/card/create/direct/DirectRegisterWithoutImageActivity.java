/*
 * Hosts direct card entry without a card image. It passes a team id and a share book id from the
 * intent to the fragment, and it finishes when a CameraCompleteEvent reaches its subscriber
 * method.
 */
package kr.co.lantadex.ui.cards.card.create.direct;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.data.event.CameraCompleteEvent;
import kr.co.lantadex.ui.base.activity.BaseActivity;

import org.greenrobot.eventbus.Subscribe;

public class DirectRegisterWithoutImageActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_frame);
    ensureActivityInjector();

    // Missing extras default to 0 for the team id and -2 for the share book id.
    setFragment(DirectRegisterWithoutImageFragment.newInstance(
        getIntent().getLongExtra("TEAM_ID_INTENT_KEY", 0L),
        getIntent().getLongExtra("SHAREBOOK_ID_INTENT_KEY", -2L))
    );
  }

  @Subscribe
  public void onEvent(CameraCompleteEvent event) {
    finish();
  }
}
