package com.github.ralmelia.spider.merge.bean;

/** One setting item: its title, key, input type and default value. */
public final class RequestParams {
    public final String title;
    public final String key;
    public final String type;
    public final String value;

    public RequestParams(String title, String key, String type, String value) {
        this.title = title;
        this.key = key;
        this.type = type;
        this.value = value;
    }
}
