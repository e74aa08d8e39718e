/*
 * Shows one search result group: a header with a sharebook's name and team, at most two stack
 * rows, and a "more" box that opens a full result screen. bind stores the sharebook and stacks,
 * then fills the header and rebuilds the row list. The runtime type of the first stack decides
 * which row view class is used for every row. The search model is handed to each row and supplies
 * the query text sent when "more" is tapped.
 */
package kr.co.lantadex.ui.search;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.log.CardTypePayload;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.BaseItemView;
import kr.co.lantadex.ui.teams.teambook.stack.list.SearchSharebookStackItemView;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.intent.ActivityStarter;

public class SearchAllItemView extends BaseItemView<Pair<Sharebook, List<BaseStack>>> {
    private Sharebook sharebook;
    private List<BaseStack> stacks;
    /**
     * Shared with every row view built here and read again on the "more" click, so it must be
     * non-null before either happens.
     */
    private StackSearchModel searchModel;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.list)
    ViewGroup list;
    @BindView(R.id.box_more)
    View boxMore;
    @BindView(R.id.txt_more)
    TextView txtMore;

    public SearchAllItemView(Context context, BaseFragment baseFragment, rx.subscriptions.CompositeSubscription subscription, StackSearchModel searchModel) {
        super(context, baseFragment, subscription);

        this.searchModel = searchModel;

        View contentView = inflate(context, R.layout.view_search_all_item, this);
        ButterKnife.bind(this, contentView);
    }

    /**
     * Must run before the "more" click, which reads both sharebook and the search model; calling
     * it again replaces all rows.
     */
    public void bind(Sharebook sharebook, List<BaseStack> stacks) {
        this.sharebook = sharebook;
        this.stacks = stacks;

        bindHeader();
        bindStackItems();
    }

    private void bindHeader() {
        Team team = sharebook.getTeam();
        // With a team named T the header reads "Name (T)"; with no team only the sharebook name is
        // shown.
        String teamString = (team != null) ? " (" + team.getName() + ")" : "";
        txtName.setText(sharebook.getName() + teamString);

        // The "more" text and visibility use the sharebook's own stack count, not the size of the
        // list passed to bind.
        int stackCount = sharebook.getStackCount();

        String formatString = ResourceUtil.getString(R.string.sharebook_search_more);
        String text = String.format(formatString, stackCount);
        txtMore.setText(text);

        // For example, a count of 3 shows the box and a count of 2 hides it, matching the two-row
        // limit below.
        boxMore.setVisibility((stackCount > 2) ? VISIBLE : GONE);
    }

    private void bindStackItems() {
        // Row views are rebuilt from scratch on each bind, so old rows never stay in the list.
        list.removeAllViews();

        // With 5 stacks this is 2, and with 1 stack it is 1; an empty list gives 0 rows.
        int viewCount = Math.min(stacks.size(), 2);
        final CardTypePayload payload = new CardTypePayload("totalSearch");

        // Every row is cast to the first stack's type, so the list is expected to hold one stack
        // kind; type -1 (empty list or another kind) adds no rows.
        switch (getItemViewType()) {
            case 1: {
                for (int i = 0; i < viewCount; i++) {
                    SearchSharebookStackItemView contentView = new SearchSharebookStackItemView(context, environment(), subscription, sharebook, searchModel, payload);
                    contentView.bind((SharebookStack) stacks.get(i));
                    // Long press is turned off for rows shown in this summary view.
                    contentView.setLongClick(false);
                    list.addView(contentView);
                }
                break;
            }

            case 0: {
                for (int i = 0; i < viewCount; i++) {
                    SearchStackItemView contentView = new SearchStackItemView(context, environment(), subscription, searchModel, payload);
                    contentView.bind((Stack) stacks.get(i));
                    contentView.setLongClick(false);
                    list.addView(contentView);
                }
                break;
            }
        }
    }

    /**
     * Returns 0 for Stack, 1 for SharebookStack, and -1 when the list is null, empty, or starts
     * with another type.
     */
    private int getItemViewType() {
        if (stacks == null || stacks.isEmpty()) {
            return -1;
        }
        BaseStack baseStack = stacks.get(0);
        if (baseStack instanceof Stack) {
            return 0;
        } else if (baseStack instanceof SharebookStack) {
            return 1;
        }
        return -1;
    }

    @OnClick(R.id.box_more)
    void onClickBoxMore() {
        // Passes the whole sharebook and only the query string, not the search model itself, to
        // the next screen.
        Intent intent = new Intent(context, SearchMoreActivity.class)
                .putExtra("SHAREBOOK_INTENT_KEY", sharebook)
                .putExtra("SEARCH_MODEL_INTENT_KEY", searchModel.getSearchText());

        ActivityStarter.startActivity(context, intent);
    }
}
