/*
 * Euclidean distance between two OpenCV points, which cropCard uses to measure card edges.
 */
package kr.co.lantadex.ui.camera

import kotlin.math.pow
import kotlin.math.sqrt
import org.opencv.core.Point

internal object GeometryUtils {

    internal fun distance(p1: Point, p2: Point): Double = sqrt(
        (p1.x - p2.x).pow(2.0) + (p1.y - p2.y).pow(2.0)
    )
}
