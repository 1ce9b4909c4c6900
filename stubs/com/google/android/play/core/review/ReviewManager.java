// Stand-in for Play Core's ReviewManager: launching the review flow marks the ReviewInfo and completes.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import review.ReviewManagerImpl;

/**
 * Shows no review UI; launching just marks the info and succeeds.
 */
public class ReviewManager {
    public final ReviewManagerImpl impl;

    public ReviewManager(ReviewManagerImpl impl) {
        this.impl = impl;
    }

    public Task launchReviewFlow(Activity activity, ReviewInfo info) {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        ReviewManagerImpl.logger.info("launchReviewFlow (%s)", info.packageName);
        info.launched = true;
        source.setResult(null);
        return source.getTask();
    }
}
