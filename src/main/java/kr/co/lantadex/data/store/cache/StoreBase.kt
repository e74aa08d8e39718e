/*
 * Base for singleton caches: subclasses keep the data and the count, and update sets the count and
 * then fires notifier. register delivers that stream on the Android main thread, while clear emits
 * nothing.
 */
package kr.co.lantadex.data.store.cache

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject
import rx.subjects.Subject

abstract class StoreBase {
    abstract protected fun clearItems()

    abstract protected fun setCount(count: Int)

    abstract fun getCount(): Int

    @JvmField
    val notifier: Subject<Unit, Unit> = PublishSubject.create()

    @Synchronized
    fun register(): Observable<Unit> = notifier.observeOn(AndroidSchedulers.mainThread())

    @Synchronized
    fun update(count: Int) {
        setCount(count)
        emitChange()
    }

    @Synchronized
    fun clear() {
        clearItems()
    }

    @Synchronized
    private fun emitChange() {
        notifier.onNext(null)
    }
}
