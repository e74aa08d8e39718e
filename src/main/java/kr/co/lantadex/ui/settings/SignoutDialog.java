/*
 * Shows a sign-out confirmation dialog that lists the accounts the user signed in with, then
 * reports confirmation through an Rx stream. newInstance stores the linked OAuth accounts in the
 * arguments. onViewCreated rebuilds the account box from them, one row per account, or falls back
 * to a single email row when none are given. Confirming emits on the signout subject and closes
 * the dialog, while cancelling only closes it.
 */
package kr.co.lantadex.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.user.Account.Oauth;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.util.text.StringUtils;

import rx.Observable;
import rx.subjects.PublishSubject;

public class SignoutDialog extends BaseDialog {
    @BindView(R.id.box_account) ViewGroup boxAccount;
    @BindDimen(R.dimen.default_margin) int defaultMargin;

    /**
     * Subscribers must attach before the confirm click, because a PublishSubject does not replay
     * earlier emissions to late subscribers.
     */
    private PublishSubject<Void> signoutSubject = PublishSubject.create();

    public Observable<Void> getSignoutSubject() {
        return signoutSubject;
    }

    /**
     * The list may be null or empty; both cases make the dialog show the stored email account
     * instead.
     */
    public static SignoutDialog newInstance(ArrayList<Oauth> arrayList) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("OAUTH_INTENT_KEY", arrayList);

        SignoutDialog fragment = new SignoutDialog();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.dialog_signout, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Clearing first keeps the box holding only the rows built below.
        boxAccount.removeAllViews();

        if (getArguments() != null) {
            List<Oauth> oauthList = getArguments().getParcelableArrayList("OAUTH_INTENT_KEY");

            if (oauthList != null && !oauthList.isEmpty()) {
                addOauthItems(oauthList);
                return;
            }
        }

        addEmailItem();
    }

    /**
     * 연동된 계정 모두 추가
     */
    private void addOauthItems(List<Oauth> oauthList) {
        for (Oauth oauthItem : oauthList) {
            int drawableId;
            switch (oauthItem.getProvider()) {
                case "google_plus":
                    drawableId = R.drawable.image_brand_google_color;
                    break;
                case "apple":
                    drawableId = R.drawable.image_brand_apple_color;
                    break;
                case "naver":
                    drawableId = R.drawable.image_brand_naver_color;
                    break;
                case "facebook":
                    drawableId = R.drawable.image_brand_facebook_color;
                    break;
                default:
                    // An unrecognised provider gets id 0, which addMenuItem turns into a row with
                    // no icon.
                    drawableId = 0;
            }

            addMenuItem(drawableId, oauthItem.getAccount(), oauthItem.getProvider());
        }
    }

    /**
     * 이메일 계정 추가
     */
    private void addEmailItem() {
        // The provider word is passed so that an empty stored email still gets a title from
        // Oauth.getProviderWord.
        addMenuItem(R.drawable.icon_mail_m, SessionPreferences.EMAIL_ID(), "email");
    }

    private void addMenuItem(int drawableId, String title, String provider) {
        if (StringUtils.isEmpty(title)) {
            title = Oauth.getProviderWord(provider);
        }

        ListMenuItem menuItem = new ListMenuItem(appContext, null);
        // Horizontal padding is set to spacing_24 on both sides, while the item's own top and
        // bottom padding is kept.
        menuItem.setPadding(
                getResources().getDimensionPixelSize(R.dimen.spacing_24),
                menuItem.getPaddingTop(),
                getResources().getDimensionPixelSize(R.dimen.spacing_24),
                menuItem.getPaddingBottom());
        menuItem.setArgument(
                new ListMenuItem.LeftArgument.TitleWithIcon(
                        drawableId != 0 ? ContextCompat.getDrawable(appContext, drawableId) : null,
                        title,
                        false),
                ListMenuItem.RightArgument.Hidden.INSTANCE
        );
        boxAccount.addView(menuItem);
    }

    @OnClick(R.id.btn_confirm)
    void onClickSignout() {
        // Emits before dismissing, so listeners see the confirmation before the dismiss call; the
        // emitted value carries no data.
        signoutSubject.onNext(null);
        dismiss();
    }

    /**
     * Bound to the cancel button, so cancelling closes the dialog without emitting anything.
     */
    @OnClick(R.id.btn_cancel)
    @Override
    public void dismiss() {
        super.dismiss();
    }
}
