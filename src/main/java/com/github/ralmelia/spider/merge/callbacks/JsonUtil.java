/*
 * Static helpers: one parses JSON into the given class with a new Gson instance, and the other
 * appends a RequestParams built from four strings to a list.
 */
package com.github.ralmelia.spider.merge.callbacks;

import com.github.ralmelia.spider.merge.bean.RequestParams;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class JsonUtil {

  public static Object fromJson(String json, Class clz) {
    return new Gson().fromJson(json, clz);
  }

  public static void addItem(
      String title, String key, String type, String defVal, ArrayList list) {
    list.add(new RequestParams(title, key, type, defVal));
  }
}
