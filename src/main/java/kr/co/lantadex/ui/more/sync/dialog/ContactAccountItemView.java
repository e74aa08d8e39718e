/*
 * Shows one contact account as a checkable row with an expandable list of its group rows, and
 * keeps the account check in step with the group checks. addGroup subscribes to each row's
 * onCheck, so a user change to any group recomputes the account check from getGroupSet. Unchecking
 * the account clears every group. Both directions use silent setChecked, so neither change
 * triggers the other. The arrow toggles the group box through the Glide request manager, which
 * must be injected before expand runs.
 */
package kr.co.lantadex.ui.more.sync.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;
import com.dranotra.designsystem.component.legacy.SilentCheckBox;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.view.BaseView;
import kr.co.lantadex.util.text.StringUtils;

public class ContactAccountItemView extends BaseView {

    RequestManager glideRequestManager;

    @BindView(R.id.txt_account)
    TextView txtAccount;

    @BindView(R.id.txt_provider)
    TextView txtProvider;

    @BindView(R.id.checkbox)
    SilentCheckBox checkBox;

    @BindView(R.id.box_group)
    LinearLayout boxGroup;

    @BindView(R.id.img_arrow)
    ImageView imgArrow;

    @BindView(R.id.divider)
    View divider;

    private String accountName;
    private String accountType;

    private boolean checked;
    private boolean last;

    public String getAccountName() {
        return accountName;
    }

    public String getAccountType() {
        return accountType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        checkBox.setCheckedSilently(checked);
    }

    public void setLast(boolean last) {
        this.last = last;
        // A last row hides its divider while collapsed, and expand shows it only while the groups
        // are open.
        divider.setVisibility(last ? INVISIBLE : VISIBLE);
    }

    public ContactAccountItemView(Context context) {
        super(context);

        ButterKnife.bind(this, inflate(context, R.layout.view_contact_account_item, this));
    }

    public void bind(String accountName, String accountType) {
        this.accountName = accountName;
        this.accountType = accountType;
        // Both strings must be non-null because they are lowercased unconditionally. Device and
        // carrier accounts get fixed labels regardless of letter case.
        if (accountName.toLowerCase().equals("phone") || accountType.toLowerCase().equals("vnd.sec.contact.phone")) {
            txtAccount.setText(R.string.save_contact);
            txtProvider.setText(R.string.save_contact_device);
        } else if (accountType.toLowerCase().equals("com.skt.prod")) {
            txtAccount.setText(R.string.save_contact_t);
            txtProvider.setText(R.string.save_contact_t);
        } else {
            txtAccount.setText(accountName);
            // The provider name is the last dot-separated segment of the account type, capitalized
            List<String> provider = StringUtils.splitToList(accountType, "\\.");
            if (provider.isEmpty()) {
                txtProvider.setVisibility(GONE);
            } else {
                // For the account type com.google the segments are com and google, so the provider
                // shows as Google. A one-letter segment such as x becomes X. An empty split or an
                // empty last segment hides the label.
                String last = provider.get(provider.size() - 1);
                if (StringUtils.isEmpty(last)) {
                    txtProvider.setVisibility(GONE);
                } else {
                    String processed;
                    if (last.length() > 1) {
                        processed = last.substring(0, 1).toUpperCase(Locale.US) + last
                                .substring(1).toLowerCase(Locale.US);
                    } else {
                        processed = last.toUpperCase(Locale.US);
                    }
                    txtProvider.setText(processed);
                }
            }
        }
    }

    @OnCheckedChanged(R.id.checkbox)
    void on(boolean checked) {
        this.checked = checked;
        if (!checked) {
            int count = boxGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                ((ContactAccountGroupItemView) boxGroup.getChildAt(i)).setChecked(false);
            }
        }
    }

    @OnClick(R.id.img_arrow)
    void expand() {
        if (boxGroup.getVisibility() == VISIBLE) {
            if (last) {
                divider.setVisibility(INVISIBLE);
            }
            boxGroup.setVisibility(GONE);
            glideRequestManager.load(R.drawable.ic_func_down).into(imgArrow);
        } else {
            if (last) {
                divider.setVisibility(VISIBLE);
            }
            boxGroup.setVisibility(VISIBLE);
            glideRequestManager.load(R.drawable.ic_func_up).into(imgArrow);
        }
    }

    public void addGroup(long groupId, String groupName) {
        // A group with an empty name gets no row, so it can never be checked or appear in
        // getGroupSet.
        if (StringUtils.isEmpty(groupName)) {
            return;
        }

        ContactAccountGroupItemView item = new ContactAccountGroupItemView(context);
        // The tag holds the boxed group id so that checkGroup can find this row with
        // findViewWithTag.
        item.setTag(groupId);
        item.bind(groupId, groupName);
        item.onCheck()
                .subscribe(this::onGroupSetChanged, Throwable::printStackTrace);
        boxGroup.addView(item);
    }

    private void onGroupSetChanged(Boolean checked) {
        // The emitted value is ignored, and the account is checked whenever at least one group is.
        // For example, with groups 1 and 2 checked, unchecking 1 leaves {2} and the account stays
        // checked. Unchecking 2 then empties the set and unchecks the account.
        setChecked(getGroupSet().size() > 0);
    }

    public void checkGroup(long groupId) {
        // An id without a row is ignored. The row is checked silently, so this call does not
        // update the account check.
        View view = boxGroup.findViewWithTag(groupId);
        if (view == null) {
            return;
        }

        ((ContactAccountGroupItemView) view).setChecked(true);
    }

    public HashSet<Long> getGroupSet() {
        // The set is rebuilt on each call from the rows' current flags. Every child of the box is
        // cast to a group row.
        HashSet<Long> groups = new HashSet<>();

        int count = boxGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            ContactAccountGroupItemView item = (ContactAccountGroupItemView) boxGroup.getChildAt(i);
            if (item.isChecked()) {
                groups.add(item.getGroupId());
            }
        }
        return groups;
    }
}
