/*
 * Shows one card's front image as a square tile with a delete button, and opens a photo viewer
 * when the image is tapped. bind stores the card, type and clickable flag, builds the viewer
 * launcher from the card's front and back media, and then refreshes the tile. Deleting asks for
 * confirmation in a dialog. Only the dialog's callback removes the card from the shared
 * SelectionStore list and then calls the delete listener. Both click handlers do nothing while
 * clickable is false.
 */
package kr.co.lantadex.ui.cards.card.create.confirm;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

import kr.co.lantadex.R;
import kr.co.lantadex.data.store.SelectionStore;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.base.view.BaseItemView;
import kr.co.lantadex.ui.camera.activity.vo.CardMediaPair;
import kr.co.lantadex.ui.camera.activity.vo.LocalMedia;
import kr.co.lantadex.ui.photo.PhotoUrlActivity;
import kr.co.lantadex.ui.photo.request.LocalMediaRequest;
import kr.co.lantadex.ui.photo.vo.PhotoLocalImage;
import kr.co.lantadex.util.decoration.DialogFactory;

public class CreateCardConfirmItemView
        extends BaseItemView<CardMediaPair> {

    @BindView(R.id.img_preview)
    ImageView imgPreview;
    @BindView(R.id.btn_delete)
    ImageView btnDelete;

    private CreateCardConfirmActivity.Type type;
    private PhotoUrlActivity.LaunchClickListener previewClickListener;
    private OnClickDeleteListener deleteListener;
    private CardMediaPair card;
    private boolean clickable = true;
    /**
     * Set to the activity. The photo viewer launcher uses it as its dialog host.
     */
    private DialogHost dialogHost;

    public void setOnClickItemListener(OnClickDeleteListener listener) {
        this.deleteListener = listener;
    }

    public interface OnClickDeleteListener {
        void onClickDelete(CardMediaPair item);
    }

    public CreateCardConfirmItemView(Context context, BaseActivity activity, CompositeSubscription subscriptions) {
        super(context, activity,subscriptions);
        this.dialogHost = activity;
        // The item layout is inflated into this view, and then ButterKnife binds imgPreview,
        // btnDelete and the two @OnClick handlers on it.
        ButterKnife.bind(this, inflate(context, R.layout.view_create_confirm_item, this));
    }

    // height follows width, so the item is square
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public void bind(CardMediaPair card, CreateCardConfirmActivity.Type type, boolean clickable) {
        super.setItem(card);
        this.card = card;
        this.type = type;
        this.clickable = clickable;
        // The viewer launcher is rebuilt on every bind, because a reused view may now show a
        // different card.
        previewClickListener = buildPreviewParameter(card);
        updateView();
    }

    /**
     * Photos are listed front first, then back, and null sides are skipped. A card with only a
     * back yields a one-photo list, and a card with neither side yields an empty list.
     */
    private PhotoUrlActivity.LaunchClickListener buildPreviewParameter(CardMediaPair card) {
        List<PhotoLocalImage> photos = new ArrayList<>();
        LocalMedia front = card.front();
        if (front != null) {
            photos.add(new PhotoLocalImage(front));
        }
        LocalMedia back = card.back();
        if (back != null) {
            photos.add(new PhotoLocalImage(back));
        }
        PhotoUrlActivity.Parameter param = new PhotoUrlActivity.Parameter(photos);
        return new PhotoUrlActivity.LaunchClickListener(dialogHost, param);
    }

    private void updateView() {
        // The button is reset to VISIBLE first because this view may have been hidden by an
        // earlier bind for one of the three types below.
        btnDelete.setVisibility(VISIBLE);

        if (type == CreateCardConfirmActivity.Type.GALLERY
        || type == CreateCardConfirmActivity.Type.SCANSNAP
        || type == CreateCardConfirmActivity.Type.CAMCARD) {
            btnDelete.setVisibility(View.GONE);
        }

        // Only the front side is rendered in the tile; the back appears only in the photo viewer.
        LocalMedia front = card.front();
        if (front != null) {
            new LocalMediaRequest(front).render(imgPreview);
        }
    }

    @OnClick(R.id.img_preview)
    void onClickImgPreview(View v) {
        if (!clickable)
            return;
        previewClickListener.onClick(v);
    }

    @OnClick(R.id.btn_delete)
    void onClickBtnDelete() {
        if (!clickable)
            return;
        // This tap only opens the confirmation dialog; the removal itself happens in deleteCard,
        // which the dialog calls back.
        view.showDialog(DialogFactory.create(
                context,
                R.string.confirm_delete,
                (dialog1, which) -> deleteCard(dialog1, which),
                R.string.word_delete,
                true,
                0
        ));
    }

    private void deleteCard(DialogInterface dialog, int which) {
        // The card leaves the shared store before the listener runs. deleteListener must already
        // be set, or this line throws a NullPointerException. The dialog and which arguments are
        // not used.
        SelectionStore.get().getCards().remove(card);
        deleteListener.onClickDelete(card);
    }

}
