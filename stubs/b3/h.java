// Stand-in for the Kotlin runtime's Intrinsics: equality, argument null checks, stack trace trimming.
package b3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class h {
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void e(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    // Drops the frames of the given class from the top of the stack trace
    public static void g(Throwable throwable, String className) {
        List<StackTraceElement> frames = new ArrayList<>(Arrays.asList(throwable.getStackTrace()));
        // Drops only a leading run; Kotlin drops every frame through the last match.
        while (!frames.isEmpty() && frames.get(0).getClassName().equals(className)) {
            frames.remove(0);
        }
        throwable.setStackTrace(frames.toArray(new StackTraceElement[0]));
    }
}
