/*
 * Shows the stored front and back images of an existing card so they can be edited, and then
 * reports the edited sides. onCreate reads the CardImage extra and loads each side through
 * FallbackPathRequest. When a side is ready, applyCardImage seeds that side's CaptureSession and
 * the preview box. onClickNext compares the edit flags of frontOptions and backOptions, inherited
 * from the base class, and decides what to report. A change to only one side is wrapped in a
 * CardMediaPair with null for the other side and posted as a CardSimpleEvent. Outside callers
 * start the screen through open, which needs the device to be online and camera permission to be
 * granted.
 */
package kr.co.lantadex.ui.camera.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import kotlin.Unit;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.CardImage;
import kr.co.lantadex.data.entity.card.Image;
import kr.co.lantadex.data.event.CardSimpleEvent;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.camera.LocalMediaItem;
import kr.co.lantadex.ui.camera.activity.base.BaseCameraActivity;
import kr.co.lantadex.ui.camera.activity.vo.CardMediaPair;
import kr.co.lantadex.ui.camera.capture.CaptureSession;
import kr.co.lantadex.ui.photo.request.FallbackPathRequest;
import kr.co.lantadex.ui.photo.request.LoadOptions;
import kr.co.lantadex.util.PermissionUtils;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.validation.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

public class CardPreviewActivity extends BaseCameraActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preview's next button is relabelled as "complete" because this screen finishes
        // editing rather than capturing a new card.
        binding.boxCameraPreview.setTxtNext(R.string.word_complete);
        // The extra is dereferenced right away, so callers must always pass a CardImage under this
        // key, as startPreview does.
        CardImage cardImage = getIntent().getParcelableExtra("CARD_IMAGE_INTENT_KEY");
        // Only the front listener hides the loader, whether the front load succeeds or fails.
        showPreviewLoader();
        loadFront(cardImage.getFront());
        loadBack(cardImage.getBack());
    }

    /**
     * The image is copied into a final local so that the anonymous listener can capture it.
     */
    private void loadFront(Image front) {
        final Image image = front;
        LoadOptions options = new LoadOptions();
        options.setOnResourceReadyListener(new LoadOptions.ResourceReadyListener() {
            @Override
            public void onResourceReady(Bitmap bitmap) {
                hidePreviewLoader();
                applyCardImage(image, bitmap, CardImage.Direction.FRONT);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                hidePreviewLoader();
            }
        });
        // The result arrives asynchronously through the listener, so this method returns before
        // the bitmap is applied.
        loadImage(image, options);
    }

    private void loadBack(Image back) {
        // A card without a back side, whether null or flagged empty, starts no request, and the
        // back session stays as the base class set it up.
        if (back == null || back.getEmpty()) {
            return;
        }
        final Image image = back;
        LoadOptions options = new LoadOptions();
        options.setOnResourceReadyListener(new LoadOptions.ResourceReadyListener() {
            @Override
            public void onResourceReady(Bitmap bitmap) {
                applyCardImage(image, bitmap, CardImage.Direction.BACK);
                // Once the back bitmap exists, the indicator is refreshed to show that a second
                // side is present. Switching to the current direction again keeps the view on
                // whichever side was selected, because applying the back bitmap may have changed
                // what is shown.
                binding.boxCameraPreview.updateIndicator();
                switchDirection(cardDirection.getDirection(), false);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }
        });
        loadImage(image, options);
    }

    /**
     * The loaded bitmap is used as both the original and the cropped image, so an untouched side
     * passes through unchanged.
     */
    private void applyCardImage(Image image, Bitmap bitmap, CardImage.Direction direction) {
        CaptureSession captureSession = optionsFor(direction);
        captureSession.setOriginalImage(bitmap);
        captureSession.setCropImage(bitmap);
        // A portrait-flagged image starts at a 90 degree rotation in the session's tracker, so it
        // can be shown in the card's landscape frame.
        if (image.isPortrait()) {
            captureSession.getRotationTracker().setInitialAngle(90);
        }
        binding.boxCameraPreview.setBitmap(captureSession, direction, bitmap);
    }

    private void loadImage(Image image, LoadOptions options) {
        // The request is built from the image's original path, and img_card_empty is given as the
        // drawable to fall back to.
        FallbackPathRequest request = new FallbackPathRequest(image.getOriginal(), R.drawable.img_card_empty);
        request.setOption(options);
        request.load(this);
    }

    @Override
    public void onBackPressed() {
        // State 0 returns to the preview screen and state 2 cancels the crop in progress. Any
        // other state calls the base finish directly and skips this class's onClickFinish
        // override.
        switch (cardDirection.getState()) {
            case 0: cardDirection.screenPreview(); break;
            case 2: onClickCropCancel(); break;
            default: super.onClickFinish();
        }
    }

    @Override
    protected void initState() {
        super.initState();
        // The activity starts in the preview state rather than in the camera state the base class
        // may use.
        cardDirection.statePreview();
    }

    @Override
    public void onClickFinish() {
        if (cardDirection.getState() == 0) {
            cardDirection.screenPreview();
        } else {
            super.onClickFinish();
        }
    }

    @Override
    public void onClickRetake() {
        // A side that has camera data goes through the base retake. A side loaded from storage
        // only reopens the camera if hasCardForDirection reports a card for that side.
        if (currentOptions().getCameraData() != null) {
            super.onClickRetake();
        } else {
            if (hasCardForDirection()) {
                cardDirection.screenCamera();
            }
        }
    }

    @Override
    public void onClickNext() {
        // A side counts as changed if any one of add, crop, filter, rotate or delete is set. For
        // example, rotating only the front gives frontChanged true and backChanged false, which
        // takes the second branch below.
        boolean frontChanged = frontOptions.isAdd() || frontOptions.isCrop() || frontOptions.isFilter() || frontOptions.isRotate() || frontOptions.isDelete();
        boolean backChanged = backOptions.isAdd() || backOptions.isCrop() || backOptions.isFilter() || backOptions.isRotate() || backOptions.isDelete();
        Log.d(getClass().getSimpleName(), "frontChanged: " + frontChanged);
        Log.d(getClass().getSimpleName(), "rotated: " + frontOptions.isRotate());
        Log.d(getClass().getSimpleName(), "cropped: " + frontOptions.isCrop());
        if (frontChanged && backChanged) {
            // When both sides changed, the base class builds the pair from both sides.
            super.onClickNext();
        } else if (frontChanged) {
            showPreviewLoader();
            // Only the front is rendered and posted, and the subscription is kept in subscriptions
            // so it can be cleared with the activity.
            subscriptions.add(loadCardImage(CardImage.Direction.FRONT).subscribe(this::uploadFront,this::showError));
        } else if (backChanged) {
            showPreviewLoader();
            subscriptions.add(loadCardImage(CardImage.Direction.BACK).subscribe(this::uploadBack, this::showError));
        } else {
            // With no change on either side, nothing is posted and the screen simply closes.
            super.onClickFinish();
        }
    }

    /**
     * The loader shown in onClickNext is hidden here on success, and in showError on failure.
     */
    private void uploadFront(LocalMediaItem front) {
        hidePreviewLoader();
        upload(new CardMediaPair(front.getLocalMedia(),null));
        // The base finish is called so that this class's state check in onClickFinish is bypassed.
        super.onClickFinish();
    }

    private void uploadBack(LocalMediaItem back) {
        hidePreviewLoader();
        upload(new CardMediaPair(null,back.getLocalMedia()));
        super.onClickFinish();
    }

    private void showError(Throwable throwable) {
        throwable.printStackTrace();
        hidePreviewLoader();
        showToast(ErrorHandler.getMessage(throwable));
    }

    @Override
    public void upload(CardMediaPair cardMediaPair) {
        // This screen never uploads itself. It hands the pair to whatever subscriber to
        // CardSimpleEvent is registered on the default EventBus.
        EventBus.getDefault().post(new CardSimpleEvent(cardMediaPair));
    }

    public static void open(DialogHost dialogHost, CardImage cardImage) {
        // When offline, the call returns without any feedback and without asking for permission.
        if(!NetworkUtils.isOnline(dialogHost.context())){
            return;
        }
        PermissionUtils.requestCameraPermissions(
                dialogHost,
                ()-> startPreview(dialogHost, cardImage)
        );
    }

    /**
     * Declared to return Unit so that it can serve as the body of the Kotlin-typed permission
     * callback lambda in open.
     */
    private static Unit startPreview(DialogHost dialogHost, CardImage cardImage) {
        ActivityStarter.startActivity(
                dialogHost.context(),
                new Intent(dialogHost.context(), CardPreviewActivity.class)
                        .putExtra("CARD_IMAGE_INTENT_KEY", cardImage)
        );
        return null;
    }
}
