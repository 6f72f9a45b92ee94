/*
 * Starts the launcher under Robolectric, then calls by hand the account, real-name, exit and
 * ad-init callbacks that Platform registered on the vivo stub classes. It checks the toasts,
 * dialogs, login counts, log lines and finishing that follow. The stubs keep all of this in
 * statics shared by every test.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.util.List;

import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

// vivo's service is played through the callbacks that Platform handed the stand-ins in stubs/.
@RunWith(RobolectricTestRunner.class)
public class PlatformTest {

    /**
     * Otherwise a previous test's callback or count would leak into the next one; start()
     * registers them again.
     */
    @After
    public void clearStandIns() {
        VivoUnionSDK.configInfo = null;
        VivoUnionSDK.accountCallback = null;
        VivoUnionSDK.realNameCallback = null;
        VivoUnionSDK.exitCallback = null;
        VivoUnionSDK.loginCount = 0;
        VivoAdManager.getInstance().initCount = 0;
    }

    private static AppActivity start() {
        // setup() runs create through resume, so Platform.onInit has already run on the returned
        // activity.
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void startHandsTheSdksTheirIdsAndAsksForLogin() {
        start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof Mapplication);
        assertEquals("YOUR_VIVO_APP_ID", VivoUnionSDK.appId);
        assertTrue(VivoUnionSDK.configInfo.passPrivacy);
        assertNotNull(VivoUnionSDK.accountCallback);
        // Each start asks for login exactly once, and the relogin test counts on this.
        assertEquals(1, VivoUnionSDK.loginCount);
        assertEquals("YOUR_VIVO_MEDIA_ID", VivoAdManager.getInstance().mediaId);
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.sAppkey);
        assertEquals("vivo", UMConfigure.sChannel);
    }

    @Test
    public void realNameAnswerDecidesWhetherTheGameStays() {
        // Indexed by status: 0 already verified, 1 verified, 2 failed, 3 unknown, 4 plugin
        // outdated, 5 non-vivo phone; status 6 shows no toast.
        String[] toasts = {"用户已实名制", "实名制成功", "实名制失败", "实名状态未知",
                "apk版本不支持，请去应用商店更新vivo服务安全插件", "非vivo手机不支持", null};
        for (int status = 0; status < toasts.length; status++) {
            AppActivity activity = start();
            // Toasts from earlier rounds are cleared, so status 6 must yield null.
            ShadowToast.reset();
            VivoUnionSDK.accountCallback.onVivoAccountLogin("openId", "token", "user");
            VivoUnionSDK.realNameCallback.onRealNameStatus(status);
            assertEquals(toasts[status], ShadowToast.getTextOfLatestToast());
            // Only statuses 2 to 5 close the game; status 3, for example, finishes the activity.
            assertEquals(status >= 2 && status <= 5, activity.isFinishing());
        }
    }

    @Test
    public void logoutOrCancelledLoginAsksToLogInAgain() {
        start();
        VivoUnionSDK.accountCallback.onVivoAccountLoginCancel();
        AlertDialog cancelDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(cancelDialog.isShowing());
        VivoUnionSDK.accountCallback.onVivoAccountLogout(1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Logout builds a new dialog instead of reusing the one shown for the cancelled login.
        assertNotSame(cancelDialog, dialog);
        assertEquals("提示", shadowOf(dialog).getTitle());
        assertEquals("请登录vivo账号，拒绝将退出游戏", shadowOf(dialog).getMessage());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's handler is posted to the main looper, so the looper must be idled first; the
        // count is then the start's login plus one.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, VivoUnionSDK.loginCount);
    }

    @Test
    public void backKeyExitsOnlyWhenConfirmed() {
        AppActivity activity = start();
        activity.onBackPressed();
        // Cancel comes first, to show that it keeps the activity open.
        VivoUnionSDK.exitCallback.onExitCancel();
        assertFalse(activity.isFinishing());
        VivoUnionSDK.exitCallback.onExitConfirm();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adInitLogsItsResultAndRetriesAfterFailure() {
        start();
        VivoAdManager ads = VivoAdManager.getInstance();
        ads.callback.suceess();
        ads.callback.failed(new VivoAdError(-1, "timeout"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SDKInit");
        assertEquals("suceess", logs.get(0).msg);
        // Matches the stub VivoAdError.toString format, with the code before the message.
        assertEquals("failed: VivoAdError -1: timeout", logs.get(1).msg);
        // This is the init from start plus one retry after failed; suceess triggers no init.
        assertEquals(2, ads.initCount);
    }
}
