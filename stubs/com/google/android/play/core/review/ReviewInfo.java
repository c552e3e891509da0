// Stand-in for Play in-app review's ReviewInfo (not served here): a review flow with nothing to show.
package com.google.android.play.core.review;

public final class ReviewInfo {
}
