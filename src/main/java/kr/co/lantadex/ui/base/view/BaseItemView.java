/*
 * Generic base list item view that holds one model item, a display state and click wiring. Clicks
 * on a box registered through setOnClickListener go to shouldConsumeClick, which subclasses
 * extend. Here that method only swallows clicks while the state is DISABLED. convertBackground
 * maps a state to a background color and an alpha.
 */
package kr.co.lantadex.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.common.listener.ItemClickListener;
import kr.co.lantadex.ui.common.listener.ItemCollection;

public class BaseItemView<Model> extends BaseView
{
	public enum State
	{
		NORMAL,
		NEW,
		DISABLED
	}

	public final static float DISABLED_ALPHA = 0.3f;

	protected Model item;
	protected State state = State.NORMAL;
	protected ItemCollection<Model> notifier;
	protected ItemClickListener<Model> onClickItemListener;

	public void setNotifier(final ItemCollection<Model> notifier)
	{
		this.notifier = notifier;
	}

	public void setOnClickItemListener(final ItemClickListener<Model> listener)
	{
		onClickItemListener = listener;
	}

	public void setState(final BaseItemView.State state)
	{
		this.state = state;
	}

	protected void setItem(final Model item)
	{
		this.item = item;
	}
	/**
	 * The return value of shouldConsumeClick is dropped on this path, so overrides must act inside
	 * that method.
	 */
	protected void setOnClickListener(View box)
	{
		box.setOnClickListener(this::onItemClicked);
	}

	private void onItemClicked(final View v)
	{
		shouldConsumeClick();
	}
	protected boolean shouldConsumeClick()
	{
		if (isDisabled())
		{
			return true;
		}
		return false;
	}

	protected boolean isDisabled()
	{
		return state == State.DISABLED;
	}

	public BaseItemView(Context context)
	{
		super(context);
	}

	public BaseItemView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public BaseItemView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	public BaseItemView(DialogHost dialog)
	{
		super(dialog.context(), dialog);
	}

	public BaseItemView(final Context context, final DialogHost dialog, final rx.subscriptions.CompositeSubscription subscription)
	{
		super(context, dialog);
	}

	/**
	 * DISABLED dims the box to alpha 0.3 on the normal background. Every other state is fully
	 * opaque. NEW gets the new-item color only when recentlyNew is false, because recentlyNew is
	 * tested first and picks the normal color.
	 */
	public void convertBackground(final BaseItemView.State state, final boolean recentlyNew, final View box)
	{
		float alpha;
		if (state == BaseItemView.State.DISABLED)
		{
			alpha = DISABLED_ALPHA;
			box.setBackgroundColor(ContextCompat.getColor(context, R.color.background100));
		}
		else
		{
			alpha = 1f;
			if (recentlyNew)
			{
				box.setBackgroundColor(ContextCompat.getColor(context, R.color.background100));
			}
			else if (state == BaseItemView.State.NORMAL)
			{
				box.setBackgroundColor(ContextCompat.getColor(context, R.color.background100));
			}
			else if (state == BaseItemView.State.NEW)
			{
				box.setBackgroundColor(ContextCompat.getColor(context, R.color.background_new100));
			}

		}
		box.setAlpha(alpha);
	}
}
