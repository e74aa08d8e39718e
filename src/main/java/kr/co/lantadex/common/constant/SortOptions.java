/*
 * Keeps a singleton that maps sort labels to sort keys and back, plus a default sort direction for
 * some keys. get() builds the instance lazily; refresh() replaces it so that labels are read again
 * from resources. getSharebookStackSortParam joins the chosen key and the stack_id tie-breaker
 * into an ordered parameter map, using the direction from the same instance.
 */
package kr.co.lantadex.common.constant;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kr.co.lantadex.R;
import kr.co.lantadex.util.ResourceUtil;

/**
 * 카드 정렬 조건을 관리합니다.
 */
public class SortOptions {
    public static final String SORT_CREATED_AT = "main_card_created_at";
    public static final String SORT_NAME = "first_name";
    public static final String SORT_COMPANY = "company";
    public static final String SORT_LIVE = "live";
    public static final String SORT_READ_LATEST = "read_latest";

    public static final String ASC = "asc";
    public static final String DESC = "desc";

    private static SortOptions instance;

    private HashMap<String, String> sortMap;
    private HashMap<String, String> sortOrderMap;

    public HashMap<String, String> getSortMap() {
        return sortMap;
    }

    public HashMap<String, String> getSortOrderMap() {
        return sortOrderMap;
    }

    public static SortOptions get() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    /**
     * Swaps in a new instance without taking a lock. Maps that callers fetched earlier still hold
     * the old labels.
     */
    public static void refresh() {
        instance = new SortOptions();
    }

    synchronized private static void createInstance() {
        if (instance != null) {
            return;
        }
        instance = new SortOptions();
    }

    private SortOptions() {
        initSortMap();
        initSortOrderMap();
    }

    /**
     * Label-to-key and key-to-label entries share one map. Each label read from resources is
     * looked up once and used for both directions.
     */
    private void initSortMap() {
        String createdAtLabel = ResourceUtil.getString(R.string.word_sort_created_at);
        String nameLabel = ResourceUtil.getString(R.string.word_sort_name);
        String companyLabel = ResourceUtil.getString(R.string.word_sort_company_name);
        String readLatestLabel = ResourceUtil.getString(R.string.word_sort_read_latest);
        String liveLabel = ResourceUtil.getString(R.string.word_live);
        sortMap = new HashMap<>();
        sortMap.put(createdAtLabel, SORT_CREATED_AT);
        sortMap.put(nameLabel, SORT_NAME);
        sortMap.put(companyLabel, SORT_COMPANY);
        sortMap.put(readLatestLabel, SORT_READ_LATEST);
        sortMap.put(liveLabel, SORT_LIVE);

        sortMap.put(SORT_CREATED_AT, createdAtLabel);
        sortMap.put(SORT_NAME, nameLabel);
        sortMap.put(SORT_COMPANY, companyLabel);
        sortMap.put(SORT_READ_LATEST, readLatestLabel);
        sortMap.put(SORT_LIVE, liveLabel);
    }

    /**
     * SORT_LIVE and SORT_READ_LATEST have no entry here, so a lookup for them returns null.
     */
    private void initSortOrderMap() {
        sortOrderMap = new HashMap<>();
        sortOrderMap.put(SORT_NAME, ASC);
        sortOrderMap.put(SORT_COMPANY, ASC);
        sortOrderMap.put(SORT_CREATED_AT, DESC);
    }

    /**
     * LinkedHashMap keeps insertion order, so the sort key comes before stack_id. For example,
     * SORT_NAME gives {first_name: asc, stack_id: asc}. For SORT_LIVE both values are null.
     */
    public static LinkedHashMap<String, String> getSharebookStackSortParam(String sortBy) {
        LinkedHashMap<String, String> preset = new LinkedHashMap<>();
        String sortOrder = SortOptions.get().getSortOrderMap().get(sortBy);
        preset.put(sortBy, sortOrder);
        preset.put("stack_id", sortOrder);
        return preset;
    }
}
