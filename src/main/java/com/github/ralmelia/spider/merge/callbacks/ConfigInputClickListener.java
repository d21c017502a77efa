/*
 * Dialog button listener that holds a store and an input field; a click copies the field's current
 * text into the store's config text through ConfigStore.submitInput.
 */
package com.github.ralmelia.spider.merge.callbacks;

import android.content.DialogInterface;
import android.widget.EditText;

public final class ConfigInputClickListener implements DialogInterface.OnClickListener {

  public final ConfigStore store;
  public final EditText inputField;

  public ConfigInputClickListener(ConfigStore store, EditText inputField) {
    this.store = store;
    this.inputField = inputField;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // The text is read when the button is clicked, so edits made after the listener was built are
    // included.
    ConfigStore.submitInput(store, inputField);
  }
}
