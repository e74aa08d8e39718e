/*
 * Button looks; XML styleType integers select entries by ordinal position.
 */
package com.dranotra.designsystem.component.button

enum class ButtonStyleType {
    SOLID1,
    SOLID2,
    OUTLINE,
    DASHED_LINE,
    ALERT
}
