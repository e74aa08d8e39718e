/*
 * Collects dialog settings through chainable setters that each return the builder. `build` copies
 * them into a new `AlertDialogArguments`, and `show` builds and displays the dialog in one call.
 * Setters can be called in any order, and a later call overwrites an earlier one.
 */
package com.dranotra.designsystem.component.dialog

import androidx.fragment.app.FragmentManager
import com.dranotra.designsystem.component.button.ButtonStyleType
import com.dranotra.designsystem.component.dialog.module.body.argument.BodyContent
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument

class AlertDialogBuilder {

  private var titleArgument: TitleArgument? = null
  private var bodyArgument: BodyContent? = null
  private var buttonArgument: ButtonArea? = null
  private var fromFragment: Boolean = false
  private var cancelable = true
  private var positiveButtonType: ButtonStyleType = ButtonStyleType.SOLID1

  fun setCancelable(cancelable: Boolean) = apply {
    this.cancelable = cancelable
  }

  fun setButtonArgument(buttonArgument: ButtonArea?) = apply {
    this.buttonArgument = buttonArgument
  }

  fun setTitleArgument(titleArgument: TitleArgument?) = apply {
    this.titleArgument = titleArgument
  }

  fun setBodyArgument(bodyArgument: BodyContent?) = apply {
    this.bodyArgument = bodyArgument
  }

  fun setPositiveButtonType(buttonStyleType: ButtonStyleType) = apply {
    this.positiveButtonType = buttonStyleType
  }

  /**
   * There is no way to clear this flag again. Once it is called, every later `build` on this
   * builder reports `fromFragment = true`.
   */
  fun setFromFragment() = apply {
    this.fromFragment = true
  }

  /**
   * Each call returns a new instance, so changing the builder afterwards does not affect arguments
   * that were already built. The defaults match those of `AlertDialogArguments`: cancellable,
   * `SOLID1`, not from a fragment.
   */
  fun build(): AlertDialogArguments {
    return AlertDialogArguments().also {
      it.isCancelable = cancelable

      // A null value skips the assignment and leaves the target's default null in place.
      titleArgument?.let { args -> it.titleArgument = args }
      bodyArgument?.let { args -> it.bodyArgument = args }
      buttonArgument?.let { args -> it.buttonAreaArgument = args }
      it.positiveButtonType = positiveButtonType
      it.fromFragment = fromFragment
    }
  }

  /**
   * Builds a new set of arguments on every call, so the same builder can show several dialogs.
   */
  fun show(manager: FragmentManager, tag: String?) {
    AlertDialog
      .newInstance(build())
      .show(manager, tag)
  }
}
