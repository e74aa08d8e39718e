/*
 * Single-column names for the sign-in flag and access-token cursors.
 */
package kr.co.lantadex.data.provider

enum class SignInProjection {

    IS_SIGNED_IN,
    GET_ACCESS_TOKEN

}
