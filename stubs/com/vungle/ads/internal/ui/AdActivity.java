// Stand-in for the Vungle SDK's AdActivity (its window-insets handler).
package com.vungle.ads.internal.ui;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public class AdActivity {
    // The ad screen draws edge to edge: the view keeps its padding and the insets pass on unchanged.
    public static WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        return windowInsets;
    }
}
