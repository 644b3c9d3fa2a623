package com.evdavo.android.core.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.evdavo.android.core.R;

/**
 * Utilities to be used when displaying a dialog box
 */
public class AlertDialogUtil {

    /**
     * Static helpers only, so the class is never instantiated.
     */
    private AlertDialogUtil() {
    }

    /**
     * Finishes the activity once the dialog is cancelled, whether by its OK button or by a back
     * press.
     */
    public static AlertDialog showDefaultConnectionErrorAndFinish(Activity activity) {
        return showDefaultConnectionError(activity, activity::finish);
    }

    /**
     * Common error dialog box for connection issues
     */
    public static AlertDialog showDefaultConnectionError(Activity activity, Runnable completion) {

        return showDialog(
                activity,
                activity.getResources().getString(R.string.error_could_not_connect_to_server),
                activity.getResources().getString(R.string.msg_ttl_connection_error),
                completion);
    }

    /**
     * With finishActivity true this behaves like the one-argument overload. With false, closing
     * the dialog does nothing further.
     */
    public static AlertDialog showDefaultConnectionErrorAndFinish(Activity activity, final boolean finishActivity) {
        return showDialog(
                activity,
                activity.getResources().getString(R.string.error_could_not_connect_to_server),
                activity.getResources().getString(R.string.msg_ttl_connection_error),
                () -> {
                    if (finishActivity) {
                        activity.finish();
                    }
                });
    }

    /**
     * Common error dialog box for general error
     *
     * @param activity The activity to display the dialog
     * @param message  The message we want to show the user
     */
    public static AlertDialog showErrorDialog(Activity activity, String message) {
        // A null completion means nothing runs when the dialog closes.
        return showErrorDialog(activity, message, null);
    }

    /**
     * Helper method used to display an error dialog
     *
     * @param activity The activity to show this dialog in
     * @param message  The message we want to show the user
     */
    public static AlertDialog showErrorDialog(Activity activity, String message, Runnable completion) {
        // The title always comes from the msg_ttl_error string resource.
        return showDialog(activity, message, StringResourceUtil.getString(activity, R.string.msg_ttl_error), completion);
    }

    /**
     * Shows a prompt dialog without a dismiss action
     */
    public static AlertDialog showPromptDialog(Activity activity,
                                               String message,
                                               String title,
                                               String positiveText,
                                               String negativeText,
                                               Runnable positiveAction,
                                               Runnable cancelAction) {
        // Passes no dismiss listener.
        return showPromptDialog(activity, message, title, positiveText, negativeText, positiveAction, cancelAction, null);
    }

    /**
     * Generic error if other error checking was ok but something else went really wrong the UI
     */
    public static AlertDialog showGenericErrorDialog(Activity activity) {
        // No completion is given, so the activity stays open after the dialog closes.
        return showDialog(
                activity,
                activity.getResources().getString(R.string.error_unexpected),
                activity.getResources().getString(R.string.msg_ttl_error));
    }


    /**
     * Shows a basic dialog
     *
     * @param activity The activity to show the dialog in
     * @param message  The general message for the dialog
     * @param title    The title for the dialog
     */
    public static AlertDialog showDialog(Activity activity, String message, String title) {
        return showDialog(activity, message, title, null);
    }

    /**
     * Shows a basic dialog
     *
     * @param activity The activity to show the dialog in
     * @param message  The general message for the dialog
     * @param title    The title for the dialog
     */
    public static AlertDialog showDialog(Activity activity, String message, String title, Runnable completion) {

        // Displays the dialog
        AlertDialog.Builder dialog = getDefaultAlertDialogBuilder(activity);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIcon(android.R.drawable.ic_dialog_alert);
        // OK calls cancel() instead of dismiss(), so the cancel listener handles both OK and back
        // press. The completion therefore lives in one place.
        dialog.setNeutralButton(R.string.btn_ok, (dialogInterface, id) -> dialogInterface.cancel());

        // The completion runs only on cancel. A plain dismiss() elsewhere skips it.
        dialog.setOnCancelListener(dialogInterface -> {
            if (completion != null) {
                completion.run();
            }
        });

        return dialog.show();
    }

    /**
     * Shows a basic dialog
     *
     * @param activity The activity to show the dialog in
     * @param message  The general message for the dialog
     * @param title    The title for the dialog
     */
    public static AlertDialog showOKCancelDialog(Activity activity,
                                                 String message,
                                                 String title,
                                                 Runnable okAction,
                                                 Runnable cancelAction) {

        // Displays the dialog
        AlertDialog.Builder dialog = getDefaultAlertDialogBuilder(activity);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIcon(android.R.drawable.ic_dialog_info);

        // OK dismisses rather than cancels, so the cancel listener does not fire and only
        // okAction runs.
        dialog.setPositiveButton(R.string.btn_ok, (dialogInterface, id) -> {

            dialogInterface.dismiss();

            if (okAction != null) {
                okAction.run();
            }
        });

        // Cancel and a back press reach cancelAction through this listener.
        dialog.setNegativeButton(R.string.btn_cancel, (dialogInterface, id) -> dialogInterface.cancel());

        dialog.setOnCancelListener(dialogInterface -> {
            if (cancelAction != null) {
                cancelAction.run();
            }
        });

        return dialog.show();
    }

    /**
     * Shows a dialog with optional positive and negative options. If the user selects the positive option,
     * <code>positiveAction</code> will run. Cancelling the dialog runs <code>cancelAction</code>.
     *
     * @param activity        The activity to show the dialog in
     * @param message         The general message for the dialog
     * @param title           The title for the dialog
     * @param positiveText    The positive option text or null if we don't want a positive option
     * @param negativeText    The negative option text or null if we don't want a negative option
     * @param positiveAction  The action to perform if we select the positive option
     * @param cancelAction    The action to perform if we select the negative option
     * @param dismissListener The action to perform on dismissal
     */
    public static AlertDialog showPromptDialog(Activity activity,
                                               String message,
                                               String title,
                                               String positiveText,
                                               String negativeText,
                                               final Runnable positiveAction,
                                               Runnable cancelAction,
                                               final Runnable dismissListener) {

        // Displays the dialog
        AlertDialog.Builder promptDialog = getDefaultAlertDialogBuilder(activity);
        promptDialog.setTitle(title);
        promptDialog.setMessage(message);
        promptDialog.setIcon(android.R.drawable.ic_dialog_info);

        // A null positiveText means no positive button. The dialog can then close only through the
        // negative button, a cancel or a dismiss.
        if (positiveText != null) {
            promptDialog.setPositiveButton(positiveText, (dialogInterface, id) -> {
                // Uses dismiss() instead of cancel(), so cancelAction does not run on this path,
                // while dismissListener still does.
                dialogInterface.dismiss();

                if (positiveAction != null) {
                    positiveAction.run();
                }
            });
        }

        if (negativeText != null) {
            // The negative button cancels, so it runs cancelAction and then dismissListener.
            promptDialog.setNegativeButton(negativeText, (dialogInterface, id) -> dialogInterface.cancel());
        }

        promptDialog.setOnCancelListener(dialogInterface -> {
            if (cancelAction != null) {
                cancelAction.run();
            }
        });

        // Runs on every close, whether by the positive button, the negative button or a back
        // press.
        promptDialog.setOnDismissListener(dialogInterface -> {
            if (dismissListener != null) {
                dismissListener.run();
            }
        });

        return promptDialog.show();
    }

    public static AlertDialog.Builder getDefaultAlertDialogBuilder(Activity context) {
        // Every helper here shares the TSLAlertDialog style, so changing it restyles all of them.
        return new AlertDialog.Builder(context, R.style.TSLAlertDialog);
    }
}
