/*
 * Holds one DialogHelper, created eagerly when this class is initialized.
 */
package com.github.ralmelia.spider.merge.callbacks;

final class DialogHelperHolder {

  static volatile DialogHelper instance = new DialogHelper();
}
