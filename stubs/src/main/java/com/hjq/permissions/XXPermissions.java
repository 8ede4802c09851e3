// Stand-in for XXPermissions (com.hjq.permissions, not served here). request() answers at once when
// every permission is already granted; otherwise it asks through the activity's permission request
// (ActivityResultRegistry, RequestMultiplePermissions) and answers with its result. Outside a
// ComponentActivity the permissions not granted count as denied.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * request() gathers the permissions not yet granted and asks for them once under a fresh registry
 * key; answer() then splits the full list into granted and denied for the callback.
 */
public final class XXPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) this.permissions.add(permission);
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) missing.add(permission);
        }
        Activity activity = activityOf(context);
        if (missing.isEmpty() || !(activity instanceof ComponentActivity)) {
            answer(activity, missing, callback);
            return;
        }
        // The one-slot array lets the result lambda reach its own launcher and unregister it, so
        // no registry entry is left behind.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "XXPermissions#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    List<String> denied = new ArrayList<>();
                    for (String permission : permissions) {
                        if (!isGranted(context, permission) && !Boolean.TRUE.equals(result.get(permission))) denied.add(permission);
                    }
                    answer(activity, denied, callback);
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void answer(Activity activity, List<String> denied, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) {
            // This is true only when there is an activity and no denied permission still asks for
            // a rationale.
            boolean doNotAskAgain = activity != null;
            for (String permission : denied) {
                if (activity == null || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) doNotAskAgain = false;
            }
            callback.onDenied(denied, doNotAskAgain);
        }
    }
}
