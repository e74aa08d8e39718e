package kr.co.lantadex.ui.social.apple

/**
 * Each value feeds the authorize and redirect URLs built in WebViewAppleActivity and
 * AppleSocialLogin.
 */
class DefaultAppleConfig : AppleConfig {
    override val clientId: String = "YOUR_APPLE_CLIENT_ID"
    override val redirectUriHost: String = "https://signin.example/apple-redirect"
    override val redirectCallback: String = "exampleapp://authenticated/apple"
}
