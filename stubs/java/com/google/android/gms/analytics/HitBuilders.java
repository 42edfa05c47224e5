// Stand-in for the analytics SDK's hit builders: a screen view hit is a map with its type.
package com.google.android.gms.analytics;

import java.util.Collections;
import java.util.Map;

public class HitBuilders {

    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            // Key "t" here; the SDK's builder uses "&t".
            return Collections.singletonMap("t", "screenview");
        }
    }
}
