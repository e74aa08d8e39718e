/*
 * Provides a lazily created singleton map that converts in both directions between search field
 * labels and search field keys. The labels come from the string array search_field_array when the
 * instance is first built. Position in that array decides which key each label pairs with, so the
 * array needs at least 11 entries in the order ALL, NAME, COMPANY, DEPARTMENT, POSITION, EMAIL,
 * MEMO, ADDRESS, PHONE, TEL, FAX. Once built, the map is never rebuilt.
 */
package kr.co.lantadex.common.constant;

import java.util.HashMap;

import kr.co.lantadex.R;
import kr.co.lantadex.util.ResourceUtil;

/**
 * 검색 필드에 대한 정의를 관리합니다.
 */
public class SearchFieldMap {
    /** 모든 정보 **/
    public static final String ALL = "all";
    /** 사람 이름 **/
    public static final String NAME = "name";
    /** 이름 정렬 **/
    public static final String NAME_SORT = "name_sort";
    /** 회사명 **/
    public static final String COMPANY = "company";
    /** 회사명 정렬 **/
    public static final String COMPANY_SORT = "company_sort";
    /** 부서명 **/
    public static final String DEPARTMENT = "department";
    /** 직급명 **/
    public static final String POSITION = "position";
    /** 이메일 **/
    public static final String EMAIL = "email";
    /** 메모 **/
    public static final String MEMO = "memo";
    /** 주소 **/
    public static final String ADDRESS = "address";
    /** 휴대폰 번호 **/
    public static final String PHONE = "phone";
    /** 일반 전화번호 **/
    public static final String TEL = "tel";
    /** 팩스 번호 **/
    public static final String FAX = "fax";

    private static SearchFieldMap instance;

    /**
     * Read once, when the single instance is constructed, so the labels stay in the language that
     * was active at that moment.
     */
    private String searchFields[] = ResourceUtil.getStringArray(R.array.search_field_array);

    private HashMap<String, String> fieldMap = new HashMap<>();

    /**
     * Returns the shared mutable map itself, so a change made by one caller is seen by every other
     * caller.
     */
    public HashMap<String, String> getFieldMap() {
        return fieldMap;
    }

    /**
     * The first null check has no lock. The synchronized createInstance checks again, so two
     * racing callers still build only one instance.
     */
    public static SearchFieldMap get() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    synchronized private static void createInstance() {
        if (instance != null) {
            return;
        }
        instance = new SearchFieldMap();
    }

    private SearchFieldMap() {
        initFieldMaps();
    }

    private void initFieldMaps() {
        // Label-to-key entries. Labels and keys share one map, so a label that equals one of the
        // key strings would be overwritten by the key-to-label entries that follow.
        fieldMap.put(searchFields[0], ALL); // all
        fieldMap.put(searchFields[1], NAME); // name
        fieldMap.put(searchFields[2], COMPANY); // company
        fieldMap.put(searchFields[3], DEPARTMENT); // department
        fieldMap.put(searchFields[4], POSITION); // position
        fieldMap.put(searchFields[5], EMAIL); // email
        fieldMap.put(searchFields[6], MEMO); // memo
        fieldMap.put(searchFields[7], ADDRESS); // address
        fieldMap.put(searchFields[8], PHONE); // phone
        fieldMap.put(searchFields[9], TEL); // tel
        fieldMap.put(searchFields[10], FAX); // fax

        fieldMap.put(ALL, searchFields[0]);
        fieldMap.put(NAME, searchFields[1]);
        // The sort variants map to the same labels as NAME and COMPANY. The reverse lookup of that
        // label returns only NAME or COMPANY, never a sort variant.
        fieldMap.put(NAME_SORT, searchFields[1]);
        fieldMap.put(COMPANY, searchFields[2]);
        fieldMap.put(COMPANY_SORT, searchFields[2]);
        fieldMap.put(DEPARTMENT, searchFields[3]);
        fieldMap.put(POSITION, searchFields[4]);
        fieldMap.put(EMAIL, searchFields[5]);
        fieldMap.put(MEMO, searchFields[6]);
        fieldMap.put(ADDRESS, searchFields[7]);
        fieldMap.put(PHONE, searchFields[8]);
        fieldMap.put(TEL, searchFields[9]);
        fieldMap.put(FAX, searchFields[10]);
    }
}
