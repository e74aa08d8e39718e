/*
 * Keeps the notification badge count for the app: the unread count lives in SessionPreferences,
 * while the banner flag is held in memory on the single store returned by get. Mutators write the
 * count or the flag and then emit a signal with no value, which register delivers on the main
 * thread so subscribers can call getNotiCount again. The static helpers wire the toolbar alarm
 * item to open NotificationsActivity and draw its badge from getNotiCount. countNotificationBanner
 * decides whether a pending banner adds one to that count.
 */
package kr.co.lantadex.data.store.cache;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.Date;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.banner.BannerSchedule;
import kr.co.lantadex.data.manager.NotificationBannerManager;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.ui.notifications.NotificationsActivity;
import kr.co.lantadex.util.DateUtils;
import kr.co.lantadex.util.intent.ActivityStarter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class NotificationStore {

    private static NotificationStore instance;

    private Subject<Void, Void> changes = PublishSubject.create();

    public boolean hasNotificationBanner = false;

    public static NotificationStore get() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    private static synchronized void createInstance() {
        if (instance != null) return;

        NotificationStore theInstance = new NotificationStore();

        instance = theInstance;
    }

    public synchronized Observable<Void> register() {
        return changes.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Resets without notifying; initialize calls this and then notifies, so call clear directly
     * only when no screen needs to redraw.
     */
    public void clear() {
        SessionPreferences.NOTI_UNREAD_COUNT(0);
        hasNotificationBanner = false;
    }


    /**
     * 알림 개수를 세팅하고, ui에 변경 사항을 반영한다.
     */
    public synchronized void set(int notiUnreadCount) {
        SessionPreferences.NOTI_UNREAD_COUNT(notiUnreadCount);
        notifyObservers();
    }

    /**
     * 알림 개수를 1개 더하고, ui에 변경 사항을 반영한다.
     */
    public synchronized void add() {
        SessionPreferences.NOTI_UNREAD_COUNT(SessionPreferences.NOTI_UNREAD_COUNT() + 1);
        notifyObservers();
    }

    /**
     * 알림 개수를 1개 빼고, ui에 변경 사항을 반영한다.
     */
    public synchronized void minus() {
        // Clamps at zero, so minus on a count of 0 stores 0 rather than -1.
        SessionPreferences.NOTI_UNREAD_COUNT(Math.max(SessionPreferences.NOTI_UNREAD_COUNT() - 1, 0));
        notifyObservers();
    }


    public synchronized void setHasNotificationBanner(boolean hasNotificationBanner) {
        this.hasNotificationBanner = hasNotificationBanner;
        notifyObservers();
    }

    /**
     * 알림 개수를 초기화한다.
     */
    public synchronized void initialize() {
        clear();
        notifyObservers();
    }

    /**
     * 변경사항을 구독자들에게 알린다.
     */
    private synchronized void notifyObservers() {
        changes.onNext(null);
    }

    /**
     * 표시할 알림 개수를 반환하다(ui 표시용).
     */
    public int getNotiCount() {

        // The badge total is the stored unread count plus one when a banner is pending, e.g. 3
        // unread with hasNotificationBanner true gives 4.
        int notiCount = SessionPreferences.NOTI_UNREAD_COUNT();

        if (hasNotificationBanner) {
            ++notiCount;
        }
        return notiCount;
    }

    public static void initializeAlarm(Context context, Toolbar toolbar) {
        if (toolbar == null || toolbar.getMenu() == null) return;

        MenuItem alarm = toolbar.getMenu().findItem(R.id.action_alarm);
        if (alarm == null) return;

        alarm.setVisible(true);
        alarm.getActionView()
                .setOnClickListener(view -> NotificationStore.onAlarmClicked(context, view));

        // Draws the badge right away, so it matches the current count before any change signal
        // arrives.
        NotificationStore.countAlarm(toolbar);
    }

    private static void onAlarmClicked(Context context, View v) {
        Intent intent = new Intent(context, NotificationsActivity.class);
        ActivityStarter.startActivity(context, intent);
    }

    public static void countAlarm(Toolbar toolbar) {
        if (toolbar == null || toolbar.getMenu() == null) return;

        MenuItem alarm = toolbar.getMenu().findItem(R.id.action_alarm);
        if (alarm == null) return;

        TextView tv_badge = alarm.getActionView().findViewById(R.id.txt_badge);
        int unreadNotiCount = NotificationStore.get().getNotiCount();
        // A zero or negative count hides the badge, and counts above 99 are capped in the text, so
        // 150 shows 99+ while 42 shows 42.
        if (unreadNotiCount <= 0) {
            tv_badge.setVisibility(View.GONE);
            return;
        }
        tv_badge.setVisibility(View.VISIBLE);
        String strCount = unreadNotiCount > 99 ? "99+" : String.valueOf(unreadNotiCount);
        tv_badge.setText(strCount);
    }


    public static void countNotificationBanner() {
        BannerSchedule bannerSchedule = NotificationBannerManager.INSTANCE.getSchedule();
        boolean hasNotificationBannerSchedule =
                bannerSchedule != null && shouldShowBanner();
        if (hasNotificationBannerSchedule) {
            final long mostRecentDuplicatedId = SessionPreferences.NOTIFICATION_SCHEDULE_ID();
            final Date lastReadUpdatedAt = new Date(SessionPreferences.NOTIFICATION_SCHEDULE_UPDATED_AT());

            // The banner counts as read only when the stored id matches this schedule and the
            // stored read time is not earlier than the schedule's update time; if the schedule is
            // updated after it was read, e.g. its updatedAt moves past the stored time, it becomes
            // unread again.
            boolean isBannerAlreadyRead = mostRecentDuplicatedId == bannerSchedule.getId() &&
                    !lastReadUpdatedAt.before(bannerSchedule.getUpdatedAt());

            // An already-read banner leaves the flag unchanged; only the else branch below sets it
            // to false.
            if (!isBannerAlreadyRead) {
                NotificationStore.get().setHasNotificationBanner(true);
            }

        } else {
            NotificationStore.get().setHasNotificationBanner(false);
        }
    }

    private static boolean shouldShowBanner() {
        Date userCreatedAt = new Date(SessionPreferences.USER_CREATED_AT());
        // A banner is eligible only when DateUtils.diffDayFromCurrent reports at least one day
        // since the user's creation time and StackService.exist returns true.
        return DateUtils.diffDayFromCurrent(userCreatedAt) >= 1 && StackService.exist();
    }
}
