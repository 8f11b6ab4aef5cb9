/*
 * Returns unbuilt MaterialDialog builders for a generic error dialog and an indeterminate progress
 * dialog, so callers can add buttons or callbacks before showing them.
 */
package com.vallavel.app.helpers;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.vallavel.app.R;

public class DialogHelper {

    public static MaterialDialog.Builder getGenericErrorDialog(Activity activity) {
        return new MaterialDialog.Builder(activity)
                .title(R.string.rad_dialog_error_title)
                .content(R.string.rad_dialog_error_content)
                .positiveText(android.R.string.ok);
    }

    public static MaterialDialog.Builder getProgressDialog(Activity activity) {
        // progress(true, 0) makes the progress indeterminate, so the maximum of 0 is not used.
        return new MaterialDialog.Builder(activity)
                .progress(true, 0)
                .content(R.string.rad_dialog_progress_content);
    }
}
