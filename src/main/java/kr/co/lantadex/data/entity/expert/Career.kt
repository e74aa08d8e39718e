/*
 * Models one career entry of an expert, read from JSON through the Gson names and sent back either
 * as multipart form parts or as a map. A null field means "not set": toParamsMultipart and
 * serialize both skip nulls, so only values that are set reach the request. destroy is declared
 * outside the constructor, so the data-class copy, equals and hashCode ignore it, and clone has to
 * copy it by hand. destroyInstance builds an entry that carries only the id and the destroy flag.
 */
package kr.co.lantadex.data.entity.expert

import com.google.gson.annotations.SerializedName
import java.util.Date
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.entity.interfaces.Destroyable
import kr.co.lantadex.data.entity.interfaces.IdentifiableLong
import kr.co.lantadex.data.entity.interfaces.Serializable
import kr.co.lantadex.data.json.GsonCreator
import kr.co.lantadex.util.DateUtils
import okhttp3.MultipartBody

/**
 * 경력
 */
data class Career(
  var id: Long? = null,
  var main: Boolean? = null, // 주요경력
  @SerializedName("master_card_id")
  var masterCardId: Long? = null,
  @SerializedName("company")
  var company: String? = null,
  @SerializedName("company_id")
  var companyId: Long? = null,
  var department: String? = null,
  var position: String? = null,
  @SerializedName("joined_date")
  var joinedDate: Date? = null,
  @SerializedName("left_date")
  var leftDate: Date? = null,
  var present: Boolean? = null, // 재직중
  @SerializedName("address_level1")
  var addressLevel1: String? = null,
  @SerializedName("address_level2")
  var addressLevel2: String? = null,
  @SerializedName("industry_id")
  var industryId: Long? = null,
  var description: String? = null
) : AbstractParcel(), Destroyable, IdentifiableLong, Serializable {

  companion object {
    @JvmField
    val CREATOR: GsonCreator<Career> = GsonCreator(Career::class.java)

    const val CAREER_INTENT_KEY = "CAREER_INTENT_KEY"
    const val DESCRIPTION_INTENT_KEY = "DESCRIPTION_INTENT_KEY"
    const val POSITION_INTENT_KEY = "POSITION_INTENT_KEY"
    const val DEPARTMENT_INTENT_KEY = "DEPARTMENT_INTENT_KEY"

    /**
     * apply is needed because destroy is not a constructor parameter; serialize then yields only
     * "id" and "_destroy", or only "_destroy" when id is null.
     */
    fun destroyInstance(id: Long?) =
      Career().apply {
        this.id = id
        this.destroy = true
      }

    /**
     * Only id and main are set, so serializing the result sends just those two keys.
     */
    fun mainInstance(id: Long?) =
      Career(id = id, main = true)
  }

  // Not part of equals/hashCode/copy
  override var destroy: Boolean? = null

  /**
   * Unsaved entries with a null id all report -1, so they share one identity.
   */
  override val identity: Long
    get() = id ?: -1

  /**
   * Copies only the name, id and industryId of the company; every other field stays null and is
   * omitted when sent.
   */
  constructor(company: Company) : this() {
    this@Career.company = company.name
    this@Career.companyId = company.id
    this@Career.industryId = company.industryId
  }

  /**
   * A null main reads as false, but assigning false stores a non-null value, which is then sent as
   * "false".
   */
  var isMain: Boolean
    get() = main == true
    set(value) {
      main = value
    }

  var isPresent: Boolean
    get() = present == true
    set(value) {
      present = value
    }

  /**
   * joinedDate and leftDate are passed by reference, so the clone shares the same mutable Date
   * objects.
   */
  fun clone() = Career(
    id = id,
    main = main,
    masterCardId = masterCardId,
    company = company,
    companyId = companyId,
    department = department,
    position = position,
    joinedDate = joinedDate,
    leftDate = leftDate,
    present = present,
    addressLevel1 = addressLevel1,
    addressLevel2 = addressLevel2,
    industryId = industryId,
    description = description
  ).also {
    it.destroy = destroy
  }

  /**
   * Each key is the prefix followed by a bracketed field name; for example, prefix "careers[0]"
   * gives "careers[0][company]". masterCardId is never sent.
   */
  fun toParamsMultipart(prefix: String) = mutableListOf<MultipartBody.Part>().apply {
    addMultipartBody(this, "$prefix[id]", id)
    addMultipartBody(this, "$prefix[company]", company)
    addMultipartBody(this, "$prefix[company_id]", companyId)
    addMultipartBody(this, "$prefix[department]", department)
    addMultipartBody(this, "$prefix[position]", position)
    addMultipartBody(this, "$prefix[present]", present)
    addMultipartBody(this, "$prefix[address_level1]", addressLevel1)
    addMultipartBody(this, "$prefix[address_level2]", addressLevel2)
    addMultipartBody(this, "$prefix[industry_id]", industryId)
    addMultipartBody(this, "$prefix[description]", description)
    addMultipartBody(this, "$prefix[main]", main)
    addMultipartBody(this, "$prefix[_destroy]", destroy)
    // Dates are formatted with DateUtils.convertServerFormat and are added only when set.
    joinedDate?.let {
      addMultipartBody(this, "$prefix[joined_date]", DateUtils.convertServerFormat(it))
    }
    leftDate?.let {
      addMultipartBody(this, "$prefix[left_date]", DateUtils.convertServerFormat(it))
    }
  }

  /**
   * Values are sent as their toString text, so booleans become "true" or "false"; a null value
   * adds no part.
   */
  private fun addMultipartBody(list: MutableList<MultipartBody.Part>, s1: String, o1: Any?) {
    if (o1 != null) {
      list.add(MultipartBody.Part.createFormData(s1, o1.toString()))
    }
  }

  /**
   * Uses the same field keys as toParamsMultipart, without a prefix; dates stay Date objects here
   * rather than server-formatted strings.
   */
  override fun serialize(): HashMap<String, Any> {
    val map = hashMapOf<String, Any>()
    id?.let {
      map["id"] = it
    }
    main?.let {
      map["main"] = it
    }
    company?.let {
      map["company"] = it
    }
    companyId?.let {
      map["company_id"] = it
    }
    department?.let {
      map["department"] = it
    }
    position?.let {
      map["position"] = it
    }
    joinedDate?.let {
      map["joined_date"] = it
    }
    leftDate?.let {
      map["left_date"] = it
    }
    present?.let {
      map["present"] = it
    }
    addressLevel1?.let {
      map["address_level1"] = it
    }
    addressLevel2?.let {
      map["address_level2"] = it
    }
    industryId?.let {
      map["industry_id"] = it
    }
    description?.let {
      map["description"] = it
    }
    destroy?.let {
      map["_destroy"] = it
    }
    return map
  }
}
