/*
 * Adapts the shared stack row to map search results: a click hands the bound stack to the item
 * listener, and the card's left side shows full name, position and department, company and a
 * highlight of the search match. Both overrides read the inherited item and mainCard.
 */
package kr.co.lantadex.ui.teams.teambook.map.search;

import android.content.Context;
import android.text.SpannableString;

import com.dranotra.designsystem.component.card.CardListItem;

import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackItemView;
import kr.co.lantadex.util.LiveStackHelper;
import kr.co.lantadex.util.text.StringUtils;

import rx.subscriptions.CompositeSubscription;

/**
 * 지도에서 스택 검색한 결과를 처리
 */
public class TeamMapSearchStackItemView extends SharebookStackItemView {

    public TeamMapSearchStackItemView(Context context, DialogHost dialogHost, CompositeSubscription subscriptions, long currentTeamId, long currentBookId, StackSearchModel searchModel) {
        super(context, dialogHost, subscriptions, currentTeamId, currentBookId, searchModel);
    }

    @Override
    protected boolean shouldConsumeClick() {

        // The listener, if set, receives the bound stack; the method returns false in every case.
        if (onClickItemListener != null) {
            onClickItemListener.onClickItem(item);
        }

        return false;
    }

    /**
     * 이름, 직책/부서, 회사, 검색어 강조 바인딩
     */
    @Override
    protected void bindLeftArgument() {

        CardData cardData = mainCard.getData();

        // When the item has no index record, no left argument is set here at all.
        if(item.getIndexVo() != null) {

            SpannableString positionDepartment = null;

            // The third argument is the company as a SpannableString, or null without a company;
            // position and department are joined by concatSlash.
            if(cardData.getCompany() != null) {
                positionDepartment = new SpannableString(cardData.getCompany());
            }

            binding.rdsCardItem.setLeftArgument(new CardListItem.LeftArgument.Item(
                cardData.getFullName(),
                StringUtils.concatSlash(cardData.getPosition(), cardData.getDepartment()),
                positionDepartment,
                LiveStackHelper.getSearchSpannableString(item.getIndexVo(), searchModel),
                false
            ));
        }
    }
}
