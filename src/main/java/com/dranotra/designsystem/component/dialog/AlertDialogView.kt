/*
 * Builds the content view of an alert dialog as a vertical `LinearLayout`. The construction
 * arguments pick at most one title module, one body module and one button-area module, and they
 * are stacked in that order from top to bottom. Only the button module is kept in a field, because
 * `setButtonListener` needs it after construction to wire clicks. An argument of any type the
 * `when` branches do not match, including null, adds no view for that slot.
 */
package com.dranotra.designsystem.component.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.dranotra.designsystem.R
import com.dranotra.designsystem.component.button.ButtonStyleType
import com.dranotra.designsystem.component.dialog.module.body.BodyImageWithTextModule
import com.dranotra.designsystem.component.dialog.module.body.BodyLottieModule
import com.dranotra.designsystem.component.dialog.module.body.BodyTextModule
import com.dranotra.designsystem.component.dialog.module.body.DialogBodyModule
import com.dranotra.designsystem.component.dialog.module.button.ButtonAreaHorizontalModule
import com.dranotra.designsystem.component.dialog.module.button.ButtonAreaVerticalModule
import com.dranotra.designsystem.component.dialog.module.button.DialogModule
import com.dranotra.designsystem.component.dialog.module.button.HorizontalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.VerticalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.title.TitleCenterModule
import com.dranotra.designsystem.component.dialog.module.title.TitleLeftModule
import com.dranotra.designsystem.component.dialog.module.title.TitleModule

class AlertDialogView(
    context: Context,
    titleArgument: TitleModule.TitleArgument? = null,
    bodyArgument: DialogBodyModule.DialogBodyArgument? = null,
    buttonArgument: DialogModule.ModuleArgument? = null,
    positiveButtonType: ButtonStyleType
) : LinearLayout(context, null, 0) {

    /**
     * Set only by `addButtonModule`, and only when a horizontal or vertical button area was added.
     * If it stays null, `setButtonListener` does nothing.
     */
    private var buttonModule: DialogModule? = null

    init {
        // Vertical and horizontal padding come from different spacing resources and are applied
        // with relative start and end, so right-to-left layouts are mirrored.
        val defaultPaddingVertical = resources.getDimensionPixelSize(R.dimen.spacing_12)
        val defaultPaddingHorizontal = resources.getDimensionPixelSize(R.dimen.spacing_24)

        setPaddingRelative(
            defaultPaddingHorizontal,
            defaultPaddingVertical,
            defaultPaddingHorizontal,
            defaultPaddingVertical
        )

        // The order of the three calls below sets the on-screen order, because a vertical
        // `LinearLayout` stacks children in the order they are added.
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        removeAllViews()

        setTitleModule(titleArgument)
        setBodyModule(bodyArgument)
        addButtonModule(buttonArgument, positiveButtonType)
    }

    /**
     * Both title variants take the same title, tag and description. Only the module class differs,
     * which decides the alignment the module draws.
     */
    private fun setTitleModule(titleArgument: TitleModule.TitleArgument?) {
        when (titleArgument) {
            is TitleLeftModule.Argument -> {
                val dialogTitleView = TitleLeftModule(context).apply {
                    // Each module gets a fresh unique id from `generateViewId`.
                    id = View.generateViewId()
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

                    setTitleText(titleArgument.title)
                    setTagText(titleArgument.tag)
                    setDescriptionText(titleArgument.description)
                }

                addView(dialogTitleView)
            }
            is TitleCenterModule.Argument -> {
                val dialogTitleView = TitleCenterModule(context).apply {
                    id = View.generateViewId()
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

                    setTitleText(titleArgument.title)
                    setTagText(titleArgument.tag)
                    setDescriptionText(titleArgument.description)
                }

                addView(dialogTitleView)
            }
        }
    }

    /**
     * Each body type sets its own content. Image-with-text also sizes the image from the width and
     * height resources, text sets only the body, and Lottie loads an animation file by name.
     */
    private fun setBodyModule(bodyArgument: DialogBodyModule.DialogBodyArgument?) {
        when (bodyArgument) {
            is BodyImageWithTextModule.Argument -> {
                val dialogBodyView = BodyImageWithTextModule(context).apply {
                    id = View.generateViewId()
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

                    setBodyText(bodyArgument.body)
                    setImageResource(bodyArgument.drawableRes)
                    setImageSize(bodyArgument.drawableWidthRes, bodyArgument.drawableHeightRes)
                }

                addView(dialogBodyView)
            }
            is BodyTextModule.Argument -> {
                val dialogBodyView = BodyTextModule(context).apply {
                    id = View.generateViewId()
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    setText(bodyArgument.body)
                }

                addView(dialogBodyView)
            }
            is BodyLottieModule.Argument -> {
                val dialogBodyView = BodyLottieModule(context).apply {
                    id = View.generateViewId()
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    setAnimation(bodyArgument.fileName)
                    // Playback starts as soon as the view is built, without waiting for the dialog
                    // to show.
                    playAnimation()
                }

                addView(dialogBodyView)
            }
        }
    }

    /**
     * The style `type` is applied only to the positive button. The second button is negative in
     * the horizontal layout and neutral in the vertical one.
     */
    private fun addButtonModule(buttonArgument: DialogModule.ModuleArgument?, type: ButtonStyleType) {
        when (buttonArgument) {
            is ButtonAreaHorizontalModule.Argument -> {
                val dialogButtonView = ButtonAreaHorizontalModule(context).apply {
                    id = View.generateViewId()
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

                    setPositiveButtonText(buttonArgument.positiveButtonText)
                    setNegativeButtonText(buttonArgument.negativeButtonText)
                    setPositiveButtonType(type)
                }

                addView(dialogButtonView)
                // Keeps the module so that a listener can be attached later.
                buttonModule = dialogButtonView
            }
            is ButtonAreaVerticalModule.Argument -> {
                val dialogButtonView = ButtonAreaVerticalModule(context).apply {
                    id = View.generateViewId()
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

                    setPositiveButtonText(buttonArgument.positiveButtonText)
                    setNeutralButtonText(buttonArgument.neutralButtonText)
                    setPositiveButtonType(type)
                }

                addView(dialogButtonView)
                buttonModule = dialogButtonView
            }
        }
    }

    // The listener is only attached when its type matches the button area that was added.
    fun setButtonListener(listener: AlertDialogButtonListener?, dialog: Dialog) {
        // The local copy lets the `when` below smart-cast a mutable field. It also returns early
        // when no button area exists.
        val buttonModule = buttonModule ?: return
        when (buttonModule) {
            is ButtonAreaVerticalModule -> (listener as? VerticalButtonAreaListener)?.let {
                buttonModule.setButtonListener(it, dialog)
            }
            is ButtonAreaHorizontalModule -> (listener as? HorizontalButtonAreaListener)?.let {
                buttonModule.setButtonListener(it, dialog)
            }
        }
    }
}
