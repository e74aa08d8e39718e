/*
 * Keeps a flat search index of card and memo text, with one SearchIndex row per non-empty field
 * value, and answers keyword searches over it. save and insert turn each card's contact fields and
 * each stack memo into field/keyword pairs. Those pairs all pass through buildIndexVos, which
 * applies the stack-id and master-stack filters and fills the space-free and Hangul-initial
 * columns. updateByStackField and the delete methods remove rows by stack and field before new
 * rows are written. search builds a raw WHERE clause from the keyword and ranks hits by field with
 * getOrderByQuery.
 */
package kr.co.lantadex.data.repository.stack;

import android.util.Log;
import android.util.Pair;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kr.co.lantadex.data.db.DatabaseManager;
import kr.co.lantadex.data.db.dao.stack.IndexVoDao;
import kr.co.lantadex.data.db.dao.stack.IndexVoDao.Properties;
import kr.co.lantadex.data.db.entity.stack.SearchIndex;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.entity.stack.Memo;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.util.IdentifiableUtils;
import kr.co.lantadex.util.hangul.HangulUtils;
import kr.co.lantadex.util.text.StringUtils;

public class IndexRepository {

	private static final String TAG = "b";

	private static IndexRepository instance;

	/**
	 * Lazily creates the single instance. The unsynchronized null check skips locking once it
	 * exists, and initInstance checks again under the lock so racing first callers build only one.
	 */
	public static IndexRepository get() {
		if (instance == null) {
			initInstance();
		}
		return instance;
	}

	private static synchronized void initInstance() {
		if (instance != null) {
			return;
		}
		instance = new IndexRepository();
	}

	/**
	 * Taken from the DAO session at construction, so DatabaseManager must have a session before
	 * the first get().
	 */
	private final IndexVoDao indexVoDao;

	private IndexRepository() {
		indexVoDao = DatabaseManager.getDaoSession().getIndexVoDao();
	}

	/**
	 * Replaces the index for these stacks: all existing rows for their ids are deleted first, so
	 * saving a stack twice leaves no duplicate rows.
	 */
	public void save(List<Stack> stacks) {
		Set<Long> ids = IdentifiableUtils.toIdSet(stacks);
		deleteByStackIds(ids);
		insert(stacks);
	}

	/**
	 * Collects rows for every stack, card fields first and then memos, and writes them in one
	 * transaction. It deletes nothing, so re-indexing goes through save.
	 */
	public void insert(List<Stack> stacks) {
		List<SearchIndex> vos = new ArrayList<>();
		for (Stack stack : stacks) {
			vos.addAll(getIndices(stack.getCards()));
			vos.addAll(getStackIndices(stack));
		}
		insertValue(vos);
	}

	public void insertValue(List<SearchIndex> vos) {
		indexVoDao.insertInTx(vos);
	}

	public List<SearchIndex> getStackIndices(Stack stack) {
		List<SearchIndex> indexVos = new ArrayList<>();
		List<Pair<String, String>> memoPairs = new ArrayList<>();
		// Memos have no card of their own, so each memo row is filed under the "memo" field and
		// the main card's id. getMainCard must not return null.
		for (Memo memo : stack.getMemos()) {
			Pair<String, String> pair = Pair.create("memo", memo.getValue());
			memoPairs.add(pair);
		}
		Card mainCard = stack.getMainCard();
		indexVos.addAll(buildIndexVos(stack.getId(), mainCard.getId(), memoPairs));
		return indexVos;
	}

	public List<SearchIndex> getIndices(List<Card> allCards) {
		List<SearchIndex> indexVos = new ArrayList<>();
		for (Card card : allCards) {
			indexVos.addAll(getIndices(card));
		}
		return indexVos;
	}

	/**
	 * Uses fixed field names that getOrderByQuery ranks. The address, mobile, tel and fax objects
	 * are dereferenced and must be non-null, while empty values are dropped later in
	 * buildIndexVos.
	 */
	public List<SearchIndex> getIndices(Card card) {
		CardData data = card.getData();
		List<Pair<String, String>> pairs = new ArrayList<>();
		pairs.add(Pair.create("name", data.getFullName()));
		pairs.add(Pair.create("company", data.getCompany()));
		pairs.add(Pair.create("department", data.getDepartment()));
		pairs.add(Pair.create("position", data.getPosition()));
		pairs.add(Pair.create("email", data.getEmail()));
		pairs.add(Pair.create("address", data.getAddress().getFullAddress()));
		pairs.add(Pair.create("phone", data.getMobile().getNationalNumber()));
		pairs.add(Pair.create("tel", data.getTel().getNationalNumber()));
		pairs.add(Pair.create("fax", data.getFax().getNationalNumber()));
		// The stack id comes from the card itself, so a card without a positive stack id yields no
		// rows.
		return buildIndexVos(card.getCardStackId(), card.getId(), pairs);
	}

	public void insertFields(long stackId, long cardId, List<Pair<String, String>> fieldPairs) {
		List<SearchIndex> vos = buildIndexVos(stackId, cardId, fieldPairs);
		insertValue(vos);

	}

	private List<SearchIndex> buildIndexVos(long stackId, long cardId, List<Pair<String, String>>
			fieldPairs) {
		List<SearchIndex> indexVos = new ArrayList<>();
		// Returns an empty list rather than null when nothing is indexable, so callers can addAll
		// without checks.
		if (stackId <= 0 || fieldPairs.isEmpty()) {
			return indexVos;
		}

		// 마스터 스택 데이터는 저장하지 않습니다.
		if (stackId == SessionPreferences.MASTER_STACK_ID()) {
			return indexVos;
		}

		for (Pair<String, String> fieldPair : fieldPairs) {

			String field = fieldPair.first;
			String keyword = fieldPair.second;
			// Pairs with an empty field or keyword are skipped, so a card with no fax gives eight
			// rows instead of nine.
			if (StringUtils.isEmpty(field) || StringUtils.isEmpty(keyword)) {
				continue;
			}
			SearchIndex searchIndex = new SearchIndex();

			searchIndex.setStackId(stackId);
			searchIndex.setCardId(cardId);
			searchIndex.setField(field);
			searchIndex.setKeyword(keyword);

			// search also strips spaces from its keyword before matching against this column, so
			// "Kim Min" is stored as "KimMin" and a search for "im M" finds it.
			String keywordNoSpace = StringUtils.removeSpace(keyword);
			searchIndex.setKeywordNoSpace(keywordNoSpace);

			// 키워드 첫 글자가 한글이면 첫 소리도 저장한다.
			if (HangulUtils.isHangul(keyword.charAt(0))) {
				String first = HangulUtils.getFirstElements(keywordNoSpace);
				searchIndex.setKeywordHangulInitial(first);
			}

			indexVos.add(searchIndex);
		}
		return indexVos;
	}

	/**
	 * Deletes every row of this field in the stack, for any card, then inserts one row per keyword
	 * under cardId. With an empty list it returns before deleting, so the old rows stay; keywords
	 * must not be null.
	 */
	public void updateByStackField(long stackId, long cardId, String field, List<String> keywords
	) {
		if (stackId <= 0 || StringUtils.isEmpty(field) || keywords.isEmpty()) {
			return;
		}
		deleteByStackField(stackId, field);

		List<Pair<String, String>> fieldPairs = new ArrayList<>();
		for (String keyword : keywords) {
			Pair<String, String> fieldPair = Pair.create(field, keyword);
			fieldPairs.add(fieldPair);
		}

		insertFields(stackId, cardId, fieldPairs);
	}

	public void deleteByStackField(long stackId, String field) {
		if (stackId <= 0 || StringUtils.isEmpty(field)) {
			return;
		}
		// Matches on both stack id and field, loads the rows, then deletes them as entities in one
		// transaction.
		QueryBuilder<SearchIndex> queryBuilder = indexVoDao.queryBuilder()
				.where(Properties.StackId.eq(stackId))
				.where(Properties.Field.eq(field));
		List<SearchIndex> vos = queryBuilder.list();
		indexVoDao.deleteInTx(vos);
	}

	public void deleteByStackIds(Collection<Long> stackIds) {
		if (stackIds == null || stackIds.isEmpty()) {
			return;
		}

		// 전달된 스택 아이디들 수신
		QueryBuilder<SearchIndex> queryBuilder = indexVoDao.queryBuilder()
				.where(Properties.StackId.in(stackIds));
		// Loads every row whose stack id is in the collection, to delete them together in one
		// transaction.
		List<SearchIndex> vos = queryBuilder.list();

		indexVoDao.deleteInTx(vos);
	}

	/**
	 * Returns an empty list for an empty or all-space keyword. Otherwise it passes a WHERE clause
	 * plus ORDER BY to queryRaw, which greenDAO appends to its SELECT over the index table.
	 */
	public List<SearchIndex> search(String keyword) {
		if (StringUtils.isEmpty(keyword)) {
			return new ArrayList<>();
		}

		// 키워드에 공백이 포함된 경우 모두 제거해야 합니다.
		keyword = StringUtils.removeSpace(keyword);
		if (StringUtils.isEmpty(keyword)) {
			return new ArrayList<>();
		}

		String where = "WHERE " + buildSearchCondition(keyword) + " " + getOrderByQuery();

		Log.d(TAG, "where : " + where);

		return indexVoDao.queryRaw(where);
	}

	/**
	 * Quotes are doubled for the single-quoted literal, and '/' is the LIKE escape. '/' is doubled
	 * before '%' and '_' get their '/' prefix, so the added escapes are not doubled again. For
	 * example, "50%_a'" becomes "50/%/_a''".
	 */
	private String buildSearchCondition(String keyword) {
		// 특수 문자 처리
		keyword = keyword.replaceAll("'", "''")
				.replaceAll("/", "//")
				.replaceAll("%", "/%")
				.replaceAll("_", "/_");

		String condition = "";

		char first = keyword.charAt(0);
		// 첫 글자가 한글이면 초성 매칭이 가능하도록 합니다.
		if (HangulUtils.isHangul(first)) {
			condition += buildHangulCondition(keyword);
		}

		// Falls back to substring matching on the space-free column when the keyword does not
		// start with Hangul, or when buildHangulCondition returned nothing.
		if (StringUtils.isEmpty(condition)) {
			condition += Properties.KeywordNoSpace.columnName + " LIKE '%" + keyword + "%' ESCAPE  '/'";
		}

		return condition;
	}

	/**
	 * Returns an empty string unless HangulUtils.isFirstElement accepts the first character.
	 * Otherwise it limits hits to name and company rows and matches the keyword's initials as a
	 * substring of the stored initials.
	 */
	private String buildHangulCondition(String keyword) {
		String condition = "";
		char firstOne = keyword.charAt(0);
		if (HangulUtils.isFirstElement(firstOne)) {
			// 첫 초성이라면 초성 매칭을 합니다.
			condition += "(" + Properties.Field.columnName + "='name' OR " + Properties.Field.columnName + "='company')";
			keyword = HangulUtils.getFirstElements(keyword);


			condition += " AND " + Properties.KeywordHangulInitial.columnName + " LIKE '%" + keyword + "%' " +
					"ESCAPE '/'";
		}

		return condition;
	}

	/**
	 * Ranks name first and fax tenth, with any other field last at 11. Rows of the same rank have
	 * no defined order among themselves, because there is no second sort key.
	 */
	public static String getOrderByQuery() {
		String order = "ORDER BY ";
		order += "(CASE ";

		order += "WHEN " + Properties.Field.columnName + "='name' THEN 1 ";
		order += "WHEN " + Properties.Field.columnName + "='company' THEN 2 ";
		order += "WHEN " + Properties.Field.columnName + "='position' THEN 3 ";
		order += "WHEN " + Properties.Field.columnName + "='department' THEN 4 ";
		order += "WHEN " + Properties.Field.columnName + "='memo' THEN 5 ";
		order += "WHEN " + Properties.Field.columnName + "='address' THEN 6 ";
		order += "WHEN " + Properties.Field.columnName + "='email' THEN 7 ";
		order += "WHEN " + Properties.Field.columnName + "='phone' THEN 8 ";
		order += "WHEN " + Properties.Field.columnName + "='tel' THEN 9 ";
		order += "WHEN " + Properties.Field.columnName + "='fax' THEN 10 ";
		order += "ELSE 11";

		order += " END)";
		return order;
	}
}
