/*
 * Holds the one shared UpdateHelper, created when this class is first loaded.
 */
package com.github.ralmelia.spider.merge.callbacks;

final class UpdateHelperHolder {

  static volatile UpdateHelper instance = new UpdateHelper();
}
