/*
 * Declares a single inject entry point that takes the import fragment.
 */
package kr.co.lantadex.ui.group.imports

interface ImportComponent {
    fun inject(fragment: ImportStackToGroupFragment)
}
