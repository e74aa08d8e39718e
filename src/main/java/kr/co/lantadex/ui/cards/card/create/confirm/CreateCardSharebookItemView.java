/*
 * A checkable list row for a sharebook that shows its name and stack count and decides whether the
 * row is enabled. bind stores the book, position and checkable flag, sets the title, and then
 * calls updateCount to choose the state and the count text. A book that has a maximum is disabled
 * when checkable is true, when geMax holds or when gtMax holds for the position. A book with no
 * maximum is enabled only if its team's contract is active. The base class's checkbox, long-click
 * and alpha hooks are wired to this layout's checkbox and root box; the radio button stays null.
 */
package kr.co.lantadex.ui.cards.card.create.confirm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.CreateCardSharebookItemBinding;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.view.BaseCheckItemViewLong;
import kr.co.lantadex.ui.base.view.BaseItemView;
import kr.co.lantadex.util.ResourceUtil;

public class CreateCardSharebookItemView
        extends BaseCheckItemViewLong<Sharebook>
{

    private int              position = 0;
    private Sharebook        sharebook;
    private boolean          checkable;

    private CreateCardSharebookItemBinding binding;

    public CreateCardSharebookItemView(Context context)
    {
        super(context);

        binding = CreateCardSharebookItemBinding.inflate(
                LayoutInflater.from(context), this, true);

        initializeView();
    }

    public void bind(Sharebook book, int position, boolean checkable)
    {
        super.setItem(book);

        this.sharebook = book;
        this.position = position;
        this.checkable = checkable;

        // The root box is handed to the base class click setup again on every bind.
        setOnClickListener(binding.boxRoot);

        // Only the book with id -3 gets the logo after its title, spaced by spacing_4.
        if (book.getId() == -3L) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.image_logo_salesforce);
            binding.txtTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            binding.txtTitle.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.spacing_4));
        } else {
            // Clearing all four drawables removes a logo left by an earlier bind of this row.
            binding.txtTitle.setCompoundDrawables(null, null, null, null);
        }

        binding.txtTitle.setText(book.getName());

        updateCount();

    }

    private void updateCount()
    {
        if (sharebook.getMaxStackCount() != null) {
            // Any one of the three conditions disables the row. Only when checkable is false,
            // geMax is false and gtMax(position) is false does the row stay normal with the basic
            // text.
            if (checkable || sharebook.geMax() || sharebook.gtMax(position)) {
                setState(BaseItemView.State.DISABLED);
                // The format receives the current stack count first, then the maximum.
                binding.txtCount.setText(String.format(ResourceUtil.getString(R.string.add_card_registered_max), sharebook.getStackCount(), sharebook.getMaxStackCount()));
                binding.txtCount.setTextColor(ContextCompat.getColor(context, R.color.accent100));
            } else {
                setState(BaseItemView.State.NORMAL);
                binding.txtCount.setText(String.format(ResourceUtil.getString(R.string.add_card_registered_basic), sharebook.getStackCount(), sharebook.getMaxStackCount()));
                binding.txtCount.setTextColor(ContextCompat.getColor(context, R.color.contents000));
            }
        } else {
            Team team = sharebook.getTeam();
            // A book with no team, or with a team whose contract is inactive, is disabled.
            // team.getContract() must not return null here.
            if (team != null && team.getContract().isActive())
                setState(BaseItemView.State.NORMAL);
            else
                setState(BaseItemView.State.DISABLED);

            binding.txtCount.setText(String.format(ResourceUtil.getString(R.string.add_card_registered), sharebook.getStackCount()));
            binding.txtCount.setTextColor(ContextCompat.getColor(context, R.color.contents000));
        }
    }

    @Override
    public void setCheckbox()
    {
        checkBox = binding.checkbox;
    }

    @Override
    public void setRadio()
    {
        // This layout has no radio button, so the radio hooks stay empty.
        this.radioButton = null;
    }

    @Override
    public void setOnLongClickBoxRoot()
    {
        binding.boxRoot.setOnLongClickListener(v -> onItemClicked(v));
    }

    private boolean onItemClicked(View v)
    {
        return onLongClickBoxRoot();
    }

    @Override
    public void setOnCheckedChangedRadio()
    {

    }

    @Override
    public void setOnCheckedChangedCheckbox()
    {
        binding.checkbox.setOnCheckedChangeListener((button, isChecked) -> onCheckedChanged(button, isChecked));
    }

    private void onCheckedChanged(CompoundButton button, boolean isChecked)
    {
        onCheckChangedByUser(isChecked);
    }

    @Override
    protected void updateCheckView()
    {
        // Disabled rows are drawn at 30% opacity; all other states are fully opaque.
        float alpha = state == BaseItemView.State.DISABLED ? 0.3f : 1f;
        binding.boxRoot.setAlpha(alpha);
    }
}
