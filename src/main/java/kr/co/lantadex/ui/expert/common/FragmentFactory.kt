/*
 * Creates a flow step's fragment from the profile and its node; implementations need a no-arg
 * constructor for FlowNode.
 */
package kr.co.lantadex.ui.expert.common

import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.fragment.BaseFragment

interface FragmentFactory {

    fun newInstance(expertProfile: ExpertProfile, flowNode: FlowNode): BaseFragment
}
