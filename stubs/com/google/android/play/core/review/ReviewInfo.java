// Stand-in for Play Core's ReviewInfo: the answer to a review request, marked when its flow is launched.
package com.google.android.play.core.review;

public class ReviewInfo {
    public final String packageName;
    public boolean launched;

    public ReviewInfo(String packageName) {
        this.packageName = packageName;
    }
}
