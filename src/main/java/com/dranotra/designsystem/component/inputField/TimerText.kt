/*
 * Counts down whole seconds as mm:ss text: a java.util.Timer ticks each second on its own thread
 * and posts each text update to the main thread through MainScope. Detaching from the window
 * cancels the running timer.
 */
package com.dranotra.designsystem.component.inputField

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.dranotra.designsystem.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class TimerText @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null,defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {
    private var timer: Timer? = null
    private var remainingSeconds: Long = 0

    init {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_DesignSystem_Title2_Fixed)
        setTextColor(ContextCompat.getColor(context, R.color.accent100))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
    }
    fun startTimer(seconds: Long, timeoutListener:()->Unit) { //초단위로
        remainingSeconds = seconds

        val dateFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
        // UTC keeps the epoch-based Date from being shifted by the local zone, so 90 seconds
        // formats as 01:30.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")

        // A running countdown is stopped first so a restart does not leave the old one writing.
        timer?.cancel()

        timer = Timer()
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // 백그라운드 스레드에서 실행되는 코드 //
                val current = remainingSeconds
                MainScope().launch {
                    setText(dateFormat.format(Date(current * 1000)))
                }
                if(remainingSeconds == 0L) {
                    MainScope().launch {
                        setText(R.string.code_validation_input_field_expired)
                        timeoutListener()
                    }
                    cancel()
                } else {
                    remainingSeconds--
                }
            }
        }, 0, 1000)
    }
}
