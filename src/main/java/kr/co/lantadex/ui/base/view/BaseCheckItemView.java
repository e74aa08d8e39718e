/*
 * Abstract list item view that can show a checkbox or a radio button and reports check changes to
 * a CheckListener by item identity. Subclasses create both controls and their listeners, and
 * initializeView calls those hooks in a fixed order. checkType picks the active control, and
 * checkState says whether it is shown. A DISABLED inherited state blocks every check change. A tap
 * toggles the check only while the item is checkable, and a long press toggles it only while it is
 * not checkable.
 */
package kr.co.lantadex.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dranotra.designsystem.component.legacy.SilentCheckBox;
import com.dranotra.designsystem.component.legacy.SilentCheckable;
import com.dranotra.designsystem.component.legacy.SilentRadioButton;

import kr.co.lantadex.data.entity.interfaces.Identifiable;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.common.listener.CheckListener;

@Deprecated
public abstract class BaseCheckItemView<Model extends Identifiable<IdType>, IdType> extends BaseItemView<Model>
{
	public enum CheckType
	{
		CHECK,
		RADIO
	}

	public enum CheckState
	{
		NORMAL,
		CHECKABLE
	}

	/**
	 * Only one control is active at a time, and getSilentCheckable returns the one that matches
	 * this type.
	 */
	protected CheckType checkType = CheckType.CHECK;
	protected CheckState checkState = CheckState.NORMAL;

	protected SilentCheckBox checkBox;
	protected SilentRadioButton radioButton;
	protected boolean longClickEnabled = true;

	protected CheckListener<IdType> onItemCheckListener;

	public abstract void setCheckbox();

	public abstract void setRadio();

	protected abstract void updateCheckView();

	public abstract void setOnCheckedChangedCheckbox();

	public abstract void setOnCheckedChangedRadio();

	public abstract void setOnLongClickBoxRoot();


	public BaseCheckItemView(Context context)
	{
		super(context);
	}

	public BaseCheckItemView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public BaseCheckItemView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	public BaseCheckItemView(final Context context, final DialogHost dialog, final rx.subscriptions.CompositeSubscription subscription)
	{
		super(context, dialog, subscription);
	}

	/**
	 * The controls are created first, and the long-click and check-change listeners are attached
	 * after them.
	 */
	public void initializeView()
	{
		setCheckbox();
		setRadio();
		setOnLongClickBoxRoot();
		setOnCheckedChangedCheckbox();
		setOnCheckedChangedRadio();
	}

	public void setCheckType(CheckType checkType)
	{
		if (this.checkType == checkType)
		{
			return;
		}

		// Reads the checked flag from the old control before switching type, then shows the new
		// control according to the current checkState and copies the flag over. For example, a
		// checked box switched to RADIO leaves the radio button checked.
		final boolean checked = isChecked();
		this.checkType = checkType;
		showCheck(isCheckable());
		checkView(checked);
	}

	public void setLongClick(final boolean longClick)
	{
		longClickEnabled = longClick;
	}

	public void setOnItemCheckListener(final CheckListener<IdType> listener)
	{
		onItemCheckListener = listener;
	}

	@Override
	public void setState(final State state)
	{
		// Returning early on an unchanged state skips redrawing the check view and re-setting the
		// enabled flags.
		if (this.state == state)
		{
			return;
		}

		super.setState(state);

		updateCheckView();
		if (checkBox != null)
		{
			checkBox.setEnabled(!isDisabled());
		}
		if (radioButton != null)
		{
			radioButton.setEnabled(!isDisabled());
		}
	}

	/**
	 * checkState is set first so isCheckable matches what is shown. Only the active control can
	 * become visible, and the other is always hidden.
	 */
	public void showCheck(boolean showCheck)
	{
		checkState = showCheck ? CheckState.CHECKABLE : CheckState.NORMAL;

		if (checkType == CheckType.CHECK)
		{
			if (checkBox != null)
			{
				checkBox.setVisibility(showCheck ? View.VISIBLE : View.GONE);
			}
			if (radioButton != null)
			{
				radioButton.setVisibility(View.GONE);
			}
		}
		else if (checkType == CheckType.RADIO)
		{
			if (checkBox != null)
			{
				checkBox.setVisibility(View.GONE);
			}
			if (radioButton != null)
			{
				radioButton.setVisibility(showCheck ? View.VISIBLE : View.GONE);
			}
		}
	}

	public void checkView(final boolean checked)
	{
		final SilentCheckable silentCheckable = getSilentCheckable();
		if (silentCheckable != null)
		{
			// A null control is skipped, but updateCheckView still runs.
			silentCheckable.setCheckedSilently(checked);
		}
		updateCheckView();
	}

	protected void onCheckChanged(final boolean checked)
	{
		if (isDisabled())
		{
			return;
		}

		// A radio item can only be selected, never deselected
		boolean check = checkType == CheckType.RADIO ? true : checked;
		checkView(check);

		final CheckListener<IdType> listener = onItemCheckListener;
		if (listener == null)
		{
			return;
		}

		// The listener gets the item's identity, not the item itself. item must be set before any
		// check change, or getIdentity throws.
		if (check)
		{
			listener.onCheck(item.getIdentity());
		}
		else
		{
			listener.onUncheck(item.getIdentity());
		}
	}

	protected SilentCheckable getSilentCheckable()
	{
		if (checkType == BaseCheckItemView.CheckType.CHECK)
		{
			return checkBox;
		}
		else if (checkType == CheckType.RADIO)
		{
			return radioButton;
		}
		else
		{
			// Reached only when checkType is null, since the enum has just CHECK and RADIO.
			throw new IllegalStateException("Check type must be check or radio.");
		}
	}

	protected boolean isChecked()
	{
		final SilentCheckable silentCheckable = getSilentCheckable();
		return silentCheckable != null && silentCheckable.isChecked();
	}

	protected boolean isCheckable()
	{
		return checkState == CheckState.CHECKABLE;
	}

	@Override
	protected boolean shouldConsumeClick()
	{
		if (super.shouldConsumeClick())
		{
			return true;
		}

		final boolean checkable = isCheckable();
		if (checkable)
		{
			// Tapping a radio button that is already checked is consumed without any change, so a
			// tap never unchecks a radio.
			if (checkType == CheckType.RADIO && isChecked())
			{
				return true;
			}

			// Any other checkable tap flips the current check. For example, an unchecked checkbox
			// becomes checked and onCheck fires.
			onCheckChanged(!isChecked());
			return true;
		}

		return false;
	}

	protected boolean onLongClickBoxRoot()
	{
		// A long press acts only outside checkable mode. It always returns true, which consumes
		// the event even when nothing changes.
		if (!isDisabled() && !isCheckable() && longClickEnabled)
		{
			onCheckChanged(!isChecked());
		}

		return true;
	}

	/**
	 * This is the same disabled guard as in onCheckChanged, so the check runs twice on this path.
	 */
	protected void onCheckChangedByUser(final boolean checked)
	{
		if (isDisabled())
		{
			return;
		}
		onCheckChanged(checked);
	}
}
