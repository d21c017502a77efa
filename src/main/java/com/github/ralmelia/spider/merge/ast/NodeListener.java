/*
 * Adds to the parse-tree listener paired enter and exit callbacks, each taking no arguments, for
 * block, value and return.
 */
package com.github.ralmelia.spider.merge.ast;

import org.antlr.v4.runtime.tree.ParseTreeListener;

public interface NodeListener extends ParseTreeListener {

    void enterBlock();

    void exitBlock();

    void enterValue();

    void exitValue();

    void enterReturn();

    void exitReturn();
}
