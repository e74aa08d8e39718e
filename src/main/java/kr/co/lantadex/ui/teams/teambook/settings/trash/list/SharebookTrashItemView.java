/*
 * Row view for one trashed card: it shows the card's name, position and company, tracks a checkbox
 * for check mode, and opens a profile dialog on a plain click. The dialog's delete and restore
 * events are forwarded through this view's own subjects, so listeners subscribe to the row rather
 * than to each dialog. bind must run before any click, because both the dialog and the profile
 * text use the bound card and ids.
 */
package kr.co.lantadex.ui.teams.teambook.settings.trash.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import kr.co.lantadex.binding.TrashItemBinding;
import kr.co.lantadex.data.entity.card.TrashedCard;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.BaseCheckItemView;
import kr.co.lantadex.ui.base.view.BaseCheckItemViewLong;
import kr.co.lantadex.util.decoration.ViewUtils;

import rx.subjects.PublishSubject;

public class SharebookTrashItemView extends BaseCheckItemViewLong<TrashedCard> {
    private long teamId;

    private long sharebookId;

    /**
     * These subjects carry no value; they only relay events from the profile dialog.
     */
    private PublishSubject<Void> deleteSubject = PublishSubject.create();
    private PublishSubject<Void> restoreSubject = PublishSubject.create();
    protected TrashedCard trashedCard;

    private TrashItemBinding binding;

    public SharebookTrashItemView(Context context, BaseFragment view, rx.subscriptions.CompositeSubscription subscription) {
        super(context, view, subscription);

        binding = TrashItemBinding.inflate(LayoutInflater.from(context), this, true);

        initializeView();
        // The override ignores the view it is given and always uses boxRoot; it also sets the
        // check type to CHECK.
        setOnClickListener(binding.boxRoot);
    }

    public PublishSubject<Void> onDelete() {
        return deleteSubject;
    }

    public PublishSubject<Void> onRestore() {
        return restoreSubject;
    }

    @Override
    protected void setOnClickListener(View v) {
        super.setOnClickListener(binding.boxRoot);
        this.checkType = BaseCheckItemView.CheckType.CHECK;
    }

    /**
     * Stores the card and both ids for later use by the profile dialog, then fills the profile
     * text.
     */
    public void bind(TrashedCard trashedCard, long teamId, long sharebookId) {
        super.setItem(trashedCard);
        this.trashedCard = trashedCard;
        this.teamId = teamId;
        this.sharebookId = sharebookId;
        bindProfile();
    }

    @Override
    protected void updateCheckView() {
        // If there is no silent checkable, the row counts as unchecked.
        boolean checked = getSilentCheckable() != null && getSilentCheckable().isChecked();

        convertBackground(this.state, checked, binding.boxRoot);
    }

    protected void bindProfile() {
        ViewUtils.loadTextView(binding.boxProfileItem.txtName, binding.boxProfileItem.txtName, trashedCard.getFullName());
        ViewUtils.loadTextView(binding.boxProfileItem.txtPosition, binding.boxProfileItem.txtPosition, trashedCard.getPosition());
        ViewUtils.loadTextView(binding.boxProfileItem.txtOrganization, binding.boxProfileItem.txtOrganization, trashedCard.getCompany());
    }

    @Override
    protected boolean shouldConsumeClick() {
        // When the base class already consumes the click, no profile dialog opens.
        if (super.shouldConsumeClick()) {
            return true;
        }

        TrashedProfileDialog dialog = TrashedProfileDialog.newInstance(trashedCard, teamId, sharebookId);
        // Every click subscribes the row's subjects to a new dialog, so events from any dialog
        // opened from this row reach the same subscribers.
        dialog.onDelete().subscribe(deleteSubject);
        dialog.onRestore().subscribe(restoreSubject);
        view.showDialog(dialog);

        return true;
    }

    @Override
    public void setCheckbox() {
        this.checkBox = binding.checkbox;
    }

    @Override
    public void setRadio() {
        // This row has no radio button; selection goes only through the checkbox.
        this.radioButton = null;
    }

    @Override
    public void setOnCheckedChangedCheckbox() {
        // User checkbox changes are routed to onCheckChangedByUser with the new checked state.
        binding.checkbox.setOnCheckedChangeListener(this::onCheckedChanged);
    }

    private void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        onCheckChangedByUser(isChecked);
    }

    @Override
    public void setOnCheckedChangedRadio() {

    }

    @Override
    public void setOnLongClickBoxRoot() {
        // A long press is passed to the base onLongClickBoxRoot, and its result decides whether
        // the long click is consumed.
        binding.boxRoot.setOnLongClickListener(v -> onItemClicked(v));
    }

    private boolean onItemClicked(View v) {
        return onLongClickBoxRoot();
    }
}
