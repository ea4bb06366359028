/*
 * Stand-in for Google Play services' OnCompleteListener (only the members the SDK calls).
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
