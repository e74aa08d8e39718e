/*
 * Adapts Android's CountDownTimer to two lambdas: each tick reports the remaining seconds, and the
 * finish calls finishCallback.
 */
package kr.co.lantadex.ui.main.banner

import android.os.CountDownTimer

class CallbackCountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val tickCallback: (second: Int) -> Unit,
    private val finishCallback: () -> Unit,
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        val second = (millisUntilFinished / 1000).toInt()
        // Truncation plus one turns 2500 ms into 2 + 1 = 3 and 999 ms into 0 + 1 = 1, so the last
        // tick never reports zero.
        tickCallback(second + 1)
    }

    override fun onFinish() {
        finishCallback()
    }
}
