/*
 * Produces the QR code for the master's main card. It requests a forward code for that card, turns
 * the code into a deep link, and encodes the link as a square QR bitmap. isLoading brackets each
 * attempt. validQrCodeDate shows the expiry when one is returned, and failures post a message
 * event. Work starts in init and again on each refresh, and request subscriptions go to a
 * composite that is cleared with the view model.
 */
package kr.co.lantadex.ui.master

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.lantadex.util.SubscriptionUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.InviteCode
import kr.co.lantadex.data.helper.stack.ForwardCardHelper
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.third.branch.BranchUtil
import kr.co.lantadex.ui.Event
import kr.co.lantadex.util.ForwardCardUtil
import kr.co.lantadex.util.resource.ResourceProvider
import rx.subscriptions.CompositeSubscription

@HiltViewModel
class MasterQrCodeViewModel @Inject constructor(
    private val resources: ResourceProvider,
    private val forwardCardHelper: ForwardCardHelper,
) : ViewModel() {

    /**
     * Starts false; initialize sets it true, and each path inside the forward-code callback sets
     * it back to false.
     */
    private val _isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Null until the first successful encode; a failed refresh leaves the previous bitmap in
     * place.
     */
    private val _qrCodeImage: MutableLiveData<Bitmap?> = MutableLiveData()
    val qrCodeImage: LiveData<Bitmap?> = _qrCodeImage

    /**
     * Left unchanged when the returned code has no expiresAt, so after a refresh the previous date
     * can remain.
     */
    private val _validQrCodeDate = MutableLiveData<String>()
    val validQrCodeDate: LiveData<String> = _validQrCodeDate

    private val _message: MutableLiveData<Event<String>> = MutableLiveData()
    val message: LiveData<Event<String>> = _message

    /**
     * Collects request subscriptions so onCleared can stop them together.
     */
    private val subscription = CompositeSubscription()
    /**
     * A single encoder instance, reused on every refresh.
     */
    private val barcodeEncoder = BarcodeEncoder()

    /**
     * Loading begins as soon as the view model is created, before any view observes it.
     */
    init {
        initialize()
    }

    override fun onCleared() {
        super.onCleared()

        // Unsubscribes whatever was added to the composite, so pending requests stop writing to
        // LiveData once the screen is gone.
        subscription.clear()
    }

    /**
     * Reruns the whole sequence and sets isLoading to true again; earlier subscriptions stay in
     * the composite until onCleared.
     */
    fun refresh() {
        initialize()
    }

    private fun initialize() {
        // Set before the forward-code lookup so the loading state covers the whole request.
        _isLoading.value = true

        // With no master or no main card, nothing is requested and isLoading is reset to false.
        ForwardCardUtil.getForwardCode(ForwardCardUtil.Type.QR_CODE) { forwardType ->
            if (StackService.getMaster()?.mainCard == null) _isLoading.value = false
            // Only the main card's id is sent to getForwardCode, and the card itself is later
            // passed to BranchUtil.createForwardLink.
            StackService.getMaster()?.mainCard?.let { card ->
                val subscription = forwardCardHelper.getForwardCode(card.id)
                    .doOnNext {
                        // The expiry is formatted with a date pattern read from resources in the
                        // device's default locale, and the result is inserted into the valid-date
                        // template string.
                        it.expiresAt?.let { expiresAt ->
                            _validQrCodeDate.value = String.format(
                                resources.getString(R.string.master_card_qr_code_valid_date),
                                SimpleDateFormat(
                                    resources.getString(R.string.master_card_qr_code_valid_date_format),
                                    Locale.getDefault()
                                ).format(expiresAt)
                            )
                        }
                    }
                    .flatMap { it: InviteCode ->
                        BranchUtil.createForwardLink(
                            null,
                            "qrCode",
                            it,
                            card
                        )
                    }
                    .subscribe({ deeplink ->
                        _isLoading.value = false

                        // The deep link returned by createForwardLink is the text encoded. Width
                        // and height use the same dimension, read in pixels and truncated by
                        // toInt, so 240.7px yields a 240 by 240 bitmap.
                        _qrCodeImage.value = barcodeEncoder.encodeBitmap(
                            deeplink,
                            BarcodeFormat.QR_CODE,
                            resources.getDimension(R.dimen.master_card_qr_code_image_size).toInt(),
                            resources.getDimension(R.dimen.master_card_qr_code_image_size).toInt(),
                            hashMapOf<EncodeHintType, Any>().apply {
                                // A margin of zero removes ZXing's quiet-zone border, so the code
                                // fills the whole bitmap and any space around it comes from the
                                // layout.
                                put(EncodeHintType.MARGIN, 0)
                            })
                    }, {
                        // On failure, only a network-error message is posted, and the previous
                        // image and date are kept.
                        it.printStackTrace()

                        _isLoading.value = false
                        _message.value = Event(
                            resources.getString(R.string.alert_branch_link_generation_network_error)
                        )
                    })

                // The local subscription shadows the field of the same name, so the qualified this
                // is needed to reach the composite.
                SubscriptionUtils.add(subscription, this@MasterQrCodeViewModel.subscription)
            }
        }
    }
}
