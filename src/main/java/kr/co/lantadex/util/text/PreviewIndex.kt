/*
 * Holds the start and end offsets of one range listed by LinkPreview.
 */
package kr.co.lantadex.util.text

data class PreviewIndex(val start: Int, val end: Int)
