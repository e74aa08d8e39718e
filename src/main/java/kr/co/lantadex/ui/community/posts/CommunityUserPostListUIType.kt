/*
 * Row kinds for the user post list: a post or a loading row.
 */
package kr.co.lantadex.ui.community.posts

enum class CommunityUserPostListUIType {
    POST_TYPE,
    LOADING
}
