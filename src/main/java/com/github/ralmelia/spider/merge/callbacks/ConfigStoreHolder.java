/*
 * Holds the one shared ConfigStore, created when this class is first loaded.
 */
package com.github.ralmelia.spider.merge.callbacks;

final class ConfigStoreHolder {

  static volatile ConfigStore instance = new ConfigStore();
}
