/*
 * Holds the settings for an alert dialog as mutable properties: whether it can be cancelled,
 * optional title, body and button area, the positive button style, and whether it is shown from a
 * fragment.
 */
package com.dranotra.designsystem.component.dialog

import com.dranotra.designsystem.component.button.ButtonStyleType
import com.dranotra.designsystem.component.dialog.module.body.argument.BodyContent
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument

class AlertDialogArguments {
  var isCancelable: Boolean = true
  var titleArgument: TitleArgument? = null
  var bodyArgument: BodyContent? = null
  var buttonAreaArgument: ButtonArea? = null
  var positiveButtonType: ButtonStyleType = ButtonStyleType.SOLID1
  var fromFragment: Boolean = false
}
