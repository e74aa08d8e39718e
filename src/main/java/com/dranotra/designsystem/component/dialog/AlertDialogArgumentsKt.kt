package com.dranotra.designsystem.component.dialog

import com.dranotra.designsystem.component.dialog.module.body.a.BodyContent
import com.dranotra.designsystem.component.dialog.module.body.argument.toParcelable
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.button.area.toParcelable
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import com.dranotra.designsystem.component.dialog.module.title.argument.toParcelable

/**
 * Spreads each argument across one nullable field per subtype. The safe casts match only the
 * actual subtype, so at most one field in each group is non-null. A null argument leaves its whole
 * group null.
 */
fun AlertDialogArguments.toParcelable() = AlertDialog.Argument(
  cancelable = isCancelable,
  titleArgumentLeft = (titleArgument as? TitleArgument.Left)?.toParcelable(),
  titleArgumentCenter = (titleArgument as? TitleArgument.Center)?.toParcelable(),
  bodyArgumentText = (bodyArgument as? BodyContent.Text)?.toParcelable(),
  bodyArgumentImageWithText = (bodyArgument as? BodyContent.ImageWithText)?.toParcelable(),
  bodyArgumentLottie = (bodyArgument as? BodyContent.Lottie)?.toParcelable(),
  buttonAreaArgumentHorizontal = (buttonAreaArgument as? ButtonArea.Horizontal)?.toParcelable(),
  buttonAreaArgumentVertical = (buttonAreaArgument as? ButtonArea.Vertical)?.toParcelable(),
  positiveButtonType = positiveButtonType,
  fromFragment = fromFragment
)
