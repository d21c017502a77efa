package com.github.ralmelia.spider.merge.helper;

import com.github.ralmelia.spider.merge.model.Vod;

import java.util.List;

public final class VodListHelper {

    /**
     * Parameters come as name, remarks, id, pic; each goes to its matching setter, and the new Vod
     * is added to the end of the caller's list.
     */
    public static void addVod(String name, String remarks, String id, String pic, List<Vod> list) {
        Vod video = new Vod();
        video.setVodId(id);
        video.setVodName(name);
        video.setVodPic(pic);
        video.setVodRemarks(remarks);
        list.add(video);
    }
}
