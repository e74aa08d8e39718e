/*
 * Wraps SupportApi calls for notices, FAQs and inquiries. Each public method runs its request on
 * the io scheduler and parses the reply on the Android main thread. The parser throws
 * ResponseException for a failure code, which reaches the subscriber as onError. List endpoints
 * pair the parsed items with metainfo in a PagedResponse, and single-item endpoints return one
 * parsed entity.
 */
package kr.co.lantadex.data.helper;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.data.entity.Inquiry;
import kr.co.lantadex.data.entity.MetaInfo;
import kr.co.lantadex.data.entity.notice.Notice;
import kr.co.lantadex.data.entity.notice.NoticeCategory;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.retrofit.ApiClient;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.service.SupportApi;

import okhttp3.MultipartBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SupportHelper {

    private final SupportApi api;

    /**
     * Use of DI
     */
    public SupportHelper(SupportApi api) {
        this.api = api;
    }

    /**
     * page and pageCount go to the API unchanged; this method does not validate or offset them.
     */
    public rx.Observable<PagedResponse<Notice>> getNotices(int page, int pageCount) {
        SupportHelper self = this;
        return api.getNotices(page, pageCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> self.parseNotices(response));
    }

    private PagedResponse parseNotices(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        // Notices come from data.posts and paging data from data.metainfo, and both are put into
        // one PagedResponse.
        JsonElement postsElem = response.getData().getAsJsonObject().get("posts");
        Type type = new TypeToken<List<Notice>>() {
        }.getType();
        List<Notice> posts = GsonHolder.gson.fromJson(postsElem, type);

        JsonElement metaElem = response.getData().getAsJsonObject().get("metainfo");
        MetaInfo metainfo = GsonHolder.gson.fromJson(metaElem, MetaInfo.class);

        return new PagedResponse<>(posts, metainfo);
    }

    public rx.Observable<Notice> getNotice(long id) {
        return api.getNotice(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> parseNotice(response));
    }

    private static Notice parseNotice(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        // Only data.post is read; a reply without it gives whatever Gson returns for a missing
        // element.
        JsonElement postElem = response.getData().getAsJsonObject().get("post");
        Notice post = GsonHolder.gson.fromJson(postElem, Notice.class);

        return post;
    }

    /**
     * Takes no paging arguments, yet still returns metainfo together with the categories.
     */
    public rx.Observable<PagedResponse<NoticeCategory>> getFaqs() {
        SupportHelper self = this;
        return api.getFaqs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> self.parseFaqs(response));
    }

    private PagedResponse parseFaqs(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        // FAQs are grouped into NoticeCategory items under data.categories.
        JsonElement catElem = response.getData().getAsJsonObject().get("categories");
        Type type = new TypeToken<List<NoticeCategory>>() {
        }.getType();
        List<NoticeCategory> cats = GsonHolder.gson.fromJson(catElem, type);

        JsonElement metaElem = response.getData().getAsJsonObject().get("metainfo");
        MetaInfo metainfo = GsonHolder.gson.fromJson(metaElem, MetaInfo.class);

        return new PagedResponse<>(cats, metainfo);
    }

    public rx.Observable<Notice> getFaq(long id) {
        return api.getFaq(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> parseFaq(response));
    }

    /**
     * An FAQ entry has the same shape as a notice, so it is parsed into Notice from data.post.
     */
    private static Notice parseFaq(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        JsonElement postElem = response.getData().getAsJsonObject().get("post");
        Notice post = GsonHolder.gson.fromJson(postElem, Notice.class);

        return post;
    }

    public rx.Observable<Inquiry> inquiry(String email, String content, List<File> imageFiles) {
        // Email and content are always sent as form fields, followed by one image part per file;
        // an empty list sends just the two fields, and imageFiles must not be null because it is
        // iterated directly.
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("email", email));
        parts.add(MultipartBody.Part.createFormData("content", content));
        for (File file : imageFiles) {
            // Each file is sent under the same field name images[][file], so the server receives
            // them as an array in list order.
            parts.add(ApiClient.getImagePart("images[][file]", file));
        }

        return api.inquiry(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> parseInquiry(response));
    }

    private static Inquiry parseInquiry(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        // The created inquiry is read back from data.inquiry.
        JsonElement inquiryElem = response.getData().getAsJsonObject().get("inquiry");
        Inquiry inquiry = GsonHolder.gson.fromJson(inquiryElem, Inquiry.class);

        return inquiry;
    }
}
