/*
 * Select toolbar with a sort drop-down and a group button whose choices go to an
 * OnSelectToolbarListener. The constructor builds labelMap, a two-way table between two sets of
 * string resources, and initialize records the host fragment and builds the popup list and its
 * adapter. A sort pick from a popup row or from onClickSort(String) ends in applySort. applySort
 * closes the popup and maps the row text through labelMap to the label shown in the sort fields.
 * It skips an unchanged label and otherwise passes the SortOptions value for that label to the
 * listener. Popup picks inside a MybookFragment host are also sent to AnalyticsLogger.
 */
package kr.co.lantadex.ui.common.view.toolbar.select;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import java.util.Arrays;
import java.util.HashMap;

import kr.co.lantadex.R;
import kr.co.lantadex.common.constant.SortOptions;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.third.analytics.AnalyticsLabels;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.toolbar.BaseSelectToolbar;
import kr.co.lantadex.ui.common.view.component.WrapLinearLayoutManager;
import kr.co.lantadex.ui.mybook.MybookFragment;
import kr.co.lantadex.ui.search.SearchSortAdapter;
import kr.co.lantadex.util.DeviceInfo;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.decoration.PopupWindowHelper;

public class SelectToolbar extends BaseSelectToolbar {

    public interface OnSelectToolbarListener extends OnCheckListener {
        void onClickSort(String sort);
        void onClickGroup();
    }

    private SelectToolbar.OnSelectToolbarListener clickListener;

    /**
     * The adapter is created in initPopup, so it stays null until initialize has run.
     */
    private SearchSortAdapter sortAdapter;

    private PopupWindow sortPopup;

    /**
     * This is null when the host is not a BaseFragment.
     */
    private BaseFragment fragment;

    private HashMap<String, String> labelMap;

    public void setSortArray(int resId) {
        // This does nothing before initialize, because the adapter does not exist yet.
        if (sortAdapter == null) return;
        String[] itemList = context.getResources().getStringArray(resId);
        sortAdapter.addAll(Arrays.asList(itemList));
    }

    public void setOnClickListener(SelectToolbar.OnSelectToolbarListener listener) {
        super.setOnClickListener(listener);
        this.clickListener = listener;
    }

    public SelectToolbar(Context context) {
        this(context, null);
    }

    public SelectToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // labelMap is built in the constructor so that it exists before initialize and before any
        // sort click.
        cacheTxtMapLocation();
    }

    @Override
    public void initialize(DialogHost host) {
        super.initialize(host);
        if (host instanceof BaseFragment) {
            fragment = (BaseFragment) host;
        }
        initPopup();
    }

    private void cacheTxtMapLocation() {
        String sortCreatedAtAlias = ResourceUtil.getString(R.string.word_sort_created_at);
        String sortNameAlias = ResourceUtil.getString(R.string.word_sort_name);
        String sortCompanyNameAlias = ResourceUtil.getString(R.string.word_sort_company_name);
        String sortReadLatestAlias = ResourceUtil.getString(R.string.word_sort_read_latest);
        String liveCardNameAlias = ResourceUtil.getString(R.string.word_live);

        String sortCreatedArray = ResourceUtil.getString(R.string.array_sort_created_at);
        String sortNameArray = ResourceUtil.getString(R.string.array_sort_name);
        String sortCompanyNameArray = ResourceUtil.getString(R.string.array_sort_company_name);
        String sortReadLatestArray = ResourceUtil.getString(R.string.array_sort_read_latest);
        String liveCardNameArray = ResourceUtil.getString(R.string.word_live);

        // Each pair is entered in both directions so either string finds the other. For example,
        // the created-at word maps to the created-at array string and back. The live entry reads
        // the same resource on both sides, so it maps to itself.
        labelMap = new HashMap<>();
        /*
         * Sort Alias
         */
        labelMap.put(sortCreatedAtAlias, sortCreatedArray);
        labelMap.put(sortNameAlias, sortNameArray);
        labelMap.put(sortCompanyNameAlias, sortCompanyNameArray);

        labelMap.put(sortReadLatestAlias, sortReadLatestArray);
        labelMap.put(liveCardNameAlias, liveCardNameArray);

        labelMap.put(sortCreatedArray, sortCreatedAtAlias);
        labelMap.put(sortNameArray, sortNameAlias);
        labelMap.put(sortCompanyNameArray, sortCompanyNameAlias);

        labelMap.put(sortReadLatestArray, sortReadLatestAlias);
        labelMap.put(liveCardNameArray, liveCardNameAlias);
    }

    private void initPopup() {
        // fragment may still be null here if the host was not a BaseFragment.
        sortAdapter = new SearchSortAdapter(context, fragment);
        sortAdapter.setOnClickItemPositionListener(position -> {
            onSortSelected(position);
        });

        // The list is capped at half the screen height, for example 960 px on a 1920 px tall
        // screen, and the popup is half the screen wide.
        int popupHeight = DeviceInfo.getScreenHeight() / 2;
        WrapLinearLayoutManager manager = new WrapLinearLayoutManager(context, popupHeight) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        };

        LayoutInflater layoutInflater
                = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View popupView = layoutInflater.inflate(R.layout.view_select_toolbar_popup, null);
        // The cast requires the popup layout's root to be a RecyclerView.
        RecyclerView rvSortList = (RecyclerView) popupView;
        rvSortList.setHasFixedSize(true);
        rvSortList.setLayoutManager(manager);
        rvSortList.setAdapter(sortAdapter);

        sortPopup = new PopupWindow(popupView, DeviceInfo.getScreenWidth() / 2,  ViewGroup.LayoutParams.WRAP_CONTENT);
        PopupWindowHelper.initialize(sortPopup);
    }

    private void onSortSelected(int position) {
        // Logging happens before applySort, so picking the row already selected is still logged
        // even though applySort then returns early.
        logSortChange(position);

        applySort(position);
    }

    private void logSortChange(int position) {
        if (this.fragment != null && this.fragment instanceof MybookFragment) {
            // The row text is translated through labelMap and then SortOptions into the name that
            // the analytics label lookup takes.
            String sortAlias = labelMap.get(sortAdapter.getItem(position));
            String sortSnakeCaseName = SortOptions.get().getSortMap().get(sortAlias);
            AnalyticsLogger.log("CardBook", "sortBy", AnalyticsLabels.getLabelForSort(sortSnakeCaseName));
        }
    }

    public void onClickSort(String label) {
        // The label is mapped through SortOptions and then labelMap to a row text, and that row is
        // applied if the adapter holds it. An unknown text gives a negative index and nothing
        // changes. Unlike a popup pick, this path is not logged.
        String target = SortOptions.get().getSortMap().get(label);
        int position = sortAdapter.indexOf(labelMap.get(target));
        if (position >= 0) applySort(position);
    }

    private void applySort(int position) {
        String label;
        String sort;

        // The popup is dismissed even when the selection turns out to be unchanged.
        sortPopup.dismiss();
        label = labelMap.get(sortAdapter.getItem(position));
        // Comparing with the current text prevents a repeat callback when the active sort is
        // picked again.
        if (txtSort.getText().toString().equals(label)) return;

        sort = SortOptions.get().getSortMap().get(label);

        // The normal and check-mode sort labels are kept in step. The listener, which must already
        // be set, receives the SortOptions value.
        sortAdapter.setSelectedPosition(position);
        txtSort.setText(label);
        txtCheckSort.setText(label);
        clickListener.onClickSort(sort);
    }

    /**
     * The group box and the group guide box lead to the same listener call.
     */
    @OnClick({R.id.box_group, R.id.box_group_guide})
    void onClickGroup() {
        clickListener.onClickGroup();
    }

    /**
     * The sort box and the check-mode sort box open the same popup, anchored below whichever one
     * was tapped.
     */
    @OnClick(R.id.box_sort) void onClickSort(View view) {
        sortPopup.showAsDropDown(view);
    }

    @OnClick(R.id.box_check_sort) void onClickCheckSort(View view) {
        sortPopup.showAsDropDown(view);
    }
}
