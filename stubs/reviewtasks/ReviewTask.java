// Stand-in for Play Core's review-info request: asks the poster and hands the answer to the callback.
package reviewtasks;

import com.google.android.gms.tasks.TaskCompletionSource;

import review.ReviewCallback;

public class ReviewTask implements Runnable {
    public final ReviewPoster poster;
    public final ReviewCallback callback;

    public ReviewTask(ReviewPoster poster, TaskCompletionSource source, TaskCompletionSource result, ReviewCallback callback) {
        this.poster = poster;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onGetReviewInfo(poster.requestReviewInfo(callback.manager.packageName));
    }
}
