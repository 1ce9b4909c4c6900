// Stand-in for Play Core's connection to the Play Store review service: runs requests on a Handler and answers review info.
package reviewtasks;

import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.review.ReviewInfo;

public class ReviewPoster {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }

    public ReviewInfo requestReviewInfo(String packageName) {
        // Always answers, while Play Core's request goes to the Play Store and can fail.
        return new ReviewInfo(packageName);
    }
}
