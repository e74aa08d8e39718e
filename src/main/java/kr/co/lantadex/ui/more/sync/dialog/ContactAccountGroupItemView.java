/*
 * A checkable row for one contact group that holds the group's id and mirrors its check box in a
 * local flag. User taps reach the listener installed in bind, which updates the flag and publishes
 * the new state on onCheck. setChecked changes the box silently, so changes made in code are not
 * published.
 */
package kr.co.lantadex.ui.more.sync.dialog;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranotra.designsystem.component.legacy.SilentCheckBox;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.view.BaseView;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ContactAccountGroupItemView extends BaseView {

    @BindView(R.id.txt_group)
    TextView txtGroup;

    @BindView(R.id.checkbox)
    SilentCheckBox checkBox;

    private PublishSubject<Boolean> checkSubject = PublishSubject.create();

    private long groupId;

    private boolean checked;

    public long getGroupId() {
        return groupId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        checkBox.setCheckedSilently(checked);
    }

    public Observable<Boolean> onCheck() {
        return checkSubject;
    }

    public ContactAccountGroupItemView(Context context) {
        super(context);

        ButterKnife.bind(this, inflate(context, R.layout.view_contact_account_group_item, this));
    }

    public void bind(long groupId, String groupName) {
        this.groupId = groupId;
        txtGroup.setText(groupName);

        // The listener is installed only here. A tap before bind changes the box but neither
        // updates the flag nor reaches onCheck subscribers.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            this.checked = isChecked;
            checkSubject.onNext(isChecked);
        });
    }
}
