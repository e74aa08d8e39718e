/*
 * Turns the front and back images of a stack card into image file Uris for other code to use. Each
 * non-empty side becomes its own stream, in which the bitmap is loaded on an IO thread, saved as a
 * full-quality JPEG on the IO scheduler, and the result is delivered on the main thread. The
 * streams run one after another, and the Uris that could be saved are collected into one list.
 */
package kr.co.lantadex.data.entity.core.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.data.entity.card.BaseStackCard;
import kr.co.lantadex.data.entity.card.CardImage;
import kr.co.lantadex.data.entity.card.Image;
import kr.co.lantadex.ui.photo.request.LoadOptions;
import kr.co.lantadex.ui.photo.request.PathRequest;
import kr.co.lantadex.util.RxThreadUtils;
import kr.co.lantadex.util.media.BitmapUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImageDownloader {

    private final Context context;
    private final boolean provider;

    public ImageDownloader(Context context, boolean provider) {
        this.context = context;
        this.provider = provider;
    }

    /**
     * Emits exactly one list. Observable.concat subscribes to the side streams one after another,
     * so the front Uri comes before the back Uri. A side whose save failed arrives as null and is
     * skipped, and a card with no usable side yields an empty list.
     */
    public Observable<ArrayList<Uri>> download(BaseStackCard baseStackCard) {
        final ArrayList<Uri> uriList = new ArrayList<>();
        return Observable.concat(saveBitmaps(baseStackCard.getImage()))
                .doOnNext(uri -> {
                    if (uri != null) {
                        uriList.add(uri);
                    }
                })
                .toList()
                .map(uris -> uriList);
    }

    /**
     * A side is included only when it is present and getEmpty() is false, so the result has zero,
     * one or two streams.
     */
    private List<Observable<Uri>> saveBitmaps(CardImage image) {
        List<Observable<Uri>> list = new ArrayList<>();
        final Image front = image.getFront();
        if (front != null && !front.getEmpty()) {
            list.add(saveBitmap(front));
        }
        final Image back = image.getBack();
        if (back != null && !back.getEmpty()) {
            list.add(saveBitmap(back));
        }
        return list;
    }

    private Observable<Uri> saveBitmap(Image image) {
        return loadBitmap(context, image)
                .observeOn(Schedulers.io())
                .map(bitmap -> {
                    try {
                        return BitmapUtil.uriFromExternalTempBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100, provider);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // A failed save emits null instead of an error, so the other side is still
                    // processed.
                    return null;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<Bitmap> loadBitmap(Context context, Image image) {
        return RxThreadUtils.runOnIOThreadObservable(() -> {
            final LoadOptions opt = new LoadOptions();
            opt.setSize(CardImage.CARD_WIDTH, CardImage.CARD_HEIGHT);
            // Portrait images are turned by 90 degrees, and every image is scaled to the card
            // size.
            opt.setRotationAngle(image.isPortrait() ? 90 : 0);
            final String original = image.getOriginal();
            // With no original path, a 1x1 RGB_565 bitmap is returned, so the stream still emits
            // and a file is still saved.
            if (original == null) {
                final Bitmap output = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
                return output;
            }
            final PathRequest pathRequest = new PathRequest(original);
            pathRequest.setOption(opt);
            return pathRequest.asBitmap(context);
        });
    }
}
