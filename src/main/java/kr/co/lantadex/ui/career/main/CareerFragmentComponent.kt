/*
 * Declares where CareerFragment receives its injected dependencies.
 */
package kr.co.lantadex.ui.career.main

interface CareerFragmentComponent {
    fun inject(fragment: CareerFragment)
}
