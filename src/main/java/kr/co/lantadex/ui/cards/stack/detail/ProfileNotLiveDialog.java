/*
 * Shows a small profile popup for a user who is not live, with only an avatar and a name, and a
 * button that sends a connection request for that user id. The user id, name and image URL come in
 * through newInstance arguments and are copied into fields in onCreateView, before onViewCreated
 * draws them. When the request succeeds, the returned id is emitted on onRequest and the dialog
 * closes; on failure an error toast is shown and the dialog stays open.
 */
package kr.co.lantadex.ui.cards.stack.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.helper.stack.LiveCandidateHelper;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.photo.PhotoUrlActivity;
import kr.co.lantadex.ui.photo.vo.PhotoUrlImage;
import kr.co.lantadex.util.AvatarUtil;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ProfileNotLiveDialog extends BaseDialog {

    @BindView(R.id.img_avatar) ImageView imgAvatar;
    @BindView(R.id.txt_name) TextView txtName;

    LiveCandidateHelper connector;
    com.bumptech.glide.RequestManager glideManager;

    /**
     * A PublishSubject replays nothing, so a caller must subscribe to onRequest before the request
     * completes to receive the id; each success emits one value.
     */
    private PublishSubject<String> requestSubject = PublishSubject.create();
    public Observable<String> onRequest() { return requestSubject; }

    private long userId;
    private String name;
    private String imageUrl;

    public static ProfileNotLiveDialog newInstance(long userId, String name, String imageUrl) {
        Bundle args = new Bundle();

        args.putLong("USER_INTENT_KEY", userId);
        args.putString("NAME_INTENT_KEY", name);
        args.putString("CARD_IMAGE_INTENT_KEY", imageUrl);

        ProfileNotLiveDialog fragment = new ProfileNotLiveDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_profile_not_live, container, false);
        ButterKnife.bind(this, view);
        injectSelf();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadAvatar();
        bindName();
    }

    private void injectSelf() {
        userId = getArguments().getLong("USER_INTENT_KEY");
        name = getArguments().getString("NAME_INTENT_KEY");
        imageUrl = getArguments().getString("CARD_IMAGE_INTENT_KEY");
    }

    private void loadAvatar() {
        // Wraps the single image URL in a one-item list so tapping the avatar opens the photo
        // viewer on just that image.
        List photos = new ArrayList<>();
        photos.add(new PhotoUrlImage(imageUrl));
        PhotoUrlActivity.Parameter photoParameter = new PhotoUrlActivity.Parameter(photos);
        PhotoUrlActivity.LaunchClickListener clickListener = new PhotoUrlActivity.LaunchClickListener(this, photoParameter);
        AvatarUtil.setAvatar(glideManager, imgAvatar, imageUrl, R.drawable.img_profile_noimage, clickListener);
    }

    private void bindName() {
        txtName.setText(name);
    }

    /**
     * offView runs before the request starts and onView after a confirmed id; the request
     * subscription is kept in the base class's subscriptions collection.
     */
    @OnClick(R.id.btn_request) void onClickRequest() {
        offView();

        subscriptions.add(connector.connect(userId).subscribe(
                tid -> onConfirmed(tid),
                e -> onError(e)
        ));
    }

    private void onConfirmed(String tid) {
        onView();
        // The id is emitted before dismiss, so subscribers handle it while the dialog is still
        // attached.
        requestSubject.onNext(tid);
        dismiss();
    }

    private void onError(Throwable throwable) {
        // Failure is only reported by a toast; the dialog is not dismissed, so the user can tap
        // request again or close it.
        ErrorHandler.failToast(throwable, viewHost);
    }

    @OnClick({R.id.btn_close, R.id.box_root}) void onClickCancel() {
        dismiss();
    }

}
