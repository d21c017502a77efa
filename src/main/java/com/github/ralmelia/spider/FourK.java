/*
 * Scrapes a video website into the result strings a Spider host expects: the home listing,
 * category pages, search, detail and playback. Each entry point fetches a page with HttpClient.get
 * using the headers from getHeaders, parses it with HtmlParser, and reads fields through
 * selectors, attribute readers and regular expressions built from byte arrays at run time.
 * homeContent and categoryContent share parseVideoList, which tries several list selectors in
 * turn. The URL-building methods read baseUrl, so init must run first. detailContent takes one of
 * two paths, chosen by a marker in the detail id.
 */
package com.github.ralmelia.spider;

import android.content.Context;
import android.text.TextUtils;

import com.github.ralmelia.crawler.Spider;
import com.github.ralmelia.spider.merge.html.HtmlParser;
import com.github.ralmelia.spider.merge.model.Category;
import com.github.ralmelia.spider.merge.model.Vod;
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

    /**
     * Set only by init; homeContent, categoryContent and searchContent prepend it to every request
     * URL.
     */
    private String baseUrl;

    @Override
    public void init(Context context, String extend) {
        // An empty extend leaves baseUrl at its previous value.
        if (!extend.isEmpty()) baseUrl = extend;
    }

    @Override
    public String homeContent(boolean filter) {
        // Both lists are built with no arguments, so the loop adds nothing and classes stays
        // empty; if they are filled, they must have the same length because names and ids are
        // paired by index.
        List<String> typeNames = Arrays.asList();
        List<String> typeIds = Arrays.asList();
        ArrayList<Category> classes = new ArrayList<>();
        for (int i = 0; i < typeNames.size(); i++) classes.add(new Category(typeNames.get(i), typeIds.get(i)));
        // The home URL is baseUrl followed by whatever suffix StringUtil.appendDecoded adds to the
        // builder.
        String url = StringUtil.appendDecoded(new byte[]{}, new byte[]{}, new StringBuilder().append(baseUrl));
        String html = HttpClient.get(url, getHeaders());
        Document doc = HtmlParser.parse(html);

        List<Vod> vodList = parseVideoList(doc);
        // Caps the home list at six: 10 parsed videos give indexes 0 to 5, while 4 parsed videos
        // are all kept. subList returns a view backed by vodList, not a copy.
        List<Vod> videos = vodList.size() > 6
                ? vodList.subList(0, 6)
                : vodList;
        return ResultBuilder.homeResult(classes, videos);
    }

    @Override
    public String categoryContent(String tid, String pg, boolean filter, HashMap<String, String> extend) {
        // The decoded string is a String.format template that receives tid first and pg second,
        // and the result is appended to baseUrl.
        String url = baseUrl + String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tid, pg);
        String html = HttpClient.get(url, getHeaders());
        Document doc = HtmlParser.parse(html);
        List<Vod> videos = parseVideoList(doc);
        return ResultBuilder.listResult(videos);
    }

    @Override
    public String detailContent(List<String> ids) throws Exception {
        // Only the first id is used, and it is fetched as given, so the list and search methods
        // must supply fetchable detail addresses as ids.
        String html = HttpClient.get(ids.get(0), getHeaders());
        Document doc = HtmlParser.parse(html);
        String vodName = doc.select(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .attr(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String vodPic = doc.select(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .attr(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Year, area and actor each come from TextReader.read applied to the whole document.
        String year = TextReader.read(new byte[]{}, new byte[]{}, doc);
        String area = TextReader.read(new byte[]{}, new byte[]{}, doc);
        String actor = TextReader.read(new byte[]{}, new byte[]{}, doc);
        // The description is a decoded prefix followed by the text of the selected element.
        String content = StringDecoder.decode(new byte[]{}, new byte[]{})
                + (doc.select(StringDecoder.decode(new byte[]{}, new byte[]{}))).text();
        String playPath = "";
        // Ids containing the decoded marker take the multi-source path; all others take the
        // single-link path in the else branch.
        if (ids.get(0).contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String playFrom = "";
            AbstractCollection<Element> sources = doc.select(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ArrayList<String> pageUrls = new ArrayList<>();

            ArrayList<String> playFroms = new ArrayList<>();
            ArrayList<String> playUrls = new ArrayList<>();
            Vod video = new Vod();
            // A source without the nested match is a linked page: its label goes to playFroms and
            // its link is queued in pageUrls for fetching after this loop. Any other source adds a
            // decoded label and one playUrls element per entry. Inline entries therefore reach
            // playUrls before every page-derived group.
            for (Element source : sources) {
                if (source.select(StringDecoder.decode(new byte[]{}, new byte[]{})).isEmpty()) {
                    // playFrom is overwritten on every linked source, and each value is stored in
                    // playFroms before the next overwrite.
                    playFrom = StringDecoder.decode(new byte[]{}, new byte[]{})
                            + AttributeReader.read(new byte[]{}, new byte[]{}, source)
                            .concat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    pageUrls.add(source.select(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .attr(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    playFroms.add(playFrom);
                } else {
                    playFroms.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Each entry becomes one string: the entry's attribute, then the link
                    // attribute appended through TextUtil.appendDecodedText, then a decoded
                    // terminator.
                    for (Element entry : source.select(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        String text = entry.select(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .attr(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String attrString = AttributeReader.read(new byte[]{}, new byte[]{}, entry);
                        StringBuilder episode = StringUtil.newBuilder(attrString);
                        TextUtil.appendDecodedText(new byte[]{}, new byte[]{}, episode, text);
                        playUrls.add(episode.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    }
                }

            }
            // Pages are fetched one at a time, and each adds exactly one element to playUrls.
            for (String pageUrl : pageUrls) {
                String page = HttpClient.get(pageUrl, getHeaders());
                Matcher matcher = RegexUtil.matcher(new byte[]{}, new byte[]{}, page);
                String name = matcher.find() ? matcher.group(1) : "";
                Matcher listMatcher = RegexUtil.matcher(new byte[]{}, new byte[]{}, page);
                // With no match listJson is "", and org.json's JSONArray constructor throws
                // JSONException on that, which leaves detailContent through its throws clause.
                String listJson = listMatcher.find() ? listMatcher.group(1) : "";
                JSONArray items = new JSONArray(listJson);
                StringBuilder label = new StringBuilder();
                // Only the array's length is used, never its items. Three items give numbers 1/0,
                // 2/1 and 3/2, that is the 1-based count before the name and the 0-based index
                // after it, with a separator after the first two only.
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

            video.setVodYear(year);
            video.setVodArea(area);
            video.setVodActor(actor);

            video.setVodContent(content);

            // substring removes exactly one character, so the terminator added at the end of each
            // entry must be one character long. An empty playUrls fails the first test and goes to
            // the delimiter join instead.
            if (!playUrls.isEmpty() && playUrls.get(0).contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // entries already carry their own separator; drop the trailing one
                String joined = TextUtils.join("", playUrls);
                video.setVodPlayUrl(joined.substring(0, joined.length() - 1));
            } else {
                String joined = TextUtils.join(StringDecoder.decode(new byte[]{}, new byte[]{}), playUrls);
                video.setVodPlayUrl(joined);
            }
            // playFroms holds one label per source, in document order.
            video.setVodPlayFrom(TextUtils.join(StringDecoder.decode(new byte[]{}, new byte[]{}), playFroms));

            return ResultBuilder.detailResult(video);
        } else {
            // Parses the fetched html a second time instead of reusing doc.
            playPath = HtmlParser.parse(html).select(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .attr(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Captures the embedded play data; without a match, playData is "" before it is passed
            // to StringDecoder.toJson.
            Matcher matcher = RegexUtil.matcher(new byte[]{}, new byte[]{}, html);
            String playData = matcher.find() ? matcher.group(1) : "";
            // The second request URL is a field of the play data, then playPath, then a decoded
            // suffix. It goes through HttpClient.fetch, and getHeaders is not passed.
            String response = HttpClient.fetch(StringDecoder.toJson(playData)
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    + playPath + StringDecoder.decode(new byte[]{}, new byte[]{}));
            String playUrl = StringDecoder.toJson(response)
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Vod video = new Vod();

            video.setVodId(ids.get(0));
            video.setVodPic(vodPic);
            video.setVodName(vodName);
            video.setVodYear(year);
            video.setVodArea(area);
            video.setVodContent(content);
            video.setVodActor(actor);
            video.setVodPlayFrom(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // This path has a single play source, and its URL is a decoded prefix joined to the
            // value read from the response JSON.
            video.setVodPlayUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + playUrl);
            return ResultBuilder.detailResult(video);
        }


    }

    @Override
    public String searchContent(String key, boolean quick) {
        // The one-argument URLEncoder.encode uses the platform's default charset for the search
        // key.
        String url = baseUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(key);
        String html = HttpClient.get(url, getHeaders());
        Document doc = HtmlParser.parse(html);
        // Each card gives one Vod: id and name come from attributes of selected children, while
        // picture and remarks come from AttributeReader.
        AbstractCollection<Element> cards = doc.select(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ArrayList<Vod> videos = new ArrayList<>();
        for (Element card : cards) {
            String vodId = card.select(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .attr(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String vodPic = AttributeReader.read(new byte[]{}, new byte[]{}, card);
            String vodName = card.select(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .attr(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String vodRemarks = AttributeReader.read(new byte[]{}, new byte[]{}, card);
            // addVod takes name, remarks, id and picture in that order, which differs from the
            // order in which they are read above.
            VodListHelper.addVod(vodName, vodRemarks, vodId, vodPic, videos);
        }
        return ResultBuilder.listResult(videos);
    }

    @Override
    public String playerContent(String flag, String id, List<String> vipFlags) {
        // The episode id is fetched directly as a URL.
        String html = HttpClient.get(id, getHeaders());
        Matcher matcher = RegexUtil.matcher(new byte[]{}, new byte[]{}, html);
        // group(0) is the whole match, not a capture group, and the url is "" when nothing
        // matches; the result sets only the url.
        String url = matcher.find() ? matcher.group(0) : "";
        ResultBuilder result = new ResultBuilder();
        result.setUrl(url);
        return result.toString();
    }

    /**
     * Builds a new map with one header on every call, so callers can change their copy without
     * affecting other requests.
     */
    private HashMap<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return headers;
    }

    // candidate list selectors, tried in order until one matches
    private static final String[] LIST_SELECTORS = new String[]{
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{})};
    /**
     * The first selector that matches anything decides the list, and later selectors are not
     * tried. If none match, the result is an empty list.
     */
    private List<Vod> parseVideoList(Document document) {
        ArrayList<Vod> vodList = new ArrayList<>();
        for (String selector : LIST_SELECTORS) {
            AbstractCollection<Element> items = document.select(selector);
            if (!items.isEmpty()) {
                ArrayList<Vod> videos = new ArrayList<>();
                // Reads fields in the same way as searchContent: id and name from selected child
                // attributes, picture and remarks from AttributeReader.
                for (Element e : items) {
                    String id = e.select(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .attr(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String vodPic = AttributeReader.read(new byte[]{}, new byte[]{}, e);
                    String vodRemarks = AttributeReader.read(new byte[]{}, new byte[]{}, e);
                    String vodName = e.select(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .attr(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    VodListHelper.addVod(vodName, vodRemarks, id, vodPic, videos);
                }
                // Returning at once keeps videos from a later selector out of the list even if
                // that selector would also match.
                vodList.addAll(videos);
                return vodList;
            }
        }
        return vodList;
    }
}
