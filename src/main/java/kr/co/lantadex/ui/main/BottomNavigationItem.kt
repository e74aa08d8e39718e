/*
 * Holds one bottom navigation entry as a value: its icon, integer label, item type and badge flag.
 * The icon is either a local drawable or a remote image with a fallback resource.
 */
package kr.co.lantadex.ui.main

data class BottomNavigationItem(
    val icon: BottomNavigationItemIcon,
    val label: Int,
    val type: BottomNavigation.ItemType,
    val badgeEnabled: Boolean
) {
    /**
     * Fills the type with TAB for callers that give only icon, label and badge flag.
     */
    constructor(icon: BottomNavigationItemIcon, label: Int, badgeEnabled: Boolean) : this(
        icon,
        label,
        BottomNavigation.ItemType.TAB,
        badgeEnabled
    )
    
    sealed class BottomNavigationItemIcon {
        data class LocalIcon(
            val drawableResId: Int
        ) : BottomNavigationItemIcon()
    
        data class RemoteIcon(
            val imageUrl: String?,
            val defaultImageResId: Int,
            val showBorder: Boolean
        ) : BottomNavigationItemIcon()
    }
}
