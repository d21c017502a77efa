package com.github.ralmelia.debug;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.ralmelia.crawler.Spider;
import com.github.ralmelia.spider.FourK;
import com.github.ralmelia.spider.Init;
import com.github.ralmelia.spider.Qiji;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Debug start that does the host's part: it loads the spider named by the "spider" extra (Qiji or
 * FourK) with the "ext" extra, runs each content method in turn and shows every result as text.
 * The optional extras "tid", "id", "key" and "play" are passed to the methods that take them.
 */
public class MainActivity extends Activity {
    private ProgressBar loading;
    private TextView drawer;
    private TextView content;
    private TextView player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Init.init(getApplication());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        loading = new ProgressBar(this);
        drawer = new TextView(this);
        drawer.setText(getIntent().getStringExtra("spider"));
        drawer.setVisibility(View.GONE);
        content = new TextView(this);
        player = new TextView(this);
        player.setVisibility(View.GONE);
        root.addView(loading);
        root.addView(drawer);
        root.addView(content);
        root.addView(player);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
        reload();
    }

    /** Runs the spider off the main thread and shows its results when done. */
    public void reload() {
        showLoading();
        String name = getIntent().getStringExtra("spider");
        String ext = extra("ext");
        Init.execute(() -> {
            String[] results = run("FourK".equals(name) ? new FourK() : new Qiji(), ext);
            Init.run(() -> {
                content.setText(results[0]);
                player.setText(results[1]);
                hideLoading();
                showPlayer();
            });
        });
    }

    private interface Step {
        String call() throws Exception;
    }

    /** Each method's result, or the error it threw, so one failure hides none of the others. */
    private static String show(String name, Step step) {
        try {
            return name + ": " + step.call();
        } catch (Exception e) {
            return name + ": error: " + e;
        }
    }

    private String[] run(Spider spider, String ext) {
        spider.init(this, ext);
        String text = show("home", () -> spider.homeContent(false)) + "\n"
                + show("homeVideo", spider::homeVideoContent) + "\n"
                + show("category", () -> spider.categoryContent(extra("tid"), "1", false, new HashMap<>())) + "\n"
                + show("detail", () -> spider.detailContent(Collections.singletonList(extra("id")))) + "\n"
                + show("search", () -> spider.searchContent(extra("key"), false));
        return new String[]{text, show("player", () -> spider.playerContent("", extra("play"), new ArrayList<>()))};
    }

    private String extra(String name) {
        String value = getIntent().getStringExtra(name);
        return value == null ? "" : value;
    }

    /** All that the activity shows, as one text. */
    public String shownText() {
        return content.getText() + "\n" + player.getText();
    }

    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    public void openDrawer() {
        drawer.setVisibility(View.VISIBLE);
    }

    public void closeDrawer() {
        drawer.setVisibility(View.GONE);
    }

    public void showPlayer() {
        player.setVisibility(View.VISIBLE);
    }
}
