/*
 * Wraps an AlertDialog.Builder so callers can chain addItems and show; the listener gets the
 * tapped position, which is also the index in the list passed in.
 */
package com.calnozo.dog.isix.view;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.calnozo.dog.isix.entity.ChoiceModel;

import java.util.List;

/**
 * A list of choices by title; a tap hands the chosen index to the listener.
 */
public final class ChoiceDialog {
    private final AlertDialog.Builder builder;

    public ChoiceDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public ChoiceDialog addItems(List<ChoiceModel> items, DialogInterface.OnClickListener listener) {
        // Titles are copied in list order, so dialog position i maps back to items.get(i); an
        // empty list gives a dialog with no rows.
        String[] titles = new String[items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = items.get(i).getTitle();
        }
        builder.setItems(titles, listener);
        return this;
    }

    public void show() {
        // Each call creates and shows a new dialog from the same builder.
        builder.show();
    }
}
