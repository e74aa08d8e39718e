/*
 * URI path segments that DataProvider.query compares against the first segment of a request.
 */
package kr.co.lantadex.data.provider

enum class DataProviderPath(val path: String) {

    IS_SIGNED_IN("IS_SIGNED_IN"),
    GET_ACCESS_TOKEN("GET_ACCESS_TOKEN"),
    GET_USER_INFO("GET_USER_INFO"),
    GET_VERSION("GET_VERSION"),

    GET_MYBOOK_STACKS("GET_MYBOOK_STACKS"),
    SEARCH_MYBOOK_STACKS("SEARCH_MYBOOK_STACKS")

}
