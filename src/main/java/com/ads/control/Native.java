/*
 * Holds one fixed entry of the name lists in Utils; StartupTest maps these lists through getName
 * to check what the content filled in.
 */
package com.ads.control;

/**
 * One entry of a list screen: a name, or an ad row when isNative is true.
 */
public class Native {
    private final String name;
    private final boolean isNative;

    public Native(String name, boolean isNative) {
        this.name = name;
        this.isNative = isNative;
    }

    public String getName() {
        return name;
    }

    public boolean isNative() {
        return isNative;
    }
}
