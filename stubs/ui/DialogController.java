// Stand-in for androidx.appcompat AlertController: a dialog button, the handler its clicks are posted to, and the dialog.
package ui;

import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Button;

public final class DialogController {
    public Button button;
    public Handler handler;
    public DialogInterface dialog;
}
