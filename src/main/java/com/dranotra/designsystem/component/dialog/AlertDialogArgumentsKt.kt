/*
 * Turns the sealed-type dialog settings into the flat `AlertDialog.Argument` form, which keeps one
 * nullable field per concrete title, body and button-area type instead of a single polymorphic
 * field.
 */
package com.dranotra.designsystem.component.dialog

import com.dranotra.designsystem.component.dialog.module.body.argument.BodyContent
import com.dranotra.designsystem.component.dialog.module.body.argument.toParcelable
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.button.area.toParcelable
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import com.dranotra.designsystem.component.dialog.module.title.argument.toParcelable

/**
 * Each `as?` cast fills a field only when the value is that exact subtype. For example, a
 * `TitleArgument.Center` fills `titleCenterArgument` and leaves `titleLeftArgument` null. A null
 * argument, or a subtype not listed here, leaves every field of its group null. Scalar settings
 * are copied unchanged.
 */
fun AlertDialogArguments.toParcelable() = AlertDialog.Argument(
  isCancelable = isCancelable,
  titleLeftArgument = (titleArgument as? TitleArgument.Left)?.toParcelable(),
  titleCenterArgument = (titleArgument as? TitleArgument.Center)?.toParcelable(),
  bodyTextArgument = (bodyArgument as? BodyContent.Text)?.toParcelable(),
  bodyImageWithTextArgument = (bodyArgument as? BodyContent.ImageWithText)?.toParcelable(),
  bodyLottieArgument = (bodyArgument as? BodyContent.Lottie)?.toParcelable(),
  buttonAreaHorizontalArgument = (buttonAreaArgument as? ButtonArea.Horizontal)?.toParcelable(),
  buttonAreaVerticalArgument = (buttonAreaArgument as? ButtonArea.Vertical)?.toParcelable(),
  positiveButtonType = positiveButtonType,
  fromFragment = fromFragment
)
