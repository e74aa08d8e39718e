/*
 * Maps each BodyContent variant onto the Argument type of its matching body module, copying its
 * fields unchanged so the content can be handed to that module.
 */
package com.dranotra.designsystem.component.dialog.module.body.argument

import com.dranotra.designsystem.component.dialog.module.body.BodyImageWithTextModule
import com.dranotra.designsystem.component.dialog.module.body.BodyLottieModule
import com.dranotra.designsystem.component.dialog.module.body.BodyTextModule

fun BodyContent.Text.toParcelable() = BodyTextModule.Argument(body)

/**
 * Arguments are passed by position, so their order must match the order of the Argument
 * constructor's parameters.
 */
fun BodyContent.ImageWithText.toParcelable() = BodyImageWithTextModule.Argument(
    drawableRes,
    drawableWidthRes,
    drawableHeightRes,
    body
)

fun BodyContent.Lottie.toParcelable() = BodyLottieModule.Argument(fileName)
