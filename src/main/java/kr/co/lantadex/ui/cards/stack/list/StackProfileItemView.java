/*
 * Profile-style stack row that shares the read state and tap handling of StackItemView, without
 * the live badge or the analytics log. bind() runs the base binding first, then keeps the stack
 * and the inherited mainCard cast to Card, and marks the row new or normal. A tap not consumed by
 * the base view marks the stack read, may post reload event 2000, and opens StackActivity for the
 * stack's id.
 */
package kr.co.lantadex.ui.cards.stack.list;

import android.content.Context;
import android.content.Intent;

import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.BaseItemView;
import kr.co.lantadex.ui.cards.stack.detail.StackActivity;
import kr.co.lantadex.util.DateUtils;
import kr.co.lantadex.util.intent.ActivityStarter;

public class StackProfileItemView extends BaseStackProfileItemView<Stack> {

	protected Stack stack;
	protected Card card;

	public StackProfileItemView(Context context, BaseFragment fragment, rx.subscriptions.CompositeSubscription subscriptions, StackSearchModel searchModel) {
		super(context, fragment, subscriptions, searchModel);
	}

	@Override
	public void bind(Stack item) {
		// super.bind runs first here because card is taken from the inherited mainCard after the
		// base binding.
		super.bind(item);
		this.stack = item;
		this.card = (Card) mainCard;
		updateState();
	}

	protected void updateState() {
		setState(isNewStack() ? BaseItemView.State.NEW : BaseItemView.State.NORMAL);
	}

	// Unread stacks created less than 4 days ago count as new
	private boolean isNewStack() {
		// This follows the same 4-day rule as StackItemView: a stack created 3 days ago and unread
		// is NEW, and a read stack is NORMAL at any age.
		final long diff = DateUtils.diffDayFromCurrent(stack.getCreatedAt());
		return stack.getReadAt() == null && diff < 4;
	}

	@Override
	protected boolean shouldConsumeClick() {
		if (super.shouldConsumeClick()) {
			return true;
		}

		setState(BaseItemView.State.NORMAL);
		stack.updateReadAt();

		// The reload is posted only when there is no search model or the sort is read_latest.
		final boolean needReload = searchModel == null || searchModel.getSortType().equals("read_latest");
		if (needReload) {
			EventBus.get().send(new Event<>(2000));
		}

		final Intent intent = new Intent(context, StackActivity.class).putExtra("STACK_ID_INTENT_KEY", stack.getId());
		ActivityStarter.startActivity(context, intent);
		return false;
	}

}
