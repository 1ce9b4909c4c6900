// Stand-in for WorkManager's Logger: tags and the shared instance (the calls here carry no message).
package androidx.work;

public class n_2 {
    private static final n_2 INSTANCE = new n_2();

    public static String e(String tag) {
        return "WM-" + (tag.length() > 20 ? tag.substring(0, 20) : tag);
    }

    public static n_2 c() {
        return INSTANCE;
    }

    public void a() {
    }

    public void d() {
    }
}
