// Stand-in for the Google ads SDK's internal string helpers.
package com.google.android.gms.internal.ads;

public abstract class g_2 {
    public static String h(int value, String prefix) {
        return prefix + value;
    }

    public static String j(String first, String second, String third) {
        return first + second + third;
    }
}
