/*
 * Base for an Intent-driven request. createIntent builds the Intent for an input, and parseResult
 * turns the returned code and Intent into the output.
 */
package app.activity.contract;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityResultContract<I, O> {
  public abstract Intent createIntent(Context context, I input);

  public SyncResult<O> getSynchronousResult(Context context, I input) {
    Intrinsics.checkNotNullParameter(context, "context");
    // By default no input gets an immediate answer, so a launch is always needed.
    return null;
  }

  public abstract O parseResult(int resultCode, Intent intent);

  public static final class SyncResult<T> {
    public final T value;

    public SyncResult(T value) {
      this.value = value;
    }
  }
}
