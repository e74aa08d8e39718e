/*
 * Formats dates as relative "time passed" labels or fixed patterns, and measures elapsed time
 * against the current clock. The relative formatters choose a label by checking minute, hour, day,
 * month and year differences in increasing order. Those differences are positive for past dates
 * and all derive from diffToMillisec, with a month taken as 30 days and a year as 12 such months.
 * Patterns come from the constants here or from string resources via ResourceUtil, and each call
 * builds its own SimpleDateFormat in the default locale.
 */
package kr.co.lantadex.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kr.co.lantadex.R;

public class DateUtils {

    public static final String FORMAT_PRINT_SEC = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_PRINT_MIN = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_PRINT_YEAR_MONTH = "yyyy.MM";
    public static final String FORMAT_PRINT_YEAR = "yyyy";
    public static final String FORMAT_PRINT_MIN_SIMPLE = "a h:mm";

    public static final String FORMAT_PRINT_DAY_YEAR_SIMPLE = "yyyy. M. d.";

    /**
     * Literal separators, milliseconds and a zone offset written by the Z letter, such as +0900.
     */
    public static final String FORMAT_SERVER = "yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSSZ";
    public static final String FORMAT_NUMBER_DAY = "yyyyMMdd";

    public static final int MILLISEC_SECOND = 1000;
    public static final int MILLISEC_MINUTE = 60 * MILLISEC_SECOND;
    public static final int MILLISEC_HOUR = 60 * MILLISEC_MINUTE;
    /**
     * 86,400,000 fits in an int, but multiples of it past 24 days do not; see the long cast in
     * diffDay.
     */
    public static final int MILLISEC_DAY = 24 * MILLISEC_HOUR;

    public static final int HOUR_IN_MINUTE = 60;
    public static final int DAY_IN_HOUR = 24;
    public static final int WEEK_IN_DAY = 7;
    /**
     * Month and year arithmetic below is approximate: a month is 30 days and a year is 360 days.
     */
    public static final int MONTH_IN_DAY = 30;
    public static final int YEAR_IN_MONTH = 12;


    /** Formatter */


    /**
     * 1시간 이내: 경과 분, 1년 이내: convertShortFormat, 그 외: 날짜
     */
    public static String convertPassedFullFormat(Date date) {
        // Example: a date 90 minutes ago gives min 90 and year 0. It skips the minute branch and
        // goes to the short format, which shows the time when the date falls on today.
        int min = diffMinFromCurrent(date);
        int year = diffYear(date);
        if (min < HOUR_IN_MINUTE) {
            return convertPassedMinuteHourFormat(date);
        } else if (year < 1) {
            return convertShortFormat(date);
        }
        return convertFormat(date, R.string.format_print_day_year);
    }

    /**
     * 오늘: 시각, 어제, 1년 이내: 월일, 그 외: 연월일
     */
    public static String convertShortFormat(Date date) {
        // day counts calendar-day boundaries crossed, so 23:50 yesterday seen at 00:10 today is
        // already 1 and gives the yesterday word.
        int day = diffDayFromCurrent(date);
        int year = diffYear(date);
        if (day < 1) {
            return convertFormat(date, FORMAT_PRINT_MIN_SIMPLE);
        } else if (day < 2) {
            return ResourceUtil.getString(R.string.word_yesterday);
        } else if (year < 1) {
            return convertFormat(date, R.string.format_print_day_month);
        } else {
            return convertFormat(date, FORMAT_PRINT_DAY_YEAR_SIMPLE);
        }
    }

    /**
     * 경과 시간을 분, 시간, 일, 개월, 년 단위로 표시
     */
    public static String convertPassedYearFormat(Date date) {
        // Example: 45 days ago gives hour 1080, day 45 and month 1, so the month-passed string is
        // formatted with 1.
        int hour = diffHour(date);
        if (hour < DAY_IN_HOUR) {
            return convertPassedMinuteHourFormat(date);
        }
        int day = diffDayFromCurrent(date);
        if (day < MONTH_IN_DAY) {
            return String.format(ResourceUtil.getString(R.string.word_day_passed), day);
        }
        int month = diffMonth(date);
        if (month < YEAR_IN_MONTH) {
            return String.format(ResourceUtil.getString(R.string.word_month_passed), month);
        }
        int year = diffYear(date);
        return String.format(ResourceUtil.getString(R.string.word_year_passed), year);
    }

    public static String convertDefaultFormat(Date date) {
        return convertFormat(date, R.string.format_print_day_year);
    }

    public static String convertHeaderFormat(Date date) {
        return convertFormat(date, R.string.format_print_day_year_header);
    }

    /**
     * 오늘, 어제, 7일 이내: 경과 일, 그 외: 날짜
     */
    public static String convertPassedDayFormat(Date date) {
        // Example: 3 days ago formats word_day_passed with 3. Seven days or more falls through to
        // the full date.
        int day = diffDayFromCurrent(date);
        if (day < 1) {
            return ResourceUtil.getString(R.string.word_today);
        } else if (day < 2) {
            return ResourceUtil.getString(R.string.word_yesterday);
        } else if (day < WEEK_IN_DAY) {
            return String.format(ResourceUtil.getString(R.string.word_day_passed), day);
        } else {
            return convertFormat(date, R.string.format_print_day_year);
        }
    }

    /**
     * 24시간 이내: 경과 분/시간, 그 외: convertPassedDayFormat
     */
    public static String convertPassedHourDayFormat(Date date) {
        int hour = diffHour(date);
        if (hour < DAY_IN_HOUR) {
            return convertPassedMinuteHourFormat(date);
        }
        return convertPassedDayFormat(date);
    }

    /**
     * 방금, 경과 분, 경과 시간, 그 외: 날짜
     */
    private static String convertPassedMinuteHourFormat(Date date) {
        // Anything under a minute gives the just-passed word, including future dates, where min is
        // negative.
        int min = diffMinFromCurrent(date);
        if (min < 1) {
            return ResourceUtil.getString(R.string.word_just_passed);
        } else if (min < HOUR_IN_MINUTE) {
            return String.format(ResourceUtil.getString(R.string.word_minute_passed), min);
        } else {
            int hour = diffHour(date);
            if (hour < DAY_IN_HOUR) {
                return String.format(ResourceUtil.getString(R.string.word_hour_passed), hour);
            } else {
                return convertFormat(date, R.string.format_print_day_year);
            }
        }
    }

    public static String convertFormat(Date date, int formatResId) {
        return convertFormat(date, ResourceUtil.getString(formatResId));
    }

    public static String convertFormat(Date date, String format) {
        SimpleDateFormat defaultFormat = new SimpleDateFormat(format, Locale.getDefault());
        // A null date yields an empty string instead of an exception.
        return date == null ? "" : defaultFormat.format(date);
    }

    public static String convertFormat(long date, String format) {
        return convertFormat(new Date(date), format);
    }

    public static String convertServerFormat(Date date) {
        return convertFormat(date, FORMAT_SERVER);
    }

    public static Date parseServerFormat(String date) throws ParseException {
        return parseFormat(date, FORMAT_SERVER);
    }

    public static Date parseFormat(String date, String format) throws ParseException {
        // Throws ParseException when the start of the text doesn't match the pattern.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return dateFormat.parse(date);
    }

    /** milliseconds */

    public static int getDayFromMillisec(long millisec) {
        // These split a duration. Days are unbounded, while hours, minutes and seconds wrap at 24,
        // 60 and 60. Example: 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second.
        return (int) ((millisec) / (MILLISEC_DAY));
    }

    public static int getHourFromMillisec(long millisec) {
        return (int) ((millisec) / (MILLISEC_HOUR)) % DAY_IN_HOUR;
    }

    public static int getMinuteFromMillisec(long millisec) {
        return (int) ((millisec) / (MILLISEC_MINUTE)) % HOUR_IN_MINUTE;
    }

    public static int getSecondFromMillisec(long millisec) {
        return (int) (millisec / MILLISEC_SECOND) % HOUR_IN_MINUTE;
    }

    public static long diffToMillisec(Date date, Date fromDate) {
        // A null date counts as time 0, the epoch, so a null date measured against now gives a
        // large negative difference.
        return (date != null ? date.getTime() : 0) - (fromDate != null ? fromDate.getTime() : 0);
    }

    public static long diffToMillisecFromCurrent(Date date) {
        return diffToMillisec(date, new Date());
    }


    /** Time */

    public static int diffMin(Date date, Date fromDate) {
        // Negated so that a past date gives a positive count. Example: 90 minutes ago is
        // -5,400,000 ms, which becomes -90 after division and then 90. Division truncates toward
        // zero, so 59.9 minutes counts as 59.
        return (int) -(diffToMillisec(date, fromDate) / MILLISEC_MINUTE);
    }

    public static int diffMinFromCurrent(Date date) {
        return diffMin(date, new Date());
    }

    public static int diffHour(Date date) {
        return (int) -(diffToMillisecFromCurrent(date) / MILLISEC_HOUR);
    }

    /**
     * from 기준 차이 반환
     * */
    public static int diffDay(Date date, Date currentDate) {
        //시간 무시
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTime(currentDate);

        // Starts from the whole days in the raw millisecond gap, truncated.
        int diffDay = getDayFromMillisec(-diffToMillisec(date, currentDate));
        long sourceTime = date != null ? date.getTime() : 0;

        // The long cast keeps the product from overflowing int once diffDay reaches 25, because 25
        // × 86,400,000 exceeds 2,147,483,647.
        Date cmpDate = new Date(sourceTime + (diffDay * (long) DateUtils.MILLISEC_DAY));

        Calendar cmpCal = Calendar.getInstance();
        cmpCal.setTime(cmpDate);

        // year × 1000 + day-of-year gives an orderable key, since day-of-year never exceeds 366.
        int dateCmp = cmpCal.get(Calendar.YEAR) * 1000 + cmpCal.get(Calendar.DAY_OF_YEAR);
        int currentCmp = currentCal.get(Calendar.YEAR) * 1000 + currentCal.get(Calendar.DAY_OF_YEAR);

        // Steps forward one day at a time until the shifted date reaches the current calendar day,
        // so a partial day that crosses midnight counts. Example: 23:00 yesterday against 01:00
        // today is a 2-hour gap, so diffDay starts at 0 and one step makes it 1.
        while (dateCmp < currentCmp) {
            cmpCal.add(Calendar.DAY_OF_MONTH, 1);
            dateCmp = cmpCal.get(Calendar.YEAR) * 1000 + cmpCal.get(Calendar.DAY_OF_YEAR);
            diffDay++;
        }

        return diffDay;
    }

    public static int diffDayFromCurrent(Date date) {
        return diffDay(date, new Date());
    }

    public static int diffMonth(Date date) {
        // Example: 365 days gives 12 months, and diffYear then gives 1.
        return diffDayFromCurrent(date) / MONTH_IN_DAY;
    }

    public static int diffYear(Date date) {
        int month = diffMonth(date);
        return month / YEAR_IN_MONTH;
    }

    public static int careerMonth(Date start, Date end) {
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        startCal.setTime(start);
        endCal.setTime(end);
        // Counts months inclusive of both ends. January to March of the same year is 0 + 2 - 0 + 1
        // = 3, and the same month gives 1.
        int month = (endCal.get(Calendar.YEAR) - startCal.get(Calendar.YEAR)) * 12;
        // 몇 개월인지 출력
        return month + endCal.get(Calendar.MONTH) - startCal.get(Calendar.MONTH) + 1;
    }
}
