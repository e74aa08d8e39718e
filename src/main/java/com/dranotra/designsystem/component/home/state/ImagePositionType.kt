/*
 * Maps a nullable string to an image position: only an exact "leading" or "trailing" matches, and
 * null or any other value yields LEADING.
 */
package com.dranotra.designsystem.component.home.state

enum class ImagePositionType(private val type: String) {
    LEADING("leading"),

    TRAILING("trailing"),
    ;

    companion object {
        fun get(name: String?): ImagePositionType {
            values().forEach {
                if (it.type == name) {
                    return it
                }
            }
            return LEADING
        }
    }
}
