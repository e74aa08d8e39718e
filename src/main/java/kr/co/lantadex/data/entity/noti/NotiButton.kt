/*
 * Holds the title of a button that a notification payload may carry.
 */
package kr.co.lantadex.data.entity.noti

class NotiButton {
    lateinit var title: String
}
