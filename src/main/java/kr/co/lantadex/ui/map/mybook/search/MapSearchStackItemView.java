/*
 * Adapts the shared stack row for the map search screen. Its state is pinned to NORMAL, and a tap
 * reports the stack to the item listener. The left side shows the card's full name, position and
 * department, company, and a text with the query highlighted. That left argument is set only when
 * stack.getIndexVo() is not null.
 */
package kr.co.lantadex.ui.map.mybook.search;

import android.content.Context;
import android.text.SpannableString;

import com.dranotra.designsystem.component.card.CardListItem;

import rx.subscriptions.CompositeSubscription;

import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.base.view.BaseItemView;
import kr.co.lantadex.ui.cards.stack.list.StackItemView;
import kr.co.lantadex.util.LiveStackHelper;
import kr.co.lantadex.util.text.StringUtils;

public class MapSearchStackItemView extends StackItemView {

	public MapSearchStackItemView(Context context, DialogHost dialogHost, CompositeSubscription subscriptions, StackSearchModel searchModel) {
		super(context, dialogHost, subscriptions, searchModel, null);
	}

	//<editor-fold desc="Update">

	@Override
	protected void updateState() {
		setState(BaseItemView.State.NORMAL);
	}
	//</editor-fold>

	//<editor-fold desc="Actions">

	@Override
	protected boolean shouldConsumeClick() {
		// The listener is optional; a row without one ignores the tap.
		if (onClickItemListener != null) {
			onClickItemListener.onClickItem(stack);
		}

		return false;
	}
	//</editor-fold>

	//<editor-fold desc="Binds">

	@Override
	protected void bindLeftArgument() {
		CardData carddata = card.getData();

		if (stack.getIndexVo() != null) {
			// company stays null when the card has none, and the item then gets a null company in
			// place of the text.
			SpannableString company = null;
			if (carddata.getCompany() != null) {
				company = new SpannableString(carddata.getCompany());
			}

			binding.rdsCardItem.setLeftArgument(new CardListItem.LeftArgument.Item(
				carddata.getFullName(),
				StringUtils.concatSlash(carddata.getPosition(), carddata.getDepartment()),
				company,
				// highlighting
				LiveStackHelper.getSearchSpannableString(stack.getIndexVo(), searchModel),
				false));
		}
	}
	//</editor-fold>
}
