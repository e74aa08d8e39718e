package kr.co.lantadex.data.helper.career

import com.lantadex.util.HashUtils
import com.lantadex.util.UrlEncodingUtils
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kr.co.lantadex.data.entity.career.response.ProfileResumeResponse
import kr.co.lantadex.data.retrofit.career.CareerExecutor
import kr.co.lantadex.data.retrofit.service.career.ProfilePdfApi
import java.util.TimeZone

/**
 * 프로필 이력서 기반 PDF URL 제공자
 *
 * 역할:
 * - 1️⃣ 서버로부터 프로필 이력서 PDF 변환 정보 조회
 * - 2️⃣ 프로필 URL에 AWS 자격증명으로 서명한 쿼리 파라미터를 추가
 */
class ProfileResumePdfUrlProvider(
    private val api: ProfilePdfApi
) : PdfUrlProvider {

    private val resumeExecutor = CareerExecutor(ProfileResumeResponse::class.java)

    /**
     * Returns null when the response is empty or its conversion yields nothing. Otherwise it signs
     * the returned url with the temporary credentials from that same response.
     */
    override fun getPdfUrl(
        isProduction: Boolean
    ): String? {
        // API 통신으로 프로필 PDF 변환 리소스 요청
        val resource = resumeExecutor.single(api.convertToPdf())?.toProfileResume()
            ?: return null

        return buildPresignedUrl(
            isProduction = isProduction,
            url = resource.url,
            accessKeyId = resource.accessKeyId,
            secretAccessKey = resource.secretAccessKey,
            sessionToken = resource.sessionToken
        )
    }

    /**
     * 서명된 URL 생성
     *
     * - 기존 URL에 AWS 서명 관련 쿼리 파라미터를 추가합니다.
     * - AWS Signature V4 방식으로 서명된 URL 구성
     */
    private fun buildPresignedUrl(
        isProduction: Boolean,
        url: String,
        accessKeyId: String,
        secretAccessKey: String,
        sessionToken: String
    ): String {
        val signature = buildSignedQuery(
            url = url,
            accessKeyId = accessKeyId,
            secretAccessKey = secretAccessKey,
            sessionToken = sessionToken,
            isProduction = isProduction,
        )
        // The signed parameters form the whole query string, so url is signed by its path alone.
        return "$url?$signature"
    }

    /**
     * 서명 파라미터 생성
     *
     * 🔹 AWS Signature V4 서명 절차
     * 1. 고정값 결정 (알고리즘, 리전, 서비스)
     * 2. 타임스탬프, Credential Scope 생성
     * 3. Canonical Request 구성
     * 4. Signing Key 유도
     * 5. String to Sign 생성
     * 6. HMAC-SHA256 서명 생성
     *
     * @param url 원본 URL
     * @param accessKeyId AWS 액세스 키 ID
     * @param secretAccessKey AWS 비밀 액세스 키
     * @param sessionToken AWS 세션 토큰
     * @param isProduction 운영 환경 여부
     */
    private fun buildSignedQuery(
        url: String,
        accessKeyId: String,
        secretAccessKey: String,
        sessionToken: String,
        isProduction: Boolean
    ): String {
        // 고정값 (AWS Signature V4 표준)
        val algorithm = "AWS4-HMAC-SHA256"
        // Region and service must match the literals in deriveSigningKey and the host in
        // hashCanonicalRequest, or the signature will not verify.
        val region = "ap-northeast-1"
        val service = "s3"

        // 시간 정보
        val now = Date()
        val dateStamp = formatDate("yyyyMMdd", now)
        // Both stamps come from one Date in UTC, for example yyyyMMdd and yyyyMMddTHHmmssZ. The
        // scope date and X-Amz-Date therefore always agree, even at midnight.
        val amzDate = dateStamp + "T" + formatDate("HHmmss", now) + "Z"

        // Credential Scope (서명 유효 범위)
        val credentialScope = "$dateStamp/$region/$service/aws4_request"

        // 1️⃣ 기본 쿼리 파라미터 구성
        val baseQuery = StringBuilder().apply {
            // Names are appended in byte order, with uppercase before lowercase, as the canonical
            // query requires. A new parameter must go in its sorted place.
            append("X-Amz-Algorithm=$algorithm")
            append("&X-Amz-Credential=${UrlEncodingUtils.toUTF8("$accessKeyId/$credentialScope")}")
            append("&X-Amz-Date=$amzDate")
            append("&X-Amz-Expires=3600") // 1시간 유효
            append("&X-Amz-Security-Token=${UrlEncodingUtils.toUTF8(sessionToken)}")
            append("&X-Amz-SignedHeaders=host")
            append("&response-content-disposition=attachment")
        }.toString()

        // 2️⃣ Canonical Request 생성
        val hashedCanonicalRequest = hashCanonicalRequest(url, baseQuery, isProduction)

        // 3️⃣ Signing Key 유도
        val signingKey = deriveSigningKey(secretAccessKey, dateStamp)

        // 4️⃣ String to Sign 구성
        val stringToSign = buildStringToSign(
            amzDate, credentialScope, hashedCanonicalRequest,
        )

        // 5️⃣ 최종 서명 생성
        val signature = HashUtils.toHmacSHA256(stringToSign.toByteArray(), signingKey)
        // The signature is appended after hashing because it cannot be part of the string it
        // signs. It always comes last.
        return baseQuery + "&X-Amz-Signature=${HashUtils.toHexString(signature)}"
    }

    /**
     * Canonical Request 해시 생성
     *
     * AWS에서 서명 검증 시 사용하는 표준화된 요청 형식
     *
     * @param url 원본 URL
     * @param baseQuery 기본 쿼리 파라미터
     * @param isProduction 운영 환경 여부
     */
    private fun hashCanonicalRequest(
        url: String, baseQuery: String, isProduction: Boolean,
    ): String {
        // The bucket must be the one url points to, since the host line is signed.
        val awsBucket = if (isProduction) "profile-pdf" else "profile-pdf-test"
        val host = "$awsBucket.s3.ap-northeast-1.amazonaws.com"
        // The lines are method, path, query, header, a blank line ending the headers, signed
        // header names, and the payload marker. baseQuery here must equal the query sent in the
        // URL.
        val canonicalRequest = "GET\n${URL(url).path}\n${baseQuery}\nhost:${host}\n\nhost\nUNSIGNED-PAYLOAD"
        return HashUtils.toHexString(HashUtils.toSHA256(canonicalRequest.toByteArray()))
    }

    /**
     * String to Sign 생성
     *
     * AWS 서명 생성 시 필요한 문자열 구성
     */
    private fun buildStringToSign(
        amzDate: String,
        credentialScope: String,
        hashedCanonicalRequest: String
    ) = "AWS4-HMAC-SHA256\n${amzDate}\n${credentialScope}\n${hashedCanonicalRequest}"

    /**
     * Signing Key 유도
     *
     * 날짜, 리전, 서비스, 요청 종류 순으로 단계별 서명 키 생성
     */
    private fun deriveSigningKey(secretKey: String, dateStamp: String): ByteArray {
        // Each step HMACs the next scope element with the previous key, starting from "AWS4" plus
        // the secret.
        val kDate = HashUtils.toHmacSHA256(
            dateStamp.toByteArray(),
            "AWS4$secretKey".toByteArray()
        )
        val kRegion = HashUtils.toHmacSHA256("ap-northeast-1".toByteArray(), kDate)
        val kService = HashUtils.toHmacSHA256("s3".toByteArray(), kRegion)
        return HashUtils.toHmacSHA256("aws4_request".toByteArray(), kService)
    }

    /**
     * 날짜 포맷팅 유틸리티
     */
    private fun formatDate(format: String, date: Date): String {
        return SimpleDateFormat(format, Locale.getDefault()).apply {
            // UTC is required. A local zone would shift the date and time away from what the Z
            // suffix states.
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(date)
    }

}
