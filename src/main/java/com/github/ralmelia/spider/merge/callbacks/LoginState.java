package com.github.ralmelia.spider.merge.callbacks;

import android.graphics.Bitmap;

import com.github.ralmelia.spider.merge.util.StringDecoder;

import java.util.UUID;

/**
 * Stand-in for the QR sign-in service, which is not rebuilt: a fresh code per refresh for the QR
 * image, and nobody ever signs in with it, so it is never ready.
 */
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
        return false;
    }

    public static void refresh() {
        current = new LoginState(UUID.randomUUID().toString());
    }

    public Bitmap getQrBitmap() {
        return StringDecoder.createQrCode(code, 400);
    }
}
