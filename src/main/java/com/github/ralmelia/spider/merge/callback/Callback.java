package com.github.ralmelia.spider.merge.callback;

/** Receives a spider's result text. */
public interface Callback {

    void onResult(String text);
}
