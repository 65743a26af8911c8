/*
 * Requests several runtime permissions as one batch. The input is a String array, and the output
 * is a map from each permission name to whether it was granted. getSynchronousResult answers at
 * once for an empty array or when every permission is already held. Otherwise createIntent packs
 * the array into a request Intent, and parseResult later pairs the returned names with their grant
 * codes.
 */
package app.activity.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class RequestMultiplePermissionsContract extends ActivityResultContract {
  @Override
  public Intent createIntent(Context context, Object o) {
    String[] input = (String[]) o;
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(input, "input");
    // The array travels under the same extra key that parseResult reads the names back from.
    Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
    return intent;
  }

  @Override
  public SyncResult getSynchronousResult(Context context, Object o) {
    String[] input = (String[]) o;
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(input, "input");
    // An empty request completes at once with the empty map and launches nothing.
    if (input.length == 0) {
      return new SyncResult<>(MapsKt.emptyMap());
    }
    // Only answer synchronously when every permission is already granted
    boolean allGranted = true;
    for (String permission : input) {
      // The scan stops at the first permission not held, so later entries are not checked.
      if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
        allGranted = false;
        break;
      }
    }
    if (!allGranted) {
      return null;
    }
    int mapCapacity = MapsKt.mapCapacity(input.length);
    // Whatever mapCapacity returns is raised to at least 16 buckets.
    if (mapCapacity < 16) {
      mapCapacity = 16;
    }
    // The LinkedHashMap keeps the request order, and a duplicate name collapses into a single key.
    LinkedHashMap granted = new LinkedHashMap(mapCapacity);
    for (String element : input) {
      granted.put(element, true);
    }
    return new SyncResult<>(granted);
  }


  @Override
  public Object parseResult(int resultCode, Intent intent) {
    // A cancelled result, or one without data, yields the empty value.
    if (resultCode == Activity.RESULT_OK && intent != null) {
      String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
      int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
      // If either array is absent, the result is the empty map rather than a partial one.
      if (grantResults == null || permissions == null) {
        return MapsKt.emptyMap();
      }
      ArrayList<Boolean> grants = new ArrayList<>(grantResults.length);
      for (int grantResult : grantResults) {
        // A code counts as true only when it equals PERMISSION_GRANTED, so any other code is
        // false.
        grants.add(grantResult == PackageManager.PERMISSION_GRANTED);
      }
      // Null names are dropped, which can shift the pairing. With names [a, null, b] and grants
      // [true, false, true], the result is a=true and b=false.
      ArrayList<String> names = new ArrayList<>();
      for (String str : permissions) {
        if (str != null) {
          names.add(str);
        }
      }
      Iterator nameIterator = names.iterator();
      Iterator grantIterator = grants.iterator();
      ArrayList<Pair> pairs = new ArrayList<>(Math.min(CollectionsKt.collectionSizeOrDefault(names, 10), CollectionsKt.collectionSizeOrDefault(grants, 10)));
      // Pairing stops at the shorter list, so surplus names or codes are discarded. For example,
      // three names and two codes give two entries.
      while (nameIterator.hasNext() && grantIterator.hasNext()) {
        pairs.add(new Pair(nameIterator.next(), grantIterator.next()));
      }
      // For a repeated name, toMap keeps the later pair's value.
      return MapsKt.toMap((Iterable) pairs);
    }
    return MapsKt.emptyMap();
  }
}
