/*
 * Builds the app's alert dialogs on the given activity and shows them straight away, so the caller
 * gets nothing back to keep. Both dialogs use the appcompat builder with string resources for
 * their titles and messages.
 */
package com.lorsaria.rto.vehiclenumberfinder.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.lorsaria.rto.vehiclenumberfinder.R;

/**
 * The app's dialogs.
 */
public class DialogHelper {

    public static void showNoInternetDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.no_internet_title)
                .setMessage(R.string.no_internet_msg)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Tells of the newer version; its update button closes the dialog and runs onUpdate.
     */
    public static void showUpdateDialog(Activity activity, String version, final View.OnClickListener onUpdate) {
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.update_title)
                .setMessage(activity.getString(R.string.update_msg, version))
                .setPositiveButton(R.string.update, null)
                .setNegativeButton(R.string.later, null)
                .show();
        // This view listener takes the place of the dialog's own handling, so this code must
        // dismiss the dialog itself. It dismisses first and then calls onUpdate.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            dialog.dismiss();
            onUpdate.onClick(v);
        });
    }
}
