/*
 * Sets the given view to GONE, so it takes no layout space, and ignores null.
 */
package com.bytedance.sdk.openadsdk.component.reward;

import android.view.View;

public class _u6dfu6dfu6e2u6e6u6e6 {
    public static void _۟۠ۧۧۡ(Object view) { if (view != null) ((View) view).setVisibility(View.GONE); }
}
