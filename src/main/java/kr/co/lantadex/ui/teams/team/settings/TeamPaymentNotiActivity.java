/*
 * Screen opened for a team payment notification, showing the notification message, a description
 * and a confirm button. TeamPaymentGuidePresenter chooses the texts, button look and actions
 * through the TeamPaymentGuideView methods. newIntent packs the category, message and team id into
 * one Argument parcel. onCreate inflates the binding, reads that parcel and hands its values to
 * the presenter, or closes the screen if the parcel is absent. The presenter can then ask the
 * activity to open an email chooser or a web view, with or without sending a token.
 */
package kr.co.lantadex.ui.teams.team.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.TeamPaymentNotiBinding;
import kr.co.lantadex.common.network.MainTabHelper;
import kr.co.lantadex.data.entity.core.AbstractParcel;
import kr.co.lantadex.data.json.GsonCreator;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.common.WebViewArgument;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.intent.InviteShareUtil;
import kr.co.lantadex.util.web.WebViewNavigator;

public class TeamPaymentNotiActivity extends BaseActivity implements TeamPaymentGuidePresenter.TeamPaymentGuideView {

    /**
     * newIntent uses this key to write the Argument, and onCreate uses the same key to read it
     * back.
     */
    public static final String TEAM_PAYMENT_NOTI_ARGUMENT_KEY = "TEAM_PAYMENT_NOTI_ARGUMENT_KEY";

    private TeamPaymentNotiBinding binding;

    TeamPaymentGuidePresenter presenter;

    public static Intent newIntent(Context context, String notificationCategory, String notificationMessage, long teamId) {
        return new Intent(context, TeamPaymentNotiActivity.class)
                .putExtra(TEAM_PAYMENT_NOTI_ARGUMENT_KEY,
                        new Argument(notificationCategory, notificationMessage, teamId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = TeamPaymentNotiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        MainTabHelper.handleMainTabArgument(getIntent());

        Argument parcelable = getIntent().getParcelableExtra(TEAM_PAYMENT_NOTI_ARGUMENT_KEY);

        // binding is set before presenter.onCreate because the view methods the presenter calls
        // write into it. A missing parcel finishes the activity without calling the presenter at
        // all.
        if (parcelable != null) {
            presenter.onCreate(parcelable.notificationCategory, parcelable.notificationMessage, parcelable.teamId);
        } else {
            finish();
        }
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();
        setToolbarTitle(R.string.team_payment_guide_title);
    }

    @Override
    public void setDefaultNavigationIcon() {
        setNavigationIcon(R.drawable.icon_close_m);
    }

    @Override
    public void setNotificationMessage(String message) {
        binding.txtNotificationMessage.setText(message);
    }

    @Override
    public void setDescription(String description) {
        binding.txtDescription.setText(description);
    }

    @Override
    public void setDescription(SpannableString description) {
        binding.txtDescription.setText(description);
        // LinkMovementMethod makes clickable spans in the text respond to taps; the plain String
        // overload above does not set it.
        binding.txtDescription.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setConfirmButtonText(String buttonString) {
        binding.btnConfirm.setText(buttonString);
    }

    @Override
    public void setConfirmButtonBackground(int buttonBackgroundRes) {
        binding.btnConfirm.setBackgroundResource(buttonBackgroundRes);
    }

    @Override
    public void setConfirmButtonListener(long teamId, String notificationCategory) {
        // throttleFirst forwards one click and then drops clicks for 1000 ms. For example, taps at
        // 0, 400 and 1200 ms give two onClickConfirm calls, at 0 and 1200. The subscription is
        // kept in subscriptions, which ties it to the activity's subscription set.
        subscriptions.add(
                RxView.clicks(binding.btnConfirm)
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe(v -> onConfirmClicked(teamId, notificationCategory, v), Throwable::printStackTrace));
    }

    private void onConfirmClicked(long teamId, String notificationCategory, Void v) {
        presenter.onClickConfirm(teamId, notificationCategory);
    }

    @Override
    public void setSubDescriptionVisible(boolean isVisible) {

        // GONE rather than INVISIBLE, so the hidden sub-description takes no space in the layout.
        if (isVisible) {
            binding.txtSubDescription.setVisibility(View.VISIBLE);
        } else {
            binding.txtSubDescription.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmailChooser() {
        InviteShareUtil.sendToEmail(appContext, null, ResourceUtil.getString(R.string.pc_email_title), ResourceUtil.getString(R.string.pc_email_body));
    }

    @Override
    public void showWebView(String url) {
        WebViewNavigator.load(appContext, url);
    }

    @Override
    public void showWebViewWithToken(String title, String url) {
        // canSendToken(true) marks this page as allowed to receive the token, unlike showWebView,
        // which loads the url through WebViewNavigator.load.
        WebViewArgument webViewArgument = new WebViewArgument.Builder(url).title(title).canSendToken(true).build();
        WebViewNavigator.navigate(appContext, webViewArgument);
    }

    /**
     * Parcel form of the three newIntent values. CREATOR is a GsonCreator for this class, and
     * getParcelableExtra uses it to rebuild the object.
     */
    public static class Argument extends AbstractParcel {
        public static final Parcelable.Creator<Argument> CREATOR = new GsonCreator<>(Argument.class);
        String notificationCategory;
        String notificationMessage;
        long teamId;

        Argument(String notificationCategory, String notificationMessage, long teamId) {
            this.notificationCategory = notificationCategory;
            this.notificationMessage = notificationMessage;
            this.teamId = teamId;
        }
    }
}
