/*
 * Hosts the skill search screen in a single frame layout. newIntent packs every option into one
 * ExpertSearchSkillFragment.Argument parcelable under a fixed extra key. onCreate reads that
 * parcelable back and passes it, together with fromSource, to a new fragment instance.
 */
package kr.co.lantadex.ui.expert.search.skill

import android.content.Context
import android.content.Intent
import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.expert.Skill
import kr.co.lantadex.ui.base.activity.BaseActivity

class ExpertSearchSkillActivity : BaseActivity() {
	companion object {

        /**
         * Only profileId through companyName are required; the other options have defaults, so
         * callers name just the ones they change. Argument is built from positional values, so
         * this call's order must match its constructor.
         */
        fun newIntent(context: Context, profileId: Long?, jobCategories : List<Long>, selectedSkills : List<Skill>, companyName : String,
                      isPopup : Boolean = false,
					  keyword : String? = null,
					  boxCompany : Boolean = false,
					  isSingleSelection : Boolean = false,
					  showSearchBox : Boolean = true,
					  showSkillList : Boolean = true,
					  readOnly : Boolean = false,
					  isEditMode : Boolean = false,
					  from : String? = null,
					  partId : Int = 0,
					  partIdStr : String? = null,
                      intro : String? = null) : Intent {
			return Intent(context, ExpertSearchSkillActivity::class.java).putExtra("EXPERT_SEARCH_SKILL_ARGUMENT_KEY", ExpertSearchSkillFragment.Argument(profileId, jobCategories, selectedSkills, companyName, isPopup, keyword, boxCompany, isSingleSelection, showSearchBox, showSkillList, readOnly, isEditMode, from, partId,partIdStr,intro))
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_frame)

		// Null when the activity was started without this extra, for example when it was not
		// started through newIntent.
		val argument = intent.getParcelableExtra<ExpertSearchSkillFragment.Argument>("EXPERT_SEARCH_SKILL_ARGUMENT_KEY")

		setFragment(ExpertSearchSkillFragment.newInstance(argument,fromSource))
	}

}
