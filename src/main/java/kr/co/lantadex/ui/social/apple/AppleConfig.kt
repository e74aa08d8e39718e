/*
 * Supplies the Apple client id, redirect host and app callback prefix.
 */
package kr.co.lantadex.ui.social.apple

interface AppleConfig {
    val clientId: String
    val redirectUriHost: String
    val redirectCallback: String
}
