/*
 * A list row view inflates a template, keeps references to its child views, and draws a left
 * section and a right section from two sealed argument types. Assigning leftArgument or
 * rightArgument sends the value through bindLeftArgument or bindRightArgument to a binder for each
 * variant. Each binder sets the visibility of its section first and then fills in the content.
 * Control and Toggle arguments are mutable. The view writes user changes back into them, so they
 * hold state shared between the caller and the row, and a later rebind starts from that state.
 */
package com.dranotra.designsystem.component.listmenu

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import com.dranotra.designsystem.R

class ListMenuItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val iconView: ImageView
    private val rightArrow: ImageView
    private val subTitleView: TextView
    private val mainTitleView: TextView
    private val rightTextView: TextView
    private val toggleBox: CheckBox
    private val forbiddenTagView: TextView
    private val controlButton: CheckBox
    private val startGuideline: Guideline
    private val endGuideline: Guideline
    private val bottomGuideline: Guideline

    init {
        // The template is inflated into this layout, so its children become children of this
        // ConstraintLayout; every findViewById below depends on that.
        inflate(context, R.layout.listmenu_item_template, this)

        iconView = findViewById(R.id.img_icon)
        rightArrow = findViewById(R.id.img_right_arrow)
        subTitleView = findViewById(R.id.txt_sub_title)
        mainTitleView = findViewById(R.id.txt_main_title)
        rightTextView = findViewById(R.id.txt_right_text)
        toggleBox = findViewById(R.id.box_toggle)
        forbiddenTagView = findViewById(R.id.txt_forbidden_tag)
        controlButton = findViewById(R.id.btn_control)
        startGuideline = findViewById(R.id.guide_start_line)
        endGuideline = findViewById(R.id.guide_end_line)
        bottomGuideline = findViewById(R.id.guide_bottom_line)

        // Both check controls start GONE, so a row with no argument set shows neither; a binder
        // makes them visible only for Control or Toggle.
        toggleBox.visibility = View.GONE
        controlButton.visibility = View.GONE
    }

    /**
     * Assigning null stores null but leaves the views as the last argument drew them; nothing is
     * cleared.
     */
    var leftArgument: LeftArgument? = null
        set(value) {
            field = value
            if (value == null) return
            bindLeftArgument(value)
        }

    var rightArgument: RightArgument? = null
        set(value) {
            field = value
            if (value == null) return
            bindRightArgument(value)
        }

    /**
     * Assigns the left side first, then the right. With the default nulls, a call like
     * setArgument(rightArgument = Arrow) leaves the left views untouched.
     */
    fun setArgument(leftArgument: LeftArgument? = null, rightArgument: RightArgument? = null) {
        this.leftArgument = leftArgument
        this.rightArgument = rightArgument
    }

    /**
     * colorRes is a color resource id resolved through ContextCompat, not an ARGB value.
     */
    fun setMainTextColor(colorRes: Int) {
        mainTitleView.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    fun setSubTextColor(colorRes: Int) {
        subTitleView.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    fun setMainMaxLine(lines: Int) {
        mainTitleView.maxLines = lines
    }

    /**
     * Replaces any earlier click listener on the control button.
     */
    fun setOnControlButtonClickListener(onClick: () -> Unit) {
        controlButton.setOnClickListener { onClick() }
    }

    /**
     * Makes the whole row a tap target. It acts only while leftArgument is a Control: it flips
     * checked, calls the callback, then rebinds so the button shows the new state.
     */
    fun setOnControlButtonToggle() {
        setOnClickListener {
            (leftArgument as? LeftArgument.Control)?.let { control ->
                control.checked = !control.checked
                // The callback runs before the rebind, so control.checked is already flipped while
                // controlButton still shows the old state. The rebind clears the change listener
                // before setting isChecked, so this tap is not reported a second time.
                control.buttonCheckedChangeListener?.invoke(controlButton, control.checked)
                bindLeftArgument(control)
            }
        }
    }

    /**
     * The when over the sealed class is exhaustive, so adding a variant fails to compile until a
     * binder is added.
     */
    private fun bindLeftArgument(arg: LeftArgument) {
        when (arg) {
            is LeftArgument.Title -> bindTitle(arg)
            is LeftArgument.TitleWithIcon -> bindTitleWithIcon(arg)
            is LeftArgument.Title2Line -> bindTitle2Line(arg)
            is LeftArgument.Title2LineWithIcon -> bindTitle2LineWithIcon(arg)
            is LeftArgument.Control -> bindControl(arg)
        }
    }

    private fun bindRightArgument(arg: RightArgument) {
        when (arg) {
            is RightArgument.Arrow -> bindArrow()
            is RightArgument.ArrowWithText -> bindArrowWithText(arg)
            is RightArgument.Toggle -> bindToggle(arg)
            is RightArgument.Text -> bindText(arg)
            is RightArgument.Hidden -> bindHidden()
        }
    }

    private fun bindTitle(arg: LeftArgument.Title) {
        applySectionVisibility(visLeftIcon = View.GONE, visLeftSubTitle = false, visLeftControl = false)
        // The empty subTitle clears text left over from an earlier two-line argument.
        applyContent(icon = null, mainTitle = arg.mainTitle, subTitle = "", applyDefaultTint = true)
    }

    private fun bindTitleWithIcon(arg: LeftArgument.TitleWithIcon) {
        applySectionVisibility(visLeftIcon = View.VISIBLE, visLeftSubTitle = false, visLeftControl = false)
        // With applyDefaultTint false, the icon keeps whatever color filter an earlier bind left
        // on it.
        applyContent(icon = arg.iconDrawable, mainTitle = arg.mainTitle, subTitle = "", applyDefaultTint = arg.applyDefaultTint)
    }

    private fun bindTitle2Line(arg: LeftArgument.Title2Line) {
        applySectionVisibility(visLeftIcon = View.GONE, visLeftSubTitle = true, visLeftControl = false)
        applyContent(icon = null, mainTitle = arg.mainTitle, subTitle = arg.subTitle, applyDefaultTint = true)
    }

    private fun bindTitle2LineWithIcon(arg: LeftArgument.Title2LineWithIcon) {
        applySectionVisibility(visLeftIcon = View.VISIBLE, visLeftSubTitle = true, visLeftControl = false)
        applyContent(icon = arg.iconDrawable, mainTitle = arg.mainTitle, subTitle = arg.subTitle, applyDefaultTint = arg.applyDefaultTint)
    }

    private fun bindControl(arg: LeftArgument.Control) {
        // INVISIBLE keeps the icon's space in the layout, unlike GONE in the title variants.
        applySectionVisibility(visLeftIcon = View.INVISIBLE, visLeftSubTitle = false, visLeftControl = true)

        applyContent(icon = null, mainTitle = arg.mainTitle, subTitle = "", applyDefaultTint = true)

        // The listener is removed before isChecked is set below, so the programmatic change does
        // not call an old listener bound to a previous argument.
        controlButton.setOnCheckedChangeListener(null)

        val buttonDrawable = when (arg.controlType) {
            ControlType.RADIO -> ContextCompat.getDrawable(controlButton.context, R.drawable.selector_listmenu_control_radio)
            ControlType.CHECKBOX -> ContextCompat.getDrawable(controlButton.context, R.drawable.selector_listmenu_control_checkbox)
            ControlType.FILTERCHECK -> ContextCompat.getDrawable(controlButton.context, R.drawable.selector_listmenu_control_filtercheck)
        }
        controlButton.buttonDrawable = buttonDrawable

        controlButton.isChecked = arg.checked
        // The button handles taps itself only when a callback exists.
        controlButton.isClickable = arg.buttonCheckedChangeListener != null
        // Writes user changes back into arg, so a later rebind or row toggle starts from the
        // current state. In a ListMenuGroup the group's selection after the tap sets and reports it.
        controlButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (parent is ListMenuGroup) return@setOnCheckedChangeListener
            arg.checked = isChecked
            arg.buttonCheckedChangeListener?.invoke(buttonView, isChecked)
        }
    }

    /**
     * The icon takes a raw visibility value because Control needs INVISIBLE, while the two
     * Booleans only switch between VISIBLE and GONE.
     */
    private fun applySectionVisibility(visLeftIcon: Int, visLeftSubTitle: Boolean, visLeftControl: Boolean) {
        iconView.visibility = visLeftIcon
        subTitleView.visibility = if (visLeftSubTitle) View.VISIBLE else View.GONE
        controlButton.visibility = if (visLeftControl) View.VISIBLE else View.GONE
    }

    private fun applyContent(icon: Drawable?, mainTitle: String, subTitle: String, applyDefaultTint: Boolean) {
        // The tint is applied before the image is set. A null icon clears the image.
        if (applyDefaultTint) {
            iconView.setColorFilter(ContextCompat.getColor(context, R.color.contents000))
        }
        iconView.setImageDrawable(icon)
        mainTitleView.text = mainTitle
        subTitleView.text = subTitle
    }

    /**
     * The right binders all go through applyVisibilities, which hides the forbidden tag each time.
     */
    private fun bindArrow() {
        applyVisibilities(visArrow = View.VISIBLE, visText = View.GONE, visToggle = View.GONE)
    }

    private fun bindArrowWithText(arg: RightArgument.ArrowWithText) {
        applyVisibilities(visArrow = View.VISIBLE, visText = View.VISIBLE, visToggle = View.GONE)
        rightTextView.text = arg.text
    }

    private fun bindToggle(arg: RightArgument.Toggle) {
        applyVisibilities(visArrow = View.GONE, visText = View.GONE, visToggle = View.VISIBLE)
        // The listener is cleared for the same reason as in bindControl: setting isChecked must
        // not fire a listener from an earlier argument.
        toggleBox.setOnCheckedChangeListener(null)
        toggleBox.isChecked = arg.checked
        toggleBox.isClickable = arg.clickable
        // The tag marks a toggle that is off, when the argument asks for it.
        forbiddenTagView.visibility = if (arg.isShowForbiddenTag && !arg.checked) View.VISIBLE else View.GONE
        // On a user change, the listener stores the state in arg, updates the tag, then calls the
        // caller's callback. For example, with isShowForbiddenTag true, switching on hides the tag
        // and switching off shows it again.
        toggleBox.setOnCheckedChangeListener { _, isChecked ->
            arg.checked = isChecked
            forbiddenTagView.visibility = if (arg.isShowForbiddenTag && !isChecked) View.VISIBLE else View.GONE
            arg.toggleChangeListener?.invoke(isChecked)
        }
    }

    private fun bindText(arg: RightArgument.Text) {
        applyVisibilities(visArrow = View.GONE, visText = View.VISIBLE, visToggle = View.GONE)
        rightTextView.text = arg.text
    }

    private fun bindHidden() {
        applyVisibilities(visArrow = View.GONE, visText = View.GONE, visToggle = View.GONE)
    }

    private fun applyVisibilities(visArrow: Int, visText: Int, visToggle: Int) {
        rightArrow.visibility = visArrow
        rightTextView.visibility = visText
        toggleBox.visibility = visToggle
        forbiddenTagView.visibility = View.GONE
    }

    /**
     * The properties are vars because the view changes Control.checked in place; callers that keep
     * a reference see the update.
     */
    sealed class LeftArgument {
        data class Title(var mainTitle: String = "") : LeftArgument()
        data class TitleWithIcon(var iconDrawable: Drawable? = null, var mainTitle: String = "", var applyDefaultTint: Boolean = true) : LeftArgument()
        data class Title2Line(var mainTitle: String = "", var subTitle: String = "") : LeftArgument()
        data class Title2LineWithIcon(var iconDrawable: Drawable? = null, var mainTitle: String = "", var subTitle: String = "", var applyDefaultTint: Boolean = true) : LeftArgument()
        data class Control(var mainTitle: String, var checked: Boolean = false, var controlType: ControlType = ControlType.RADIO, var buttonCheckedChangeListener: ((View, Boolean) -> Unit)? = null) : LeftArgument()
    }

    sealed class RightArgument {
        object Arrow : RightArgument()
        data class ArrowWithText(var text: String = "") : RightArgument()
        /**
         * isShowForbiddenTag sits in the class body, so Kotlin leaves it out of equals, hashCode,
         * toString and copy; a copy gets false.
         */
        data class Toggle(var checked: Boolean = false, var clickable: Boolean = true, var toggleChangeListener: ((Boolean) -> Unit)? = null) : RightArgument() {
            var isShowForbiddenTag: Boolean = false

            /**
             * Toggle(checked = false, isShowForbiddenTag = true) shows the forbidden tag until the
             * toggle is switched on.
             */
            constructor(checked: Boolean, isShowForbiddenTag: Boolean) : this(checked) {
                this.isShowForbiddenTag = isShowForbiddenTag
            }
        }
        /**
         * A SpannableStringBuilder lets the right text carry spans; the default is empty.
         */
        data class Text(var text: SpannableStringBuilder = SpannableStringBuilder()) : RightArgument()
        object Hidden : RightArgument()
    }

    /**
     * Picks which drawable selector bindControl sets on the control button.
     */
    enum class ControlType { RADIO, CHECKBOX, FILTERCHECK }
}
