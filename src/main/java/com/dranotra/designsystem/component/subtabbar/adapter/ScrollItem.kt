/*
 * Immutable state for one sub-tab: its title, its selection flag, and whether its nudge marker
 * shows.
 */
package com.dranotra.designsystem.component.subtabbar.adapter

data class ScrollItem(
        val title: String,
        val isSelected: Boolean,
        val nudgeVisible: Boolean = false,
) {
    override fun toString(): String {
        return "SubTabBarScrollItem(title=$title, isSelected=$isSelected, nudgeVisible=$nudgeVisible)"
    }
}
