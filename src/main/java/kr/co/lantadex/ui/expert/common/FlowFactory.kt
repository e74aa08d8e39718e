/*
 * Hands out flow providers: getABTest returns a new AbTestFlowProvider and getABTestMaster returns
 * a new MasterFlowProvider.
 */
package kr.co.lantadex.ui.expert.common

object FlowFactory {

    fun getABTest(config: String = ""): FlowProvider {
        return AbTestFlowProvider()
    }

    fun getABTestMaster(config: String = ""): FlowProvider {
        return MasterFlowProvider()
    }
}
