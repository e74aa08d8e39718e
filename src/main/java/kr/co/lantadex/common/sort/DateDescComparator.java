/*
 * Orders items by creation date, newest first.
 */
package kr.co.lantadex.common.sort;

import java.util.Comparator;
import java.util.Date;

import kr.co.lantadex.data.entity.interfaces.DateInterface;

/**
 * 날짜 - 내림차순
 */
public class DateDescComparator implements Comparator<DateInterface> {

    @Override
    public int compare(DateInterface d1, DateInterface d2) {
        return compareDesc(d1.getCreatedAt(), d2.getCreatedAt());
    }

    public static int compareDesc(Date d1, Date d2) {
        // Explicit branches avoid subtracting long values. For example, 2000 ms against 1000 ms
        // returns -1, so the later date sorts first.
        if (d1.getTime() > d2.getTime()) {
            return -1;
        } else if (d1.getTime() == d2.getTime()) {
            return 0;
        } else {
            return 1;
        }
    }
}
