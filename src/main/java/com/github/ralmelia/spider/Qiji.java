/*
 * Loads site settings from a config string, then serves the category list, home list, category
 * pages, detail pages, search results and play addresses by calling a remote JSON API and
 * reshaping its replies. Every content method except playerContent fills siteUrl, cryptKey and
 * cryptIv on first use through parseConfig, then calls HttpHelper.request with a parameter map
 * from buildParams and an anonymous callback. Each callback parses the reply, decrypts one field
 * with CryptoHelper using that key and IV, and copies chosen fields into a JSONArray or JSONObject
 * owned by the enclosing method, which reads it as soon as request returns. detailContent packs
 * each episode's id, prefix, part and sign value into one string, and playerContent reads four
 * pieces of its id argument by position in that order.
 */
package com.github.ralmelia.spider;

import android.content.Context;
import android.text.TextUtils;

import com.github.ralmelia.crawler.Spider;
import com.github.ralmelia.crawler.SpiderDebug;
import com.github.ralmelia.parser.KeyDecoder;
import com.github.ralmelia.parser.LabelDecoder;
import com.github.ralmelia.parser.NameDecoder;
import com.github.ralmelia.parser.StringDecoder;
import com.github.ralmelia.parser.TextDecoder;
import com.github.ralmelia.spider.merge.CryptoHelper;
import com.github.ralmelia.spider.merge.HttpCallbacks;
import com.github.ralmelia.spider.merge.HttpHelper;
import com.github.ralmelia.spider.merge.LiteralDecoder;
import com.github.ralmelia.spider.merge.PhraseDecoder;
import com.github.ralmelia.spider.merge.SymbolDecoder;
import com.github.ralmelia.spider.merge.TermDecoder;
import com.github.ralmelia.spider.merge.TokenDecoder;
import com.github.ralmelia.spider.merge.WordDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Qiji extends Spider {
    /**
     * Character data for this class's decode calls, which take the table, a start offset, a length
     * and a number. The calls walk it in consecutive slices, for example 0 to 12, then 13 to 14,
     * then 15 to 18, so a change to any slice's length moves the offsets of every later call.
     */
    private static final short[] shortTable = {3018, 3022, 3021, 3025, 3025, 3029, 2954, 2966, 2955, 2964, 2961, 2955, 2972,
            1971, 1939, 2807, 2733, 2721, 2733, 866, 806, 831, 803, 802, 550, 2076, 2114, 2138, 2114, 1676, 1730, 1747,
            1738, 1677, 1747, 1739, 1747, 1477, 1476, 1476, 2851, 2866, 2866, 2927, 2851, 2866, 2859, 2927, 2868, 2855,
            2864, 2859, 2852, 2875, 2927, 2865, 2859, 2853, 2860, 3059, 3042, 3042, 3007, 3047, 3067, 3007, 3071, 3069,
            3062, 3063, 1973, 1968, 1982, 1969, 1965, 2418, 2420, 2402, 2421, 2346, 2406, 2400, 2402, 2409, 2419, 1660,
            1645, 1645, 1584, 1640, 1646, 1656, 1647, 1584, 1657, 1656, 1643, 1652, 1662, 1656, 1584, 1652, 1657, 3082,
            3099, 3099, 3142, 3082, 3099, 3074, 3142, 3101, 3086, 3097, 3074, 3085, 3090, 3142, 3103, 3074, 3078, 3086,
            3106, 3123, 3123, 3182, 3125, 3110, 3121, 3120, 3114, 3116, 3117, 3182, 3104, 3116, 3111, 3110, 1557, 1540,
            1538, 1536, 23886, -25394, 3062, 2984, 2992, 2995, 2992, 3000, 2985, 2985, 3000, 2985, 2992, 3063, 2992,
            2999, 3005, 3004, 2977, 3062, 2989, 2976, 2985, 3004, 2975, 2992, 2997, 2989, 3004, 2987, 2959, 2998, 3005,
            2965, 2992, 2986, 2989, 1094, 1097, 1092, 1110, 1110, 2537, 2554, 2541, 2537, 3011, 3022, 3009, 3016, 463,
            467, 462, 456, 26008, 26408, 1478, 1483, 1474, 1495, 1517, 1499, 1494, 1802, 1814, 1810, 1793, 613, 628,
            626, 624, 630, 634, 608, 635, 609, 2636, 2633, 2637, 2633, 2644, 996, 1023, 996, 1009, 1020, 1685, 1680,
            1674, 1677, 2719, 2753, 2777, 2778, 2777, 2769, 2752, 2752, 2769, 2752, 2777, 2718, 2777, 2782, 2772, 2773,
            2760, 2719, 2758, 2783, 2772, 2804, 2773, 2756, 2769, 2777, 2780, 2690, 590, 599, 604, 615, 593, 604, 2137,
            2140, 2118, 2113, 3041, 3007, 2983, 2980, 2983, 2991, 3006, 3006, 2991, 3006, 2983, 3040, 2983, 2976, 2986,
            2987, 2998, 3041, 2983, 2976, 2983, 3002, 915, 924, 913, 899, 899, 343, 265, 273, 274, 273, 281, 264, 264,
            281, 264, 273, 342, 273, 278, 284, 285, 256, 343, 273, 278, 273, 268, 1788, 1785, 1763, 1764, 2315, 2323,
            2331, 2325, 2335, 2312, 1249, 1175, 2360, 626, 596, 578, 597, 522, 614, 576, 578, 585, 595, 2068, 2060,
            2052, 2058, 2063, 2060, 1132, 1136, 1136, 1140, 959, 1005, 1014, 1010, 1020, 1015, 932, 3274, 3220, 3282,
            3231, 385, 390, 408, 1198, 1203, 1271, 321, 287, 263, 260, 263, 271, 286, 286, 271, 286, 263, 320, 263, 256,
            266, 267, 278, 321, 280, 257, 266, 318, 271, 284, 285, 267, 2735, 2750, 2733, 2732, 2746, 2688, 2750, 2735,
            2742, 1773, 1782, 1778, 1788, 1783, 1295, 1310, 1293, 1292, 1306, 3064, 2982, 3006, 3005, 3006, 2998, 2983,
            2983, 2998, 2983, 3006, 3065, 3006, 3001, 2995, 2994, 2991, 3064, 2980, 2994, 2998, 2981, 2996, 3007, 2971,
            3006, 2980, 2979, 2638, 2655, 2649, 2651, 334, 1277, 1264, 1273, 1260, 1238, 1248, 1261, 2846, 3107, 3117,
            3121, 3135, 3111, 3130, 3116, 3131, 2493, 2488, 2466, 2469};
    /**
     * Base address of the API, empty until parseConfig runs. Every content method except
     * playerContent tests isEmpty and loads the config lazily, so a failed parseConfig leaves it
     * empty and the next call tries again.
     */
    private String siteUrl = "";
    /**
     * Default sign value given to buildParams. Detail groups without their own sign value fall
     * back to it, and playerContent compares against it to decide whether to add the token entry
     * to its result.
     */
    private String signKey = LabelDecoder.decode(shortTable, 0, 13, 2981);
    /**
     * Key and IV come from parts[1] and parts[2] of the config. They are used to encrypt the
     * request timestamp and the play id, and to decrypt the data field of every reply, so all of
     * these stop working if parseConfig has not run.
     */
    private String cryptKey = "";
    private String cryptIv = "";
    /**
     * Taken from parts[3] when present, otherwise a fixed default; buildParams sends it with every
     * request.
     */
    private String option = "";
    /**
     * Raw ext string stored by init; parseConfig decodes it on first use.
     */
    private String extra = "";

    public Qiji() {
        int state = TokenDecoder.check();
        if (state <= 0) {
            Long l = Long.decode(FieldDecoder.transform("JRFIbyPGuHHks"));
            System.out.println(l);
        }
    }

    /**
     * Fills siteUrl, cryptKey, cryptIv and option from the decoded config. It needs at least three
     * parts: with fewer, parts[1] or parts[2] throws ArrayIndexOutOfBoundsException, which the
     * calling method's catch turns into its empty reply.
     */
    private void parseConfig() {
        String decoded = CryptoHelper.decode(extra);
        // String.split treats its argument as a regular expression and drops trailing empty
        // pieces, so a config ending in empty fields yields fewer parts and option falls back to
        // the default.
        String[] parts = decoded.split(FieldDecoder.decode(shortTable, 13, 2, 2031));
        // Only a first part ending with one of the two tested endings is fetched; the reply is cut
        // at the first separator and trimmed, so a reply of the form X, separator, Y gives X.
        if (parts[0].endsWith(LiteralDecoder.decode(shortTable, 15, 4, 2777))
                || parts[0].endsWith(LiteralDecoder.decode(shortTable, 19, 5, 844))) {
            // the first part points to a page that holds the real address
            siteUrl = HttpHelper.fetch(parts[0], null).split(TokenDecoder.decode(shortTable, 24, 1, 556))[0].trim();
        } else {
            siteUrl = parts[0];
        }
        // The suffix is added only when siteUrl does not already contain it anywhere, so a config
        // that includes it is not doubled.
        if (!siteUrl.contains(StringDecoder.decode(shortTable, 25, 4, 2098))) {
            siteUrl = siteUrl + SymbolDecoder.decode(shortTable, 29, 8, 1699);
        }
        cryptKey = parts[1];
        cryptIv = parts[2];
        // A fourth part overrides the default option; any parts after the fourth are ignored.
        if (parts.length > 3) {
            option = parts[3];
        } else {
            option = PhraseDecoder.decode(shortTable, 37, 3, 1524);
        }
        int state = TermDecoder.check();
        if (state <= 0) {
            Long l = Long.valueOf(TermDecoder.transform("m98ltTxgl1K3Svwn1JhDy6iLOLT"));
            System.out.println(l);
        }
    }

    /**
     * Builds the map passed with every request: fixed entries, the given sign value, an empty
     * entry, the current time in whole seconds, that time encrypted with cryptKey and cryptIv, and
     * option. It reads the key, IV and option, so parseConfig must have run first. A new timestamp
     * is taken on each call.
     */
    private HashMap<String, String> buildParams(String signValue) {
        String sign = TagDecoder.decode(shortTable, 40, 19, 2882);
        HashMap<String, String> params = new HashMap<>();
        // Integer division drops the milliseconds, for example 1234567 ms becomes the string 1234.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
        params.put(EntryDecoder.decode(shortTable, 59, 11, 2962), EntryDecoder.decode(shortTable, 70, 5, 2009));
        params.put(KeyDecoder.decode(shortTable, 75, 10, 2311), signValue);
        params.put(LabelDecoder.decode(shortTable, 85, 18, 1565), "");
        params.put(SymbolDecoder.decode(shortTable, 103, 19, 3179), timestamp);
        // If encryption throws, the entry is still sent with an empty value instead of failing the
        // request.
        try {
            params.put(sign, CryptoHelper.encrypt(timestamp, cryptKey, cryptIv));
        } catch (Exception e) {
            params.put(sign, "");
        }
        params.put(WordDecoder.decode(shortTable, 122, 16, 3139), option);
        return params;
    }

    @Override
    public String categoryContent(String tid, String pg, boolean filter, HashMap<String, String> extend) {
        String defaultResponse = "";
        String pageParam = TagDecoder.decode(shortTable, 138, 4, 1637);
        String fillValue = LiteralDecoder.decode(shortTable, 142, 2, 3110);
        try {
            if (siteUrl.isEmpty()) {
                parseConfig();
            }
            // A non-numeric pg throws NumberFormatException here, before any request is made.
            int page = Integer.parseInt(pg);
            // Page 0 is reported as page 1, but the query below still carries the raw pg string.
            if (page == 0) {
                page = 1;
            }
            String url = siteUrl + TermDecoder.decode(shortTable, 144, 35, 3033);
            HashMap<String, String> queryParams = new HashMap<>();
            queryParams.put(WordDecoder.decode(shortTable, 179, 5, 1061), fillValue);
            queryParams.put(ValueDecoder.decode(shortTable, 184, 4, 2440), fillValue);
            queryParams.put(TextDecoder.decode(shortTable, 188, 4, 2991), fillValue);
            queryParams.put(TermDecoder.decode(shortTable, 192, 4, 444), PhraseDecoder.decode(shortTable, 196, 2, 664));
            queryParams.put(ValueDecoder.decode(shortTable, 198, 7, 1458), tid);
            // The raw pg goes into the query, so a pg of 0 is sent as 0 even though the result
            // reports 1.
            queryParams.put(pageParam, pg);
            queryParams.put(LiteralDecoder.decode(shortTable, 205, 4, 1907), fillValue);
            JSONArray collected = new JSONArray();
            // The callback fills collected, and the code after this call reads it at once, so
            // items appear only if request runs onResponse before it returns.
            HttpHelper.request(HttpHelper.defaultClient(), url, queryParams, buildParams(signKey), new HttpCallbacks.StringCallback() {
                // This table shadows the outer one, so every decode call inside the callback reads
                // this array, while the calls after request returns read Qiji's table again.
                private static final short[] shortTable = {668, 645, 654, 693, 664, 655,
                        647, 651, 664, 641, 665, 1070, 1079, 1084, 1031, 1064, 1073,
                        1083, 2131, 2122, 2113, 2170, 2123, 2116, 2120, 2112, 2006,
                        1999, 1988, 2047, 1993, 1988, 2603, 2606, 2619, 2606, 2048,
                        2071, 2065, 2077, 2079, 2079, 2071, 2076, 2070, 2093, 2078,
                        2075, 2049, 2054, 1993, 2002, 1995, 1995};

                {
                    int state = StringDecoder.check();
                    if (state <= 0) {
                        float parseFloat = Float.parseFloat(LiteralDecoder.transform("cP"));
                        System.out.println(parseFloat);
                    }
                }

                @Override
                public void onFailure(Call call, Exception e) {

                }

                // Parses the body, decrypts one string field into JSON, and copies four fields of
                // each array item. A JSONException ends the loop, but items already copied stay in
                // collected. The body is returned unchanged.
                @Override
                public String onResponse(String body) {
                    String blankableKey = LiteralDecoder.decode(shortTable, 0, 11, 746);
                    String thirdKey = LiteralDecoder.decode(shortTable, 11, 7, 1112);
                    String secondKey = LiteralDecoder.decode(shortTable, 18, 8, 2085);
                    String firstKey = KeyDecoder.decode(shortTable, 26, 6, 1952);
                    try {
                        JSONObject json = new JSONObject(body);
                        JSONObject data = new JSONObject(CryptoHelper.decrypt(json.optString(LiteralDecoder.decode(shortTable, 32, 4, 2639)), cryptKey, cryptIv));
                        JSONArray items = data.getJSONArray(NameDecoder.decode(shortTable, 36, 14, 2162));
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject item = items.optJSONObject(i);
                            JSONObject copy = new JSONObject();
                            copy.put(firstKey, item.optString(firstKey));
                            copy.put(secondKey, item.optString(secondKey));
                            copy.put(thirdKey, item.optString(thirdKey));
                            // A value equal to the decoded marker is stored as an empty string;
                            // any other value, including an empty one, is kept as read.
                            String value = item.optString(blankableKey);
                            if (value.equals(PhraseDecoder.decode(shortTable, 50, 4, 1959))) {
                                value = "";
                            }
                            copy.put(blankableKey, value);
                            collected.put(copy);
                        }
                    } catch (JSONException ignored) {
                    }
                    return body;
                }
            });
            JSONObject result = new JSONObject();
            result.put(pageParam, page);
            // a full page means another one may follow
            if (collected.length() == 12) {
                // For example page 3 with 12 items reports 4 under the next key, while page 3 with
                // 7 items reports 3.
                page++;
            }
            result.put(TermDecoder.decode(shortTable, 209, 9, 533), page);
            // The limit of 12 is the same count the full-page test above uses, so changing one
            // without the other changes when a next page is offered.
            result.put(TermDecoder.decode(shortTable, 218, 5, 2592), 12);
            result.put(WordDecoder.decode(shortTable, 223, 5, 912), Integer.MAX_VALUE);
            // If the callback never ran or failed at once, the list is empty but the object is
            // still returned.
            result.put(ValueDecoder.decode(shortTable, 228, 4, 1785), collected);
            return result.toString();
        } catch (Exception e) {
            SpiderDebug.log(e);
            return defaultResponse;
        }
    }

    /**
     * Fetches one item's detail by the first id in list and returns an object whose one-element
     * array holds the detail. An empty list throws IndexOutOfBoundsException, which is logged and
     * gives the empty string.
     */
    @Override
    public String detailContent(List<String> list) {
        String defaultResponse = "";
        try {
            if (siteUrl.isEmpty()) {
                parseConfig();
            }
            Init.postDeferred();
            String url = siteUrl + EntryDecoder.decode(shortTable, 232, 28, 2736);
            HashMap<String, String> queryParams = new HashMap<>();
            queryParams.put(SymbolDecoder.decode(shortTable, 260, 6, 568), list.get(0));
            // detail, groupNames and groupItems are filled by the callback; groupNames and
            // groupItems get one entry per group at the same index.
            JSONObject detail = new JSONObject();
            List<String> groupItems = new ArrayList<>();
            List<String> groupNames = new ArrayList<>();
            HttpHelper.request(HttpHelper.defaultClient(), url, queryParams, buildParams(signKey), new HttpCallbacks.StringCallback() {
                private static final short[] shortTable = {531, 520, 524, 514, 521, 1562, 1562, 1562, 2663,
                        2686, 2677, 2638, 2674, 2686, 2687, 2661, 2676, 2687, 2661, 731, 706, 713, 754,
                        713, 708, 735, 712, 718, 729, 706, 735, 1767, 1790, 1781, 1742, 1776, 1778,
                        1765, 1790, 1763, 1509, 1534, 1511, 1511, 3121, 3112, 3107, 3096, 3110, 3125,
                        3106, 3110, 489, 496, 507, 448, 486, 506, 510, 493, 1461, 1452, 1447, 1436,
                        1459, 1450, 1440, 1847, 1838, 1829, 1822, 1839, 1824, 1836, 1828, 466, 459, 448,
                        507, 461, 448, 505, 2256, 2803, 2799, 2786, 2810, 2790, 2801, 2780, 2794, 2797,
                        2789, 2796, 1114, 1119, 1098, 1119, 2174, 2151, 2156, 2987, 2982, 2991, 3002,
                        2944, 2993, 3006, 2994, 3002, 547, 570, 561, 522, 566, 569, 564, 550, 550, 756,
                        749, 742, 733, 752, 743, 751, 739, 752, 745, 753, 674, 3115, 3122, 3129, 3074,
                        3119, 3128, 3120, 3132, 3119, 3126, 3118, 26442, 28555, 24525, 22434, 23878,
                        23907, -32489, -3294, -30759, 24273, 16932, 21373, 24569, -26951, -3281, -3281,
                        1098, 1107, 1112, 1123, 1100, 1104, 1117, 1093, 1123, 1104, 1109, 1103, 1096,
                        1712, 1719, 1705, 1718, 1101, 1110, 1105, 1097, 1623, 1606, 1621, 1620, 1602,
                        2982, 3006, 2998, 3000, 2994, 2981, 2912, 2918, 2928, 2919, 2890, 2932, 2930,
                        2928, 2939, 2913, 423, 447, 439, 441, 2856, 2864, 2872, 2870, 2867, 2864, 444,
                        435, 447, 439, 1695, 1688, 1670, 2563, 2926, 2935, 2940, 2887, 2920, 2932, 2937,
                        2913, 2887, 2942, 2922, 2935, 2933, 433, 424, 419, 408, 439, 427, 422, 446, 408,
                        434, 437, 427};

                {
                    int state = CharDecoder.check();
                    if (state >= 0) {
                        String s = KeyDecoder.transform("SrixgvkP");
                        System.out.println(s);
                    }
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    int state = SymbolDecoder.check();
                    if (state >= 0) {
                        float parseFloat = Float.parseFloat(FieldDecoder.transform("z0K4gaoCGl"));
                        System.out.println(parseFloat);
                    }
                }

                // Copies the item's header fields into detail, then turns each group into a name
                // and one joined string of episodes. A JSONException leaves whatever was already
                // put into detail and the lists.
                @Override
                public String onResponse(String body) {
                    String partKey = LiteralDecoder.decode(shortTable, 0, 5, 615);
                    String joinSeparator = TermDecoder.decode(shortTable, 5, 3, 1598);
                    String prefixedKey = EntryDecoder.decode(shortTable, 8, 11, 2577);
                    String seventhKey = LabelDecoder.decode(shortTable, 19, 12, 685);
                    String sixthKey = PhraseDecoder.decode(shortTable, 31, 9, 1681);
                    String emptyMarker = CharDecoder.decode(shortTable, 40, 4, 1419);
                    String fifthKey = CharDecoder.decode(shortTable, 44, 8, 3143);
                    String fourthKey = CharDecoder.decode(shortTable, 52, 8, 415);
                    String thirdKey = PhraseDecoder.decode(shortTable, 60, 7, 1475);
                    String secondKey = NameDecoder.decode(shortTable, 67, 8, 1857);
                    String firstKey = PhraseDecoder.decode(shortTable, 75, 6, 420);
                    String fieldSeparator = TermDecoder.decode(shortTable, 81, 1, 467);
                    String pairSeparator = LabelDecoder.decode(shortTable, 82, 1, 2292);
                    String groupKey = FieldDecoder.decode(shortTable, 83, 11, 2691);
                    try {
                        JSONObject json = new JSONObject(body);
                        JSONObject data = new JSONObject(CryptoHelper.decrypt(json.optString(PhraseDecoder.decode(shortTable, 94, 4, 1086)), cryptKey, cryptIv));
                        JSONObject item = data.optJSONObject(LabelDecoder.decode(shortTable, 98, 3, 2056));
                        detail.put(firstKey, item.optString(firstKey));
                        detail.put(secondKey, item.optString(secondKey));
                        detail.put(thirdKey, item.optString(thirdKey));
                        detail.put(TextDecoder.decode(shortTable, 101, 9, 3039), item.optString(LabelDecoder.decode(shortTable, 110, 9, 597)));
                        detail.put(fourthKey, item.optString(fourthKey));
                        detail.put(fifthKey, item.optString(fifthKey));
                        // This value is read under one key and, after blanking a marker value,
                        // stored under a different key.
                        String markedValue = item.optString(TermDecoder.decode(shortTable, 119, 11, 642));
                        if (markedValue.equals(emptyMarker)) {
                            markedValue = "";
                        }
                        detail.put(TokenDecoder.decode(shortTable, 131, 11, 3165), markedValue);
                        detail.put(sixthKey, item.optString(sixthKey));
                        detail.put(seventhKey, item.optString(seventhKey));
                        // The stored value is a fixed decoded text followed by the item's value,
                        // so an empty or marker value still leaves the fixed text.
                        String prefixedValue = item.optString(prefixedKey);
                        if (prefixedValue.equals(emptyMarker)) {
                            prefixedValue = "";
                        }
                        detail.put(prefixedKey, WordDecoder.decode(shortTable, 142, 16, 3118) + prefixedValue);
                        // If the groups array is missing, getJSONArray throws JSONException; the
                        // header fields already put stay in detail but no group entries are added.
                        JSONArray groups = data.getJSONArray(LabelDecoder.decode(shortTable, 158, 13, 1084));
                        for (int j = 0; j < groups.length(); j++) {
                            JSONObject group = groups.optJSONObject(j);
                            JSONArray entries = group.getJSONArray(LiteralDecoder.decode(shortTable, 171, 4, 1733));
                            List<String> items = new ArrayList<>();
                            // optJSONObject returns null when the group has no object under
                            // groupKey, and optString on null then throws NullPointerException,
                            // which the JSONException catch here does not take.
                            String groupName = group.optJSONObject(groupKey).optString(PhraseDecoder.decode(shortTable, 175, 4, 1086));
                            String playPrefix = group.optJSONObject(groupKey).optString(EntryDecoder.decode(shortTable, 179, 5, 1575));
                            // Occurrences of the name/id separator inside the prefix are swapped
                            // for another text before the prefix is packed into the episode
                            // string.
                            if (playPrefix.contains(pairSeparator)) {
                                playPrefix = playPrefix.replace(pairSeparator, ValueDecoder.decode(shortTable, 184, 6, 3031));
                            }
                            String signValue = group.optJSONObject(groupKey).optString(CharDecoder.decode(shortTable, 190, 10, 2837));
                            // Groups without their own sign value use signKey; playerContent later
                            // adds its token entry only when the sign value differs from signKey.
                            if (signValue.isEmpty()) {
                                signValue = signKey;
                            }
                            // An empty prefix gets a fixed default, so the prefix field is never
                            // empty in the packed string.
                            if (playPrefix.isEmpty()) {
                                playPrefix = KeyDecoder.decode(shortTable, 200, 4, 470);
                            }
                            for (int k = 0; k < entries.length(); k++) {
                                JSONObject entry = entries.optJSONObject(k);
                                String partValue = entry.optString(partKey);
                                // An empty part value is replaced by a fixed default, so that
                                // field of the packed string is never empty.
                                if (entry.optString(partKey).isEmpty()) {
                                    partValue = CharDecoder.decode(shortTable, 204, 6, 2905);
                                }
                                // Each episode string is a name, pairSeparator, the id, then
                                // playPrefix, partValue and signValue each preceded by
                                // fieldSeparator. For name N, id I, prefix P, part Q and sign K
                                // this gives N, pairSep, I, F, P, F, Q, F, K; the four pieces
                                // after the name follow the order playerContent reads: play id,
                                // prefix, suffix, sign value.
                                items.add(entry.optString(StringDecoder.decode(shortTable, 210, 4, 466)) + pairSeparator + entry.optString(LiteralDecoder.decode(shortTable, 214, 3, 1770)) + fieldSeparator + playPrefix + fieldSeparator + partValue + fieldSeparator + signValue);
                            }
                            groupNames.add(groupName);
                            // Episodes within one group are joined by a single separator, while
                            // groups are joined below by joinSeparator.
                            groupItems.add(TextUtils.join(TermDecoder.decode(shortTable, 217, 1, 2592), items));
                        }
                        // Both joins use joinSeparator, so the n-th group name belongs to the n-th
                        // episode list.
                        detail.put(TermDecoder.decode(shortTable, 218, 13, 2840), TextUtils.join(joinSeparator, groupNames));
                        detail.put(LiteralDecoder.decode(shortTable, 231, 12, 455), TextUtils.join(joinSeparator, groupItems));
                    } catch (JSONException ignored) {
                    }
                    return body;
                }
            });
            // If the callback did not run or failed before any put, the array holds an empty
            // detail object.
            JSONObject result = new JSONObject();
            JSONArray details = new JSONArray();
            details.put(detail);
            result.put(WordDecoder.decode(shortTable, 266, 4, 2101), details);
            return result.toString();
        } catch (Exception e) {
            SpiderDebug.log(e);
            return defaultResponse;
        }
    }

    @Override
    public String homeContent(boolean filter) {
        String defaultResponse = "";
        try {
            if (siteUrl.isEmpty()) {
                parseConfig();
            }
            String url = siteUrl + ValueDecoder.decode(shortTable, 270, 22, 3022);
            System.out.println(url);
            HashMap<String, String> queryParams = new HashMap<>();
            JSONArray collected = new JSONArray();
            HttpHelper.request(HttpHelper.defaultClient(), url, queryParams, buildParams(signKey), new HttpCallbacks.StringCallback() {
                private static final short[] shortTable = {2178, 2191, 2182, 2195, 2217, 2207, 2194, 1483,
                        1478, 1487, 1498, 1504, 1489, 1502, 1490, 1498, 2163, 2166, 2147, 2166, 2618,
                        2615, 2622, 2603, 2577, 2594, 2599, 2621, 2618};

                {
                    int state = LiteralDecoder.check();
                    if (state <= 0) {
                        Long l = Long.decode(StringDecoder.transform("FXilRcUfM9X6ZUQA70B7r3"));
                        System.out.println(l);
                    }
                }

                @Override
                public void onFailure(Call call, Exception e) {

                }

                // Decrypts the reply's data field and copies two fields of each item; a
                // JSONException keeps the entries already collected.
                @Override
                public String onResponse(String body) {
                    String firstKey = PhraseDecoder.decode(shortTable, 0, 7, 2294);
                    String secondKey = StringDecoder.decode(shortTable, 7, 9, 1471);
                    try {
                        JSONObject json = new JSONObject(body);
                        JSONObject data = new JSONObject(CryptoHelper.decrypt(json.optString(NameDecoder.decode(shortTable, 16, 4, 2071)), cryptKey, cryptIv));
                        JSONArray items = data.getJSONArray(NameDecoder.decode(shortTable, 20, 9, 2638));
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject item = items.optJSONObject(i);
                            String secondValue = item.optString(secondKey);
                            String firstValue = item.optString(firstKey);
                            JSONObject copy = new JSONObject();
                            copy.put(firstKey, firstValue);
                            copy.put(secondKey, secondValue);
                            collected.put(copy);
                        }
                    } catch (JSONException ignored) {

                    }
                    return body;
                }
            });
            JSONObject result = new JSONObject();
            result.put(TextDecoder.decode(shortTable, 292, 5, 1008), collected);
            return result.toString();
        } catch (Exception e) {
            SpiderDebug.log(e);
            return defaultResponse;
        }
    }

    @Override
    public String homeVideoContent() {
        String defaultResponse = "";
        try {
            if (siteUrl.isEmpty()) {
                parseConfig();
            }
            JSONArray collected = new JSONArray();
            HashMap<String, String> queryParams = new HashMap<>();
            String url = siteUrl + StringDecoder.decode(shortTable, 297, 22, 376);
            HttpHelper.request(HttpHelper.defaultClient(), url, queryParams, buildParams(signKey), new HttpCallbacks.StringCallback() {
                private static final short[] shortTable = {1525, 1516, 1511, 1500, 1521, 1510, 1518, 1506,
                        1521, 1512, 1520, 2079, 2054, 2061, 2102, 2073, 2048, 2058, 706, 731, 720, 747,
                        730, 725, 729, 721, 2033, 2024, 2019, 2008, 2030, 2019, 660, 657, 644, 657, 308,
                        311, 312, 312, 307, 292, 265, 314, 319, 293, 290};

                {
                    int state = StateGuard.check();
                    if (state <= 0) {
                        Long l = Long.decode(ValueDecoder.transform("jKnCCiLxs3nXJQG1Gi"));
                        System.out.println(l);
                    }
                }

                @Override
                public void onFailure(Call call, Exception e) {

                }

                // Decrypts the reply's data field and copies four fields of each array item; a
                // JSONException keeps the entries already collected.
                @Override
                public String onResponse(String body) {
                    String fourthKey = KeyDecoder.decode(shortTable, 0, 11, 1411);
                    String thirdKey = TermDecoder.decode(shortTable, 11, 7, 2153);
                    String secondKey = TokenDecoder.decode(shortTable, 18, 8, 692);
                    String firstKey = LiteralDecoder.decode(shortTable, 26, 6, 1927);
                    try {
                        JSONObject json = new JSONObject(body);
                        JSONObject data = new JSONObject(CryptoHelper.decrypt(json.optString(WordDecoder.decode(shortTable, 32, 4, 752)), cryptKey, cryptIv));
                        JSONArray items = data.getJSONArray(ValueDecoder.decode(shortTable, 36, 11, 342));
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject item = items.optJSONObject(i);
                            String firstValue = item.optString(firstKey);
                            String secondValue = item.optString(secondKey);
                            String thirdValue = item.optString(thirdKey);
                            String fourthValue = item.optString(fourthKey);
                            JSONObject copy = new JSONObject();
                            copy.put(firstKey, firstValue);
                            copy.put(secondKey, secondValue);
                            copy.put(thirdKey, thirdValue);
                            copy.put(fourthKey, fourthValue);
                            collected.put(copy);
                        }
                    } catch (JSONException ignored) {

                    }
                    return body;
                }
            });
            JSONObject result = new JSONObject();
            result.put(EntryDecoder.decode(shortTable, 319, 4, 1680), collected);
            return result.toString();
        } catch (Exception e) {
            SpiderDebug.log(e);
            return defaultResponse;
        }
    }

    @Override
    public void init(Context context, String ext) {
        // each step is chosen by the hash of the current marker string
        String state = "\u06e0\u06e4\u06df";
        while (true) {
            // The loop ends only when a marker hashes to 1746876. Hash 56290 stores ext, any other
            // unmatched hash calls super.init(context), and each case that does not return sets
            // the next marker.
            switch (EntryDecoder.hash(state)) {
                case 56290:
                    this.extra = ext;
                    state = "\u06df\u06e5\u06e2";
                    continue;
                case 1746876:
                    return;
                default:
                    super.init(context);
                    state = "\u06df\u06e1";
                    continue;
            }
        }
    }

    /**
     * Resolves a play address from an id of at least four separated pieces. When the prefix
     * contains a test text it requests prefix plus play id directly; when the play id contains
     * neither of two texts it calls the site's play endpoint; otherwise it returns the play id
     * itself. It does not call parseConfig, so siteUrl, cryptKey and cryptIv hold whatever an
     * earlier call loaded. Unlike the other methods, any exception returns null.
     */
    public String playerContent(String flag, String id, List<String> vipFlags) {
        String marker = ValueDecoder.decode(shortTable, 323, 6, 2426);
        try {
            // For an id of the form A, sep, P, sep, S, sep, K this gives play id A, prefix P,
            // suffix S and sign value K. Fewer than four pieces throws
            // ArrayIndexOutOfBoundsException, caught below, and the separator is read as a regular
            // expression.
            String[] split = id.split(EntryDecoder.decode(shortTable, 329, 2, 1213));
            String prefix = split[1];
            if (prefix.contains(marker)) {
                prefix = prefix.replace(marker, StringDecoder.decode(shortTable, 331, 1, 2332));
            }
            String playId = split[0];
            String suffix = split[2];
            String signValue = split[3];
            // Holds the sign value under one key; it is added to the result only when that value
            // differs from signKey.
            JSONObject tokenObject = new JSONObject();
            tokenObject.put(FieldDecoder.decode(shortTable, 332, 10, 551), signValue);
            // A suffix containing the tested text is dropped, so the direct URL below is built
            // without it.
            if (suffix.contains(KeyDecoder.decode(shortTable, 342, 6, 2149))) {
                suffix = "";
            }
            if (prefix.contains(TermDecoder.decode(shortTable, 348, 4, 1028))) {
                String url;
                // With a suffix the URL is prefix, play id, a joining text and the suffix; with
                // none it is just prefix plus play id.
                if (!suffix.isEmpty()) {
                    url = prefix + playId + LiteralDecoder.decode(shortTable, 352, 7, 921) + suffix;
                } else {
                    url = prefix + playId;
                }
                JSONObject result = new JSONObject();
                HashMap<String, String> queryParams = new HashMap<>();
                // prefix is reassigned above, so it is not effectively final and the callback
                // cannot capture it; this copy can be captured.
                String requestPrefix = prefix;
                HttpHelper.request(HttpHelper.defaultClient(), url, queryParams, buildParams(signValue), new HttpCallbacks.StringCallback() {
                    private static final short[] shortTable = {671, 660, 664, 655, 642, 651, 670, 763, 691, 687,
                            694, 695, 888, 885, 881, 884, 885, 866, 627, 610, 625, 624, 614, 2289, 2294,
                            2280, 1783, 1778, 1767, 1778};

                    {
                        int state = PhraseDecoder.check();
                        if (state >= 0) {
                            Float f = Float.valueOf(TextTransformer.transform("0gjbIFn"));
                            System.out.println(f);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {

                    }

                    @Override
                    public String onResponse(String body) {
                        JSONObject json;
                        boolean matched;
                        // A body that is not JSON makes the callback return without touching
                        // result, so the method returns the empty object string.
                        try {
                            json = new JSONObject(body);
                            matched = body.contains(TextDecoder.decode(shortTable, 0, 12, 731));
                        } catch (JSONException e) {
                            return body;
                        }
                        String tokenKey = SymbolDecoder.decode(shortTable, 12, 6, 784);
                        String flagKey = LiteralDecoder.decode(shortTable, 18, 5, 515);
                        String valueKey = StringDecoder.decode(shortTable, 23, 3, 2180);
                        try {
                            // Three cases: a body containing the tested text gives prefix plus
                            // play id with flag 1; a top-level value key gives that value with
                            // flag 0; otherwise the value is read from a nested object, also with
                            // flag 0.
                            if (matched) {
                                result.put(valueKey, requestPrefix + playId);
                                result.put(flagKey, 1);
                            } else if (json.has(valueKey)) {
                                result.put(valueKey, json.optString(valueKey));
                                result.put(flagKey, 0);
                            } else {
                                // When the nested object is missing, optJSONObject returns null
                                // and optString throws NullPointerException, which the
                                // JSONException catch does not take.
                                result.put(valueKey, json.optJSONObject(LiteralDecoder.decode(shortTable, 26, 4, 1683)).optString(valueKey));
                                result.put(flagKey, 0);
                            }
                            if (!signValue.equals(signKey)) {
                                result.put(tokenKey, tokenObject.toString());
                            }
                        } catch (JSONException ignored) {
                        }
                        return body;
                    }
                });
                // result is read as soon as request returns, so it holds the callback's entries
                // only if onResponse ran first.
                return result.toString();
            }
            boolean direct = playId.contains(StringDecoder.decode(shortTable, 359, 4, 3239));
            String playIdKey = LabelDecoder.decode(shortTable, 363, 3, 500);
            // The endpoint is called only when the play id contains neither tested text; direct is
            // used only in this test.
            if (!direct && !playId.contains(WordDecoder.decode(shortTable, 366, 3, 1219))) {
                String playUrl = siteUrl + TermDecoder.decode(shortTable, 369, 26, 366);
                HashMap<String, String> formData = new HashMap<>();
                formData.put(StringDecoder.decode(shortTable, 395, 9, 2783), prefix);
                // The play id is encrypted with cryptKey and cryptIv; if that throws, the outer
                // catch logs it and the method returns null.
                formData.put(playIdKey, CryptoHelper.encrypt(playId, cryptKey, cryptIv));
                formData.put(StringDecoder.decode(shortTable, 404, 5, 1689), suffix);
                JSONObject result = new JSONObject();
                // The sign value from the id, not signKey, goes into buildParams, so each group's
                // own sign value is sent with its play request.
                HttpHelper.request(HttpHelper.defaultClient(), playUrl, formData, buildParams(signValue), new HttpCallbacks.StringCallback() {
                    private static final short[] shortTable = {464, 471, 457, 257, 260, 273,
                            260, 1024, 1049, 1029, 1028, 2431, 2414, 2429, 2428, 2410, 2304,
                            2317, 2313, 2316, 2317, 2330};

                    {
                        int state = LabelDecoder.check();
                        if (state <= 0) {
                            String s = TokenDecoder.transform("YiSamPuvv2BLx");
                            System.out.println(s);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {

                    }

                    @Override
                    public String onResponse(String body) {
                        String valueKey = LiteralDecoder.decode(shortTable, 0, 3, 421);
                        try {
                            JSONObject json = new JSONObject(body);
                            // The decrypted data is JSON whose string field is itself JSON text,
                            // which is parsed again below to read the value, so the reply goes
                            // through two parse steps.
                            String t = new JSONObject(CryptoHelper.decrypt(json.optString(TokenDecoder.decode(shortTable, 3, 4, 357)), cryptKey, cryptIv))
                                    .optString(CharDecoder.decode(shortTable, 7, 4, 1130));
                            result.put(valueKey, new JSONObject(t).optString(valueKey));
                            result.put(WordDecoder.decode(shortTable, 11, 5, 2319), 0);
                            // As in the direct path, the token entry is added only when the sign
                            // value differs from signKey.
                            if (!signValue.equals(signKey)) {
                                result.put(LabelDecoder.decode(shortTable, 16, 6, 2408), tokenObject.toString());
                            }
                        } catch (JSONException ignored) {
                        }
                        return body;
                    }
                });
                return result.toString();
            }
            // Fallback for play ids that contain either tested text: the play id is returned as
            // is, under the same key used for it in the endpoint call, with flag 0.
            JSONObject result = new JSONObject();
            result.put(playIdKey, playId);
            result.put(TextDecoder.decode(shortTable, 409, 5, 1407), 0);
            return result.toString();
        } catch (Exception e) {
            SpiderDebug.log(e);
            return null;
        }
    }

    @Override
    public String searchContent(String key, boolean quick) {
        try {
            if (siteUrl.isEmpty()) {
                parseConfig();
            }
        } catch (Exception e) {
            SpiderDebug.log(e);
            return "";
        }
        JSONArray collected = new JSONArray();
        try {
            String url = siteUrl + EntryDecoder.decode(shortTable, 414, 28, 3031);
            System.out.println(url);
            HashMap<String, String> queryParams = new HashMap<>();
            // Two fixed query entries are sent with the keyword; the keyword goes in unchanged.
            queryParams.put(CharDecoder.decode(shortTable, 442, 4, 2622), TagDecoder.decode(shortTable, 446, 1, 383));
            queryParams.put(ValueDecoder.decode(shortTable, 447, 7, 1161), TextDecoder.decode(shortTable, 454, 1, 2862));
            queryParams.put(KeyDecoder.decode(shortTable, 455, 8, 3144), key);
            // The callback fills collected, which is read after request returns; items appear only
            // if onResponse ran before that.
            HttpHelper.request(HttpHelper.defaultClient(), url, queryParams, buildParams(signKey), new HttpCallbacks.StringCallback() {
                private static final short[] shortTable = {1194, 1203, 1208, 1155, 1198, 1209, 1201,
                        1213, 1198, 1207, 1199, 804, 829, 822, 781, 802, 827, 817, 2331, 2306, 2313,
                        2354, 2307, 2316, 2304, 2312, 2583, 2574, 2565, 2622, 2568, 2565, 1092,
                        1089, 1108, 1089, 2259, 2245, 2241, 2258, 2243, 2248, 2303, 2252, 2249,
                        2259, 2260, 2588, 2567, 2590, 2590};

                {
                    int state = CharDecoder.check();
                    if (state >= 0) {
                        Float f = Float.valueOf(TagDecoder.transform("YOB1IB0"));
                        System.out.println(f);
                    }
                }

                @Override
                public void onFailure(Call call, Exception e) {

                }

                // Decrypts the reply's data field and copies four fields of each item, blanking
                // one field when it equals a marker. A JSONException keeps the items already
                // collected.
                @Override
                public String onResponse(String body) {
                    String blankableKey = CharDecoder.decode(shortTable, 0, 11, 1244);
                    String thirdKey = SymbolDecoder.decode(shortTable, 11, 7, 850);
                    String secondKey = FieldDecoder.decode(shortTable, 18, 8, 2413);
                    String firstKey = PhraseDecoder.decode(shortTable, 26, 6, 2657);
                    try {
                        JSONObject json = new JSONObject(body);
                        String data = json.optString(FieldDecoder.decode(shortTable, 32, 4, 1056));
                        json = new JSONObject(CryptoHelper.decrypt(data, cryptKey, cryptIv));
                        JSONArray items = json.getJSONArray(StringDecoder.decode(shortTable, 36, 11, 2208));
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject item = items.optJSONObject(i);
                            JSONObject copy = new JSONObject();
                            copy.put(firstKey, item.optString(firstKey));
                            copy.put(secondKey, item.optString(secondKey));
                            copy.put(thirdKey, item.optString(thirdKey));
                            String value = item.optString(blankableKey);
                            // A value equal to the decoded marker is stored as an empty string;
                            // other values, empty ones included, are kept.
                            if (value.equals(TokenDecoder.decode(shortTable, 47, 4, 2674))) {
                                value = "";
                            }
                            copy.put(blankableKey, value);
                            collected.put(copy);
                        }
                    } catch (JSONException ignored) {
                    }
                    return body;
                }
            });
        } catch (Exception ignored) {
            // a failed request still yields the collected list
        }
        // Building the result is separate from the request, so an empty list still produces an
        // object.
        try {
            JSONObject result = new JSONObject();
            result.put(CharDecoder.decode(shortTable, 463, 4, 2513), collected);
            return result.toString();
        } catch (Exception e) {
            SpiderDebug.log(e);
            return "";
        }
    }
}
