/*
 * Settings screen with two menu rows for saving contacts: one opens ContactSyncActivity, the other
 * adds ContactSaveOptionFragment to the host activity. ButterKnife binds both rows and their click
 * handlers in onCreateView, after which initFields gives each row a title and an arrow.
 */
package kr.co.lantadex.ui.more.sync;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.more.sync.options.ContactSaveOptionFragment;
import kr.co.lantadex.util.intent.ActivityStarter;

public class ContactSaveFragment extends BaseFragment {

    @BindView(R.id.btn_contact_sync) ListMenuItem btnContactSync;
    @BindView(R.id.btn_contact_save_option) ListMenuItem btnContactSaveOption;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_contact_save, container, false);
        // Must run before initFields, since both row fields stay null until bound.
        ButterKnife.bind(this, view);

        setupToolbar(view);
        // Runs after setupToolbar and before the view is returned, so the rows are labelled before
        // first display.
        initFields();
        return view;
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();
        setToolbarTitle(R.string.settings_save_contact);
    }

    private void initFields() {
        btnContactSync.setArgument(
                new ListMenuItem.LeftArgument.Title(
                        getString(R.string.save_contact_sync)
                ),
                ListMenuItem.RightArgument.Arrow.INSTANCE
        );
        btnContactSaveOption.setArgument(
                new ListMenuItem.LeftArgument.Title(
                        getString(R.string.save_contact_individual)
                ),
                ListMenuItem.RightArgument.Arrow.INSTANCE
        );
    }

    /**
     * Handlers are package-private so the binding class in this package can call them.
     */
    @OnClick(R.id.btn_contact_sync)
    void onClickContactSync() {
        // "FROM_KEY" tells ContactSyncActivity it was opened from settings.
        ActivityStarter.startActivity(context, new Intent(context, ContactSyncActivity.class)
                .putExtra("FROM_KEY", "setting"));
    }

    @OnClick(R.id.btn_contact_save_option)
    void onClickContactSaveOption() {
        activity.addFragment(new ContactSaveOptionFragment(), true);
    }

}
