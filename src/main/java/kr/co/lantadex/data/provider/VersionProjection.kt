/*
 * Declares a single VERSION entry, with no projections array helper.
 */
package kr.co.lantadex.data.provider

enum class VersionProjection {
    VERSION
}
