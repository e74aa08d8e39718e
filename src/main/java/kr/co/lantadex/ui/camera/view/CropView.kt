/*
 * Hosts the crop screen: top and bottom menus plus front and back crop segments owned by a
 * CropSegmentManager. initialize wires the menus to a shared button-click state and then
 * configures the manager with the device screen width. Calls that take a CardImage.Direction look
 * up the matching segment and forward to it, for a first capture, a bitmap or rendering. show
 * switches the menus to crop mode, resets the crop click flag and shows the manager before making
 * the view visible.
 */
package kr.co.lantadex.ui.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import kr.co.lantadex.binding.CameraCropBinding
import kr.co.lantadex.data.entity.card.CardImage
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.camera.activity.base.crop.CropSegmentManager
import kr.co.lantadex.ui.camera.activity.base.crop.CropSegmentView
import kr.co.lantadex.ui.camera.capture.ButtonClickState
import kr.co.lantadex.util.DeviceInfo

class CropView : BaseView {

    private val buttonState = ButtonClickState()
    /**
     * Declared before cropper because property initializers run in order, and the segment
     * factories below read views from binding.
     */
    private val binding: CameraCropBinding = CameraCropBinding.inflate(LayoutInflater.from(viewContext), this, true)

    /**
     * The front segment is passed first and the back segment second.
     */
    private val cropper = CropSegmentManager(
        getFrontSegment(),
        getBackSegment()
    )

    fun initialize(
        viewEnvironment: DialogHost,
        topMenuListener: CameraTopMenuView.TopMenuListener,
        bottomMenuView: CameraBottomMenuView.BottomMenuListener,
        label: String?
    ) {
        initialize(viewEnvironment)
        binding.boxCropViewTopMenu.initialize(activity, buttonState, topMenuListener)
        binding.boxCropViewBottomMenu.initialize(activity, buttonState, bottomMenuView, label)
        // The cropper is configured only after both menus are set up.
        configureCropper()
    }

    private fun configureCropper() {
        // The device screen width is passed as the cropper's height limit.
        val maxHeight = DeviceInfo.getScreenWidth()
        cropper.initialize(maxHeight)
    }

    fun firstCapture(direction: CardImage.Direction) {
        cropper.findCropSegment(direction)?.handleFirstCapture()
    }

    fun render(side: CardImage.Direction, orientation: Int) {
        cropper.render(side, orientation)
    }

    fun setImgCropBitmap(side: CardImage.Direction, croppedBitmap: Bitmap?) {
        // A null bitmap is passed through to the segment unchanged.
        cropper.findCropSegment(side)?.setBitmap(croppedBitmap)
    }

    fun show() {
        // Menus switch to crop mode and the cropper is shown before the view becomes visible.
        updateMenusToCrop()
        cropper.show()
        this.visibility = VISIBLE
    }

    fun hide() {
        this.visibility = GONE
    }

    private fun updateMenusToCrop() {
        binding.boxCropViewTopMenu.updateUIToCrop()
        binding.boxCropViewBottomMenu.updateUIToCrop()
        // Clears the crop click flag shared by both menus each time the crop UI is applied.
        buttonState.isButtonClickedOnCrop = false
    }

    fun findCropSegment(direction: CardImage.Direction): CropSegmentView = cropper.findCropSegment(direction)

    /**
     * private methods
     */
    private fun getFrontSegment(): CropSegmentView {
        // Groups the three front-side views from the binding into one segment.
        return CropSegmentView(
            binding.boxCropFront, binding.imgCropFront, binding.boxCropViewFront
        )
    }

    private fun getBackSegment(): CropSegmentView {
        // Groups the three matching back-side views into one segment.
        return CropSegmentView(
            binding.boxCropBack, binding.imgCropBack, binding.boxCropViewBack
        )
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
