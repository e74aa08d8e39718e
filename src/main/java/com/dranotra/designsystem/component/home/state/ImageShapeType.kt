/*
 * Maps a nullable string to an image shape: only an exact "square" or "circle" matches, and null
 * or any other value yields SQUARE.
 */
package com.dranotra.designsystem.component.home.state

enum class ImageShapeType(private val type: String) {
    SQUARE("square"),
    CIRCLE("circle"),
    ;

    companion object {
        fun get(name: String?): ImageShapeType {
            values().forEach {
                if (it.type == name) {
                    return it
                }
            }
            return SQUARE
        }
    }
}
