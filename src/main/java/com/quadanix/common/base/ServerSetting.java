package com.quadanix.common.base;

/**
 * The one setting that points the app at another server: the system property {@code rxb.server}
 * (for instance http://127.0.0.1:PORT, the stand-in in stubs/). Unset, every URL stays as it is.
 */
public final class ServerSetting {
    private ServerSetting() {}

    /** Swaps scheme://host[:port] of a base URL for the setting's, keeping its path and query. */
    public static String url(String production) {
        String base = System.getProperty("rxb.server");
        if (base == null || base.isEmpty()) return production;
        int s = production.indexOf("://"), p = s < 0 ? -1 : production.indexOf('/', s + 3);
        return base.replaceAll("/+$", "") + (p < 0 ? "/" : production.substring(p));
    }
}
