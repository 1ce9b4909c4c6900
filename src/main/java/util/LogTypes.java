package util;

/**
 * Log type helpers. Types are 1..5 (see LogItem.writeToParcel); 0 means no type.
 */
public class LogTypes {
    // Two log items have the same type when their type numbers match.
    public static boolean sameType(int a, int b) {
        // 0 matches only 0, so two untyped items count as the same type.
        return a == b;
    }
}
