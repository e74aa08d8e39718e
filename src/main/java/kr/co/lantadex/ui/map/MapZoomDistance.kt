/*
 * Maps the three radius labels to metres and to map zoom levels, and metres back to labels. Any
 * unknown value falls back to the 500 m case.
 */
package kr.co.lantadex.ui.map

object MapZoomDistance {
    const val DIST_500 = "500m"
    /**
     * Same value as ZOOM_500; each doubling of the radius lowers the zoom by 1.0.
     */
    const val DEFAULT_ZOOM = 15.4f
    const val ZOOM_500 = 15.4f

    const val DIST_1K = "1km"
    const val ZOOM_1K = 14.4f

    const val DIST_2K = "2km"
    const val ZOOM_2K = 13.4f

    @JvmStatic
    fun distStringToInt(dist: String): Int {
        return when (dist) {
            DIST_500 -> 500
            DIST_1K -> 1000
            DIST_2K -> 2000
            else -> 500
        }
    }

    @JvmStatic
    fun distStringToZoom(dist: String): Float {
        return when (dist) {
            DIST_500 -> ZOOM_500
            DIST_1K -> ZOOM_1K
            DIST_2K -> ZOOM_2K
            else -> ZOOM_500
        }
    }

    @JvmStatic
    fun distIntToString(dist: Int): String {
        return when (dist) {
            1000 -> DIST_1K
            2000 -> DIST_2K
            else -> DIST_500
        }
    }
}
