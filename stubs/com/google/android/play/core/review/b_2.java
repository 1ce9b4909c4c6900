// Stand-in for Play Core's ReviewManager: launching the review flow marks the ReviewInfo and completes.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import review.ReviewManagerImpl;

public class b_2 {
    public final ReviewManagerImpl a;

    public b_2(ReviewManagerImpl impl) {
        this.a = impl;
    }

    public Task a(Activity activity, ReviewInfo info) {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        ReviewManagerImpl.logger.info("launchReviewFlow (%s)", info.packageName);
        info.launched = true;
        source.setResult(null);
        return source.getTask();
    }
}
