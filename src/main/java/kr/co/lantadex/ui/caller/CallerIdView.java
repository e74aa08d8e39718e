/*
 * Abstract base for a floating caller-id overlay placed through the WindowManager. The user drags
 * it within the screen, its position is saved in SessionPreferences on release, and it is restored
 * after the next layout. A countdown written into the number text asks the close listener to
 * remove the display when it ends. setupView must run after the views are bound and before
 * setOnCloseListener, startDeleteTimer or cancelTimer, because it creates the timer those methods
 * use, and subclasses decide how the timer is shown or hidden.
 */
package kr.co.lantadex.ui.caller;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.lang.ref.WeakReference;

import kr.co.lantadex.R;
import kr.co.lantadex.background.service.CallService;
import kr.co.lantadex.data.entity.log.LoggerData;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.third.RemoteConfigManager;
import kr.co.lantadex.ui.base.view.BaseView;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.ScreenUtil;

public abstract class CallerIdView extends BaseView implements View.OnTouchListener {

    @BindView(R.id.txt_number)
    TextView txtNumber;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.tooltip)
    View tooltip;

    /**
     * Screen size is read once at construction and bounds every drag afterwards.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * Window position and raw touch point at ACTION_DOWN, and each move adds the finger's travel
     * to this origin.
     */
    private int touchDownX, touchDownY;
    private double touchDownRawX, touchDownRawY;

    private WindowManager windowManager;
    private CallerIdTimer timer ;
    protected CallService.DisplayDeleteListener closeListener ;

    protected String phoneNumber;

    public void setOnCloseListener(CallService.DisplayDeleteListener closeListener){
        this.closeListener = closeListener ;
        timer.setOnCloseListener(this.closeListener);
    }

    public CallerIdView(Context context) {
        this(context, null);
    }
    public CallerIdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = ScreenUtil.getScreenWidth();
        screenHeight = ScreenUtil.getScreenHeight();
    }

    protected void setupView() {
        /** Timer 값 설정 */
        final Long callerViewTimerMax = RemoteConfigManager.getConfigByType(Long.class, "callerViewTimerMax");
        // Falls back to 3100 ms when the remote value is absent, ticking once per second.
        timer = new CallerIdTimer(callerViewTimerMax != null ? callerViewTimerMax : 3100L, 1000, txtNumber);
        setOnTouchListener(this);
        /** Tooltip Gone Or View */
        if (!SessionPreferences.CALLER_DISPLAY_GUIDE_SHOW()) {
            imgArrow.setRotation(180);
            tooltip.setVisibility(VISIBLE);
        } else {
            tooltip.setVisibility(GONE);
        }

        // Posting delays the restore until the view has window layout params, and if none exist
        // yet applyStoredPosition does nothing.
        post(this::applyStoredPosition);
    }

    private void applyStoredPosition(){
        WindowManager.LayoutParams mParams = (WindowManager.LayoutParams) getLayoutParams();
        if(mParams == null) return;
        mParams.x = SessionPreferences.CALLER_DISPLAY_X();
        mParams.y = SessionPreferences.CALLER_DISPLAY_Y();
        updateLayout(mParams);
    }

    protected void showPhoneNumber(String phone){
        this.phoneNumber = phone;
        // Countdown ticks later overwrite this same text with the remaining seconds.
        txtNumber.setText(phone);
    }

    @OnClick(R.id.btn_close)
    void onClickBtnClose(){
        if(closeListener!= null){
            closeListener.deleteDisplay();
        }

        final LoggerData loggerData = new LoggerData("RememberCaller", "close");
        // The label is beforeAds unless the timer has ticked at least once, and both timer fields
        // stay set across restarts of the timer.
        String label = "beforeAds" ;
        if(timer.tickedOnce){
            label = "afterAds" ;
            loggerData.getData().addPayload(payloadMap -> {
                payloadMap.put("closeAfter", timer.elapsedSeconds + " sec");
            });
        }
        loggerData.setLabel(label);
        AnalyticsLogger.log(loggerData);
    }



    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Assumes the view was added through WindowManager, since its layout params are cast to
        // WindowManager.LayoutParams.
        WindowManager.LayoutParams mParams = (WindowManager.LayoutParams) getLayoutParams();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = mParams.x;
                touchDownY = mParams.y;
                touchDownRawX = event.getRawX();
                touchDownRawY = event.getRawY();
                return true;

            case MotionEvent.ACTION_UP:
                // Only the final position is saved, once per release, not on every move.
                SessionPreferences.CALLER_DISPLAY_X(mParams.x);
                SessionPreferences.CALLER_DISPLAY_Y(mParams.y);
                return true;

            case MotionEvent.ACTION_MOVE:
                // These limits keep the view on screen with x and y treated as offsets from the
                // centre. With a 1080 px wide screen and a 900 px wide view, xLimit is 540 - 450 =
                // 90, so x is clamped to -90..90.
                int xLimit = screenWidth / 2 - getWidth() / 2;
                int yLimit = screenHeight / 2 - getHeight() / 2;

                mParams.x = touchDownX + (int) ((event.getRawX() - touchDownRawX));
                if (mParams.x < -xLimit) mParams.x = -xLimit;
                else if (mParams.x > xLimit) mParams.x = xLimit;

                mParams.y = touchDownY + (int) ((event.getRawY() - touchDownRawY));
                if (mParams.y < -yLimit) mParams.y = -yLimit;
                else if (mParams.y > yLimit) mParams.y = yLimit;

                updateLayout(mParams);

                // The first drag hides the guide and marks it as seen, so later setups keep it
                // gone.
                if(tooltip.getVisibility() == View.VISIBLE){
                    tooltip.setVisibility(View.GONE);
                    SessionPreferences.CALLER_DISPLAY_GUIDE_SHOW(true);
                }
                return true;

            default:
                return false;
        }
    }

    private void updateLayout(WindowManager.LayoutParams layoutParams){
        // updateViewLayout throws IllegalArgumentException for a view not attached to the window
        // manager, and that case is only logged.
        try {
            windowManager.updateViewLayout(this, layoutParams);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void cancelTimer(){
        timer.cancel();
        hideDeleteTimer();
    }

    public void startDeleteTimer(){
        // Cancelling first makes a restart count down from the full duration again.
        timer.cancel();
        timer.start();
        showDeleteTimer();
    }

    abstract void showDeleteTimer();
    abstract void hideDeleteTimer();


    private static class CallerIdTimer extends CountDownTimer{

        private Long totalMillis;
        Boolean tickedOnce = false;
        Long elapsedSeconds = 0L;

        private CallService.DisplayDeleteListener closeListener;
        private TextView timerText;
        public CallerIdTimer(long millisInFuture, long countDownInterval, TextView timerText) {
            super(millisInFuture, countDownInterval);
            totalMillis = millisInFuture;
            final WeakReference<TextView> reference = new WeakReference<>(timerText);
            this.timerText  = reference.get();
        }

        public void setOnCloseListener(CallService.DisplayDeleteListener closeListener){
            this.closeListener = closeListener;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if(!tickedOnce)
                tickedOnce = true ;
            // Example: with 3100 ms total and 2100 ms left, elapsedSeconds is (3100 - 2100) / 1000
            // = 1 and the text shows 2 seconds.
            elapsedSeconds = (totalMillis - millisUntilFinished)/1000;
            timerText.setText(String.format(ResourceUtil.getString(R.string.caller_delete_timer), millisUntilFinished/1000));
        }

        @Override
        public void onFinish() {
            // Without a listener set, the countdown ends and the overlay stays.
            if(closeListener != null)
                closeListener.deleteDisplay();
        }
    }
}
