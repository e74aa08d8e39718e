/*
 * Feeds a RecyclerView of notifications with one header row, the Noti rows and one loading footer.
 * Position 0 takes its header type from topExposure: a survey, an empty-survey prompt or, in all
 * other cases, the notification banner. The last position is the footer, and every other position
 * is a Noti row filled from getItem. Click callbacks from rows and headers go to the listeners
 * passed in, and each is skipped when its listener is null. setTopExposure and setFromPush only
 * change fields, so the rows reflect them on their next bind or creation.
 */
package kr.co.lantadex.ui.notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.noti.Noti;
import kr.co.lantadex.domain.usecase.notification.NotificationsTopExposure;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.main.banner.NotificationBannerView;
import kr.co.lantadex.ui.notifications.survey.NotificationSurveyEmptyView;
import kr.co.lantadex.ui.notifications.survey.NotificationSurveyView;
import kr.co.lantadex.util.BannerTracker;

/**
 * 푸시알림 어댑터
 */
public class NotificationsAdapter extends BaseListAdapter<Noti> {

    /**
     * View type ids that getItemViewType returns and that onCreateViewHolder and onBindViewHolder
     * switch on.
     */
    private static final int VIEW_TYPE_DATA = 1;
    private static final int VIEW_TYPE_FOOTER = 2;
    private static final int VIEW_TYPE_HEADER_NOTI_BANNER = 10;
    private static final int VIEW_TYPE_HEADER_SURVEY = 11;
    private static final int VIEW_TYPE_HEADER_SURVEY_EMPTY = 12;

    private Context context;
    private BaseFragment fragment;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private NotificationBannerView.BindListener bindListener;
    private NotificationsAdapter.BannerClickListener listener;
    private NotificationSurveyEmptyView.OnEmptyClickListener emptySurveyListener;
    private NotificationSurveyView.OnSurveyClickListener surveyListener;

    /**
     * Read only in onCreateViewHolder, so row views created before setFromPush keep the old value.
     */
    private boolean fromPush = false;
    /**
     * Decides the header type at position 0. The survey header code casts it to SurveyExposure,
     * which holds because that header type is chosen only for a SurveyExposure.
     */
    private NotificationsTopExposure.TopExposureResult topExposure;

    public NotificationsAdapter(Context context,
                                BaseFragment fragment,
                                rx.subscriptions.CompositeSubscription subscriptions,
                                BannerClickListener listener,
                                NotificationBannerView.BindListener bindListener,
                                NotificationSurveyEmptyView.OnEmptyClickListener emptySurveyListener,
                                NotificationSurveyView.OnSurveyClickListener surveyListener) {
        this.context = context;
        this.fragment = fragment;
        this.subscriptions = subscriptions;
        this.listener = listener;
        this.bindListener = bindListener;
        this.emptySurveyListener = emptySurveyListener;
        this.surveyListener = surveyListener;
    }

    public void setFromPush(Boolean fromPush) {
        this.fromPush = fromPush;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_HEADER_NOTI_BANNER:
                View view;
                view = new NotificationBannerView(context, fragment);
                // RecyclerView.ViewHolder is abstract, so each holder here is an empty anonymous
                // subclass.
                return new ViewHolder(view) {
                };

            case VIEW_TYPE_HEADER_SURVEY:
                NotificationSurveyView surveyView = new NotificationSurveyView(context);
                // The listener is attached once at creation. onSurveyClick reads topExposure at
                // tap time, not the value seen when the holder was made.
                surveyView.setOnClickListener(this::onSurveyClick);
                return new ViewHolder(surveyView) {
                };

            case VIEW_TYPE_HEADER_SURVEY_EMPTY:
                RecyclerView.ViewHolder holder = new ViewHolder(new NotificationSurveyEmptyView(context)) {
                };
                holder.itemView.setOnClickListener(this::onSurveyEmptyClick);
                return holder;

            case VIEW_TYPE_DATA:
                return new ViewHolder(new NotificationItemView(context, fragment, subscriptions, fromPush)) {
                };
            case VIEW_TYPE_FOOTER:
                // 로딩바가 보여질 푸터뷰
                View footerView;
                // attachToRoot is false because RecyclerView attaches item views itself.
                footerView = LayoutInflater.from(context).inflate(R.layout.view_empty_footer, parent,
                        false);
                return new ViewHolder(footerView) {
                };
        }

        // Reached only for an unknown type; getItemViewType returns just the five types declared
        // above.
        return null;
    }

    private void onSurveyEmptyClick(View view) {
        if (emptySurveyListener == null) {
            return;
        }

        emptySurveyListener.onClick();
    }

    private void onSurveyClick(View view) {
        if (surveyListener == null) {
            return;
        }

        // The survey is read from the current topExposure, cast the same way as in
        // onBindViewHolder.
        surveyListener.onClick(((NotificationsTopExposure.TopExposureResult.SurveyExposure) topExposure).getSurvey());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_HEADER_NOTI_BANNER:
                if (holder.itemView instanceof NotificationBannerView) {
                    NotificationBannerView notificationBannerView =
                            (NotificationBannerView) holder.itemView;
                    // Each bind of this holder sets the banner again and adds two bind listeners:
                    // the caller's and the BannerTracker exposure hook.
                    notificationBannerView.setBanner();
                    notificationBannerView.addOnBindListener(bindListener);
                    notificationBannerView.addOnBindListener(BannerTracker::exposeNotificationBanner);
                }
                break;

            case VIEW_TYPE_HEADER_SURVEY:
                if (holder.itemView instanceof NotificationSurveyView) {
                    ((NotificationSurveyView) holder.itemView).bind(((NotificationsTopExposure.TopExposureResult.SurveyExposure) topExposure).getSurvey());
                }
                break;

            case VIEW_TYPE_HEADER_SURVEY_EMPTY:
                if (holder.itemView instanceof NotificationSurveyEmptyView) {
                    ((NotificationSurveyEmptyView) holder.itemView).bind();
                }
                break;

            case VIEW_TYPE_DATA:
                NotificationItemView notificationItem = (NotificationItemView) holder.itemView;
                notificationItem.bind(getItem(position));

                // The listener is set again on every bind because the same row view is reused for
                // different items.
                notificationItem.setNotificationClickListener(this::onBannerClick);
                break;
            case VIEW_TYPE_FOOTER:
                // loading comes from BaseListAdapter. The footer's progress bar follows its value
                // at the time of bind.
                holder.itemView.findViewById(R.id.progress_bar).setVisibility(
                        loading ? View.VISIBLE : View.GONE);
                break;
        }
    }

    private void onBannerClick(List<Long> bannerIds) {
        if (listener != null) {
            listener.onNotificationBannerClick(bannerIds);
        }
    }

    /**
     * 데이터 위치의 알림을 반환
     *
     * @param position Notifications listView position
     * @return 데이터 위치이면 해당 Noti, 아니면 null
     */
    public Noti getNotiByViewPosition(int position) {
        // Header and footer positions return null; for example, position 0 is always a header and
        // the last position is the footer.
        if (getItemViewType(position) != VIEW_TYPE_DATA) {
            return null;
        }

        return getItem(position);
    }

    /**
     * 빈 설문 뷰 위치 여부
     *
     * @return 빈 설문 뷰 위치 여부
     */
    public Boolean isSurveyEmptyViewPosition(int position) {
        return getItemViewType(position) == VIEW_TYPE_HEADER_SURVEY_EMPTY;
    }

    public Boolean isSurveyViewPosition(int position) {
        return getItemViewType(position) == VIEW_TYPE_HEADER_SURVEY;
    }

    /**
     * Null, Unavailable and any result type not listed here all fall back to the banner header.
     */
    private int getViewTypeForExposure(NotificationsTopExposure.TopExposureResult exposureResult) {
        if (exposureResult == null) {
            return VIEW_TYPE_HEADER_NOTI_BANNER;
        }

        if (exposureResult instanceof NotificationsTopExposure.TopExposureResult.Unavailable) {
            return VIEW_TYPE_HEADER_NOTI_BANNER;
        }
        if (exposureResult instanceof NotificationsTopExposure.TopExposureResult.SurveyExposure) {
            return VIEW_TYPE_HEADER_SURVEY;
        }
        if (exposureResult instanceof NotificationsTopExposure.TopExposureResult.NoSurvey) {
            return VIEW_TYPE_HEADER_SURVEY_EMPTY;
        }
        return VIEW_TYPE_HEADER_NOTI_BANNER;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check comes before the position 0 check, so if position 0 is also the last
        // view it becomes the footer.
        if (isLastView(position)) {
            return VIEW_TYPE_FOOTER;
        }

        if (position == 0) {
            return getViewTypeForExposure(topExposure);
        }

        return VIEW_TYPE_DATA;
    }

    public void setTopExposure(NotificationsTopExposure.TopExposureResult topExposure) {
        this.topExposure = topExposure;
    }

    @Override
    public int getFooterCount() {
        // 푸터 로딩바
        return 1;
    }

    /**
     * Together with the one footer, this reserves one slot on each side of the Noti rows.
     */
    @Override
    public int getHeaderCount() {
        // 헤더 배너
        return 1;
    }

    /**
     * Receives banner ids from a tapped row, passed on by onBannerClick when a listener is set.
     */
    interface BannerClickListener {
        void onNotificationBannerClick(List<Long> bannerIds);
    }
}
