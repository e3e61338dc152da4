/*
 * Built once at class load: an array indexed by Proxy.Type ordinal, where DIRECT maps to 1, HTTP
 * to 2 and any other type to 0. The NoSuchFieldError catches let initialization continue if a
 * constant is absent.
 */
package app.http;

import java.net.Proxy;

public abstract class ProxyTypeMapping {
    // Lookup table used by switches over Proxy.Type ordinals.
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        int[] map = new int[Proxy.Type.values().length];
        try {
            map[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$java$net$Proxy$Type = map;
    }
}
