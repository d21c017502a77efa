/*
 * Holds the one DialogController instance, created when this class is first loaded.
 */
package com.github.ralmelia.spider.merge.common;

final class DialogControllerHolder {
    static final DialogController INSTANCE = new DialogController();
}
