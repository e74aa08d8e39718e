/*
 * Pairs a required and a current integer version, both mutable and defaulting to zero.
 */
package kr.co.lantadex.data.entity.user

data class Version
    (
    var required: Int = 0,
    var current: Int = 0
)
