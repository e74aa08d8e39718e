/*
 * Runs a full-screen video ad banner by driving the player and screen through the
 * AdBannerVideoView interface in response to lifecycle calls, user taps and player callbacks.
 * onCreate must run first, because it stores the event id and ad space that every later report
 * carries. Until then, reports go out with eventId -1 and an empty adSpace. onPause saves the
 * playback position and onResume seeks back to it. Taps and player events report an
 * AdVideoEventType through the reporter use case, and most of these handlers then close the
 * screen.
 */
package kr.co.lantadex.ui.ads.avplayer

import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.R
import kr.co.lantadex.domain.entity.ad.AdVideoEventType
import kr.co.lantadex.domain.interactor.ad.AdVideoEventReporter
import kr.co.lantadex.ui.base.presenter.BasePresenter
import rx.subscriptions.CompositeSubscription

class AdBannerVideoPresenter(
    subscription: CompositeSubscription,
    private val sendAdBannerVideoEventUseCase: AdVideoEventReporter,
    private val view: AdBannerVideoView
) : BasePresenter(subscription, view) {

    private var bannerId = -1L
    /**
     * Filled from the action argument rather than url, since url only goes to the player. While it
     * stays blank, onClickSeeDetail does nothing.
     */
    private var deepLinkUrl = ""
    private var eventId = -1L
    private var adSpace = ""

    /**
     * A null position passed to onPause is stored as 0, so the next onResume restarts from the
     * beginning.
     */
    private var playbackPosition = 0L
    /**
     * Ensures START_PLAYING is sent at most once per presenter. Later first-frame callbacks only
     * hide the progress indicator.
     */
    private var firstFrameRendered = false
    private var volumeOn = true

    fun onCreate(bannerId: Long, url: String, action: String, eventId: Long, ratio: String?, adSpace: String) {
        this.bannerId = bannerId
        this.deepLinkUrl = action
        this.eventId = eventId
        this.adSpace = adSpace

        // A null ratio skips setAspectRatio entirely.
        ratio?.run { view.setAspectRatio(this) }
        view.initAudioFocusChangeListener()
        view.initPlayerView(url)
        view.initClickListener()
        view.delayedHidePlayButton()
    }

    fun onResume() {
        view.seekTo(playbackPosition)
        view.prepare()
        view.play()
    }

    fun onPause(position: Long?) {
        view.pause()
        view.setPlayWhenReady(false)
        playbackPosition = position ?: 0
    }

    fun onStop() {
        view.stop()
        view.setPlayWhenReady(false)
    }

    fun onDestroy() {
        view.abandonAudioFocus()
        view.release()
    }

    /**
     * The play-button callback is removed before delayedHidePlayButton is called again, so each
     * tap starts the delayed hide over.
     */
    fun onClickPlayer() {
        view.togglePlayButtonVisibility()
        view.playButtonRemoveCallback()
        view.delayedHidePlayButton()
    }

    /**
     * Finishes right away without waiting for the EXIT report, in the same way as onBackPressed.
     */
    fun onClickClose(position: Long?) {
        sendEvent(eventId, AdVideoEventType.EXIT, adSpace, position)
        view.setResultBannerUpdate(false)
        view.onFinish()
    }

    fun onClickVolume() {
        volumeOn = !volumeOn
        if (volumeOn) {
            view.setAudioComponentVolume(0F)
            view.setImgVolumeResource(R.drawable.icon_volume_mute)
        }
        else {
            view.requestAudioFocus()
            view.setAudioComponentVolume(1F)
            view.setImgVolumeResource(R.drawable.icon_volume_up)
        }
    }

    fun onIsPlayingChanged(isPlaying: Boolean) {
        val playingImage = when (isPlaying) {
            true -> R.drawable.icon_pause
            else -> R.drawable.icon_play
        }
        view.setImgPlayResource(playingImage)
    }

    fun onClickSeeDetail(position: Long?) {
        // With no deep link, no MORE event is sent and the screen stays open.
        if (deepLinkUrl.isBlank()) return

        sendEvent(eventId, AdVideoEventType.MORE, adSpace, position)
        view.setResultBannerUpdate(true)
        view.goToDeepLinkAction(deepLinkUrl)
        view.onFinish()
    }

    fun onClickPlay(hasError: Boolean?) {
        // A null hasError falls into the else branch, so the player prepares and plays as if there
        // were no error.
        when (hasError) {
            true -> {
                view.stop()
                view.playButtonRemoveCallback()
            }
            else -> {
                view.prepare()
                view.play()
                view.playButtonRemoveCallback()
                view.setPlayButtonVisibility(false)
            }
        }
    }

    fun onPlaybackStateChanged(state: Int, position: Long?) {
        // Only state 4 is handled. Here onFinish runs inside postAction, so the screen closes once
        // the FINISH_PLAYING report completes, whether it succeeds or fails.
        when (state) {
            // 4: playback has ended
            4 -> sendEvent(eventId, AdVideoEventType.FINISH_PLAYING, adSpace, position) {
                view.setResultBannerUpdate(false)
                view.onFinish()
            }
        }
    }

    fun onBackPressed(position: Long?) {
        sendEvent(eventId, AdVideoEventType.EXIT, adSpace, position)
        view.setResultBannerUpdate(false)
        view.onFinish()
    }

    fun onRenderedFirstFrame() {
        view.setProgressVisibility(false)

        if (firstFrameRendered.not()) {
            firstFrameRendered = true
            // Always reports video time 0 instead of a player position.
            sendEvent(eventId, AdVideoEventType.START_PLAYING, adSpace, 0)
        }
    }

    fun onPlayerError(position: Long?) {
        // Both error callbacks send the same SYSTEM_ERROR event and leave the screen open.
        sendEvent(eventId, AdVideoEventType.SYSTEM_ERROR, adSpace, position)
    }

    fun onPlayerErrorChanged(position: Long?) {
        sendEvent(eventId, AdVideoEventType.SYSTEM_ERROR, adSpace, position)
    }

    /**
     * The subscription is added to the presenter's CompositeSubscription. postAction defaults to a
     * no-op and runs on both success and error, so a failed report never blocks the caller's
     * follow-up step.
     */
    private fun sendEvent(eventId: Long, eventType: AdVideoEventType, adSpace: String, eventVideoTime: Long?, postAction: () -> Unit = {}) {
        sendAdBannerVideoEventUseCase(eventId, eventType, adSpace, eventVideoTime)
            .subscribe(
                { onSendSuccess(postAction, it) },
                { onSendError(postAction, it) }
            )
            .run { SubscriptionUtils.add(this, subscription) }
    }

    /**
     * The Boolean the reporter emits is ignored, and only postAction runs.
     */
    private fun onSendSuccess(postAction: () -> Unit, it: Boolean) {
        postAction()
    }

    private fun onSendError(postAction: () -> Unit, e: Throwable) {
        postAction()
        e.printStackTrace()
    }

    /**
     * The screen implements this interface. The presenter changes the player and the UI only
     * through these calls.
     */
    interface AdBannerVideoView : BasePresenter.BaseView2 {
        fun initAudioFocusChangeListener()
        fun initPlayerView(url: String)
        fun initClickListener()
        fun seekTo(playbackPosition: Long)
        fun play()
        fun prepare()
        fun stop()
        fun setPlayWhenReady(boolean: Boolean)
        fun pause()
        fun release()
        fun abandonAudioFocus()
        fun setResultBannerUpdate(result: Boolean)
        fun requestAudioFocus()
        fun setAudioComponentVolume(volume: Float)
        fun goToDeepLinkAction(deepLinkUrl: String)
        fun setAspectRatio(ratio: String)
        fun togglePlayButtonVisibility()
        fun setImgVolumeResource(drawableRes: Int)
        fun setImgPlayResource(drawableRes: Int)
        fun setPlayButtonVisibility(visible: Boolean)
        fun playButtonRemoveCallback()
        fun delayedHidePlayButton()
        fun setProgressVisibility(visible: Boolean)
    }

}
