/*
 * Renders one stack row in the stack list and handles taps on it. bind() stores the stack and its
 * main card, lets the base view draw the row, then marks the row new or normal and sets the live
 * badge. A tap that the base view does not consume logs an analytics event, marks the stack read,
 * may post a reload event, and opens StackActivity for the stack's id. The payload set by the
 * adapter decides whether the tap is logged at all.
 */
package kr.co.lantadex.ui.cards.stack.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.log.LoggerData;
import kr.co.lantadex.data.entity.log.Payload;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.base.view.BaseItemView;
import kr.co.lantadex.ui.cards.stack.detail.StackActivity;
import kr.co.lantadex.util.DateUtils;
import kr.co.lantadex.util.LiveStackHelper;
import kr.co.lantadex.util.intent.ActivityStarter;

public class StackItemView extends BaseStackItemView<Stack> {

	protected Stack stack;
	protected Card card;
	/**
	 * Payload attached to the card-detail log; while it is null, taps are not logged.
	 */
	private Payload payload;

	public void setPayload(Payload payload) {
		this.payload = payload;
	}

	public StackItemView(Context context, DialogHost activity, rx.subscriptions.CompositeSubscription subscriptions, StackSearchModel searchModel, String keyword) {
		super(context, activity, subscriptions, searchModel);
	}

	@Override
	public void bind(Stack item) {
		// stack and card are set before super.bind runs, and updateState and bindLiveBadge run
		// after it because both read stack.
		this.stack = item;
		this.card = item.getMainCard();
		super.bind(item);
		updateState();
		bindLiveBadge();
	}

	public void showProfileImageView(Stack stack){
		// Only live stacks show the profile image. A stack whose avatar is flagged empty gets the
		// default drawable; any other gets its avatar preview loaded by Glide, cropped to a
		// circle, with the default drawable shown on error.
		if (stack.isLive()){
			binding.imgProfile.setVisibility(View.VISIBLE);
			if (stack.getMainCard().getImage().getAvatar().getEmpty()) {
				binding.imgProfile.setImageResource(R.drawable.image_profile);
			}else{
				glide.load(stack.getMainCard().getImage().getAvatar().getPreview())
						.apply(new RequestOptions().circleCrop().error(R.drawable.image_profile))
						.into(binding.imgProfile);
			}
		}else
			binding.imgProfile.setVisibility(View.GONE);
	}

	protected void updateState() {
		setState(isNewStack() ? BaseItemView.State.NEW : BaseItemView.State.NORMAL);
	}

	private void bindLiveBadge(){
		binding.rdsCardItem.setBadgeArgument(LiveStackHelper.getStackLiveBadge(stack));
	}

	// Unread stacks created less than 4 days ago count as new
	private boolean isNewStack() {
		// For example, a stack created 2 days ago and never read is NEW, while one created 4 days
		// ago is NORMAL even if it is unread.
		final long diff = DateUtils.diffDayFromCurrent(stack.getCreatedAt());
		return stack.getReadAt() == null && diff < 4;
	}

	protected void logCardDetail(){
		if (payload == null)
			return;
		LoggerData loggerData = new LoggerData("CardBook", "cardDetail");
		loggerData.getData().addPayload(payload);
		AnalyticsLogger.log(loggerData);
	}

	@Override
	protected boolean shouldConsumeClick() {
		// A click that the base view consumes, by returning true, skips every step below.
		if (super.shouldConsumeClick()) {
			return true;
		}

		logCardDetail();

		// The row is set to normal and the read time is updated before StackActivity opens, so the
		// row no longer shows as new.
		setState(BaseItemView.State.NORMAL);
		stack.updateReadAt();

		// Reload event 2000 is sent when there is no search model or the sort type is read_latest;
		// other sort types skip it.
		final boolean needReload = searchModel == null || searchModel.getSortType().equals("read_latest");
		if (needReload) {
			EventBus.get().send(new Event<>(2000));
		}

		final Intent intent = new Intent(context, StackActivity.class).putExtra("STACK_ID_INTENT_KEY", stack.getId());
		ActivityStarter.startActivity(context, intent);
		return false;
	}

}
