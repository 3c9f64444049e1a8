/*
 * Handles the exit dialog's button click, with behaviour set by the type given at construction: 0
 * shows a short snackbar on the main screen's root layout, and any other value closes the dialog
 * and finishes the viewer activity. host is cast to MainActivity or ViewerActivity according to
 * type, so the two must match or the cast throws ClassCastException.
 */
package dialogs;

import android.content.DialogInterface;

import com.elrevio.hafeziquran.R;
import com.elrevio.hafeziquran.activity.MainActivity;
import com.elrevio.hafeziquran.activity.ViewerActivity;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final AppCompatActivity host;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                // Unlike the viewer branch, this branch never calls dismiss itself.
                MainActivity activity = (MainActivity) host;
                Snackbar snackbar = Snackbar.make(activity.rootLayout, "\u099c\u09be\u09af\u09be\u0995\u09be\u09b2\u09cd\u09b2\u09be\u09b9!", BaseTransientBottomBar.LENGTH_SHORT);
                snackbar.setAction("Action", null);
                int snackbarBackground = ContextCompat.getColor(activity, R.color.snackbarBackground);
                snackbar.getView().setBackgroundColor(snackbarBackground);
                snackbar.show();
                break;

            }
            default:{
                // ViewerActivity dialog listener
                ViewerActivity activity = (ViewerActivity) host;
                // The dialog is dismissed before finish so that it is not left attached to a
                // finishing activity.
                dialog.dismiss();
                activity.finish();
                break;

            }
        }
    }

    public ExitDialogListener(AppCompatActivity host, int type) {
        this.type = type;
        this.host = host;
    }
}
