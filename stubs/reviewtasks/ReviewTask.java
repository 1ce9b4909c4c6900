// Stand-in for Play Core's review-info request: asks the poster and hands the answer to the callback, or fails the Task.
package reviewtasks;

import com.google.android.gms.tasks.TaskCompletionSource;

import review.ReviewCallback;

public class ReviewTask implements Runnable {
    public final ReviewPoster poster;
    public final TaskCompletionSource source;
    public final TaskCompletionSource result;
    public final ReviewCallback callback;

    public ReviewTask(ReviewPoster poster, TaskCompletionSource source, TaskCompletionSource result, ReviewCallback callback) {
        this.poster = poster;
        this.source = source;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            callback.onGetReviewInfo(poster.requestReviewInfo(callback.manager.packageName));
        } catch (RuntimeException e) {
            if (!source.getTask().isComplete()) {
                source.setException(e);
            }
        }
    }
}
