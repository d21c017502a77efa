package com.github.ralmelia.spider.merge.callbacks;

final class FHolder {

  static volatile DialogHelper instance = new DialogHelper();
}
