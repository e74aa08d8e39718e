/*
 * Holds the current selection as process-wide state: a list of CardMediaPair items plus a set of
 * Sharebooks and a set of group ids chosen alongside them. clear resets all three together, and
 * reload replaces the cards after that full clear.
 */
package kr.co.lantadex.data.store;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.ui.camera.activity.vo.CardMediaPair;
import kr.co.lantadex.util.IdentifiableUtils;

public class SelectionStore {

    private static SelectionStore instance;

    /**
     * getCards returns this live list, so changes made by callers show up here.
     */
    private final List<CardMediaPair> cards = new ArrayList<>();

    private HashSet<Sharebook> books = new HashSet<>();
    private HashSet<Long> groupIds = new HashSet<>();

    private SelectionStore() {
    }

    public int size() {
        return cards.size();
    }

    public boolean isCardsEmpty() {
        return cards.isEmpty();
    }

    public void add(CardMediaPair card) {
        cards.add(card);
    }

    /**
     * Calls clear first, so books and groupIds are emptied too, not just cards.
     */
    public void reload(List<CardMediaPair> cards) {
        clear();
        this.cards.addAll(cards);
    }

    public HashSet<Sharebook> getBooks() {
        return books;
    }

    public List<Long> getBookIds() {
        return IdentifiableUtils.toIdList(books);
    }

    public void setBooks(HashSet<Sharebook> books) {
        this.books = books;
    }

    /**
     * Deduplicates by id rather than by HashSet equality: another Sharebook object with an id
     * already present is not added.
     */
    public void addBook(Sharebook book) {
        if (!IdentifiableUtils.toIdSet(books).contains(book.getId())) {
            books.add(book);
        }
    }

    public HashSet<Long> getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(HashSet<Long> groupIds) {
        this.groupIds = groupIds;
    }

    /**
     * Builds a new set and swaps it in, so a set obtained earlier from getGroupIds still holds the
     * removed ids.
     */
    public void removeGroupIds(List<Long> ids) {
        HashSet<Long> set = new HashSet<>();
        for (Long groupId : groupIds) {
            if (!ids.contains(groupId)) {
                set.add(groupId);
            }
        }
        setGroupIds(set);
    }

    public List<CardMediaPair> getCards() {
        return cards;
    }

    public static SelectionStore get() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    private synchronized static void createInstance() {
        if (instance != null) {
            return;
        }
        instance = new SelectionStore();
    }

    public boolean isEmpty() {
        return cards.isEmpty();
    }

    public void clear() {
        books.clear();
        groupIds.clear();
        cards.clear();
    }
}
