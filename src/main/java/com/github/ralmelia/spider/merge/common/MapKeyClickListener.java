/*
 * Forwards a dialog button press to DialogController.prepareAndRun with the controller, map and
 * key fixed at construction. The call runs directly inside onClick, not on Init's executor.
 */
package com.github.ralmelia.spider.merge.common;

import android.content.DialogInterface;

import java.util.Map;

public final class MapKeyClickListener implements DialogInterface.OnClickListener {
    public final String key;
    public final Map params;
    public final DialogController host;

    public MapKeyClickListener(DialogController controller, Map map, String key) {
        this.host = controller;
        this.params = map;
        this.key = key;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogController.prepareAndRun(this.host, this.params, this.key);
    }
}
