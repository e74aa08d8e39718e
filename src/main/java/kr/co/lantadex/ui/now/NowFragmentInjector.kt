/*
 * Declares the hook that supplies a NowFragment's dependencies.
 */
package kr.co.lantadex.ui.now

interface NowFragmentInjector {
    fun inject(fragment: NowFragment)
}
