/*
 * Contract whose input is the Intent to launch. The result code and returned Intent come back
 * unchanged, wrapped in an ActivityResult.
 */
package app.activity.contract;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResult;

public final class PassThroughIntentContract extends ActivityResultContract {
  @Override
  public Intent createIntent(Context context, Object o) {
    // A non-Intent input throws ClassCastException here, before the null checks run.
    Intent input = (Intent) o;
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(input, "input");
    return input;
  }

  @Override
  public Object parseResult(int resultCode, Intent intent) {
    return new ActivityResult(resultCode, intent);
  }
}
