// Stand-in for WorkManager's ContentUriTriggers: the content URIs whose changes trigger work.
package androidx.work;

import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

public class ContentUriTriggers {
    public final Set<Uri> triggers = new HashSet<>();
}
