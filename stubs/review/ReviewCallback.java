// Stand-in for Play Core's review-info callback: completes the request's Task with the ReviewInfo.
package review;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.ReviewInfo;

public class ReviewCallback {
    public final ReviewManagerImpl manager;
    public final TaskCompletionSource result;

    public ReviewCallback(ReviewManagerImpl manager, TaskCompletionSource source, TaskCompletionSource result) {
        this.manager = manager;
        this.result = result;
    }

    public void onGetReviewInfo(ReviewInfo info) {
        ReviewManagerImpl.logger.info("onGetLaunchReviewFlowInfo (%s)", manager.packageName);
        result.setResult(info);
    }
}
