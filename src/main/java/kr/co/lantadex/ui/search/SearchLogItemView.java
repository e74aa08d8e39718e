/*
 * Shows one saved search-log entry as a card row and opens the matching stack screen when it is
 * tapped. bind fills the card from the log and keeps the log for the click path.
 * shouldConsumeClick opens a personal stack screen when the log has no sharebook id, and otherwise
 * opens a sharebook stack screen after checking the sharebook, its team and the team contract.
 * After a screen is started, the log is saved again through searchLogSaver.
 */
package kr.co.lantadex.ui.search;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import com.dranotra.designsystem.component.card.CardListItem;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.StackItemBinding;
import kr.co.lantadex.data.entity.SearchLog;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.helper.SearchHelper;
import kr.co.lantadex.data.repository.team.SharebookService;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.BaseItemView;
import kr.co.lantadex.ui.cards.stack.detail.StackActivity;
import kr.co.lantadex.ui.teams.teambook.stack.detail.SharebookStackActivity;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.text.StringUtils;

public class SearchLogItemView extends BaseItemView<SearchLog> {

    private final StackItemBinding binding;

    SearchHelper searchLogSaver;
    protected com.bumptech.glide.RequestManager glideRequestManager;

    private SearchLog searchLog;

    public SearchLogItemView(Context context, BaseFragment fragment, rx.subscriptions.CompositeSubscription subscription) {
        super(context, fragment, subscription);
        binding = StackItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Must run before any click, since shouldConsumeClick reads the stored searchLog.
     */
    public void bind(SearchLog item) {

        super.setItem(item);

        this.searchLog = item;
        setOnClickListener(binding.getRoot());

        // Null when the log marks its preview as empty; otherwise a missing URL becomes an empty
        // string, so only the empty flag yields null.
        String imageUrl = item.getPreviewEmpty() ? null : StringUtils.nullToEmpty(item.getPreviewImageUrl());

        binding.rdsCardItem.setLeftArgument(new CardListItem.LeftArgument.Item(item.getName().getFullName(), item.getCompany(), null, null, false));

        binding.rdsCardItem.setRightArgument(new CardListItem.RightArgument.CardWithDefaultImage(R.drawable.image_cardlist_emptycard, imageUrl));
    }

    /**
     * Returns true on every path, so a tap is consumed even when the sharebook or team cannot be
     * found and nothing opens.
     */
    @Override
    protected boolean shouldConsumeClick() {
        if (super.shouldConsumeClick()) {
            return true;
        }

        // A null sharebook id means the stack is a personal one, which needs only its stack id.
        if (searchLog.getSharebookId() == null) {
            Intent intent = new Intent(context, StackActivity.class)
                    .putExtra("STACK_ID_INTENT_KEY", searchLog.getStackId());
            ActivityStarter.startActivity(context, intent);
        } else {
            Sharebook sharebook = SharebookService.read(searchLog.getSharebookId());

            if (sharebook == null) {
                return true;
            }

            Team team = sharebook.getTeam();

            if (team == null) {
                return true;
            }

            // An inactive contract shows a dialog and returns before navigating, so the log is not
            // saved again in that case.
            if (!team.getContract().isActive()) {
                showConfirmDialog(R.string.search_log_inactive, 0);
                return true;
            }

            Intent intent = new Intent(context, SharebookStackActivity.class)
                    .putExtra("TEAM_ID_INTENT_KEY", team.getId())
                    .putExtra("SHAREBOOK_ID_INTENT_KEY", searchLog.getSharebookId())
                    .putExtra("STACK_ID_INTENT_KEY", searchLog.getStackId());
            ActivityStarter.startActivity(context, intent);
        }

        // Reached only after one of the two activities has been started.
        searchLogSaver.logSave(searchLog);

        return true;
    }
}
