/*
 * Forwards a dialog button press to DialogController.clearAndShow, passing the controller and the
 * same map instance captured at construction, directly within onClick.
 */
package com.github.ralmelia.spider.merge.common;

import android.content.DialogInterface;

import java.util.Map;

public final class MapClickListener implements DialogInterface.OnClickListener {
    public final Map params;
    public final DialogController host;

    public MapClickListener(DialogController controller, Map map) {
        this.host = controller;
        this.params = map;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogController.clearAndShow(this.host, this.params);
    }
}
