package com.github.ralmelia.spider.merge.callbacks;

final class LHolder {

  static volatile LoaderHelper instance = new LoaderHelper();
}
