/*
 * Declares the single method that injects dependencies into a JobApplicationStatusFragment.
 */
package kr.co.lantadex.ui.career.status

interface JobApplicationStatusComponent {
    fun inject(fragment: JobApplicationStatusFragment)
}
