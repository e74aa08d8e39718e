/*
 * Implements ActivityLogApi over RenewalService, running each call synchronously with execute()
 * and turning the responses into domain Renewal objects. Every method checks in the same order. An
 * unsuccessful HTTP status throws RuntimeException, and a missing body throws
 * ItemNotFoundException. A body whose code ResponseCode does not accept throws ResponseException.
 * Payload fields are read by key from the body's data JSON object and handed to
 * RenewalResponseMapper.
 */
package kr.co.lantadex.data.renewal.remote

import kr.co.lantadex.data.entity.MetaInfo
import kr.co.lantadex.data.entity.live2.RenewalResponse
import kr.co.lantadex.data.entity.live2.toEntity
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.mapper.stack.RenewalResponseMapper
import kr.co.lantadex.data.remote.ActivityLogApi
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.data.retrofit.ResponseCode
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.data.retrofit.renewal.RenewalService
import kr.co.lantadex.domain.entity.renewal.Renewal
import kr.co.lantadex.ui.community.common.ItemNotFoundException

class RenewalRepositoryImpl(
    private val api: RenewalService,
    private val renewalResponseMapper: RenewalResponseMapper
) : ActivityLogApi {

    override fun list(page: Int): PagedResponse<Renewal> {
        return api.list(page)
            .execute()
            .apply {
                if (!this.isSuccessful) throw RuntimeException("Network Exception")
            }
            .body()?.let {
                if (ResponseCode.isSuccess(it.code)) {
                    // If data or its renewals key is missing, null is passed to materializeList;
                    // each mapped item is then converted with toEntity.
                    val renewals =
                        renewalResponseMapper.materializeList(it.data?.asJsonObject?.get("renewals"))
                            .map { it.toEntity() }
                    // Gson returns null for a null element, so a missing metainfo key falls back
                    // to a MetaInfo with zero counts and null cursors.
                    val metaInfo =
                        GsonHolder.gson.fromJson(
                            it.data?.asJsonObject?.get("metainfo"),
                            MetaInfo::class.java
                        ) ?: MetaInfo()
                    PagedResponse(renewals, metaInfo)
                } else {
                    throw ResponseException(it)
                }
            } ?: throw ItemNotFoundException()
    }

    override fun get(renewalId: Long): Renewal =
        api.get(renewalId)
            .execute()
            .apply {
                if (!this.isSuccessful) throw RuntimeException("Network Exception")
            }
            .body()?.let {
                // The materialized renewal is cast to RenewalResponse before toEntity, so any
                // other result type fails with ClassCastException.
                if (ResponseCode.isSuccess(it.code)) {
                    (renewalResponseMapper.materialize(it.data?.asJsonObject?.get("renewal")) as RenewalResponse).toEntity()
                } else {
                    throw ResponseException(it)
                }
            } ?: throw ItemNotFoundException()

    override fun viewLogs(renewalId: Long): Boolean {
        api.viewLogs(renewalId)
            .execute()
            .apply {
                if (!this.isSuccessful) throw RuntimeException("Network Exception")
            }
            .body()?.let {
                // This return leaves viewLogs itself, so the method either returns true or throws;
                // it never returns false.
                if (ResponseCode.isSuccess(it.code)) {
                    return true
                } else {
                    throw ResponseException(it)
                }
            } ?: throw ItemNotFoundException()
    }
}
