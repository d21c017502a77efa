package com.github.ralmelia.spider.merge.callbacks;

final class WHolder {

  static volatile ConfigStore instance = new ConfigStore();
}
