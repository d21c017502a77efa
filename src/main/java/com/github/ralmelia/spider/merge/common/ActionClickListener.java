/*
 * Routes a dialog button press to one of three actions, picked by the kind code given at
 * construction, and casts the untyped host and args to what that action needs. Kind 0 passes a
 * controller and map to DialogController.resetAndShow. Kind 1 adds two decoded entries to the map
 * and queues a MixedRunnable on Init's executor. Any other kind applies an EditText through
 * InputDialog.applyInput.
 */
package com.github.ralmelia.spider.merge.common;

import android.content.DialogInterface;
import android.widget.EditText;

import com.github.ralmelia.spider.Init;
import com.github.ralmelia.spider.merge.callbacks.InputDialog;
import com.github.ralmelia.spider.merge.callbacks.MixedRunnable;
import com.github.ralmelia.spider.merge.codec.StringDecoder;

import java.util.Map;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Must be a Map for kinds 0 and 1 and an EditText for any other kind, or the cast in onClick
     * throws ClassCastException.
     */
    public final Object args;
    public final Object host;
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                DialogController.resetAndShow((DialogController) this.host, (Map) this.args);
                return;
            case 1:
                DialogController controller = (DialogController) this.host;
                Map map = (Map) this.args;
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                Init.execute(new MixedRunnable(controller, map, 5));
                return;
            default:
                InputDialog.applyInput((InputDialog) this.host, (EditText) this.args);
                return;
        }
    }

    public ActionClickListener(Object host, Object args, int kind) {
        this.kind = kind;
        this.host = host;
        this.args = args;
    }
}
