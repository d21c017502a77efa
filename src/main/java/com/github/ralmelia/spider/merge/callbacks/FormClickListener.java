/*
 * Dialog click listener that, on any button click, passes its DialogHelper and the two EditText
 * fields to DialogHelper.submitForm, ignoring the dialog and the button index.
 */
package com.github.ralmelia.spider.merge.callbacks;

import android.content.DialogInterface;
import android.widget.EditText;

public final class FormClickListener implements DialogInterface.OnClickListener {

  public final DialogHelper dialog;
  public final EditText keyInput;
  public final EditText valueInput;

  public FormClickListener(DialogHelper dialog, EditText keyInput, EditText valueInput) {
    this.dialog = dialog;
    this.keyInput = keyInput;
    this.valueInput = valueInput;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // The qualifier this is needed here because the parameter named dialog shadows the field of
    // the same name.
    DialogHelper.submitForm(this.dialog, keyInput, valueInput);
  }
}
