package kr.co.lantadex.domain.entity.home

enum class QuickButtonType(private val type: String) {
    TOP_GRID("top_grid"),
    BOTTOM_FLOATING("bottom_floating");

    companion object {
        // Unknown or missing types fall back to TOP_GRID
        fun get(type: String?): QuickButtonType {
            // Matching is exact and case-sensitive, so "TOP_GRID" also falls back to TOP_GRID.
            return values().find { it.type == type } ?: TOP_GRID
        }
    }
}
