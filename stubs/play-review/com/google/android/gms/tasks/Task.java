// Stand-in for Play services' Task (com.google.android.gms:play-services-tasks): the result of an
// asynchronous call, with listeners for when it completes.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class Task<TResult> {

    /** The listener runs on the main thread; at once if the task is complete and this is it. */
    @NonNull
    public abstract Task<TResult> addOnCompleteListener(@NonNull OnCompleteListener<TResult> listener);

    public abstract boolean isSuccessful();

    @Nullable
    public abstract TResult getResult();
}
