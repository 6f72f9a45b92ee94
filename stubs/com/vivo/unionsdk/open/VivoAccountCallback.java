// Stand-in for vivo's account SDK (no registry serves it).
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String openId, String authToken, String userName);

    void onVivoAccountLogout(int reason);

    void onVivoAccountLoginCancel();
}
