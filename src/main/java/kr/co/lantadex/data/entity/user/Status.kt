/*
 * Holds a Version that starts as a default Version instance.
 */
package kr.co.lantadex.data.entity.user

class Status {
    var version: Version = Version()
}
