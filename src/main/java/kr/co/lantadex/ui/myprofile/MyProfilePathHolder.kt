package kr.co.lantadex.ui.myprofile

import rx.subjects.PublishSubject

/**
 * Holds the current navigation argument of the profile screen and emits it whenever it changes.
 */
object MyProfilePathHolder {
    private val pathSubject: PublishSubject<Argument> = PublishSubject.create()

    var argument: Argument? = null
        set(value) {
            // Uses data class equality, so setting an equal argument emits nothing. Clearing a
            // non-null argument emits null.
            val isChanged = field != value
            field = value
            if (isChanged) {
                pathSubject.onNext(value)
            }
        }

    fun onPathChanged(): PublishSubject<Argument> {
        return pathSubject
    }

    fun resetPath() {
        argument = null
    }

    data class Argument(
        val path: MyProfileNavigationPath,
        val campaign: String?
    )
}
