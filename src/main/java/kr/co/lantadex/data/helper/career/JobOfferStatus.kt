/*
 * Job offer filters, each mapped to the lowercase string it carries.
 */
package kr.co.lantadex.data.helper.career

enum class JobOfferStatus(val status: String) {
    ALL("all"),
    UNREAD("unread"),
    READ("read"),
    ACCEPTED("accepted"),
    REFUSED("refused"),
    CLOSED("closed"),
}
