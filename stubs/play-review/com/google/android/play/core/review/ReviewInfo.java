// Stand-in for Play In-App Review's ReviewInfo (com.google.android.play:review): the token that
// requestReviewFlow gives and launchReviewFlow takes.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
