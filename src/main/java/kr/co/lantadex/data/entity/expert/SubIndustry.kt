/*
 * Holds a sub-industry's id, name and a default flag that is false unless given, parceled through
 * a Gson-based creator.
 */
package kr.co.lantadex.data.entity.expert

import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.json.GsonCreator

data class SubIndustry(

        val id: Long,

        val name: String,

        val default: Boolean = false



) : AbstractParcel() {



    companion object {

        @JvmField

        val CREATOR = GsonCreator(SubIndustry::class.java)

    }



}
