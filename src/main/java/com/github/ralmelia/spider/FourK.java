package com.github.ralmelia.spider;

import android.content.Context;
import android.text.TextUtils;

import com.github.ralmelia.crawler.Spider;
import com.github.ralmelia.spider.merge.html.HtmlParser;
import com.github.ralmelia.spider.merge.model.Category;
import com.github.ralmelia.spider.merge.model.RequestParams;
import com.github.ralmelia.spider.merge.attribute.AttributeReader;
import com.github.ralmelia.spider.merge.text.TextReader;
import com.github.ralmelia.spider.merge.dom.Document;
import com.github.ralmelia.spider.merge.dom.Element;
import com.github.ralmelia.spider.merge.decode.StringDecoder;
import com.github.ralmelia.spider.merge.helper.VodListHelper;
import com.github.ralmelia.spider.merge.callbacks.StringUtil;
import com.github.ralmelia.spider.merge.callbacks.RegexUtil;
import com.github.ralmelia.spider.merge.callbacks.TextUtil;
import com.github.ralmelia.spider.merge.net.HttpClient;
import com.github.ralmelia.spider.merge.model.ResultBuilder;

import java.net.URLEncoder;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;

import org.json.JSONArray;

public class FourK extends Spider {

    private String baseUrl;

    @Override
    public void init(Context context, String extend) {
        if (!extend.isEmpty()) baseUrl = extend;
    }

    @Override
    public String homeContent(boolean filter) {
        List<String> ts = Arrays.asList();
        List<String> id = Arrays.asList();
        ArrayList<Category> classes = new ArrayList<>();
        for (int i = 0; i < ts.size(); i++) classes.add(new Category(ts.get(i), id.get(i)));
        String string = StringUtil.appendDecoded(new byte[]{}, new byte[]{}, new StringBuilder().append(baseUrl));
        String html = HttpClient.get(string, getHeaders());
        Document doc = HtmlParser.parse(html);

        List<RequestParams> requestParamsList = parseVideoList(doc);
        List<RequestParams> videos = requestParamsList.size() > 6
                ? requestParamsList.subList(0, 6)
                : requestParamsList;
        return ResultBuilder.homeResult(classes, videos);
    }

    @Override
    public String categoryContent(String tid, String pg, boolean filter, HashMap<String, String> extend) {
        String string = baseUrl + String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tid, pg);
        String html = HttpClient.get(string, getHeaders());
        Document doc = HtmlParser.parse(html);
        List<RequestParams> requestParams = parseVideoList(doc);
        return ResultBuilder.listResult(requestParams);
    }

    @Override
    public String detailContent(List<String> ids) throws Exception {
        String html = HttpClient.get(ids.get(0), getHeaders());
        Document doc = HtmlParser.parse(html);
        String vodName = doc.select(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .attr(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String vodPic = doc.select(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .attr(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String year = TextReader.read(new byte[]{}, new byte[]{}, doc);
        String area = TextReader.read(new byte[]{}, new byte[]{}, doc);
        String actor = TextReader.read(new byte[]{}, new byte[]{}, doc);
        String content = StringDecoder.decode(new byte[]{}, new byte[]{})
                + (doc.select(StringDecoder.decode(new byte[]{}, new byte[]{}))).text();
        String playPath = "";
        if (ids.get(0).contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String playFrom = "";
            AbstractCollection<Element> sources = doc.select(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ArrayList<String> pageUrls = new ArrayList<>();

            ArrayList<String> playFroms = new ArrayList<>();
            ArrayList<String> playUrls = new ArrayList<>();
            RequestParams video = new RequestParams();
            for (Element it : sources) {
                if (it.select(StringDecoder.decode(new byte[]{}, new byte[]{})).isEmpty()) {
                    playFrom = StringDecoder.decode(new byte[]{}, new byte[]{})
                            + AttributeReader.read(new byte[]{}, new byte[]{}, it)
                            .concat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    pageUrls.add(it.select(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .attr(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    playFroms.add(playFrom);
                } else {
                    playFroms.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    for (Element its : it.select(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        String text = its.select(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .attr(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String attrString = AttributeReader.read(new byte[]{}, new byte[]{}, its);
                        StringBuilder episode = StringUtil.newBuilder(attrString);
                        TextUtil.appendDecodedText(new byte[]{}, new byte[]{}, episode, text);
                        playUrls.add(episode.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    }
                }

            }
            for (String pageUrl : pageUrls) {
                String page = HttpClient.get(pageUrl, getHeaders());
                Matcher matcher = RegexUtil.matcher2(new byte[]{}, new byte[]{}, page);
                String name = matcher.find() ? matcher.group(1) : "";
                Matcher listMatcher = RegexUtil.matcher2(new byte[]{}, new byte[]{}, page);
                String listJson = listMatcher.find() ? listMatcher.group(1) : "";
                JSONArray items = new JSONArray(listJson);
                StringBuilder label = new StringBuilder();
                for (int index = 0; index < items.length(); index++) {
                    boolean last = index == (items.length() - 1);
                    String separator = last ? "" : StringDecoder.decode(new byte[]{}, new byte[]{});
                    label.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    label.append(index + 1);
                    TextUtil.appendDecodedText(new byte[]{}, new byte[]{}, label, name);
                    label.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    label.append(index).append(separator);
                }
                playUrls.add(label.toString());
            }
            video.setVodId(ids.get(0));

            video.setVodName(vodName);
            video.setVodPic(vodPic);
            video.setVodName(vodName);

            video.setVodYear(year);
            video.setVodArea(area);
            video.setVodActor(actor);

            video.setVodContent(content);

            if (!playUrls.isEmpty() && playUrls.get(0).contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // entries already carry their own separator; drop the trailing one
                String joined = TextUtils.join("", playUrls);
                video.setVodPlayUrl(joined.substring(0, joined.length() - 1));
            } else {
                String joined = TextUtils.join(StringDecoder.decode(new byte[]{}, new byte[]{}), playUrls);
                video.setVodPlayUrl(joined);
            }
            video.setVodPlayFrom(TextUtils.join(StringDecoder.decode(new byte[]{}, new byte[]{}), playFroms));

            return ResultBuilder.detailResult(video);
        } else {
            playPath = HtmlParser.parse(html).select(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .attr(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Matcher matcher = RegexUtil.matcher2(new byte[]{}, new byte[]{}, html);
            String playData = matcher.find() ? matcher.group(1) : "";
            String response = HttpClient.fetch(StringDecoder.toJson(playData)
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    + playPath + StringDecoder.decode(new byte[]{}, new byte[]{}));
            String playUrl = StringDecoder.toJson(response)
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestParams video = new RequestParams();

            video.setVodId(ids.get(0));
            video.setVodPic(vodPic);
            video.setVodName(vodName);
            video.setVodYear(year);
            video.setVodArea(area);
            video.setVodContent(content);
            video.setVodActor(actor);
            video.setVodPlayFrom(StringDecoder.decode(new byte[]{}, new byte[]{}));
            video.setVodPlayUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + playUrl);
            return ResultBuilder.detailResult(video);
        }


    }

    @Override
    public String searchContent(String key, boolean quick) {
        String string = baseUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(key);
        String html = HttpClient.get(string, getHeaders());
        Document doc = HtmlParser.parse(html);
        AbstractCollection<Element> cards = doc.select(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ArrayList<RequestParams> videos = new ArrayList<>();
        for (Element card : cards) {
            String vodId = card.select(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .attr(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String vodPic = AttributeReader.read(new byte[]{}, new byte[]{}, card);
            String vodName = card.select(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .attr(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String vodRemarks = AttributeReader.read(new byte[]{}, new byte[]{}, card);
            VodListHelper.addVod(vodName, vodRemarks, vodId, vodPic, videos);
        }
        return ResultBuilder.listResult(videos);
    }

    @Override
    public String playerContent(String flag, String id, List<String> vipFlags) {
        String code = HttpClient.get(id, getHeaders());
        Matcher matcher = RegexUtil.matcher2(new byte[]{}, new byte[]{}, code);
        String url = matcher.find() ? matcher.group(0) : "";
        ResultBuilder jsonRes = new ResultBuilder();
        jsonRes.setUrl(url);
        return jsonRes.toString();
    }

    private HashMap<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return headers;
    }

    // candidate list selectors, tried in order until one matches
    private static final String[] Label = new String[]{
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{})};
    private List<RequestParams> parseVideoList(Document document) {
        ArrayList<RequestParams> requestParamsList = new ArrayList<>();
        for (String selector : Label) {
            AbstractCollection<Element> resH = document.select(selector);
            if (!resH.isEmpty()) {
                ArrayList<RequestParams> videos = new ArrayList<>();
                for (Element e : resH) {
                    String id = e.select(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .attr(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String vod_pic = AttributeReader.read(new byte[]{}, new byte[]{}, e);
                    String vod_remarks = AttributeReader.read(new byte[]{}, new byte[]{}, e);
                    String vod_name = e.select(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .attr(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    VodListHelper.addVod(vod_name, vod_remarks, id, vod_pic, videos);
                }
                requestParamsList.addAll(videos);
                return requestParamsList;
            }
        }
        return requestParamsList;
    }
}
