package com.github.ralmelia.spider.merge.ast;

import com.github.ralmelia.spider.merge.cz.c;

public interface NodeListener extends c {

    void enterBlock();

    void exitBlock();

    void enterValue();

    void exitValue();

    void enterReturn();

    void exitReturn();
}
