/*
 * Reuses the career edit screen with a given presenter and hides its delete button. Saving does
 * not close quietly: the screen returns the saved career to its caller under "CAREER_INTENT_KEY"
 * with RESULT_OK, then finishes.
 */
package kr.co.lantadex.ui.expert.update.career

import android.content.Context
import android.content.Intent
import android.view.View
import kr.co.lantadex.data.entity.expert.Career

class TemporalCareerEditActivity : AbstractCareerEditActivity(), TemporalCareerEditPresenter.TemporalCareerEditView {
    lateinit var presenter: TemporalCareerEditPresenter

    public override fun loadPresenter(): CareerEditPresenter = presenter
    override fun setBtnDelete() {
        binding.btnDelete.visibility = View.GONE
    }

    override fun onCareerSave(career: Career) = setResult(RESULT_OK, Intent().putExtra("CAREER_INTENT_KEY", career)).also { finish() }

    companion object {
        /**
         * Only the career slot of the Argument is filled; a null career opens the form empty.
         */
        fun newIntent(context: Context, career: Career?): Intent = Intent(context, TemporalCareerEditActivity::class.java)
            .putExtra("CAREER_EDIT_ARGUMENT_KEY", AbstractCareerEditActivity.Argument(null, career, null, null, false, null, null, null))
    }
}
