/*
 * Runs a portrait, full-screen video ad player as the passive view of AdBannerVideoPresenter.
 * newIntent packs the launch values into a parcelable Argument, and onCreate unpacks it and hands
 * the fields to the presenter. After that, lifecycle events, player listener callbacks and clicks
 * are forwarded to the presenter, most of them with the current playback position. The presenter
 * drives the activity back through the view methods: it builds the ExoPlayer, seeks, plays, sets
 * volume and icons, and requests or abandons audio focus. Every player call uses a safe call, so
 * calls made before initPlayerView do nothing, and initAudioFocusChangeListener must run before
 * either audio-focus method, since both read that lateinit listener.
 */
package kr.co.lantadex.ui.ads.avplayer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.lantadex.util.setAllOnClickListener
import kr.co.lantadex.binding.AdAvPlayerBinding
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.util.ActivityStarter

class AdAVPlayerActivity : BaseActivity(), AdBannerVideoPresenter.AdBannerVideoView {
    private lateinit var binding: AdAvPlayerBinding

    /**
     * Stays null until initPlayerView, so every position forwarded to the presenter before then is
     * null.
     */
    private var player: ExoPlayer? = null

    private lateinit var audioFocusChangeListener: AudioManager.OnAudioFocusChangeListener

    /**
     * Set only on API 26 and above by requestAudioFocus, so abandonAudioFocus can give up the same
     * request; it stays null on older levels.
     */
    private var audioFocusRequest: AudioFocusRequest? = null

    lateinit var presenter: AdBannerVideoPresenter

    /**
     * Created with no looper argument while the activity is constructed, so it posts to the thread
     * that built the activity.
     */
    private val handler: Handler = Handler()
    /**
     * Posted by delayedHidePlayButton and cancelled by playButtonRemoveCallback; any failure while
     * reaching the view, such as binding not yet being initialized, is swallowed.
     */
    private val hidePlayButtonRunnable = Runnable {
        try {
            binding.imgPlay.visibility = View.GONE
        } catch (e: Exception) {
            // view 접근 실패 시 무시
        }
    }

    companion object {
        fun newIntent(
            context: Context,
            adBannerId: Long,
            url: String,
            action: String,
            videoAdId: Long,
            aspectRatio: String?,
            adSpace: String
        ): Intent {
            val argument = Argument(adBannerId, url, action, videoAdId, aspectRatio, adSpace)
            // The extra key must match the one onCreate reads, or onCreate finishes at once.
            return Intent(context, AdAVPlayerActivity::class.java)
                .putExtra("AD_AV_PLAYER_INTENT_KEY", argument)
        }
    }

    /**
     * aspectRatio is the only nullable field; the other strings are read back with !!, so a null
     * there would throw while unparcelling.
     */
    data class Argument(
        val adBannerId: Long,
        val url: String,
        val action: String,
        val videoAdId: Long,
        val aspectRatio: String?,
        val adSpace: String,
    ) :
        Parcelable {
        /**
         * The write order here must match the read order in createFromParcel exactly, since a
         * Parcel holds no field names.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeLong(adBannerId)
            writeString(url)
            writeString(action)
            writeLong(videoAdId)
            writeString(aspectRatio)
            writeString(adSpace)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android finds a Parcelable's creator through the static field named CREATOR, which this
         * named companion provides.
         */
        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel): Argument = Argument(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString(),
                parcel.readString()!!,
            )
            override fun newArray(size: Int): Array<Argument?> = arrayOfNulls(size)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing 0 for both animations turns off the transition when the activity opens; onPause
        // does the same for the exit.
        overridePendingTransition(0, 0)
        val argument = intent.getParcelableExtra<Argument>("AD_AV_PLAYER_INTENT_KEY")
        // With no argument the activity finishes before inflating, so binding is never initialized
        // on this path.
        if (argument == null) {
            finish()
            return
        }

        binding = AdAvPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            // 방향 설정 실패 시 무시
        }
        // This is called after setContentView, so view methods the presenter calls from here can
        // safely touch binding.
        presenter.onCreate(
            argument.adBannerId,
            argument.url,
            argument.action,
            argument.videoAdId,
            argument.aspectRatio,
            argument.adSpace
        )
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(0, 0)
        presenter.onPause(player?.currentPosition)
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onBackPressed() {
        // super is not called, so Back closes the activity only if the presenter finishes it.
        presenter.onBackPressed(player?.currentPosition)
    }

    @Suppress("DEPRECATION")
    override fun initPlayerView(url: String) {
        player = SimpleExoPlayer.Builder(this)
            .build()
            .apply {
                val media = MediaItem.fromUri(url)
                setMediaItem(media)
            }
        // Playback starts muted; setAudioComponentVolume raises the volume later.
        player?.audioComponent?.volume = 0f
        // Each callback forwards to the presenter, and most also pass the current position so it
        // can be stored or reported.
        player?.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                presenter.onPlayerError(player?.currentPosition)
            }

            override fun onPlayerErrorChanged(error: PlaybackException?) {
                super.onPlayerErrorChanged(error)
                presenter.onPlayerErrorChanged(player?.currentPosition)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                presenter.onPlaybackStateChanged(playbackState, player?.currentPosition)
            }

            override fun onRenderedFirstFrame() {
                super.onRenderedFirstFrame()
                presenter.onRenderedFirstFrame()
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                presenter.onIsPlayingChanged(isPlaying)
            }
        })
        // A timeout of 0 keeps the controller from hiding by itself, and touches do not hide it
        // either, so it stays on screen.
        binding.playerView.controllerShowTimeoutMs = 0
        binding.playerView.controllerHideOnTouch = false
        binding.playerView.player = player
    }

    override fun seekTo(position: Long) {
        player?.seekTo(position)
    }

    override fun prepare() {
        // ExoPlayer loads nothing until prepare is called, so this must follow initPlayerView
        // before playback can start.
        player?.prepare()
    }

    override fun play() {
        player?.play()
    }

    override fun pause() {
        player?.pause()
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        player?.playWhenReady = playWhenReady
    }

    override fun stop() {
        player?.stop()
    }

    override fun release() {
        player?.release()
    }

    override fun initClickListener() {
        // videoSurfaceView can be null, in which case taps on the video itself are not wired to
        // the presenter.
        binding.playerView.videoSurfaceView?.setOnClickListener {
            presenter.onClickPlayer()
        }
        binding.imgClose.setOnClickListener {
            presenter.onClickClose(player?.currentPosition)
        }
        binding.imgVolume.setOnClickListener {
            presenter.onClickVolume()
        }
        binding.btnSeeDetail.setAllOnClickListener {
            presenter.onClickSeeDetail(player?.currentPosition)
        }
        binding.imgPlay.setOnClickListener {
            // The presenter gets the current playing state, null before a player exists, to choose
            // whether to play or pause.
            presenter.onClickPlay(player?.isPlaying)
        }
    }

    @Suppress("DEPRECATION")
    override fun setAudioComponentVolume(volume: Float) {
        player?.audioComponent?.volume = volume
    }

    override fun setImgVolumeResource(resId: Int) {
        binding.imgVolume.setImageDrawable(AppCompatResources.getDrawable(appContext, resId))
    }

    override fun setImgPlayResource(resId: Int) {
        binding.imgPlay.setImageDrawable(AppCompatResources.getDrawable(appContext, resId))
    }

    override fun goToDeepLinkAction(action: String) {
        ActivityStarter.startUriActivity(appContext, action)
    }

    override fun togglePlayButtonVisibility() {
        // Flips between VISIBLE and GONE; a view that is INVISIBLE counts as not visible and
        // becomes VISIBLE.
        binding.imgPlay.visibility =
            if (binding.imgPlay.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    override fun delayedHidePlayButton() {
        // Nothing is scheduled when the button is already hidden; otherwise it hides 3000 ms
        // later, e.g. shown at 0 s and gone at 3 s unless playButtonRemoveCallback runs first.
        if (binding.imgPlay.visibility != View.VISIBLE) {
            return
        }
        handler.postDelayed(hidePlayButtonRunnable, 3000L)
    }

    override fun playButtonRemoveCallback() {
        // Removes every pending posting of the runnable, including ones stacked by repeated
        // delayedHidePlayButton calls.
        handler.removeCallbacks(hidePlayButtonRunnable)
    }

    override fun setResultBannerUpdate(updateBanner: Boolean) {
        // The code always reports RESULT_OK; the caller reads the boolean under UPDATE_BANNER_KEY
        // to decide whether to refresh the banner.
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra("UPDATE_BANNER_KEY", updateBanner)
        )
    }

    override fun requestAudioFocus() {
        // On API 26 and above, the request is kept so it can be abandoned later, and delayed focus
        // gain is accepted, so the listener may get a later GAIN. Older levels use the
        // listener-based call on STREAM_MUSIC, and in both branches the result of the request is
        // ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val am = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(audioFocusChangeListener)
                .build()
            audioFocusRequest = request
            am.requestAudioFocus(request)
        } else {
            val am = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            @Suppress("DEPRECATION")
            am.requestAudioFocus(
                audioFocusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
    }

    override fun initAudioFocusChangeListener() {
        audioFocusChangeListener =
            AudioManager.OnAudioFocusChangeListener { focusChange ->
                when (focusChange) {
                    // Gaining focus does nothing, so playback is not resumed automatically after a
                    // loss.
                    AudioManager.AUDIOFOCUS_GAIN, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT -> {
                    }
                    AudioManager.AUDIOFOCUS_LOSS ->
                        pause()

                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ->
                        pause()

                    // Even a loss that would allow ducking pauses playback rather than lowering
                    // the volume.
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK ->
                        pause()
                }
            }
    }

    override fun abandonAudioFocus() {
        // Below API 26, focus is released through the same listener; on newer levels the stored
        // request is used, and nothing happens if no request was ever made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val am = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            @Suppress("DEPRECATION")
            am.abandonAudioFocus(audioFocusChangeListener)
        } else {
            val am = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioFocusRequest?.let { am.abandonAudioFocusRequest(it) }
        }
    }

    override fun setPlayButtonVisibility(isVisibility: Boolean) {
        binding.imgPlay.visibility = if (isVisibility) View.VISIBLE else View.GONE
    }

    override fun setProgressVisibility(isVisibility: Boolean) {
        binding.progressBar.visibility = if (isVisibility) View.VISIBLE else View.GONE
    }

    override fun setAspectRatio(aspectRatio: String) {
        // The string is used as a ConstraintLayout dimension ratio such as "16:9", so playerView
        // must sit in a ConstraintLayout or the cast throws. Reassigning the params triggers a new
        // layout.
        val layoutParams = binding.playerView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = aspectRatio
        binding.playerView.layoutParams = layoutParams
    }
}
