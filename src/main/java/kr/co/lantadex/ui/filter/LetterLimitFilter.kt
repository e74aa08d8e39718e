/*
 * An InputFilter that counts letters with CodePointUtils rather than chars. It accepts, trims or
 * rejects edits against the limit, and routes overflow signals through a subject.
 */
package kr.co.lantadex.ui.filter

import android.text.InputFilter
import android.text.Spanned
import com.lantadex.util.CodePointUtils
import java.util.concurrent.TimeUnit
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject

/**
 * Limits the input to [maxLength] letters and notifies [listener], at most once per second,
 * whenever input had to be cut off.
 */
class LetterLimitFilter(private val maxLength: Int, private val listener: ((limit: Int) -> Unit)? = null) : InputFilter {

    private val throttleSubject: PublishSubject<Unit> = PublishSubject.create()

    init {
        // Passes the first signal, then drops the rest for 1000 ms. The subscription is never
        // disposed and lives as long as the filter.
        throttleSubject.throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                notifyLimitReached(it)
            }, Throwable::printStackTrace)
    }

    private fun notifyLimitReached(unit: Unit) {
        listener?.invoke(maxLength)
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val oldLetterCount = CodePointUtils.letterCount(dest)
        val replaceLetterCount = CodePointUtils.letterCount(dest, dstart, dend)
        val insertLetterCount = CodePointUtils.letterCount(source, start, end)

        // Letters left once the replaced range is removed. Example: maxLength 10 with dest holding
        // 8 letters and 2 being replaced leaves 4. Inserting 3 returns null, while inserting 6
        // returns the first 4 letters of source and signals.
        val availableCount: Int = maxLength - (oldLetterCount - replaceLetterCount)

        // Returning an empty string rejects the whole insertion.
        return if (availableCount <= 0) {
            throttleSubject.onNext(null)

            ""
        } else if (availableCount >= insertLetterCount) {
            // Null tells the framework to keep the source text unchanged.
            null
        } else {
            throttleSubject.onNext(null)

            CodePointUtils.subSequenceByLetterPosition(source, start, availableCount)
        }
    }
}
