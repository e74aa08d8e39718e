/*
 * The select screen sends NAVER, GOOGLE or EMAIL with each button click.
 */
package kr.co.lantadex.ui.onboarding.signup.method

enum class SignupMethod {
    NAVER,
    GOOGLE,
    APPLE,
    EMAIL
}
