/*
 * Adds a check (multi-select) mode to the list screen and keeps the adapter, the select toolbar
 * and the check-mode toolbar in step. setupCheckViews must run first. It stores the adapter,
 * registers this fragment as the adapter's item check listener, and then wires the check-mode
 * toolbar, which needs that adapter. allowCheckMode enters check mode and prohibitCheckMode leaves
 * it. Between them they turn pull-to-refresh, bottom navigation, the list behavior listener and
 * the tooltip off and back on, and they notify an optional ToolbarLifecycle listener. Check and
 * uncheck callbacks recompute the checked count and push it to both toolbars.
 */
package kr.co.lantadex.ui.base.fragment.list;

import android.view.View;

import kr.co.lantadex.data.entity.interfaces.IdentifiableLong;
import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.ui.base.adapter.CheckableListAdapter;
import kr.co.lantadex.ui.base.presenter.ListPresenter;
import kr.co.lantadex.ui.base.view.toolbar.BaseCheckModeToolbar;
import kr.co.lantadex.ui.base.view.toolbar.BaseSelectToolbar;
import kr.co.lantadex.ui.base.view.toolbar.BaseStackCheckModeToolbar;
import kr.co.lantadex.ui.common.listener.CheckModeController;
import kr.co.lantadex.ui.common.listener.LongCheckListener;
import kr.co.lantadex.ui.common.view.toolbar.select.SelectToolbar;

/**
 * 체크모드를 제공하는 리스트의 기본 형식
 * 기본 툴바와 CheckMode 를 위한 체크모드 툴바를 각각 제공한다.
 */
public abstract class BaseCheckFragment<M extends IdentifiableLong> extends BaseListFragment<M> implements
    CheckModeController, LongCheckListener,
    SelectToolbar.OnSelectToolbarListener {
    private CheckableListAdapter<M> checkableAdapter;
    private BaseSelectToolbar selectToolbar;
    private BaseCheckModeToolbar<M> checkModeToolbar;
    /**
     * Optional hook: setup runs at the end of every allowCheckMode, and tearDown runs at the end
     * of a prohibitCheckMode that gets past its early return.
     */
    private BaseCheckModeToolbar.ToolbarLifecycle checkModeToolbarListener;
    protected SearchModel searchModel;

    /**
     * When false, the fragment is locked in check mode: prohibitCheckMode and initFields return
     * early and hasBackAction reports false.
     */
    private boolean checkCancelable = true;
    public void setCheckModeOpenListener(BaseCheckModeToolbar.ToolbarLifecycle listener) {
        this.checkModeToolbarListener = listener;
    }
    
    /**
     * 체크모드 취소 가능 여부를 설정한다.
     * 취소할 수 없으면 바로 체크모드로 진입한다.
     */
    public void setCheckCancelable(boolean enable) {
        this.checkCancelable = enable;
        // The select toolbar may be absent, and then only the flag is stored.
        if (selectToolbar != null) { selectToolbar.enableCancel(enable); }

        // Turning cancel off enters check mode at once. Because checkCancelable is already false,
        // initFields then skips onEnterCheckMode and the toolbar menu stays.
        if (!enable) {
            allowCheckMode();

            if (this.checkModeToolbar != null) {
                // allowCheckMode already restores the toolbar synchronously; this posts a second
                // restore to run later on the toolbar's UI queue.
                this.checkModeToolbar.post(this.checkModeToolbar::restore);
            }
        }
    }

    protected void setupCheckViews(
        ListPresenter presenter, CheckableListAdapter adapter,
        final BaseSelectToolbar selectToolbar, final BaseCheckModeToolbar checkModeToolbar, View contentView
    ) {
        // The base setup finds the list and refresh views and stores the presenter and adapter;
        // the same adapter is also kept here as the checkable one.
        super.setupViews(presenter, adapter, selectToolbar, contentView);

        // checkableAdapter must be set before setCheckModeToolbar, which passes it to
        // setCheckModeListener.
        this.checkableAdapter = adapter;
        this.checkableAdapter.setOnItemCheckListener(this);
        this.selectToolbar = selectToolbar;
        setCheckModeToolbar(checkModeToolbar);
    }

    /**
     * 체크모드 툴바를 등록하고 초기화한다.
     */
    protected void setCheckModeToolbar(BaseCheckModeToolbar checkModeToolbar) {
        // A null toolbar keeps any toolbar registered earlier.
        if (checkModeToolbar == null) { return; }
        this.checkModeToolbar = checkModeToolbar;
        this.checkModeToolbar.initialize(selfFragment);
        this.checkModeToolbar.setCheckModeListener(checkableAdapter, this);

        // The search model is handed over only when both the toolbar and the current searchModel
        // are the stack variants, so searchModel must be assigned before this call to reach the
        // toolbar.
        if (checkModeToolbar instanceof BaseStackCheckModeToolbar && this.searchModel instanceof StackSearchModel) {
            ((BaseStackCheckModeToolbar)checkModeToolbar).setSearchModel((StackSearchModel)this.searchModel);
        }
    }

    /**
     * Enters check mode. Pull-to-refresh is turned off, the adapter goes back to per-item
     * checking, and all earlier checks are cleared, so each session starts with zero checked
     * items.
     */
    protected void allowCheckMode() {
        if (refreshLayout != null) { this.refreshLayout.setEnabled(false); }

        checkableAdapter.switchTotalCheckMode(false);
        checkableAdapter.enableCheckMode();
        /*
         * 새로 체크모드에 진입했을 때는 기존 체크 상태를 초기화한다.
         */
        checkableAdapter.uncheckAll();
        initFields();
        if (selectToolbar != null) { selectToolbar.changeCheckState(BaseSelectToolbar.State.STATE_CHECKABLE); }

        // Bottom navigation is hidden and the list behavior listener is detached, so scrolling no
        // longer drives the bottom controller while checking; prohibitCheckMode reverses both.
        hideBottomNavigation();
        detachListBehavior();
        if (tooltipListener != null) { tooltipListener.hideTooltip(); }
        if (this.checkModeToolbar != null) { this.checkModeToolbar.restore(); }
        if (checkModeToolbarListener != null) { this.checkModeToolbarListener.setup(); }
    }

    /**
     * 체크 취소가 가능한 경우에만 체크모드 진입 처리를 한다.
     */
    protected void initFields() {
        // When checking can't be cancelled, the menu is left as is, since prohibitCheckMode would
        // never restore it.
        if (!this.checkCancelable) { return; }
        onEnterCheckMode();
    }

    /**
     * The toolbar menu is cleared while checking; prohibitCheckMode restores the default toolbar.
     */
    protected void onEnterCheckMode() {
        clearToolbarMenu();
    }

    /**
     * 체크모드 기능을 비활성화한다.
     */
    @Override
    public void prohibitCheckMode() {
        if (!this.checkCancelable) { return; }
        if (refreshLayout != null) { this.refreshLayout.setEnabled(true); }
        checkableAdapter.switchTotalCheckMode(false);
        checkableAdapter.disableCheckMode();
        if (selectToolbar != null) {
            selectToolbar.changeCheckState(BaseSelectToolbar.State.STATE_NOT_CHECKED);
            selectToolbar.refreshCheckCount(0);
        }

        unregisterEventBus();
        attachListBehavior();
        showBottomNavigation();
        if (tooltipListener != null) { tooltipListener.showTooltip(); }
        if (this.checkModeToolbar != null) {
            this.checkModeToolbar.hide();
            this.checkModeToolbar.refreshCheckCount(0);
        }

        if (checkModeToolbarListener != null) { this.checkModeToolbarListener.tearDown(); }
    }

    /**
     * Restores the default toolbar, which undoes the menu clearing done in onEnterCheckMode.
     */
    protected void unregisterEventBus() {
        setDefaultToolbar();
    }

    @Override
    public boolean hasBackAction() {
        // Back is consumed only while the adapter is in check mode and that mode can be cancelled;
        // the null check covers calls made before setupCheckViews.
        return checkCancelable && checkableAdapter != null && checkableAdapter.isCheckMode();
    }

    @Override
    public void onBack() {
        if (hasBackAction()) {
            prohibitCheckMode();
        } else {
            super.onBack();
        }
    }

    @Override
    public void onClickCheck(BaseSelectToolbar.State state) {
        switch (state) {
            case STATE_CHECKABLE:
                allowCheckMode();
                break;
            case STATE_NOT_CHECKED:
                prohibitCheckMode();
                break;
            case STATE_ALL_CHECKED:
                // 체크버튼 누를 때, 일단 전체 체크함.
                checkableAdapter.switchTotalCheckMode(true);
                checkableAdapter.checkAll();
                break;
        }
    }

    @Override
    public void onClickGroup() {}

    @Override
    public void onCheck(Long position) {
        // Entering check mode clears every check, so the item that triggered this event is checked
        // again afterwards.
        if (!checkableAdapter.isCheckMode()) {
            // 체크모드가 아니면 체크모드로 진입한 뒤 해당 항목을 체크한다.
            allowCheckMode();
            checkItem(position);
        }
        // If this check completed the set, the select toolbar switches to the all-checked state.
        if (selectToolbar != null && checkableAdapter.isCheckedAllItem()) {
            selectToolbar.changeCheckState(BaseSelectToolbar.State.STATE_ALL_CHECKED);
        }
        refreshCheckCount2(getCheckedCount());
    }

    @Override
    public void onUncheck(Long position) {
        // The all-checked state is dropped only when the toolbar shows it and the adapter no
        // longer has every item checked.
        if (selectToolbar != null && selectToolbar.getState() == BaseSelectToolbar.State.STATE_ALL_CHECKED
            && !checkableAdapter.isCheckedAllItem()) {
            selectToolbar.changeCheckState(BaseSelectToolbar.State.STATE_CHECKABLE);
        }
        refreshCheckCount2(getCheckedCount());
    }

    /**
     * 특정 항목을 체크한다.
     */
    private void checkItem(long position) {
        if (position < 0) { return; } // 음수는 무시한다.
        checkableAdapter.onCheck(position);
        if (selectToolbar != null) { selectToolbar.changeCheckState(BaseSelectToolbar.State.STATE_CHECKABLE); }
    }

    protected void refreshCheckCount2(int count) {
        // Counts are pushed only during check mode, so after prohibitCheckMode has reset both
        // toolbars to 0 no stale count reappears.
        if (!checkableAdapter.isCheckMode()) { return; }

        if (selectToolbar != null) { selectToolbar.refreshCheckCount(count); }
        if (checkModeToolbar != null) { checkModeToolbar.refreshCheckCount(count); }
    }

    @Override
    public int getCheckedCount() {
        // The checked-ID set wins when present; otherwise the count is the total minus the
        // unchecked IDs. For example, totalCount 50 with 3 unchecked IDs gives 47. With neither
        // set the count is 0.
        if (checkableAdapter.getCheckedItemIds() != null) {
            return checkableAdapter.getCheckedItemIds().size();
        } else if (checkableAdapter.getUncheckedItemIds() != null) {
            return totalCount - checkableAdapter.getUncheckedItemIds().size();
        }

        return 0;
    }

    @Override
    public void showEmpty(boolean visible) {
        // An empty list sends an uncheck for position -1 so that the all-checked state and the
        // counts are recomputed, and the check button stays disabled while the list is empty.
        if (visible) { onUncheck(-1L); }
        if (selectToolbar != null) { selectToolbar.enableBtnCheck(!visible); }
    }
}
