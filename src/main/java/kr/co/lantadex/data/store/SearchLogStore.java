/*
 * Keeps the recent-search history, most recent first, capped at MAX_LOG_COUNT entries. It starts
 * from the list stored in SessionPreferences; every change writes the whole list back and then
 * emits on refreshSubject on the Android main thread. Saving a stack reuses the entry with the
 * same id or makes a new one, evicting the last entry when full, and moves it to the front.
 */
package kr.co.lantadex.data.store;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.co.lantadex.data.entity.SearchLog;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.util.IdentifiableUtils;
import kr.co.lantadex.util.RxThreadUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class SearchLogStore {

    public static final int MAX_LOG_COUNT = 10;

    private static SearchLogStore instance;

    private List<SearchLog> searchLogs = new ArrayList<>();
    /**
     * The boolean is true only from a delete made while the list held at least MAX_LOG_COUNT
     * entries.
     */
    private PublishSubject<Boolean> refreshSubject = PublishSubject.create();

    /**
     * Replaces the field's empty ArrayList with the stored history.
     */
    private SearchLogStore() {
        this.searchLogs = SessionPreferences.SEARCH_HISTORY();
    }

    public List<SearchLog> getSearchLogs() {
        return searchLogs;
    }

    public void setSearchLogs(List<SearchLog> searchLogs) {
        this.searchLogs = searchLogs;
        saveAndNotify(false);
    }

    public static SearchLogStore get() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    private synchronized static void createInstance() {
        if (instance != null) {
            return;
        }
        instance = new SearchLogStore();
    }

    public PublishSubject<Boolean> onRefresh() {
        return refreshSubject;
    }

    /**
     * Preferences are written on the calling thread before the emit is scheduled, so subscribers
     * are notified after the write.
     */
    private void saveAndNotify(boolean reSort) {
        SessionPreferences.SEARCH_HISTORY(searchLogs);
        RxThreadUtils.runOnThread(AndroidSchedulers.mainThread(), () -> emitRefresh(reSort));
    }

    private void emitRefresh(boolean reSort) {
        refreshSubject.onNext(reSort);
    }

    /**
     * A new entry evicts the last one when the list is full: with 10 logs a new stack removes
     * index 9, then updateReadAt puts it at index 0, leaving 10. An existing entry is refreshed
     * and moved without eviction.
     */
    public void save(Stack stack) {
        SearchLog searchLog = IdentifiableUtils.getObjectById(searchLogs, stack.getId());
        if (searchLog == null) {
            if (searchLogs.size() >= MAX_LOG_COUNT) {
                searchLogs.remove(this.searchLogs.size() - 1);
            }
            searchLog = new SearchLog();
        }
        searchLog.copyFromStack(stack);
        updateReadAt(searchLog);
    }

    /**
     * Matches only an entry with the stack's id and this sharebook id, so the same stack under
     * another sharebook becomes a separate entry.
     */
    public void save(long sharebookId, String name, SharebookStack stack) {
        List<SearchLog> keywords = filterBySharebook(sharebookId, IdentifiableUtils.getObjectsByIds(searchLogs, Arrays.asList(stack.getId())));
        SearchLog keyword;
        if (keywords.isEmpty()) {
            if (searchLogs.size() >= MAX_LOG_COUNT) {
                searchLogs.remove(this.searchLogs.size() - 1);
            }
            keyword = new SearchLog();
        } else {
            keyword = keywords.get(0);
        }
        keyword.copyFromStack(sharebookId, name, stack);
        updateReadAt(keyword);
    }

    /**
     * remove goes by equals, so an entry not yet in the list is just inserted at index 0.
     */
    public void updateReadAt(SearchLog searchLog) {
        searchLogs.remove(searchLog);
        searchLogs.add(0, searchLog);
        saveAndNotify(false);
    }

    public void delete(List<Long> ids) {
        if (ids != null && !ids.isEmpty()) {
            List<SearchLog> objects = IdentifiableUtils.getObjectsByIds(searchLogs, ids);
            if (!objects.isEmpty()) {
                // Taken before removal: deleting 2 from 10 logs gives true, from 9 logs false.
                boolean reSort = searchLogs.size() >= MAX_LOG_COUNT;
                searchLogs.removeAll(objects);
                saveAndNotify(reSort);
            }
        }
    }

    public void delete(long sharebookId, List<Long> stackIds) {
        // A sharebookId of 0 or an empty id list changes nothing and sends no refresh.
        if (sharebookId != 0 && stackIds != null && !stackIds.isEmpty()) {
            List<SearchLog> objects = filterBySharebook(sharebookId, IdentifiableUtils.getObjectsByIds(searchLogs, stackIds));
            if (!objects.isEmpty()) {
                boolean reSort = searchLogs.size() >= MAX_LOG_COUNT;
                searchLogs.removeAll(objects);
                saveAndNotify(reSort);
            }
        }
    }

    public void clear() {
        searchLogs.clear();
        saveAndNotify(false);
    }

    /**
     * Entries with a null sharebook id never match.
     */
    private List<SearchLog> filterBySharebook(long sharebookId, List<SearchLog> searchLogs) {
        List<SearchLog> result = new ArrayList<>();
        for (SearchLog searchLog : searchLogs) {
            if (searchLog.getSharebookId() != null && searchLog.getSharebookId() == sharebookId) {
                result.add(searchLog);
            }
        }
        return result;
    }
}
