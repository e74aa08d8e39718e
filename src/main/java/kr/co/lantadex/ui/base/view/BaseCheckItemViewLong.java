/*
 * Narrows BaseCheckItemView to models identified by Long, so check listeners receive Long ids. It
 * adds no behaviour, only constructors that forward to the parent.
 */
package kr.co.lantadex.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;

import kr.co.lantadex.data.entity.interfaces.IdentifiableLong;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.base.DialogHost;

@Deprecated
public abstract class BaseCheckItemViewLong<Model extends IdentifiableLong> extends BaseCheckItemView<Model, Long>
{

	public BaseCheckItemViewLong(final Context context, final DialogHost dialog, final rx.subscriptions.CompositeSubscription subscription)
	{
		super(context, dialog, subscription);
	}

	/**
	 * This call compiles against the parent's DialogHost constructor, so BaseDialog must be a
	 * DialogHost. The arguments pass straight through.
	 */
	public BaseCheckItemViewLong(Context context, BaseDialog dialog, rx.subscriptions.CompositeSubscription subscription)
	{
		super(context, dialog, subscription);
	}

	public BaseCheckItemViewLong(Context context)
	{
		super(context);
	}

	public BaseCheckItemViewLong(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public BaseCheckItemViewLong(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}
}
