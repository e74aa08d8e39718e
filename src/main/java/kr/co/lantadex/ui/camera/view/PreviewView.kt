/*
 * Shows captured card images in a swipeable pager with top and bottom menus, and forwards menu
 * taps to the listeners passed to initialize. initialize must run before the other methods,
 * because it creates the pager adapter that the image setters and queries go through; before that,
 * or after onDestroy, those calls do nothing or report no images. A shared click flag blocks a
 * second rotate until RotateAnimatorListener clears it at the end of the rotation, and show also
 * resets it. The finish animation shrinks and fades the current page toward the confirm button's
 * bottom-right corner, then hides the preview and calls the caller back.
 */
package kr.co.lantadex.ui.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.dranotra.designsystem.component.boxbutton.Button
import kr.co.lantadex.R
import kr.co.lantadex.binding.CameraPreviewBinding
import kr.co.lantadex.data.entity.card.CardImage
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.camera.capture.ButtonClickState
import kr.co.lantadex.ui.camera.capture.CameraScreenState
import kr.co.lantadex.ui.camera.capture.CaptureSession
import kr.co.lantadex.ui.camera.preview.CardPreviewAdapter
import kr.co.lantadex.ui.camera.preview.CardPreviewImage

class PreviewView : BaseView {
    /**
     * Null until initialize runs and again after onDestroy, and each use in this class checks for
     * null. It is internal so RotateAnimatorListener can store a new rotation in it.
     */
    internal var pagerAdapter: CardPreviewAdapter? = null

    private var topMenuListener: CameraTopMenuView.TopMenuListener? = null
    private var bottomMenuListener: CameraBottomMenuView.BottomMenuListener? = null
    /**
     * Set when a rotation starts, and cleared by RotateAnimatorListener when that rotation ends or
     * by prepareShow. While it is set, further rotate taps are ignored.
     */
    private val buttonState = ButtonClickState()
    /**
     * Inflated in every constructor, so it exists before initialize. It is internal so
     * RotateAnimatorListener can read the pager's current page.
     */
    internal lateinit var binding: CameraPreviewBinding

    /**
     * All three constructors inflate the same layout and attach it to this view.
     */
    constructor(context: Context?) : super(context) {
        binding = CameraPreviewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        binding = CameraPreviewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int,
    ) : super(context, attrs, defStyle) {
        binding = CameraPreviewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun initialize(
        /* Common */
        viewEnvironment: DialogHost,
        /* Preview */
        pageListener: ViewPager.OnPageChangeListener,
        /* Listener */
        topMenuListener: CameraTopMenuView.TopMenuListener,
        bottomMenuListener: CameraBottomMenuView.BottomMenuListener,
    ) {
        // The base initialize receives the dialog host first. The listeners are then stored, and
        // only after that are the pager built and the click handlers bound.
        initialize(viewEnvironment)
        this.topMenuListener = topMenuListener
        this.bottomMenuListener = bottomMenuListener
        setViewPager(pageListener)
        styleButtons()
        bindClickListeners()
    }

    private fun setViewPager(listener: ViewPager.OnPageChangeListener) {
        // The adapter receives the pager itself. The page listener is added before the adapter is
        // set, and the indicator is bound only after the pager has its adapter.
        pagerAdapter = CardPreviewAdapter(binding.pagerPreview)
        binding.pagerPreview.addOnPageChangeListener(listener)
        binding.pagerPreview.adapter = pagerAdapter
        binding.indicator.setViewPager(binding.pagerPreview)
    }

    private fun styleButtons() {
        binding.btnRetake.type =
            Button.ButtonType.Solid(
                enabledColorRes = R.color.contents100,
                disabledColorRes = R.color.disable
            )
        binding.btnConfirm.type =
            Button.ButtonType.Solid(
                enabledColorRes = R.color.secondary100,
                disabledColorRes = R.color.disable
            )
    }

    /**
     * Each handler reads the stored listener at tap time, so a tap does nothing while that
     * listener is null. The filter tap also passes the tapped view along.
     */
    private fun bindClickListeners() {
        binding.imgClose.setOnClickListener {
            topMenuListener?.onClickClose()
        }
        binding.btnRotate.setOnClickListener {
            topMenuListener?.onClickRotate()
        }
        binding.btnCrop.setOnClickListener {
            topMenuListener?.onClickCrop()
        }
        binding.btnFilter.setOnClickListener {
            topMenuListener?.onClickFilter(it)
        }
        binding.btnAddBack.setOnClickListener {
            bottomMenuListener?.onClickAddBack()
        }
        binding.btnRetake.setOnClickListener {
            bottomMenuListener?.onClickRetake()
        }
        binding.btnConfirm.setOnClickListener {
            bottomMenuListener?.onClickNext()
        }
    }

    // region Animation

    fun startAnimation(listener: AnimationFinishListener) {
        // The pivot is taken from the confirm button before hideMenus changes any visibility.
        val pivot = getPivotXY()
        hideMenus()
        animateCard(pivot.first, pivot.second, listener)
    }

    private fun animateCard(
        pivotX: Float, pivotY: Float,
        finishListener: AnimationFinishListener,
    ) {
        // If there is no adapter or no preview for the current page, nothing animates and the
        // finish listener is not called.
        pagerAdapter?.findPreview(binding.pagerPreview.currentItem)?.let {
            val anim = createFinishAnimation(pivotX, pivotY, finishListener)
            it.startAnimation(anim)
        }
    }

    private fun createFinishAnimation(
        pivotX: Float,
        pivotY: Float,
        finishListener: AnimationFinishListener,
    ): AnimationSet {
        // Passing true makes both child animations share the set's accelerate interpolator. The
        // 400 ms duration applies to the whole set.
        val animSet = AnimationSet(true)
        val alphaAnim = AlphaAnimation(1F, 0.3F)
        // Scales both axes from 1 to 0.3 while the alpha drops to 0.3. The float-pivot constructor
        // treats the pivot as absolute pixels.
        val scaleAnim = ScaleAnimation(1F, 0.3F, 1F, 0.3F, pivotX, pivotY)
        animSet.addAnimation(alphaAnim)
        animSet.addAnimation(scaleAnim)
        animSet.duration = 400L
        animSet.interpolator = AnimationUtils.loadInterpolator(
            context,
            android.R.anim.accelerate_interpolator
        )
        animSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // Do nothing
            }

            // The pager and root container are hidden before the caller is notified, so the caller
            // already sees the preview gone.
            override fun onAnimationEnd(animation: Animation?) {
                hidePreview()
                finishListener.onFinish()
            }

            override fun onAnimationRepeat(animation: Animation?) {
                // Do nothing
            }
        })
        return animSet
    }

    /**
     * Paints the root black and hides the menus, the indicator and the add-back box, leaving only
     * the pager visible during the animation.
     */
    private fun hideMenus() {
        binding.boxRootContainer.setBackgroundColor(
            ContextCompat.getColor(context, R.color.black_fixed)
        )
        binding.boxPreviewTopMenu.visibility = View.GONE
        binding.indicator.visibility = View.GONE
        binding.boxAddBack.visibility = View.GONE
        binding.boxPreviewBottomMenu.visibility = View.GONE
    }

    /**
     * Only the pager and root are hidden here. The menus stay GONE from hideMenus until
     * showPreview restores all of them.
     */
    private fun hidePreview() {
        binding.pagerPreview.visibility = View.GONE
        binding.boxRootContainer.visibility = View.GONE
    }

    /**
     * Reverses both hideMenus and hidePreview.
     */
    private fun showPreview() {
        binding.boxRootContainer.setBackgroundColor(
            ContextCompat.getColor(context, R.color.black_fixed)
        )
        binding.boxRootContainer.visibility = View.VISIBLE
        binding.boxPreviewTopMenu.visibility = View.VISIBLE
        binding.indicator.visibility = View.VISIBLE
        binding.boxAddBack.visibility = View.VISIBLE
        binding.boxPreviewBottomMenu.visibility = View.VISIBLE
        binding.pagerPreview.visibility = View.VISIBLE
    }

    private fun getPivotXY(): Pair<Float, Float> {
        val btnNextLocation = IntArray(2)
        binding.btnConfirm.getLocationOnScreen(btnNextLocation)
        // The pivot is the button's top-left screen position plus its size. For example, a button
        // at (800, 1700) that is 200 by 100 gives a pivot of (1000, 1800).
        val pivotX: Float = (btnNextLocation[0] + binding.btnConfirm.width).toFloat()
        val pivotY: Float = (btnNextLocation[1] + binding.btnConfirm.height).toFloat()
        return Pair(pivotX, pivotY)
    }

    interface AnimationFinishListener {
        fun onFinish()
    }

    // endregion

    fun show(directionOptions: CaptureSession) {
        // Everything is made visible first. updateIndicator then hides the indicator again when
        // there is no back page, so a one-sided card shows no indicator.
        prepareShow()
        updateIndicator()
        setBtnFilter(directionOptions.isFilter)
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    private fun prepareShow() {
        showPreview()
        buttonState.isButtonClickedOnPreview = false
    }

    fun updateIndicator() {
        // The indicator is visible only when the adapter exists and reports a back page.
        binding.indicator.visibility =
            if (pagerAdapter == null || !pagerAdapter!!.hasBack()) View.GONE else View.VISIBLE
    }

    fun prepareViewPage(directionOptions: CaptureSession) {
        setBtnFilter(directionOptions.isFilter)
    }

    private fun setBtnFilter(isFilter: Boolean) {
        binding.btnFilter.alpha = if (isFilter) 1F else 0.3F
    }

    /**
     * position must be 0 or 1 whenever this method does more than move the indicator.
     */
    fun switchDirectionByPosition(
        screenOptions: CameraScreenState,
        position: Int,
        fromSwipe: Boolean,
    ) {
        val current = binding.pagerPreview.currentItem
        // A swipe to a page other than the current one only moves the indicator; the direction
        // itself is not switched here. Any other call with a position other than 0 or 1 throws.
        if (fromSwipe && position != current) {
            binding.indicator.setCurrentItem(position)
        } else {
            // Position 0 is the front page, 1 the back page
            when (position) {
                0 -> {
                    screenOptions.front()
                    setTxtDirection(position)
                }
                1 -> {
                    screenOptions.back()
                    setTxtDirection(position)
                }
                else -> {
                    throw IllegalStateException("Card direction must be either front or back.")
                }
            }
            // With no back page, the add-back button is shown and the direction label is hidden;
            // with a back page it is the other way round.
            if (pagerAdapter == null || !pagerAdapter!!.hasBack()) {
                setAddBackVisible(true)
                setTxtDirectionVisible(false)
            } else {
                setAddBackVisible(false)
                setTxtDirectionVisible(true)
            }
        }
    }

    /**
     * Any other position leaves the text unchanged.
     */
    private fun setTxtDirection(scrollPosition: Int) {
        when (scrollPosition) {
            0 -> {
                binding.txtPreviewDirection.setText(R.string.word_front_photo)
            }
            1 -> {
                binding.txtPreviewDirection.setText(R.string.word_back_photo)
            }
        }
    }

    private fun setTxtDirectionVisible(visible: Boolean) {
        binding.txtPreviewDirection.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setAddBackVisible(visible: Boolean) {
        binding.btnAddBack.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTxtNext(next: Int) {
        // next is a string resource id.
        binding.btnConfirm.label = Button.Label.Text(context.getString(next))
    }

    fun onDestroy() {
        // After this, the image setters do nothing, the finders return null, hasBack returns false
        // and isEmpty returns true.
        binding.pagerPreview.adapter = null
        pagerAdapter = null
    }

    fun onClickRotate(directionOptions: CaptureSession) {
        // Ignores the tap while an earlier rotation has not finished.
        if (buttonState.isButtonClickedOnPreview) {
            return
        }
        buttonState.isButtonClickedOnPreview = true
        // The listener saves the page's resulting angle and clears the flag once the rotation
        // animation ends.
        pagerAdapter?.findPreview(binding.pagerPreview.currentItem)?.let {
            it.rotate(
                RotateAnimatorListener(it, this, directionOptions)
            )
        }
    }

    fun onClickFilterOn(
        directionOptions: CaptureSession,
        side: CardImage.Direction,
        bitmap: Bitmap,
    ) {
        // The session flag and button alpha are updated before the shown bitmap is replaced.
        setFilter(directionOptions, true)
        pagerAdapter?.setBitmap(side, bitmap)
    }

    fun onClickFilterOff(
        directionOptions: CaptureSession,
        side: CardImage.Direction,
        bitmap: Bitmap,
    ) {
        setFilter(directionOptions, false)
        pagerAdapter?.setBitmap(side, bitmap)
    }

    fun setFilter(directionOptions: CaptureSession, isFilter: Boolean) {
        // Writes the flag into the session so that show and prepareViewPage can dim or light the
        // button from it later.
        directionOptions.isFilter = isFilter
        setBtnFilter(isFilter)
    }

    fun setImage(side: CardImage.Direction, image: CardPreviewImage) {
        pagerAdapter?.setImage(side, image)
    }

    fun setBitmap(directionOptions: CaptureSession, side: CardImage.Direction, bitmap: Bitmap) {
        if (pagerAdapter != null) {
            // The page at side.position() receives the session's stored rotation before its bitmap
            // is set.
            pagerAdapter!!.setImageRotation(side.position(), directionOptions.rotationAngle)
            pagerAdapter!!.setBitmap(side, bitmap)
        }
    }

    fun findBitmap(direction: CardImage.Direction): Bitmap? = pagerAdapter?.findBitmap(direction)

    fun findCardPreviewImage(direction: CardImage.Direction): CardPreviewImage? =
        pagerAdapter?.findCardPreviewImage(direction)

    fun findPreview(side: CardImage.Direction) = pagerAdapter?.findPreview(side)

    /**
     * This is the exact negation of isEmpty. With no adapter it returns false.
     */
    fun isFrontOrBackShow(): Boolean {
        val frontBitmap: Bitmap? = pagerAdapter?.findBitmap(CardImage.Direction.FRONT)
        val backBitmap: Bitmap? = pagerAdapter?.findBitmap(CardImage.Direction.BACK)
        return frontBitmap != null || backBitmap != null
    }

    fun isEmpty(): Boolean {
        val frontBitmap: Bitmap? = pagerAdapter?.findBitmap(CardImage.Direction.FRONT)
        val backBitmap: Bitmap? = pagerAdapter?.findBitmap(CardImage.Direction.BACK)
        return frontBitmap == null && backBitmap == null
    }

    fun setButtonClickedOnPreview(state: Boolean) {
        buttonState.isButtonClickedOnPreview = state
    }

    /**
     * Returns false when there is no adapter.
     */
    fun hasBack(): Boolean = pagerAdapter?.hasBack() == true

    fun clear() {
        pagerAdapter?.clear()
        // The adapter is cleared first and then notified, so the pager redraws with no pages.
        pagerAdapter?.notifyDataSetChanged()
    }
}
