/*
 * Adapts the shared stack row view for search results. It adds a caller-supplied payload to card
 * detail logs, and it logs a save event on clicks that the base class does not consume. It also
 * builds the row's left-side content with a search-highlighted field. The payload is kept in
 * cardTypePayload because the super constructor receives null in its place.
 */
package kr.co.lantadex.ui.search;

import android.content.Context;
import android.text.SpannableString;

import com.dranotra.designsystem.component.card.CardListItem;

import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.entity.log.CardTypePayload;
import kr.co.lantadex.data.entity.log.LoggerData;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.helper.SearchHelper;
import kr.co.lantadex.data.helper.LogHelper;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.cards.stack.list.StackItemView;
import kr.co.lantadex.util.LiveStackHelper;
import kr.co.lantadex.util.text.StringUtils;

public class SearchStackItemView  extends StackItemView{

    SearchHelper searchLogger;

    CardTypePayload cardTypePayload;

    public SearchStackItemView(Context context, DialogHost dialogHost, rx.subscriptions.CompositeSubscription com, StackSearchModel mod, CardTypePayload payload) {
        super(context, dialogHost, com, mod, null);
        this.cardTypePayload = payload;
    }

    @Override
    protected void logCardDetail() {
        LoggerData data = new LoggerData("cardList", "cardDetail");
        // Without a payload, the cardList/cardDetail log is still sent, just with no extra payload
        // added.
        if (cardTypePayload != null) {
            data.getData().addPayload(cardTypePayload);
        }
        LogHelper.log(data);
    }

    @Override
    protected boolean shouldConsumeClick() {
        if (super.shouldConsumeClick()) return true;

        // This runs only after super declines the click. The last argument falls back to an empty
        // string when the stack has no index value.
        searchLogger.logSave("mybook", this.stack, this.card.getId(), searchModel.getSearchText(), this.stack.getIndexVo() != null ? this.stack.getIndexVo().getField() : "");

        return false;
    }

    @Override
    protected void bindLeftArgument() {
        CardData card = this.card.getData();

        // Stacks without an index value keep whatever left argument the row already had.
        if (this.stack.getIndexVo() == null) return;

        SpannableString spannableString = null;
        if (card.getCompany() != null) {
            spannableString = new SpannableString(card.getCompany());
        }
        CardListItem.LeftArgument leftArgument = new CardListItem.LeftArgument.Item(
                card.getFullName(),
                StringUtils.concatSlash(card.getPosition(), card.getDepartment()),
                spannableString,
                LiveStackHelper.getSearchSpannableString(this.stack.getIndexVo(), this.searchModel),
                false
        );
        this.binding.rdsCardItem.setLeftArgument(leftArgument);
    }

}
