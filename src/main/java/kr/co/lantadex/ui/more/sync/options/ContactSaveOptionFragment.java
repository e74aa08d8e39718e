/*
 * Backs a settings screen with three list-menu rows for saving contacts. Two rows are toggles
 * whose changes are written straight to preferences. The third row shows the chosen name-save
 * option and opens a popup to change it. Views are bound in onCreateView, so the stored option can
 * only be applied in onViewCreated, after the fields exist. One integer index links three things:
 * a position in save_contact_option_array, a menu item's order in menu_save_contact_option, and
 * the stored PREF_SAVE_CONTACT_NAME_OPTION_2 value.
 */
package kr.co.lantadex.ui.more.sync.options;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranotra.designsystem.component.listmenu.ListMenuDescription;
import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kotlin.Unit;

import kr.co.lantadex.R;
import kr.co.lantadex.data.preferences.AppPreferences;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.ui.base.fragment.BaseFragment;

public class ContactSaveOptionFragment extends BaseFragment {

    @BindView(R.id.box_hashmark)
    ListMenuItem boxHashmark;
    @BindView(R.id.switch_contact_save_option)
    ListMenuItem switchContactSaveOption;
    @BindView(R.id.box_contact_save_option)
    ListMenuItem boxContactSaveOption;
    @BindView(R.id.description_hashmark)
    ListMenuDescription descriptionHashmark;

    /**
     * One shared instance. applySaveContactOption changes its text and re-attaches it, and
     * initFields attaches the same object as the option row's right side. Because of this, a later
     * popup choice updates the row that initFields built.
     */
    private final ListMenuItem.RightArgument.ArrowWithText optionText = new ListMenuItem.RightArgument.ArrowWithText();

    public ContactSaveOptionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_contact_save_option, container, false);
        // Fills the @BindView fields from the inflated view. Every later use of boxHashmark and
        // the other bound fields depends on this call running first.
        ButterKnife.bind(this, v);
        setupToolbar(v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs before initFields so optionText already holds the stored label when initFields
        // attaches it to the row.
        applySaveContactOption(AppPreferences.PREF_SAVE_CONTACT_NAME_OPTION_2());
        initFields();
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();

        setToolbarTitle(R.string.settings_save_contact_option);
    }

    private void applySaveContactOption(int saveContactNameOptionPref) {
        // The index is used directly, so the stored value must lie between 0 and options.length -
        // 1. For example, a stored 1 shows the array's second string.
        String[] options = context.getResources().getStringArray(R.array.save_contact_option_array);
        optionText.setText(options[saveContactNameOptionPref]);
        boxContactSaveOption.setRightArgument(optionText);
    }

    private void initFields() {
        boxHashmark.setVisibility(View.VISIBLE);
        descriptionHashmark.setVisibility(View.VISIBLE);
        // Each toggle starts from the current stored value and writes back through its callback.
        // These callbacks take a Boolean and return Unit because the toggle expects a Kotlin
        // function.
        ListMenuItem.RightArgument.Toggle contactSyncOption = new ListMenuItem.RightArgument.Toggle(SessionPreferences.CONTACT_SAVE_HASHMARK_OPTION(), true, this::onHashmarkToggled);
        ListMenuItem.RightArgument.Toggle accountPref = new ListMenuItem.RightArgument.Toggle(AppPreferences.PREF_ACCOUNT_ENABLE(), true, this::onAccountEnableToggled);
        boxHashmark.setArgument(new ListMenuItem.LeftArgument.Title(getString(R.string.contact_sync_add_hashmark)), contactSyncOption);
        switchContactSaveOption.setArgument(new ListMenuItem.LeftArgument.Title(getString(R.string.settings_save_contact_option_show)), accountPref);
        boxContactSaveOption.setArgument(new ListMenuItem.LeftArgument.Title(getString(R.string.array_save_contact_option)), optionText);
    }

    /**
     * Returning Unit.INSTANCE satisfies the Kotlin function type; the return value carries no
     * information.
     */
    private Unit onHashmarkToggled(Boolean isChecked) {
        setHashmarkOption(isChecked);
        return Unit.INSTANCE;
    }

    private Unit onAccountEnableToggled(Boolean isChecked) {
        setAccountEnable(isChecked);
        return Unit.INSTANCE;
    }

    void setAccountEnable(boolean isChecked) {
        AppPreferences.PREF_ACCOUNT_ENABLE(isChecked);
    }

    void setHashmarkOption(boolean isChecked) {
        SessionPreferences.CONTACT_SAVE_HASHMARK_OPTION(isChecked);
    }

    @OnClick(R.id.box_contact_save_option)
    void onClickContactSaveOption() {
        // Wraps the context in the popup style so the PopupMenu uses that theme rather than the
        // screen's.
        Context wrapper = new ContextThemeWrapper(context(), R.style.AppTheme_Popup_BgContents999_PopupMenu);
        // The popup is anchored to the option row and aligned to its end edge.
        PopupMenu popupMenu = new PopupMenu(wrapper, boxContactSaveOption, Gravity.END);
        popupMenu.getMenuInflater().inflate(R.menu.menu_save_contact_option, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this::onSaveContactOptionSelected);
        popupMenu.show();
    }

    /**
     * The menu item's order is used as the option index for both the label and the stored
     * preference. Item orders in the menu must therefore match array positions: an item with order
     * 2 shows options[2] and stores 2. Returning true marks the click as handled.
     */
    private boolean onSaveContactOptionSelected(MenuItem menuItem) {
        applySaveContactOption(menuItem.getOrder());
        AppPreferences.PREF_SAVE_CONTACT_NAME_OPTION_2(menuItem.getOrder());
        return true;
    }
}
