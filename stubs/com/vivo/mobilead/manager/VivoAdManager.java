// Stand-in for vivo's ad SDK (no registry serves it).
package com.vivo.mobilead.manager;

import android.content.Context;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();
    public String mediaId;
    public VInitCallback callback;
    public int initCount;

    public static VivoAdManager getInstance() {
        return instance;
    }

    /**
     * Never invokes callback, unlike vivo's SDK.
     */
    public void init(Context context, String mediaId, VInitCallback callback) {
        this.mediaId = mediaId;
        this.callback = callback;
        initCount++;
    }
}
