package base.lib.common.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Local-time date helpers for the marquee schedule: today's date as "yyyy-MM-dd", comparing two
 * date texts, and turning a "yyyy-MM-dd HH:mm[:ss]" text into epoch milliseconds.
 */
public class DateUtils {

    /**
     * Formats epoch milliseconds as a local "yyyy-MM-dd" date.
     */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * True when date1 is the same day as date2 or later, both read with the given pattern.
     * A text that does not parse gives false.
     */
    public static boolean compareDate(String date1, String date2, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            return format.parse(date1).getTime() >= format.parse(date2).getTime();
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    /**
     * Epoch milliseconds of a local "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd HH:mm" text; 0 when it
     * parses as neither.
     */
    public static long parseDateTime(String dateTime) {
        if (dateTime == null) {
            return 0;
        }
        String text = dateTime.trim();
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
                format.setLenient(false);
                return format.parse(text).getTime();
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return 0;
    }
}
