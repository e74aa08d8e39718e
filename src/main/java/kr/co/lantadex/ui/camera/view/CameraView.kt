/*
 * Hosts the camera screen: a preview area, top and bottom menus, and a focus overlay. Capture work
 * is delegated to a shooter built in initialize, so that call must come before any method that
 * uses the shooter. Both menus share one button-click state, which is reset whenever the camera UI
 * is applied. Each constructor creates an orientation listener that stays off until onResume and
 * is turned off again in onPause. It sends quantized rotations to the focus view and the bottom
 * menu.
 */
package kr.co.lantadex.ui.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.hardware.Camera
import android.hardware.SensorManager
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.OrientationEventListener
import kr.co.lantadex.R
import kr.co.lantadex.binding.ActivityCameraCameraBinding
import kr.co.lantadex.common.CameraController
import kr.co.lantadex.data.entity.card.CardImage
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.camera.activity.base.controller.CameraController as CameraShooter
import kr.co.lantadex.ui.camera.capture.ButtonClickState
import kr.co.lantadex.ui.camera.capture.CaptureSession

class CameraView : BaseView {

    /**
     * One instance is handed to both menus, so they see the same click flags.
     */
    private val buttonState = ButtonClickState()
    /**
     * Assigned only in initialize; requestHighlight, setCameraView, prepareTakingShot, the bitmap
     * and coordinate helpers, and clear throw UninitializedPropertyAccessException if called
     * before it.
     */
    private lateinit var shooter: CameraShooter

    private var directionChannel: DirectionOptionsProvider? = null

    val binding: ActivityCameraCameraBinding =
        ActivityCameraCameraBinding.inflate(LayoutInflater.from(viewContext), this, true)

    fun initialize(
        camera: CameraController,
        viewEnvironment: DialogHost,
        topMenuListener: CameraTopMenuView.TopMenuListener,
        bottomMenuView: CameraBottomMenuView.BottomMenuListener,
        directionChannel: DirectionOptionsProvider,
        label: String?
    ) {
        // The base setup with the dialog host runs before the menus are initialized with activity
        // and the shared button state.
        initialize(viewEnvironment)
        this.shooter = CameraShooter(camera)
        this.directionChannel = directionChannel
        binding.boxTopMenu.initialize(activity, buttonState, topMenuListener)
        binding.boxBottomMenu.initialize(activity, buttonState, bottomMenuView, label)

        binding.boxTopMenu.boxCameraTopMenu.background = null
    }

    /**
     * The visibility changes only from GONE, so a view that is currently INVISIBLE stays invisible
     * after this call.
     */
    fun show(side: CardImage.Direction) {
        applyDirection(side)
        if (visibility == GONE) {
            visibility = VISIBLE
        }
    }

    fun hide() {
        visibility = GONE
    }

    /**
     *
     * @param direction The directions to indicate on the screen
     */
    private fun applyDirection(direction: CardImage.Direction) {
        binding.boxTopMenu.updateUIToCamera()
        binding.boxBottomMenu.updateUIToCamera(direction)
        // Clears the camera click flag every time the camera UI is applied.
        buttonState.isButtonClickedOnCamera = false
    }

    fun switchDirectionByPosition(position: Int) {
        // Position 0 selects the front-photo label and 1 the back-photo label; any other position
        // leaves the text unchanged.
        when (position) {
            0 -> {
                binding.boxBottomMenu.txtDirection.setText(R.string.word_front_photo)
            }
            1 -> {
                binding.boxBottomMenu.txtDirection.setText(R.string.word_back_photo)
            }
        }
    }

    /**
     * The coordinates go to the shooter either way. Non-null coordinates turn the bottom-menu
     * highlight on and hide the guide text; null does the reverse.
     */
    fun requestHighlight(coordinates: IntArray?) {
        shooter.setLineCoordinate(coordinates)
        binding.boxBottomMenu.showCameraHighlight(coordinates != null)
        binding.boxFocusView.showGuideText(coordinates == null)
    }

    /**
     * Adds the preview and line view to an empty camera box, then hands them to the shooter.
     */
    fun setCameraView(cameraPreview: CameraPreview, lineView: CameraLineView) {
        val boxCamera = binding.boxCamera

        // Children are added only to an empty box, so a repeated call keeps the views already in
        // the box while the shooter still receives the new ones.
        if (boxCamera.childCount == 0) {
            boxCamera.removeAllViews()
            boxCamera.addView(cameraPreview)
            boxCamera.addView(lineView)
        }

        shooter.setCameraView(cameraPreview, lineView)
    }


    /**
     * Empties the camera box, so the next setCameraView adds the preview and line view again.
     */
    fun stopCamera() {
        binding.boxCamera.removeAllViews()
    }

    fun getFlash(): CameraTopMenuView.Flash {
        return binding.boxTopMenu.flash
    }

    fun prepareTakingShot() {
        shooter.prepareTakingShot()
    }

    fun getRefinedBitmapFromBytes(frame: ByteArray?, coordinate: IntArray?, options: CaptureSession?, orientation: Int): Pair<Bitmap, Bitmap> = shooter.getRefinedBitmapFromBytes(frame, coordinate, options, orientation)

    fun originSymmetryCoordinate(coordinates: IntArray?, previewSize: Camera.Size?) = shooter.originSymmetryCoordinate(coordinates, previewSize)


    fun clear() {
        shooter.clear()
    }


    fun setButtonClickedOnCamera(isButtonClicked: Boolean) {
        buttonState.isButtonClickedOnCamera = isButtonClicked
    }

    fun setGalleryVisible(enable: Boolean) {
        binding.boxBottomMenu.setGalleryVisible(enable)
    }

    fun setCompleteCount(count: Int) {
        binding.boxBottomMenu.setCompleteCount(count)
    }

    private var orientationListener: OrientationEventListener? = null

    fun onResume() {
        orientationListener?.enable()
    }

    fun onPause() {
        orientationListener?.disable()
    }

    /**
     * Starts at 0 (portrait), so nothing rotates until the device leaves portrait.
     */
    private var lastRotation = 0
    private fun setupOrientationListener() {
        orientationListener = object: OrientationEventListener(viewContext, SensorManager.SENSOR_DELAY_NORMAL) {
            override fun onOrientationChanged(orientation: Int) {
                if (orientation < 0) return // Flat, don't update.

                val rotation = quantizeOrientation(orientation)
                // Rotation and the fade animation run only when the quantized value changes, not
                // on every sensor event.
                if (lastRotation != rotation) {
                    binding.boxFocusView.rotation(rotation)
                    binding.boxBottomMenu.rotation(rotation)
                    lastRotation = rotation
                }
            }

            // Maps sensor degrees to a UI angle. For example, 100 gives 270, 180 gives 0, 300
            // gives 90, and 20 or 340 give 0. Upside-down portrait is treated the same as
            // portrait.
            private fun quantizeOrientation(orientation: Int): Int {
                val rotation = 0       // Portrait
                return when {
                    // ANDROID API TILT POSITION IS REVERSED (ex. ANDROID 270 is ROTATION 90)
                    orientation in 45..134 -> 270  // Reverse Landscape
                    orientation in 135..224 -> rotation   // Reverse Portrait
                    orientation in 225..314 -> 90  // Landscape
                    else -> rotation               // Portrait
                }
            }
        }
    }


    /**
     * Every constructor creates the listener; it receives no events until onResume enables it.
     */
    constructor(context: Context) : super(context) {
        setupOrientationListener()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupOrientationListener()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupOrientationListener()
    }

    constructor(context: Context, dialogHost: DialogHost) : super(context, dialogHost) {
        setupOrientationListener()
    }


    /**
     * Supplies the capture session that describes the direction options.
     */
    interface DirectionOptionsProvider {
        fun getDirectionOptions(): CaptureSession
    }
}
