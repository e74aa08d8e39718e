/*
 * Holds a company as read through Gson, and a Career can be filled from it through that class's
 * secondary constructor. Its identity falls back to -1.
 */
package kr.co.lantadex.data.entity.expert

import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.entity.interfaces.IdentifiableLong
import kr.co.lantadex.data.json.GsonCreator

/**
 * 회사
 */
data class Company(
  val id: Long? = null,
  val name: String? = null,
  val owner: String? = null,
  @SerializedName("industry_id")
  val industryId: Long? = null
) : AbstractParcel(), IdentifiableLong {

  companion object {
    @JvmField
    val CREATOR: GsonCreator<Company> = GsonCreator(Company::class.java)

    fun newEmptyInstance() = Company()

    val COMPANY_INTENT_KEY = "COMPANY_INTENT_KEY"
  }

  override val identity: Long
    get() = id ?: -1

  /**
   * An instance from newEmptyInstance is invalid because its id is null.
   */
  fun isValid() = id != null

}
