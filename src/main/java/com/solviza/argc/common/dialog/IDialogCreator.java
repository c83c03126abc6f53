/*
 * Factory that DialogCreator delegates loading-dialog creation to once set as proxy.
 */
package com.solviza.argc.common.dialog;

import android.app.Dialog;
import android.content.Context;

public interface IDialogCreator {
    Dialog createLoadingDialog(Context ctx);
}
