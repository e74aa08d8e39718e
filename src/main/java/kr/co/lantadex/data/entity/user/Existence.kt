/*
 * Pairs a boolean result with a string value, starting as false and empty.
 */
package kr.co.lantadex.data.entity.user

class Existence {
    var result = false
    var value: String = ""
}
