// Stand-in for the store's in-app review API, which no registry here serves: what a review
// request hands to the launch.
package com.google.android.play.core.review;

public class ReviewInfo {
}
