// Stand-in for the store's in-app review API (play core tasks), which no registry here serves.
package com.google.android.play.core.tasks;

public interface OnCompleteListener<ResultT> {
    void onComplete(Task<ResultT> task);
}
