// Stand-in for Anko's AnkoInternals (not served by Maven Central): start an activity or service with kotlin.Pair extras.
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

public final class AnkoInternals {

    public static void internalStartActivity(Context ctx, Class<? extends Activity> activity, Pair<String, ?>[] params) {
        ctx.startActivity(createIntent(ctx, activity, params));
    }

    public static ComponentName internalStartService(Context ctx, Class<? extends Service> service, Pair<String, ?>[] params) {
        return ctx.startService(createIntent(ctx, service, params));
    }

    private static Intent createIntent(Context ctx, Class<?> clazz, Pair<String, ?>[] params) {
        Intent intent = new Intent(ctx, clazz);
        for (Pair<String, ?> p : params) {
            String key = p.getFirst();
            Object value = p.getSecond();
            // Other types hit the Serializable cast here, so a non-Serializable Parcelable throws
            // ClassCastException, where Anko stores it as a Parcelable extra.
            if (value instanceof Integer) intent.putExtra(key, (int) (Integer) value);
            else if (value instanceof Long) intent.putExtra(key, (long) (Long) value);
            else if (value instanceof String) intent.putExtra(key, (String) value);
            else if (value instanceof Boolean) intent.putExtra(key, (boolean) (Boolean) value);
            else if (value instanceof Double) intent.putExtra(key, (double) (Double) value);
            else if (value instanceof Float) intent.putExtra(key, (float) (Float) value);
            else intent.putExtra(key, (Serializable) value);
        }
        return intent;
    }
}
