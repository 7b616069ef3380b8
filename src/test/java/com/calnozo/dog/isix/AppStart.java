/*
 * A Robolectric run that prints rather than asserts: it builds StartActivity, clicks the positive
 * button of the latest dialog, and then keeps building whichever activity the previous screen
 * started. Each screen's visible texts are printed in view order. The loop ends when a screen
 * starts nothing. The cast to AlertDialog fails if the start screen shows no such dialog.
 */
package com.calnozo.dog.isix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calnozo.dog.isix.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in its host as a person would: agrees to the privacy dialog, then follows each
 * screen that opens and prints the text it shows. Run with {@code mvn test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        print(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Prints the dialog's message before answering it.
        System.out.println("  dialog: " + text(dialog.findViewById(android.R.id.message)));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs work posted by the click, such as navigation after consent,
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null) {
            // Builds each next screen with the intent that started it, so its extras reach it as
            // in the app.
            activity = Robolectric.buildActivity(shadowOf(next).getIntentClass().asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            print(activity);
            next = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void print(Activity activity) {
        System.out.println(activity.getClass().getSimpleName() + ":" + text(activity.getWindow().getDecorView()));
    }

    /**
     * Depth-first walk that emits every shown, non-empty TextView in child order, each in
     * brackets; EditText and Button extend TextView, so their text appears too.
     */
    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        // isShown is false for a view that is itself hidden or sits under a hidden parent, so
        // those texts are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
