/*
 * Builds the JSON text the host reads. Each static factory fills only the fields its answer needs,
 * then serialises itself with Gson, whose default leaves out null fields. A list answer therefore
 * carries only "list", and a home answer carries "class" and "list". For example, listResult of an
 * empty list gives {"list":[]}.
 */
package com.github.ralmelia.spider.merge.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/** The host's JSON result: class list, video list, or a play address. */
public final class ResultBuilder {
    @SerializedName("class")
    private List<Category> classes;
    private List<Vod> list;
    private Integer parse;
    private String url;

    public static String homeResult(List<Category> classes, List<Vod> videos) {
        ResultBuilder result = new ResultBuilder();
        result.classes = classes;
        result.list = videos;
        return result.toString();
    }

    public static String listResult(List<Vod> videos) {
        ResultBuilder result = new ResultBuilder();
        result.list = videos;
        return result.toString();
    }

    public static String detailResult(Vod video) {
        return listResult(Collections.singletonList(video));
    }

    /** A direct play address: the host plays it without parsing. */
    public void setUrl(String url) {
        // Setting parse beside url makes the answer serialise as {"parse":0,"url":...}, since
        // classes and list stay null and are dropped.
        this.parse = 0;
        this.url = url;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
