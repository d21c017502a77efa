/*
 * Holds one LoaderHelper, created eagerly when this class is initialized.
 */
package com.github.ralmelia.spider.merge.callbacks;

final class LoaderHelperHolder {

  static volatile LoaderHelper instance = new LoaderHelper();
}
