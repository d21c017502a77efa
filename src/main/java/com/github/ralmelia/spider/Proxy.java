package com.github.ralmelia.spider;

/**
 * The local proxy's port on this machine: the "proxy.port" system property, 9978 when unset.
 */
public final class Proxy {

    public static int getPort() {
        return Integer.getInteger("proxy.port", 9978);
    }
}
