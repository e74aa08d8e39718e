package kr.co.lantadex.data.helper.expert

import kr.co.lantadex.data.entity.expert.AutocompleteData
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.api.request.AttachmentEditRequest
import kr.co.lantadex.data.entity.interfaces.Serializable
import okhttp3.MultipartBody

/**
 * Each update method takes the profile id and returns the profile after the change, so callers can
 * replace their copy with the result. updateProfile has three overloads: a whole profile, one
 * value written to a list of fields, or multipart parts. updateCareerYear accepts a null year.
 */
interface ExpertProfileService {
    /**
     * 프로필 생성
     * @param source 프로필을 생성하는 경로
     * @return 업데이트된 프로필
     */
    fun create(profile: ExpertProfile, source: ExpertProfileCreateSource): ExpertProfile

    /**
     * 프로필 파라미터를 업데이트
     * @return 업데이트된 프로필
     */
    fun updateProfile(id: Long, profile: ExpertProfile): ExpertProfile

    /**
     * 프로필 파라미터를 업데이트
     * @return 업데이트된 프로필
     */
    fun updateProfile(id: Long, fields: List<Serializable>, value: String): ExpertProfile

    /**
     * 프로필 파라미터를 업데이트
     * @return 업데이트된 프로필
     */
    fun updateProfile(id: Long, parts: List<MultipartBody.Part>): ExpertProfile

    /**
     * 첨부파일 관련 변경
     * @return 업데이트된 프로필
     */
    fun updateAttachment(id: Long, request: AttachmentEditRequest): ExpertProfile

    /**
     * 프로필 이름 업데이트
     * @return 업데이트된 프로필
     */
    fun updateName(id: Long, name: String): ExpertProfile

    /**
     * 프로필 경력 업데이트
     * @return 업데이트된 프로필
     */
    fun updateCareerYear(id: Long, year: Int?): ExpertProfile

    /**
     * 프로필 이미지(URL방식) 업데이트
     * @return 업데이트된 프로필
     */
    fun updateProfileImageUrl(id: Long, url: String): ExpertProfile

    /**
     * 프로필 이미지(서버 업로드 방식) 업데이트
     * @return 업데이트된 프로필
     */
    fun updateProfileImageFile(id: Long, path: String): ExpertProfile

    /**
     * 자동완성 요청
     * @param category 자동완성 카테고리
     * @param query 자동완성 쿼리값
     */
    fun autocomplete(category: String, query: String): List<AutocompleteData>

    /**
     * 회사 자동완성 요청
     * @param query 자동완성 쿼리값
     */
    fun autocompleteCompany(query: String): List<Company>

    /**
     * 프로필 Job Seeking Status Toggle
     * @param id 프로필 id
     * @param status 토글 현재 상태
     * @return 업데이트된 프로필
     */
    fun updateJobSeekingStatus(id: Long, status: String): ExpertProfile
}
