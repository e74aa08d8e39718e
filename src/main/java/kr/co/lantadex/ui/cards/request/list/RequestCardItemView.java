/*
 * One row of the request card list. bind fills a design-system CardListItem with a state label,
 * the names of the books that hold the card, the creation time and the front image preview. A
 * click either stays with the base class's check handling or opens the card's detail screen. Long
 * clicks and checkbox changes are passed to the base class's check-mode methods.
 */
package kr.co.lantadex.ui.cards.request.list;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.dranotra.designsystem.component.card.CardListItem;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.ViewRequestCardItemBinding;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.data.entity.card.request.RequestCardBook;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.data.repository.team.TeamService;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.BaseCheckItemViewLong;
import kr.co.lantadex.ui.base.view.BaseItemView;
import kr.co.lantadex.ui.cards.request.detail.RequestCardActivity;
import kr.co.lantadex.util.DateUtils;
import kr.co.lantadex.util.IdentifiableUtils;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.intent.ActivityStarter;

public class RequestCardItemView extends BaseCheckItemViewLong<RequestCard> {
    com.bumptech.glide.RequestManager imageLoader;

    private RequestCard card;
    private ViewRequestCardItemBinding binding;

    public RequestCardItemView(final Context context, BaseFragment fragment) {
        super(context, fragment, null);

        binding = ViewRequestCardItemBinding.inflate(LayoutInflater.from(context), this, true);
        initializeView();
        setOnClickListener(binding.getRoot());
    }

    public void bind(final RequestCard item) {
        super.setItem(item);

        // Kept for shouldConsumeClick, so bind must run before a click reaches it.
        card = item;

        String state, title;

        // Only the "defer" and "request" states get a label; any other state string shows an empty
        // label.
        switch (item.getState()) {
            case "defer":
                state = context.getString(R.string.word_defer_card);
                break;
            case "request":
                state = context.getString(R.string.request_card_wait_guide);
                break;
            default:
                state = "";
        }

        // 보관함 이름: 마이북 + 팀의 공유 보관함 중 카드가 속한 것들
        List<String> categories = new ArrayList<>();

        if (item.hasMybook()) {
            categories.add(ResourceUtil.getString(R.string.word_mybook));
        }

        // Teams form the outer loop, so names are grouped by team and then follow the card's book
        // order, and a book id found in several teams is added once per team. Example: a card in
        // the mybook and in book 7, which one team lists as "Sales", gets the title "<mybook
        // label>, Sales".
        for (Team team : TeamService.findAll()) {
            for (RequestCardBook book : item.getBooks()) {
                Sharebook sharebook = IdentifiableUtils.getObjectById(team.getBooks(), book.getId());

                if (sharebook == null) {
                    continue;
                }

                categories.add(sharebook.getName());
            }
        }

        // An empty category list produces an empty title.
        title = TextUtils.join(", ", categories);

        CardListItem.LeftArgument.Item itemLeft = new CardListItem.LeftArgument.Item(
                state,
                title,
                new SpannableString(DateUtils.convertFormat(item.getCreatedAt(), ResourceUtil.getString(R.string.format_print_min_dash))),
                null,
                false
        );
        binding.rdsCardItem.setLeftArgument(itemLeft);

        CardListItem.RightArgument.Card rightArgument = new CardListItem.RightArgument.Card(
                R.drawable.image_cardlist_emptycard,
                item.getImage().getFront().getPreview()
        );
        binding.rdsCardItem.setRightArgument(rightArgument);
    }

    @Override
    protected void updateCheckView() {
        // Redraws the row background from the checkbox state whenever the check view updates.
        convertBackground(BaseItemView.State.NORMAL, checkBox.isChecked(), binding.rdsCardItem);
    }

    @Override
    protected boolean shouldConsumeClick() {
        // When the base class already consumes the click, nothing else happens here.
        if (super.shouldConsumeClick()) {
            return true;
        }

        // Only waiting cards are logged, but every card still opens its detail screen.
        if (card.isWaited()) {
            AnalyticsLogger.log("inputList", "cardDetail", "selectCard");
        }

        Intent intent = new Intent(context, RequestCardActivity.class)
                .putExtra("REQUEST_CARD_INTENT_KEY", card.getId());
        ActivityStarter.startActivity(context, intent);
        return true;
    }

    @Override
    public void setCheckbox() {
        checkBox = binding.rdsCardItem.getCheckButton();
    }

    @Override
    public void setRadio() {
        // This row has no radio button, so the field is cleared.
        radioButton = null;
    }

    private boolean onItemClicked(View view) {
        // Long clicks on the root go to the base class's long-click handling, and its return value
        // decides whether the long click is consumed.
        return onLongClickBoxRoot();
    }

    @Override
    public void setOnLongClickBoxRoot() {
        binding.getRoot().setOnLongClickListener(view -> onItemClicked(view));
    }

    @Override
    public void setOnCheckedChangedCheckbox() {
        binding.rdsCardItem.getCheckButton().setOnCheckedChangeListener((checkBox, isChecked) -> onCheckChanged(checkBox, isChecked));
    }

    private void onCheckChanged(CompoundButton checkBox, boolean isChecked) {
        // Every checkbox change is reported to the base class as a change made by the user.
        onCheckChangedByUser(isChecked);
    }

    @Override
    public void setOnCheckedChangedRadio() {
        // 아무 것도 하지 않음
    }
}
