/*
 * Maps each title argument onto the Argument type of the matching module by copying title, tag and
 * description field for field, so left and center titles each reach their own module.
 */
package com.dranotra.designsystem.component.dialog.module.title.argument

import com.dranotra.designsystem.component.dialog.module.title.TitleCenterModule
import com.dranotra.designsystem.component.dialog.module.title.TitleLeftModule

fun TitleArgument.Left.toParcelable(): TitleLeftModule.Argument =
    TitleLeftModule.Argument(
        title = this.title,
        tag = this.tag,
        description = this.description
    )

fun TitleArgument.Center.toParcelable(): TitleCenterModule.Argument =
    TitleCenterModule.Argument(
        title = this.title,
        tag = this.tag,
        description = this.description
    )
