/*
 * Orders groups by sortingOrder, largest first. Values 5 and 2 give -1, so the group with 5 comes
 * first.
 */
package kr.co.lantadex.common.sort;

import java.util.Comparator;

import kr.co.lantadex.data.entity.group.BaseGroup;

/**
 * sortingOrder - 내림차순
 */
public class SortingOrderComparator implements Comparator<BaseGroup> {

    @Override
    public int compare(BaseGroup g1, BaseGroup g2) {
        if (g1.getSortingOrder() > g2.getSortingOrder()) {
            return -1;
        } else if (g1.getSortingOrder() == g2.getSortingOrder()) {
            return 0;
        } else {
            return 1;
        }
    }
}
