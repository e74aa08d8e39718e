/*
 * Adds three fixed rows to the stack list ahead of the stack items: a master item at position 1, a
 * career banner at position 2 and a renewals list at position 3. Any other position gets its type
 * from the base class. After each fixed row is bound, its height is measured once layout has run.
 * The sum of these heights, plus the base class's headerHeight, is passed to the fast scroll bar
 * so it can map scroll offset onto content. The header row forwards its touches to a separate
 * header view. notifyHeaderChanged and findHeaderIndex keep section labels keyed by item index.
 */
package kr.co.lantadex.ui.mybook;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.MybookRenewalListBinding;
import kr.co.lantadex.data.entity.group.Group;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigShowMasterCardBanner;
import kr.co.lantadex.data.helper.stack.StackApiHelper;
import kr.co.lantadex.domain.entity.renewal.Renewal;
import kr.co.lantadex.third.RemoteConfigManager;
import kr.co.lantadex.ui.base.BaseApplication;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.cards.stack.list.StackItemView;
import kr.co.lantadex.ui.cards.stack.list.StackListAdapter;
import kr.co.lantadex.ui.cards.stack.list.mybook.MasterRequestStatus;
import kr.co.lantadex.ui.cards.stack.list.mybook.MybookMasterItemView;
import kr.co.lantadex.ui.common.view.component.FastScrollBar;
import kr.co.lantadex.util.decoration.StackHeaders;

import org.jetbrains.annotations.NotNull;

public class MybookAdapter extends StackListAdapter {

    /**
     * The fixed row positions follow one another: master 1, profile banner 2, renewals 3.
     */
    public static final int POSITION_MASTER = 1;
    public static final int POSITION_PROFILE_BANNER = POSITION_MASTER + 1;
    public static final int POSITION_RENEWALS = POSITION_PROFILE_BANNER + 1;

    // view types returned by getItemViewType
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_STACK = 1;
    private static final int VIEW_TYPE_MASTER = 3;
    private static final int VIEW_TYPE_PROFILE_BANNER = 4;
    private static final int VIEW_TYPE_RENEWALS = 5;

    private Group group;
    private int scrollY;
    private View headerView;
    private FastScrollBar fastScrollBar;
    /**
     * These heights stay 0 until the posted measurements run. profileBannerHeight is set from the
     * renewals row's height, not the banner's.
     */
    private int renewalCount = 0;
    private int masterHeight;
    private int bannerHeight;
    private int profileBannerHeight;
    /**
     * Keys are item indices in getItems(), not adapter positions; each value is the section label
     * that starts at that index.
     */
    private final SparseArray<String> stackHeaders = new SparseArray<>();
    private List<Renewal> renewals = new ArrayList<>();
    @Nullable
    private ListItem bannerInfo = null;
    private MybookCareerBannerView.BannerVisibleListener bannerVisibleListener = null;
    private MasterRequestStatus masterRequestStatus = MasterRequestStatus.NONE;
    private MybookMasterItemView.MasterItemListener masterItemListener = null;
    private MybookCareerBannerView.JobOfferGuideListener masterBannerListener =null;
    private MyBookAdapter.Listener renewalListener = null;

    public MybookAdapter(Context context, BaseFragment fragment, rx.subscriptions.CompositeSubscription compositeSubscription, StackApiHelper stackApiHelper, StackSearchModel searchModel) {
        super(context, fragment, compositeSubscription, stackApiHelper, searchModel);
        keyword = "CardBook";
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public int getScrollY() {
        return scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    public void setFastScroll(FastScrollBar fastScrollBar) {
        this.fastScrollBar = fastScrollBar;
    }

    public void setGroup(Group group){
        this.group = group;
        // Rebinds positions 1 and 2, the master and banner rows that bind against group. The
        // renewals row is not refreshed here.
        notifyItemRangeChanged(POSITION_MASTER, 2);
    }

    /**
     * Scans every entry and replaces the last one with the same stack id. An unknown id changes
     * nothing and sends no notification.
     */
    public void updateRenewal(Renewal renewal) {
        int foundIndex = -1;
        for (int index = 0; index < renewals.size(); ++index) {
            if (renewals.get(index).getStack().getId() == renewal.getStack().getId()) {
                foundIndex = index;
            }
        }
        if (foundIndex < 0) { return; }

        renewals.set(foundIndex, renewal);

        notifyItemRangeChanged(POSITION_RENEWALS, 1);
    }

    /**
     * Stores the caller's list reference and refreshes only the renewals row. unreadCount is
     * passed to the holder on the next bind.
     */
    public void setRenewals(List<Renewal> renewals, int unreadCount) {
        this.renewalCount = unreadCount;
        this.renewals = renewals;

        notifyItemRangeChanged(POSITION_RENEWALS, 1);
    }

    public void setOnBannerVisibleListener(MybookCareerBannerView.BannerVisibleListener listener) {
        this.bannerVisibleListener = listener;
    }

    public void setMasterItemViewListener(MybookMasterItemView.MasterItemListener listener) {
        this.masterItemListener = listener;
    }

    public void setMasterBannerListener(MybookCareerBannerView.JobOfferGuideListener listener) {
        masterBannerListener = listener;
    }

    public void setRenewalListener(MyBookAdapter.Listener listener) {
        renewalListener = listener;
    }

    /**
     * Example: master 200, banner 80 and renewals 150 give 430. getTotalHeaderHeight then adds the
     * base headerHeight.
     */
    public int getMasterHeight() {
        return masterHeight + bannerHeight + profileBannerHeight;
    }

    public int getTotalHeaderHeight() {
        return headerHeight + getMasterHeight();
    }

    @Nullable
    public ListItem getBannerInfo() {
        return bannerInfo;
    }

    public MasterRequestStatus getMasterRequestStatus() {
        return masterRequestStatus;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_MASTER:
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // custom view.
                return new RecyclerView.ViewHolder(new MybookMasterItemView(fragment)) {};

            case VIEW_TYPE_PROFILE_BANNER:
                MybookCareerBannerView bannerView = new MybookCareerBannerView(fragment, masterBannerListener,
                        RemoteConfigManager.getConfigByType(RemoteConfigShowMasterCardBanner.class, "showMasterCardBanner"));
                return new RecyclerView.ViewHolder(bannerView){};

            case VIEW_TYPE_RENEWALS:
                MybookRenewalListBinding binding = MybookRenewalListBinding.inflate(LayoutInflater.from(context), parent, false);
                // The holder reports a new renewals height through this callback. It is recorded
                // and redrawn only when a fast scroll bar is set.
                return new MyBookRenewalListViewHolder(binding, renewalListener, (renewalHeight) -> {
                    if (fastScrollBar != null) {
                        profileBannerHeight = renewalHeight;
                        fastScrollBar.redraw(scrollY, getTotalHeaderHeight());
                    }
                    return Unit.INSTANCE;
                });

            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NotNull final RecyclerView.ViewHolder holder, int position) {
        // The base binding runs first for every position; the switch then adds the behaviour
        // specific to each type.
        super.onBindViewHolder(holder, position);

        final int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_MASTER:
                final MybookMasterItemView masterView = (MybookMasterItemView) holder.itemView;
                masterView.setListener(masterItemListener);
                // The status from the most recent master bind is what getMasterRequestStatus
                // returns.
                this.masterRequestStatus = masterView.bind(group, isCheckMode());
                if (fastScrollBar != null) {
                    // Posting defers the read until after layout, so getHeight returns the
                    // measured height rather than 0.
                    holder.itemView.post(() -> updateMasterHeight(masterView));
                }
                break;

            case VIEW_TYPE_PROFILE_BANNER:
                final MybookCareerBannerView bannerView = (MybookCareerBannerView) holder.itemView;

                bannerView.setOnBannerVisibleListener(this.bannerVisibleListener);
                // refresh may return null, and that null is then what getBannerInfo returns.
                this.bannerInfo = bannerView.refresh(group, isCheckMode());
                if (this.fastScrollBar != null) {
                    bannerView.post(() -> updateBannerHeight(bannerView));
                }
                break;

            case VIEW_TYPE_RENEWALS: {
                // Guards the cast in case the base class created the holder for this type.
                if (holder instanceof MyBookRenewalListViewHolder) {
                    final MyBookRenewalListViewHolder viewHolder = (MyBookRenewalListViewHolder) holder;
                    viewHolder.bind(renewals, renewalCount, isCheckMode());
                    if (fastScrollBar != null) {
                        holder.itemView.post(() -> updateProfileBannerViewHeight(holder));
                    }
                }
                break;
            }

            case VIEW_TYPE_HEADER:
                if (fastScrollBar != null) {
                    holder.itemView.post(this::redrawHeader);
                }
                // forward touches to the header view, shifted by the current scroll offset
                holder.itemView.setOnTouchListener((view, event) -> {
                    try {
                        final MotionEvent mev = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), event.getX(), event.getY() - scrollY, event.getMetaState());
                        headerView.dispatchTouchEvent(mev);
                        mev.recycle();
                    } catch (Exception e){
                        e.printStackTrace();
                    } finally {
                        return true;
                    }
                });
                break;

            case VIEW_TYPE_STACK:
                final StackItemView item = (StackItemView) holder.itemView;
                // Loads the profile image for this stack item after the base bind.
                item.showProfileImageView(getItem(position));
                break;

            default: break;
        }
    }

    private void redrawHeader() {
        fastScrollBar.redraw(scrollY, getTotalHeaderHeight());
    }

    /**
     * Each update method stores one measured height and redraws with the new total, so the scroll
     * bar always gets the full sum.
     */
    private void updateMasterHeight(final MybookMasterItemView masterItemView) {
        masterHeight = masterItemView.getHeight();
        fastScrollBar.redraw(scrollY, getTotalHeaderHeight());
    }

    private void updateBannerHeight(final MybookCareerBannerView bannerView) {
        bannerHeight = bannerView.getHeight();
        fastScrollBar.redraw(scrollY, getTotalHeaderHeight());
    }

    private void updateProfileBannerViewHeight(@NonNull final RecyclerView.ViewHolder holder) {
        profileBannerHeight = holder.itemView.getHeight();
        fastScrollBar.redraw(scrollY, getTotalHeaderHeight());
    }

    @Override
    public int getItemViewType(int position) {
        // The fixed positions are checked before the base class, so they override whatever type it
        // would assign there.
        if (position == POSITION_MASTER) {
            return VIEW_TYPE_MASTER;
        }

        if (position == POSITION_PROFILE_BANNER) {
            return VIEW_TYPE_PROFILE_BANNER;
        }

        if (position == POSITION_RENEWALS) {
            return VIEW_TYPE_RENEWALS;
        }

        return super.getItemViewType(position);
    }

    @Override
    public int getHeaderCount() {
        // Four leading rows precede the stack items; positions 1 to 3 are the fixed rows defined
        // here.
        return 4;
    }

    /**
     * Item 0 always gets a label; each later item gets one only when its label differs from the
     * previous item's. Labels A, A, B, B, C give keys 0:A, 2:B, 4:C. Every item must be a
     * BaseStack for the casts to succeed.
     */
    void notifyHeaderChanged() {
        stackHeaders.clear();
        if (getItems().size() <= 0) {
            return;
        }

        // put base header
        stackHeaders.put(0, StackHeaders.getStackHeader((BaseStack) getItems().get(0), searchModel));

        // put diff header
        for (int i = 1; i < getItems().size(); i++) {
            String thisHeader = StackHeaders.getStackHeader((BaseStack) getItems().get(i), searchModel);
            String previousHeader = StackHeaders.getStackHeader((BaseStack) getItems().get(i - 1), searchModel);

            if (stackHeaders.get(i) == null && !thisHeader.equals(previousHeader)) {
                stackHeaders.put(i, thisHeader);
            }
        }
    }

    /**
     * Converts the adapter position to an item index, with negatives clamped to 0. It returns the
     * index of the first label key at or after that item, or the label count if there is none.
     * With keys 0, 2, 4, index 3 gives 2 and index 5 gives 3.
     */
    int findHeaderIndex(int position) {
        int indexOfHeader = stackHeaders.size();

        int realIndex = getRealPosition(position);
        realIndex = realIndex < 0 ? 0 : realIndex;
        for (int i = 0; i < stackHeaders.size(); i++) {
            if (stackHeaders.keyAt(i) >= realIndex) {
                indexOfHeader = i;
                break;
            }
        }

        return indexOfHeader;
    }

    int notifyFooterChanged() {
        // Only reads a pixel dimension; it notifies nothing.
        return BaseApplication.get().getResources().getDimensionPixelSize(R.dimen.xx_fit);
    }
}
