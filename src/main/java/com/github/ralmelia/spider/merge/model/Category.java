/*
 * Holds one category's name and id, which Gson writes under the keys type_name and type_id.
 */
package com.github.ralmelia.spider.merge.model;

import com.google.gson.annotations.SerializedName;

/** One entry of the host's class list. */
public final class Category {
    @SerializedName("type_name")
    private final String name;
    @SerializedName("type_id")
    private final String id;

    public Category(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
