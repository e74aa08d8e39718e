/*
 * Declares the single entry point that fills a MyProfileFragment's injected dependencies.
 */
package kr.co.lantadex.ui.myprofile

interface MyProfileInjector {
    fun inject(fragment: MyProfileFragment)
}
