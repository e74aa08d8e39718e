/*
 * Uploads a card's front image, and its back image when there is one, in a single multipart
 * request that also carries a device OS field. requestObservable builds the part list through the
 * private builders and sends it. It maps every outcome to true, runs the request on the IO
 * scheduler and delivers the result on the main thread.
 */
package kr.co.lantadex.data.helper.cardimage

import com.lantadex.util.StringUtils.isNotNullNorBlank
import kr.co.lantadex.data.retrofit.ApiClient
import kr.co.lantadex.data.retrofit.Response
import kr.co.lantadex.data.retrofit.research.CardRawImageService
import kr.co.lantadex.data.store.OriginalCardStore
import okhttp3.MultipartBody
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File

class CardImageUploader(private val api: CardRawImageService) {

    fun requestObservable(card: OriginalCardStore.OriginalCard?): Observable<Boolean> {
        // A null card or a blank front path skips the network call and emits true at once.
        if (card == null || card.frontPath.isBlank()) {
            return Observable.just(true)
        }

        val parts = ArrayList(buildParts(card))
        // Upload failures are ignored; the result is always true.
        return api.cardRawImages(parts)
                .onErrorReturn { Response() }
                .map { true }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun buildParts(card: OriginalCardStore.OriginalCard): List<MultipartBody.Part> {
        return arrayListOf<MultipartBody.Part>().apply {
            addAll(buildPartsFor(card, "request_image[image]"))
            add(MultipartBody.Part.createFormData("device[os]", "android"))
        }
    }

    /**
     * Part names nest brackets onto the namespace: with "request_image[image]" the front file
     * becomes request_image[image][front][file] and the back file becomes
     * request_image[image][back][file].
     */
    private fun buildPartsFor(card: OriginalCardStore.OriginalCard, namespace: String) =
            arrayListOf<MultipartBody.Part>().apply {
                addImagePart(card.frontPath, this, "$namespace[front]")
                // The back side is optional, so only a non-blank back path adds a second image
                // part.
                if (isNotNullNorBlank(card.backPath)) {
                    addImagePart(card.backPath, this, "$namespace[back]")
                }
            }

    /**
     * Adds nothing when the path is null or blank, so the parts list can come out shorter than the
     * number of sides requested.
     */
    private fun addImagePart(path: String?, parts: MutableList<MultipartBody.Part>, namespace: String) {
        if (isNotNullNorBlank(path)) {
            parts.add(ApiClient.getImagePart("$namespace[file]", File(path)))
        }
    }

}
