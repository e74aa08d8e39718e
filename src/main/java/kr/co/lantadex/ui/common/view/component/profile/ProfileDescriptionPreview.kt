/*
 * Shows a description collapsed to two lines with a button that expands it, plus an optional edit
 * button whose visibility comes from the XML attribute read in the constructor. Background and
 * padding set on this view are redirected to the inner layoutBase, so styling lands on the
 * inflated layout instead of the outer container. setText schedules the overflow check to run
 * after layout, and the edit button only forwards clicks to onClickEditListener.
 */
package kr.co.lantadex.ui.common.view.component.profile

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import kr.co.lantadex.R
import kr.co.lantadex.binding.ProfileDescriptionPreviewBinding
import kr.co.lantadex.ui.base.view.BaseView

class ProfileDescriptionPreview : BaseView {

    /** BINDING ----------------------------------------------------------------------------------- */

    private val binding = ProfileDescriptionPreviewBinding.inflate(LayoutInflater.from(context), this, true)

    /** DATA -------------------------------------------------------------------------------------- */

    private var showEditButton: Boolean

    /** CONSTRUCTOR ------------------------------------------------------------------------------- */

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleRes: Int) : super(context, attrs, defStyleRes) {
        // xml 속성 정보 읽기
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ProfileDescriptionPreview,
            defStyleRes,
            0
        )
        // First attribute of the ProfileDescriptionPreview styleable; when it is absent the edit
        // button stays hidden.
        showEditButton = typedArray.getBoolean(0, false)
        typedArray.recycle()

        // A background applied while the View constructor ran is moved to layoutBase here.
        background?.let { bg ->
            super.setBackground(null)
            binding.layoutBase.background = bg
        }

        // Runs after showEditButton is read, since setupViews depends on it.
        setupViews()
        setupListeners()
    }

    /** BINDING ----------------------------------------------------------------------------------- */

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Padding goes only to layoutBase; super is not called, so this view's own padding stays
        // unchanged.
        binding.layoutBase.setPadding(left, top, right, bottom)
    }

    override fun setBackground(background: Drawable?) {
        // The View constructor can call this before binding is assigned.
        if (binding == null) super.setBackground(background) else binding.layoutBase.background = background
    }

    /** DATA -------------------------------------------------------------------------------------- */

    var onClickEditListener: (() -> Unit)? = null

    /** UI ---------------------------------------------------------------------------------------- */

    private fun setupViews() {
        binding.btnEdit.visibility = if (showEditButton) View.VISIBLE else View.GONE
    }

    private fun setupListeners() {
        binding.btnEdit.setOnClickListener { onEditClicked() }
    }

    fun setText(text: String?) {
        binding.txtDescription.text = text
        // lineCount is only valid once the TextView has been laid out, so the overflow check is
        // posted to run after the next layout pass.
        binding.txtDescription.post { updateMoreButton(text) }
    }

    /** UI EVENT ---------------------------------------------------------------------------------- */

    private fun onEditClicked() {
        onClickEditListener?.invoke()
    }

    /**
     * Text longer than two lines is cut to two and the more button is shown; a click hides the
     * button, lifts the line cap and sets the captured text again. A five-line description first
     * shows two lines and the button, then all five after the click.
     */
    private fun updateMoreButton(text: String?) {
        if (binding.txtDescription.lineCount > 2) {
            binding.btnMore.visibility = View.VISIBLE
            binding.txtDescription.maxLines = 2
            binding.btnMore.visibility = View.VISIBLE
            binding.btnMore.setOnClickListener {
                binding.btnMore.visibility = View.GONE
                binding.txtDescription.maxLines = Int.MAX_VALUE
                binding.txtDescription.text = text
            }
        } else {
            binding.btnMore.visibility = View.GONE
        }
    }
}
