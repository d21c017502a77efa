package com.github.ralmelia.spider.merge.callbacks;

final class UHolder {

  static volatile UpdateHelper instance = new UpdateHelper();
}
