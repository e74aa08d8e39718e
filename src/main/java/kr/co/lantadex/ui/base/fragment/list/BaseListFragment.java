/*
 * Base list screen that connects a ListPresenter and a BaseListAdapter to a RecyclerView,
 * optionally wrapped in a SwipeRefreshLayout. Subclasses call setupViews once with the views and
 * collaborators. After that, the presenter drives the screen through the ListView callbacks:
 * loading state, total count and IDs, and adding or replacing items. updateList asks the presenter
 * for data either page by page or as a whole list. attachListBehavior and detachListBehavior
 * connect or disconnect this fragment, when it is a ListBottomController, to a ListBehavior found
 * on the list's layout params.
 */
package kr.co.lantadex.ui.base.fragment.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.interfaces.IdentifiableLong;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.presenter.ListPresenter;
import kr.co.lantadex.ui.base.view.toolbar.BaseSelectToolbar;
import kr.co.lantadex.ui.behavior.ListBehavior;
import kr.co.lantadex.ui.common.listener.ListBottomController;

/**
 * 리스트 화면의 기본 형식
 */
public abstract class BaseListFragment<V> extends BaseFragment implements
    ListPresenter.ListView<V> {
    private ListPresenter<V> presenter;
    private BaseListAdapter<V> adapter;
    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout refreshLayout;

    /**
     * Total item count reported by the presenter; BaseCheckFragment uses it to derive the checked
     * count from unchecked IDs.
     */
    protected int totalCount = 0;
    protected boolean pageLoad = false;
    /**
     * When false, the refresh spinner keeps its default position.
     */
    protected boolean progressOffset = true;

    public void setPageLoad(boolean pageLoad) {
        this.pageLoad = pageLoad;
    }

    public void setProgressOffset(boolean progressOffset) {
        this.progressOffset = progressOffset;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) { presenter.onDetach(); }
    }

    protected void setupViews(
        ListPresenter presenter, BaseListAdapter adapter,
        final BaseSelectToolbar selectToolbar, View contentView) {
        // The layout must contain R.id.list; R.id.refresh is optional and may be null.
        this.recyclerView = contentView.findViewById(R.id.list);
        this.refreshLayout = contentView.findViewById(R.id.refresh);

        this.presenter = presenter;
        this.adapter = adapter;

        if (selectToolbar != null) { selectToolbar.initialize(selfFragment); }
        if (refreshLayout != null) { this.refreshLayout.setOnRefreshListener(this::refreshList); }

        /*
         * 선택 툴바의 높이만큼 refresh progress 의 위치를 내린다.
         * progressOffset 이 false 면 적용하지 않는다.
         */
        if (progressOffset && selectToolbar != null && refreshLayout != null) {
            int offsetTop = selectToolbar.getDefaultToolbarHeight();
            // The spinner starts just above the toolbar's bottom edge (offset minus its diameter)
            // and ends 64 px below it. For example, a 56 px toolbar and a 40 px circle give a
            // start of 16 and an end of 120.
            int toolbarMargin = 64;

            refreshLayout.setProgressViewOffset(
                false, offsetTop - refreshLayout.getProgressCircleDiameter(), offsetTop + toolbarMargin);
        }

        this.recyclerView.setHasFixedSize(true);
        attachListBehavior();
    }

    /**
     * A pull-to-refresh reloads with reset false and resetView true.
     */
    private void refreshList() { updateList(false, true); }

    protected void attachListBehavior() {
        final ViewGroup.LayoutParams params = getListLayoutParams();
        // Only a CoordinatorLayout child whose behavior is a ListBehavior is wired; any other
        // layout is left alone.
        if (params instanceof CoordinatorLayout.LayoutParams) {
            final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) params;
            final CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            if (behavior instanceof ListBehavior) {
                final ListBehavior listBehavior = (ListBehavior) behavior;
                if (this instanceof ListBottomController) {
                    listBehavior.setOnListBehaviorListener((ListBottomController) this);
                }
            }
        }
    }

    protected void detachListBehavior() {
        ViewGroup.LayoutParams params = getListLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) params;
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            if (behavior instanceof ListBehavior) {
                ((ListBehavior) behavior).setOnListBehaviorListener(null);
            }
        }
    }

    protected ViewGroup.LayoutParams getListLayoutParams() {
        // The behavior sits on the outermost list view, which is the refresh layout when one
        // exists.
        return (refreshLayout != null) ? refreshLayout.getLayoutParams() : recyclerView.getLayoutParams();
    }

    public void updateList(boolean reset, boolean resetView) {
        // With no presenter, for example when setupViews was given null, nothing loads.
        if (presenter == null) { return; }
        // In paged mode both flags go to the presenter. Otherwise nothing loads unless resetView
        // is true, and then only reset is passed on.
        if (pageLoad) {
            presenter.loadListPageItems(reset, resetView);
        } else {
            if (resetView) { presenter.loadList(reset); }
        }
    }

    @Override
    public void offView() {
        super.offView();
        showEmpty(false);
    }

    @Override
    public void offListView() {
        if (adapter != null) { adapter.setLoading(true); }
        showEmpty(false);
    }

    @Override
    public void onView() {
        super.onView();
        if (adapter != null) { adapter.setLoading(false); }
        if (refreshLayout != null) { refreshLayout.setRefreshing(false); }
    }

    @Override
    public void clearList() {
        adapter.clear();
    }

    @Override
    public void setTotalCount(int count) {
        totalCount = count;
    }

    @Override
    public void setTotalIds(List<Long> ids) {
        // A null ID list stays null, and duplicate IDs collapse into one entry in the set.
        HashSet<Long> hs = (ids != null) ? new HashSet<>(ids) : null;
        adapter.setTotalItemIds(hs);
    }

    @Override
    public void addListItem(V item) {
        adapter.add(item);
    }

    @Override
    public void replaceListItem(V item) {
        // Items with a long ID replace the entry with the same ID; when there is no match, or the
        // item has no ID, the item is appended.
        if (item instanceof IdentifiableLong) {
            final IdentifiableLong identifiable = (IdentifiableLong) item;
            if (adapter.replaceById(identifiable.getIdentity(), item)) { return; }
        }
        adapter.add(item);
    }
}
