/*
 * Declares an inject method for BeautifulCareerFragment, whose presenter field is marked @Inject.
 */
package kr.co.lantadex.ui.test

interface CareerFragmentInjector {
    fun inject(fragment: BeautifulCareerFragment)
}
