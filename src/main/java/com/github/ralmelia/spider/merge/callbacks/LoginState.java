package com.github.ralmelia.spider.merge.callbacks;

import android.graphics.Bitmap;

import com.github.ralmelia.spider.merge.util.StringDecoder;

import java.util.UUID;

/** The pending QR login: a fresh code per refresh, ready once one has been made. */
public final class LoginState {
    private static volatile LoginState current = new LoginState("");
    private final String code;

    private LoginState(String code) {
        this.code = code;
    }

    public static LoginState current() {
        return current;
    }

    public static boolean isReady() {
        return !current.code.isEmpty();
    }

    public static void refresh() {
        current = new LoginState(UUID.randomUUID().toString());
    }

    public Bitmap getQrBitmap() {
        return StringDecoder.createQrCode(code, 400);
    }
}
