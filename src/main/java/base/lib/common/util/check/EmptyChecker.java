package base.lib.common.util.check;

import java.util.regex.Pattern;

/**
 * Text checks for the login screens: empty text, and a mainland mobile number (11 digits
 * starting with 1).
 */
public class EmptyChecker {
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isValidPhone(String phone) {
        return isPhoneNumber(phone);
    }
}
