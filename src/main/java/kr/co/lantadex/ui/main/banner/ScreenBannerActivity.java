/*
 * Shows the current banner from ScreenBannerManager as a full-screen image, reports its exposure
 * and clicks back to the manager, and logs a "FullScreen" analytics event. onCreate reads the
 * banner and its bitmap, lays out the image, then starts a 2.5-second timer whose finish reveals
 * the guide text. Back presses are ignored until an interval has passed since startTime. onPause
 * clears the manager's schedule.
 */
package kr.co.lantadex.ui.main.banner;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import kotlin.Unit;

import kr.co.lantadex.R;
import kr.co.lantadex.data.retrofit.ad.banner.CampaignData.Banner;
import kr.co.lantadex.data.manager.ScreenBannerManager;
import kr.co.lantadex.third.analytics2.AnalyticsTracker;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.util.DeviceInfo;
import kr.co.lantadex.util.validation.IntervalChecks;

/**
 * Full-screen banner for the banner ScreenBannerManager reports as current. It finishes at once when
 * that banner or its image is missing.
 */
public class ScreenBannerActivity extends BaseActivity {

    @BindView(R.id.img_banner)
    RoundedImageView imgBanner;
    @BindView(R.id.txt_guide)
    TextView txtGuide;

    @BindDimen(R.dimen.fit)
    int leftMargin;
    @BindDimen(R.dimen.half_large)
    int topMargin;

    private Banner banner;
    private Bitmap bannerImage;
    private CallbackCountDownTimer countDownTimer;

    /**
     * Set in onCreate only after the banner and image checks pass; onBackPressed measures
     * backPressInterval from this value.
     */
    private long startTime;
    // Back press is ignored until this interval has passed since the banner was shown
    private final int backPressInterval = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_banner);
        ButterKnife.bind(this);

        banner = ScreenBannerManager.get().getCurrentBanner();
        bannerImage = ScreenBannerManager.get().getBannerImage();
        // If either value is missing, the activity finishes before startTime, the views or the
        // timer are set up. For that reason onDestroy must cope with a null countDownTimer.
        if (banner == null || bannerImage == null) {
            finish();
            return;
        }
        startTime = System.currentTimeMillis();
        setupViews();

        AnalyticsTracker.logCustom("FullScreen");
        // Exposure is recorded once per onCreate, after the views are set up.
        ScreenBannerManager.get().addAndExpose(banner);

        initState();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes null to the manager's schedule each time the activity pauses, including the pause
        // that comes before finishing.
        ScreenBannerManager.get().setSchedule(null);
    }

    @Override
    public void onBackPressed() {
        // Presses that arrive before the interval has passed are dropped without any feedback.
        if (IntervalChecks.passInterval(startTime, backPressInterval)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is null when onCreate finished early because the banner or the image was
        // missing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void initState() {
        // Runs for 2500 ms with 1000 ms ticks. The ticks do nothing, and the finish callback makes
        // txtGuide visible.
        countDownTimer = new CallbackCountDownTimer(
                2500L,
                1000L,
                ScreenBannerActivity::onCountDownTick,
                this::showGuide);
        countDownTimer.cancel();
        countDownTimer.start();
    }

    /**
     * The timer takes Kotlin function types, so both callbacks must return Unit.INSTANCE.
     */
    private static Unit onCountDownTick(Integer l) {
        return Unit.INSTANCE;
    }

    private Unit showGuide() {
        txtGuide.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }

    private void setupViews() {
        // With a soft navigation bar, the corners are rounded and the bitmap is set later, in
        // setupToolbar, which is queued through post on the image view. Otherwise the bitmap is
        // shown at once with the layout's own margins.
        if (DeviceInfo.hasSoftNavigationBar()) {
            imgBanner.setCornerRadiusDimen(R.dimen.corner_large);
            imgBanner.post(this::setupToolbar);
        } else {
            imgBanner.setImageBitmap(bannerImage);
        }
        imgBanner.setOnClickListener(this::onDefaultNavigationClicked);
    }

    private void setupToolbar() {
        int statusBarHeight = DeviceInfo.getStatusBarHeight();

        // The cast requires the image's parent to be a LinearLayout. The top margin adds the
        // status bar height: for example, topMargin 16 px plus a status bar of 24 px gives 40 px.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgBanner.getLayoutParams();
        params.setMargins(leftMargin, topMargin + statusBarHeight, leftMargin, 0);
        imgBanner.setLayoutParams(params);
        imgBanner.requestLayout();
        imgBanner.setImageBitmap(bannerImage);
    }

    private void onDefaultNavigationClicked(View view) {
        openBanner(banner);
    }

    private void openBanner(@Nullable Banner banner) {
        // The click is recorded only when startAction returns true. The string resource is passed
        // to startAction for an invalid link.
        if (banner != null && banner.startAction(context, R.string.banner_invalid_link)) {
            ScreenBannerManager.get().addAndClick(banner);
        }
    }
}
