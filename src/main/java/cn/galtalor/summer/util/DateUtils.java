package cn.galtalor.summer.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server sends them ("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ", or a plain "yyyy-MM-dd" for
 * birthdays) and as the screens show them. Months in int[] and int arguments are zero-based, as
 * DatePicker uses them.
 */
public class DateUtils {

    // Milliseconds are written as the first three of the six fractional digits, not as a six-digit count.
    public static final String SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'000'Z";
    private static final String[] SERVER_FORMATS = {"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * The string parsed with the pattern, or null when it does not fit.
     */
    public static Date getDate(String str, String pattern) {
        if (TextUtils.isEmpty(str)) return null;
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * A server time in any of the formats the server uses, or null.
     */
    private static Date parseServerTime(String str) {
        if (TextUtils.isEmpty(str)) return null;
        // A trailing "Z" or "+08:00" is turned into "+0000" / "+0800" for the Z pattern, and six
        // fractional digits (microseconds) are cut to the three that the pattern reads as milliseconds.
        String s = str.replaceAll("Z$", "+0000").replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2").replaceFirst("(\\.\\d{3})\\d+", "$1");
        for (String pattern : SERVER_FORMATS) {
            Date date = getDate(s, pattern);
            if (date != null) return date;
        }
        return null;
    }

    public static String getDateStrForServer(Date date) {
        return new SimpleDateFormat(SERVER_FORMAT, Locale.getDefault()).format(date);
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Relative to now: 刚刚, x分钟前, x小时前, 昨天 HH:mm, M月d日 (this year) or yyyy年M月d日;
     * "" for an unreadable time.
     */
    public static String getDisplayTime(String serverTime) {
        Date date = parseServerTime(serverTime);
        return date == null ? "" : getDisplayTime(date.getTime());
    }

    /** The same for a time in milliseconds (a chat message's time). */
    public static String getDisplayTime(long millis) {
        Date date = new Date(millis);
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) return "刚刚";
        if (diff < HOUR) return diff / MINUTE + "分钟前";
        if (isSameDate(date, new Date())) return diff / HOUR + "小时前";
        if (isSameDate(date, new Date(System.currentTimeMillis() - DAY))) return "昨天 " + format(date, "HH:mm");
        if (isSameYear(date, new Date())) return format(date, "M月d日");
        return format(date, "yyyy年M月d日");
    }

    /**
     * HH:mm today, 昨天 HH:mm, M月d日 HH:mm this year, else yyyy年M月d日 HH:mm; "" for an
     * unreadable time.
     */
    public static String getGroupChatDisplayTime(String serverTime) {
        Date date = parseServerTime(serverTime);
        if (date == null) return "";
        Date now = new Date();
        if (isSameDate(date, now)) return format(date, "HH:mm");
        if (isSameDate(date, new Date(now.getTime() - DAY))) return "昨天 " + format(date, "HH:mm");
        if (isSameYear(date, now)) return format(date, "M月d日 HH:mm");
        return format(date, "yyyy年M月d日 HH:mm");
    }

    /**
     * Same day in the default time zone.
     */
    public static boolean isSameDate(Date date1, Date date2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    private static boolean isSameYear(Date date1, Date date2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR);
    }

    /**
     * Full years since the birthday ("yyyy-MM-dd"); 0 when it cannot be read.
     */
    public static int getAgeByBirthday(String birthday) {
        Date date = parseServerTime(birthday);
        if (date == null) return 0;
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        return Math.max(age, 0);
    }

    /**
     * The birthdays ("yyyy-MM-dd", earliest first) of people aged ageMin to ageMax today; null
     * when either bound is unset (below 0).
     */
    public static String[] getBirthdayRangeByAge(int ageMin, int ageMax) {
        if (ageMin < 0 || ageMax < 0) return null;
        Calendar earliest = Calendar.getInstance();
        earliest.add(Calendar.YEAR, -(ageMax + 1));
        earliest.add(Calendar.DAY_OF_MONTH, 1);
        Calendar latest = Calendar.getInstance();
        latest.add(Calendar.YEAR, -ageMin);
        return new String[]{format(earliest.getTime(), "yyyy-MM-dd"), format(latest.getTime(), "yyyy-MM-dd")};
    }

    /**
     * The birthdays of people of exactly this age; null for 0 or less (no age filter).
     */
    public static String[] getBirthdayRangeByAge(int age) {
        if (age <= 0) return null;
        return getBirthdayRangeByAge(age, age);
    }

    /**
     * The birthday as the server keeps and the screens show it: "yyyy-MM-dd", with "农历" in front
     * for a lunar one.
     */
    public static String getBirthdayStringForServer(boolean useLunar, Calendar birthday) {
        String date = format(birthday.getTime(), "yyyy-MM-dd");
        return useLunar ? "农历" + date : date;
    }

    /**
     * "yyyy-MM-dd" of a date given with a zero-based month.
     */
    public static String getDateStr(int year, int month, int dayOfMonth) {
        return String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month + 1, dayOfMonth);
    }

    public static String getDateStr(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /**
     * {year, zero-based month, day}; all 0 when the string cannot be read.
     */
    public static int[] getDateArr(String date) {
        Date d = parseServerTime(date);
        return d == null ? new int[]{0, 0, 0} : getDateArr(d);
    }

    public static int[] getDateArr(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * The enrollment years offered, this year first and ten years back.
     */
    public static String[] getEnrolls() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        String[] enrolls = new String[11];
        for (int i = 0; i < enrolls.length; i++) {
            enrolls[i] = String.valueOf(year - i);
        }
        return enrolls;
    }

    /**
     * "M月d日 HH:mm - HH:mm" within a day, else "M月d日 HH:mm - M月d日 HH:mm".
     */
    public static String getDateRange(String start, String end) {
        return getDateRange(start, end, "M月d日 HH:mm");
    }

    public static String getDateRangeFullFormat(String start, String end) {
        return getDateRange(start, end, "yyyy年M月d日 HH:mm");
    }

    private static String getDateRange(String start, String end, String pattern) {
        Date startDate = parseServerTime(start);
        Date endDate = parseServerTime(end);
        if (startDate == null || endDate == null) return "";
        String endStr = isSameDate(startDate, endDate) ? format(endDate, "HH:mm") : format(endDate, pattern);
        return format(startDate, pattern) + " - " + endStr;
    }

    /**
     * "yyyy年M月d日" of a server date.
     */
    public static String getChineseDate(String date) {
        Date d = parseServerTime(date);
        return d == null ? "" : format(d, "yyyy年M月d日");
    }

    /**
     * A countdown in milliseconds as HH:mm:ss.
     */
    public static String getTimeRemain(long remainMillis) {
        long seconds = Math.max(remainMillis, 0) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * A duration in milliseconds as words: "3天2小时", "2小时5分钟", "5分钟" or "1分钟" at least.
     */
    public static String getTimeForHumanRead(long millis) {
        long days = millis / DAY;
        long hours = millis % DAY / HOUR;
        long minutes = millis % HOUR / MINUTE;
        if (days > 0) return days + "天" + (hours > 0 ? hours + "小时" : "");
        if (hours > 0) return hours + "小时" + (minutes > 0 ? minutes + "分钟" : "");
        return Math.max(minutes, 1) + "分钟";
    }

    /**
     * True when the "at the moment" items kept at lastRefreshTime are stale: from another day.
     */
    public static boolean isRefreshAtTheMoment(long lastRefreshTime) {
        return !isSameDate(new Date(lastRefreshTime), new Date());
    }
}
