// Stand-in for Play Core's review service client: the app's package name and its connection to the Play Store.
package review;

import android.content.Context;

import billing.AcknowledgeParams;

import reviewtasks.ReviewPoster;

public class ReviewManagerImpl {
    public static final AcknowledgeParams logger = new AcknowledgeParams();

    static {
        logger.value = "ReviewService";
    }

    public final String packageName;
    public ReviewPoster poster;

    public ReviewManagerImpl(Context context) {
        this.packageName = context.getPackageName();
        this.poster = new ReviewPoster();
    }
}
