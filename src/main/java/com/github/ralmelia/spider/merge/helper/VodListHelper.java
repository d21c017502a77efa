package com.github.ralmelia.spider.merge.helper;

import com.github.ralmelia.spider.merge.model.RequestParams;

import java.util.List;

public final class VodListHelper {

    public static void addVod(String name, String remarks, String id, String pic, List<RequestParams> list) {
        RequestParams video = new RequestParams();
        video.setVodId(id);
        video.setVodName(name);
        video.setVodPic(pic);
        video.setVodRemarks(remarks);
        list.add(video);
    }
}
