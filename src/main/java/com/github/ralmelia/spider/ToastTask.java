package com.github.ralmelia.spider;

/**
 * Posted by Init.show: shows its text as a toast on the main thread.
 */
final class ToastTask implements Runnable {
    private final String text;

    ToastTask(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        Init.showToast(text);
    }
}
