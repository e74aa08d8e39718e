/*
 * Hosts ImportCamcardFragment for the deep-link entry into camcard import, passing fromSource
 * through and logging a deep-link analytics event in onCreate. It finishes when a
 * CameraCompleteEvent is received.
 */
package kr.co.lantadex.ui.more.imports;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.data.event.CameraCompleteEvent;
import kr.co.lantadex.ui.base.activity.BaseActivity;

import org.greenrobot.eventbus.Subscribe;

/** 명함첩 가져오기 Activity */
public class ImportCamcardActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ensureActivityInjector();
        setContentView(R.layout.activity_frame);
        setFragment(ImportCamcardFragment.newInstance(fromSource));

        // Logged in onCreate, so it fires again whenever the activity is recreated, for example
        // after a rotation.
        AnalyticsLogger.log("deeplink", "import", "camcard");
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onEvent(CameraCompleteEvent event) {
        // 카메라 작업이 완료되면 액티비티를 종료합니다.
        finish();
    }
}
