/*
 * Feeds a RecyclerView with a list of teams framed by an optional promotional header banner and a
 * fixed footer. The view type is decided per position: whatever isLastView reports as the last
 * position is the footer, position 0 becomes the header only when the period rules pick a banner,
 * and every other position is a team row drawn by TeamListItemView. The header banner is
 * recomputed on every type, count and bind query from the configs given to setConfigs. The footer
 * banner is fetched once on an I/O thread and then cached in a field. Taps on the footer's create
 * text go to the listener registered with setItemListener.
 */
package kr.co.lantadex.ui.teams.team.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfig;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.third.RemoteConfigManager;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.util.RxThreadUtils;

import rx.subscriptions.CompositeSubscription;

public class TeamListAdapter extends BaseListAdapter<Team> {

    private Context context;
    private BaseFragment fragment;
    private CompositeSubscription subscriptions;
    private RequestManager glide;
    /**
     * Optional; taps on the footer's create text are dropped while this is null.
     */
    private OnCreateClickListener createListener;
    /**
     * Passed to each TeamListItemView when its holder is created, so it must be set before the
     * list first lays out; rows created earlier keep the value they got.
     */
    private String logCategory;

    /**
     * Header banner candidates and the period that chooses among them, all set together by
     * setConfigs; periodConfig carries the started_at, exists_users_ended_at and
     * new_users_ended_at dates.
     */
    private RemoteConfig newUserConfig;
    private RemoteConfig existingUserConfig;
    private RemoteConfig mixedUserConfig;
    private JsonObject periodConfig;

    /**
     * Footer banner cache: null means not loaded yet, and an empty config means the footer image
     * is hidden.
     */
    private RemoteConfig bannerConfig;

    public TeamListAdapter(Context context, BaseFragment fragment, CompositeSubscription subscriptions, RequestManager glide) {
        this.context = context;
        this.fragment = fragment;
        this.subscriptions = subscriptions;
        this.glide = glide;
    }

    // view types: 0 = header banner, 1 = team item, 2 = footer
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a bare ImageView that fills the width and keeps its aspect ratio; unknown
        // types return null, so getItemViewType must only produce 0, 1 or 2.
        switch (viewType) {
            case 0:
                ImageView header = new ImageView(context);
                header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                header.setAdjustViewBounds(true);
                return new RecyclerView.ViewHolder(header) {
                };
            case 1:
                TeamListItemView itemView = new TeamListItemView(context, fragment, subscriptions, logCategory);
                return new RecyclerView.ViewHolder(itemView) {
                };
            case 2:
                View footerView = LayoutInflater.from(context).inflate(R.layout.view_team_list_footer, parent, false);
                return new RecyclerView.ViewHolder(footerView) {
                };
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                ImageView header = (ImageView) holder.itemView;
                // The banner is recomputed rather than stored; bindBanner ignores a null result,
                // which can occur if the period ended after the type was chosen.
                RemoteConfig config = notifyHeaderChanged();
                bindBanner(config, header);
                break;
            case 2:
                TextView txtCreate = holder.itemView.findViewById(R.id.txt_create);
                ImageView footer = holder.itemView.findViewById(R.id.img_banner);
                txtCreate.setOnClickListener(this::onCreateClick);
                // the footer banner config is loaded once off the main thread and cached
                if (bannerConfig == null) {
                    // notifyFooterChanged stores the config in bannerConfig as a side effect, so
                    // later binds take the cached branches below, and showBanner reads that same
                    // field.
                    subscriptions.add(RxThreadUtils.runOnIOThreadObservable(this::notifyFooterChanged)
                            .subscribe(rc -> showBanner(footer, rc), Throwable::printStackTrace));
                } else if (bannerConfig.isEmpty()) {
                    footer.setVisibility(View.GONE);
                } else {
                    bindBanner(bannerConfig, footer);
                }
                break;
            case 1:
                TeamListItemView itemView = (TeamListItemView) holder.itemView;
                itemView.bind(getItem(position));
                break;
        }
    }

    private void onCreateClick(View view) {
        if (createListener != null) {
            createListener.onClickCreate();
        }
    }

    /**
     * The assignment inside the return both fills the cache and returns the fetched config; it
     * runs on the I/O thread.
     */
    private RemoteConfig notifyFooterChanged() {
        return bannerConfig = RemoteConfigManager.getConfig("tbDashboardBanner");
    }

    /**
     * Reads the cached field rather than rc; both refer to the same object because
     * notifyFooterChanged set the field before emitting it.
     */
    private void showBanner(ImageView footer, RemoteConfig rc) {
        if (bannerConfig.isEmpty()) {
            footer.setVisibility(View.GONE);
        } else {
            bindBanner(bannerConfig, footer);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check comes first, so the last position never becomes the header.
        if (isLastView(position)) {
            return 2;
        }

        // Uses the same lookup as getHeaderCount, which keeps the header type at position 0
        // consistent with the header count.
        RemoteConfig config = notifyHeaderChanged();
        if (position == 0 && config != null) {
            return 0;
        }

        return 1;
    }

    @Override
    public int getFooterCount() {
        return 1;
    }

    @Override
    public int getHeaderCount() {
        return notifyHeaderChanged() != null ? 1 : 0;
    }

    // picks the header banner for the current promotion period, or null when none applies
    private RemoteConfig notifyHeaderChanged() {
        // A missing or empty period config, or any of the three dates coming back null, means no
        // header.
        if (GsonHolder.isEmpty(periodConfig)) return null;

        List<Team> teams = getItems();

        Date startDate = GsonHolder.getDate(periodConfig.get("started_at"));
        Date existsUserEndDate = GsonHolder.getDate(periodConfig.get("exists_users_ended_at"));
        Date newUserEndDate = GsonHolder.getDate(periodConfig.get("new_users_ended_at"));

        if (startDate == null || existsUserEndDate == null || newUserEndDate == null)
            return null;

        // Only basic, inactive or instrument-less teams are counted, and a team created exactly at
        // startDate counts as neither new nor existing because both comparisons are strict.
        boolean hasNew = hasTeamCreatedAfter(teams, startDate);
        boolean hasExist = hasTeamCreatedBefore(teams, startDate);

        // Worked case: one counted team created before the start and one after, with the new-user
        // end still ahead, returns mixedUserConfig. Once that end has passed, it falls back to
        // existingUserConfig while the existing-user end is still ahead, and otherwise returns
        // null. If mixedUserConfig is empty, the mixed case yields null even when
        // existingUserConfig is usable.
        if (hasNew && hasExist) {
            if (mixedUserConfig.isEmpty() == false) {
                if (newUserEndDate.after(new Date())) {
                    return mixedUserConfig;
                } else {
                    if (existingUserConfig.isEmpty() == false && existsUserEndDate.after(new Date())) {
                        return existingUserConfig;
                    }
                }
            }
        } else if (hasNew) {
            if (newUserConfig.isEmpty() == false && newUserEndDate.after(new Date()))
                return newUserConfig;
        } else if (hasExist) {
            if (existingUserConfig.isEmpty() == false && existsUserEndDate.after(new Date()))
                return existingUserConfig;
        }

        return null;
    }

    private boolean hasTeamCreatedAfter(List<Team> teams, Date date) {
        for (Team team : teams) {
            if (isBasicOrInactive(team) && team.getCreatedAt().after(date))
                return true;
        }
        return false;
    }

    private boolean hasTeamCreatedBefore(List<Team> teams, Date date) {
        for (Team team : teams) {
            if (isBasicOrInactive(team) && team.getCreatedAt().before(date))
                return true;
        }
        return false;
    }

    private boolean isBasicOrInactive(Team team) {
        // getContract() is dereferenced before getInstrument() is checked, so every team needs a
        // contract.
        return team.getContract().isBasic() || !team.getContract().isActive() || team.getInstrument() == null;
    }

    /**
     * Does nothing for a null or empty config and leaves the view's current visibility unchanged;
     * the header is bound through this method as well.
     */
    private void bindBanner(RemoteConfig rc, ImageView footer) {
        if (rc != null && !rc.isEmpty()) {
            footer.setVisibility(View.VISIBLE);
            glide.load(rc.getImg()).into(footer);
            footer.setOnClickListener(v -> onBannerClick(rc, v));
        }
    }

    private void onBannerClick(RemoteConfig rc, View view) {
        rc.startAction(context);
    }

    public void setItemListener(OnCreateClickListener listener) {
        this.createListener = listener;
    }

    public void setLogCategory(String logCategory) {
        this.logCategory = logCategory;
    }

    /**
     * Nothing is refreshed here; the new configs take effect on the next type, count or bind
     * query. Once the period dates are valid, notifyHeaderChanged dereferences all three
     * RemoteConfigs, so they must be non-null by then.
     */
    public void setConfigs(RemoteConfig newUserConfig, RemoteConfig existingUserConfig, RemoteConfig mixedUserConfig, JsonObject periodConfig) {
        this.newUserConfig = newUserConfig;
        this.existingUserConfig = existingUserConfig;
        this.mixedUserConfig = mixedUserConfig;
        this.periodConfig = periodConfig;
    }

    interface OnCreateClickListener {
        void onClickCreate();
    }
}
