/*
 * Bottom-sheet view that offers Naver and Facebook as social sign-in choices. The constructor
 * inflates and binds the layout, shows both buttons, then fetches the account's linked OAuth
 * entries; for each linked provider the tint on that button's drawable is cleared. A click
 * dismisses the sheet. If the provider is already linked it logs in straight away; otherwise it
 * first shows a confirmation dialog whose confirm button leads to the same login. Login maps the
 * provider string to a Provider value, finds its SocialIntegration, hides this view and starts
 * that integration's login.
 */
package kr.co.lantadex.ui.cards.stack.detail.master;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.TextViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.user.Account.Oauth;
import kr.co.lantadex.data.helper.user.AccountHelper;
import kr.co.lantadex.ui.base.view.BaseView;
import kr.co.lantadex.ui.social.integration.IntegrationManager;
import kr.co.lantadex.ui.social.integration.Provider;
import kr.co.lantadex.ui.social.integration.SocialIntegration;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.decoration.DialogFactory;

public class AvatarSnsBottomSheet extends BaseView {

    /**
     * Not assigned anywhere in this class; AvatarSnsBottomSheetMembersInjector sets it through
     * field injection.
     */
    AccountHelper userHelper;
    @BindView(R.id.txt_naver) TextView txtNaver;
    @BindView(R.id.txt_facebook) TextView txtFacebook;

    private final IntegrationManager socialIntegration;

    /**
     * Starts as an empty list and is replaced when the fetch in loadOauths succeeds;
     * onProviderClicked looks up the clicked provider in it.
     */
    private List<Oauth> oauths = new ArrayList<>();

    public AvatarSnsBottomSheet(IntegrationManager integrationManager) {
        super(integrationManager.getEnvironment().context(), integrationManager.getEnvironment());

        ButterKnife.bind(this, inflate(context, R.layout.view_avatar_sns_bottom_sheet, this));
        socialIntegration = integrationManager;

        showSnsButtons();
        loadOauths();
    }

    private void showSnsButtons() {
        txtNaver.setVisibility(View.VISIBLE);
        txtFacebook.setVisibility(View.VISIBLE);
    }

    private void loadOauths() {
        // On error only the stack trace is printed, so oauths and the buttons keep their earlier
        // state.
        userHelper.getOauths().subscribe(this::updateButtons, Throwable::printStackTrace);
    }

    private void updateButtons(List<Oauth> oauths) {
        this.oauths = oauths;

        for (Oauth oauth : oauths) {
            switch (oauth.getProvider()) {
                // Clearing the tint list lets the drawable show without a tint for each provider
                // found in the list; provider strings other than naver and facebook match no case
                // and are skipped.
                case "naver": TextViewCompat.setCompoundDrawableTintList(txtNaver, null); break;
                case "facebook": TextViewCompat.setCompoundDrawableTintList(txtFacebook, null); break;
            }
        }
    }

    @OnClick(R.id.txt_naver) void onClickNaver() {
        onProviderClicked("naver");
    }

    @OnClick(R.id.txt_facebook) void onClickFacebook() {
        onProviderClicked("facebook");
    }

    private void onProviderClicked(String provider) {
        // The sheet is dismissed before the linked check, so it closes on both the login path and
        // the dialog path.
        activity.getBottomSheet().dismissSheet();

        if (Oauth.getOauth(oauths, provider) != null) {
            login(provider);
        } else {
            showConnectDialog(provider);
        }
    }

    private void showConnectDialog(String provider) {
        AlertDialog dialog = createConnectDialog(context, provider);
        activity.showDialog(dialog);
    }

    private AlertDialog createConnectDialog(Context context, String provider) {
        String providerWord = Oauth.getProviderWord(provider);
        String message = String.format(ResourceUtil.getString(R.string.avatar_connect_sns), providerWord);
        String title = String.format(ResourceUtil.getString(R.string.avatar_connect_sns_title), providerWord);
        
        return DialogFactory.create(context, message, (dialog, which) -> {
            onConnectConfirmed(provider, dialog, which);
        }, R.string.word_connect, true, title);
    }

    private void onConnectConfirmed(String provider, DialogInterface dialog, int which) {
        login(provider);
    }

    private void login(String provider) {
        Provider socialProvider = Provider.findByValue(provider);

        // An unrecognised provider string returns here, before offView, so the view stays visible
        // and no login starts.
        if (socialProvider == null) return;

        SocialIntegration integration = socialIntegration.findIntegration(socialProvider);
        offView();
        integration.login();
    }
}
