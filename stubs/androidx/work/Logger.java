// Stand-in for WorkManager's Logger: tags and the shared instance (the calls here carry no message).
package androidx.work;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static String tagWithPrefix(String tag) {
        return "WM-" + (tag.length() > 20 ? tag.substring(0, 20) : tag);
    }

    public static Logger get() {
        return INSTANCE;
    }

    public void debug() {
    }

    public void info() {
    }
}
