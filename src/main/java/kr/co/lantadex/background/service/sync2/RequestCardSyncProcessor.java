/*
 * Uploads locally stored request cards to the server, one card after another, each paired with an
 * original image. startProcessing returns an Observable whose work begins on subscription. The
 * first pass walks every request card. Each card's API request and image upload are zipped, and
 * success moves on to the next position. After the last position, the cards still marked
 * "uploading" are loaded again and walked the same way. When a load finds no cards, the image
 * store is cleared and true is emitted. An upload error stops the chain with onError, and
 * finishProcessing makes the next position check emit false.
 */
package kr.co.lantadex.background.service.sync2;

import android.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kr.co.lantadex.background.service.base.SyncProcessor;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.helper.cardimage.CardImageUploader;
import kr.co.lantadex.data.helper.stack.RequestCardApiHelper;
import kr.co.lantadex.data.repository.service.requestcard.RequestCardService;
import kr.co.lantadex.data.store.OriginalCardStore;
import kr.co.lantadex.data.store.cache.RequestCardStore;
import kr.co.lantadex.ui.camera.UploadResult;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Uploads request cards one at a time. Each card goes with the original image at its position
 * among all request cards; an uploaded card's image leaves the store with the card.
 */
public class RequestCardSyncProcessor implements SyncProcessor {

    private static final String TAG = "c";

    private RequestCardApiHelper requestCardApiHelper;
    private CardImageUploader cardImageUploader;

    /**
     * Checked before every position, so finishProcessing stops the chain only between uploads and
     * not during one.
     */
    private boolean processing = false;

    public RequestCardSyncProcessor(RequestCardApiHelper requestCardApiHelper, CardImageUploader cardImageUploader) {
        this.requestCardApiHelper = requestCardApiHelper;
        this.cardImageUploader = cardImageUploader;
    }

    @Override
    public boolean isProcessing() {
        return processing;
    }

    @Override
    public Observable<Boolean> startProcessing() {
        processing = true;

        // The subscriber is driven by hand. Each step calls onNext and onCompleted itself, and the
        // upload callbacks continue the recursion.
        return Observable.unsafeCreate(subscriber -> uploadPending(subscriber));
    }

    private void uploadPending(Subscriber<? super Boolean> subscriber) {
        uploadRequestCards(true, subscriber);
    }

    /**
     * @param loadAllUploadList 모든 리스트를 불러와서 업로드 한다.
     */
    private void uploadRequestCards(boolean loadAllUploadList, Subscriber<? super Boolean> subscriber) {
        List<OriginalCardStore.OriginalCard> originalImages = OriginalCardStore.INSTANCE.getOriginalImages();
        // The first call passes true and loads every card. Each later pass passes false and
        // reloads only the cards whose upload state is "uploading".
        List<RequestCard> requestCards = loadAllUploadList ? RequestCardService.findAll() : RequestCardService.findByUploadStates(Arrays.asList("uploading"));
        if (!requestCards.isEmpty()) {
            Log.d(TAG, "업로드 리스트 size: " + requestCards.size());
            uploadByPosition(requestCards, originalImages, 0, loadAllUploadList, subscriber);
        } else {
            Log.d(TAG, "업로드 리스트 empty");
            // The store is emptied only when no cards are left to upload, so images stay in the
            // list until this point.
            OriginalCardStore.INSTANCE.clear();
            subscriber.onNext(true);
            subscriber.onCompleted();
        }
    }

    private void uploadByPosition(List<RequestCard> requestCards, List<OriginalCardStore.OriginalCard> originalImages, int position, boolean loadAllUploadList, Subscriber<? super Boolean> subscriber) {
        int size = requestCards.size();
        Log.d(TAG, "uploadByPosition position " + position + ", size " + size);
        if (!processing) {
            Log.d(TAG, "!isProcessing");
            subscriber.onNext(false);
            subscriber.onCompleted();
            return;
        }
        // Example with 3 cards: positions 0, 1 and 2 upload, and position 3 triggers a reload with
        // the "uploading" filter.
        if (position < size) {
            uploadAt(requestCards, originalImages, position, loadAllUploadList, subscriber);
        } else {
            uploadRequestCards(false, subscriber);
        }
    }

    private void uploadAt(List<RequestCard> requestCards, List<OriginalCardStore.OriginalCard> originalImages, int position, boolean loadAllUploadList, Subscriber<? super Boolean> subscriber) {
        RequestCard requestCard = requestCards.get(position);
        // Images are matched by the card's index among all request cards. Cards beyond the image
        // count get null.
        int imageIndex = imageIndexOf(requestCard);
        OriginalCardStore.OriginalCard file = imageIndex >= 0 && originalImages.size() > imageIndex ? originalImages.get(imageIndex) : null;

        // zip emits only after both the card request and the image upload have emitted. The image
        // result is dropped, and the card is passed on to the main thread.
        Observable.zip(
                requestCardApiHelper.request(requestCard, false),
                cardImageUploader.requestObservable(file),
                RequestCardSyncProcessor::toUploadedCard
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploadedCard -> {
                    // The uploaded card has left the database, so its image leaves the store.
                    originalImages.remove(file);
                    onUploaded(position, requestCard, requestCards, originalImages, loadAllUploadList, subscriber, uploadedCard);
                }, error -> onUploadError(position, subscriber, error));
    }

    /**
     * Linear scan over all request cards, comparing ids with Objects.equals. Example: ids [7, 9,
     * 12] give index 2 for card 12 and -1 for card 5, and -1 leads to a null file.
     */
    private static int imageIndexOf(RequestCard requestCard) {
        List<RequestCard> allCards = RequestCardService.findAll();
        for (int i = 0; i < allCards.size(); i++) {
            if (Objects.equals(allCards.get(i).getId(), requestCard.getId())) {
                return i;
            }
        }
        return -1;
    }

    private static RequestCard toUploadedCard(RequestCard requestCard, Boolean ignore) {
        return requestCard;
    }

    private void onUploaded(int position, RequestCard requestCard, List requestCards, List originalImages, boolean loadAllUploadList, Subscriber subscriber, RequestCard uploadedCard) {
        Log.d(TAG, "upload position " + position + " success");
        Log.d(TAG, "upload request card id: " + requestCard.getId());
        EventBus.get().send(new Event<>(4001, new UploadResult(uploadedCard)));
        // Called only after a successful upload, and before the next position starts.
        RequestCardStore.get().plus();

        uploadByPosition(requestCards, originalImages, position + 1, loadAllUploadList, subscriber);
    }

    /**
     * The error is posted as an UploadResult and then sent to onError, which ends the whole upload
     * run and skips all remaining cards.
     */
    private static void onUploadError(int position, Subscriber subscriber, Throwable error) {
        error.printStackTrace();
        Log.d(TAG, "upload position " + position + " fail by Exception " + error.getClass().getSimpleName());
        EventBus.get().send(new Event<>(4001, new UploadResult(error)));
        subscriber.onError(error);
    }

    @Override
    public void finishProcessing() {
        Log.d(TAG, "finishProcessing");
        processing = false;
    }
}
