/*
 * Connects the game to the vivo union SDK, vivo ads and Umeng analytics through static entry
 * points. init_game_core, init_game_ad and init_um start those services with the object returned
 * by Mapplication.getInstance(). onInit then takes an activity, initialises the union SDK again,
 * registers an account callback and starts login. A successful login leads to a real-name check,
 * while a logout or a cancelled login opens a blocking dialog that either restarts login or ends
 * the process. onExit hands control to the SDK's exit prompt, and the instance methods all run on
 * one lazily created shared Platform.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.yfsd.ppmfs.vivo.R;

public class Platform {

    public static void init_game_core(){
        VivoConfigInfo mConfigInfo = new VivoConfigInfo();
        mConfigInfo.setPassPrivacy(true);
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID", false, mConfigInfo);

    }

    public static void init_game_ad(){
        VivoAdManager.getInstance().init(Mapplication.getInstance(), "YOUR_VIVO_MEDIA_ID",  new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit", "suceess");
            }

            @Override
            public void failed(@NonNull VivoAdError error) {
                VOpenLog.e("SDKInit", "failed: " + error.toString());
                // 初始化失败时重试
                init_game_ad();
            }
        });
        VOpenLog.setEnableLog(true);
    }
    public static void init_um(){
        // The Umeng calls run in the order pre-init, consent, full init. Consent is submitted as
        // granted in the same call, so full init follows at once.
        UMConfigure.preInit(Mapplication.getInstance(),"YOUR_UMENG_APP_KEY","vivo");
        UMConfigure.submitPolicyGrantResult(Mapplication.getInstance(), true);
        UMConfigure.init(Mapplication.getInstance(),"YOUR_UMENG_APP_KEY","vivo",UMConfigure.DEVICE_TYPE_PHONE, "");
        // AUTO mode lets the SDK record page views itself, without manual page start and end
        // calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    }

    /**
     * init_vivo must run before setLoginListion, because setLoginListion ends by calling login on
     * the SDK.
     */
    public static void onInit(Activity activity){
        getInstance().init_vivo(activity);
        getInstance().setLoginListion(activity);
    }

    public static void onExit(Activity activity){
        getInstance().close_yindao(activity);
    }

    public static void moreGame(Activity activity){

    }

    private static Platform instance;
    /**
     * The instance is created on first use and then shared by onInit and onExit, so both work on
     * the same object.
     */
    public static Platform getInstance(){
        if (instance == null){
            instance = new Platform();
        }
        return  instance;
    }

    private void init_vivo(Activity activity) {
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID", false);
    }

    private void setLoginListion(Activity activity){
        VivoAccountCallback mVivoAccountCallback = new VivoAccountCallback() {
            // A successful login only starts the real-name check. openId and username are written
            // to the debug log and not stored.
            @Override
            public void onVivoAccountLogin(final String openId, String authtoken, String username) {
                // 登录成功回调 openId:用户唯一标识 authtoken:游戏服务器解析完整性、合法性使用 username:用户名称
                fillRealName(activity);
                Log.d("test", "onVivoAccountLogin: "+openId+username);
            }
            // Logout and a cancelled login both lead to the same dialog, so play cannot go on
            // without a logged-in account.
            @Override
            public void onVivoAccountLogout(int reason) {
                // 注销回调
                Log.d("test", "onVivoAccountLogout: "+reason);
                showLoginTips(activity);
            }
            @Override
            public void onVivoAccountLoginCancel() {
                // 取消登录回调
                showLoginTips(activity);
            }
        };
        // The callback is registered before login starts, so the login result and any later logout
        // reach the listener above.
        VivoUnionSDK.registerAccountCallback(activity, mVivoAccountCallback);

        VivoUnionSDK.login(activity);
    }


    private void showLoginTips(Activity activity){
        // Because setCancelable(false) is set, back or an outside tap cannot close this dialog,
        // and one of its two buttons must be chosen.
        new AlertDialog.Builder(activity).setIcon(R.mipmap.ic_launcher)
                .setTitle("提示")
                .setMessage("请登录vivo账号，拒绝将退出游戏")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // A new login reports back through the registered callback, so cancelling
                        // again shows this dialog once more.
                        VivoUnionSDK.login(activity);
                    }
                }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // finish closes the activity, and System.exit(0) then ends the whole process.
                activity.finish();
                System.exit(0);
            }
        }).setCancelable(false).create().show();
    }
    public void fillRealName(Activity acti) {
        VivoUnionSDK.fillRealNameInfo(acti, new FillRealNameCallback() {
            @Override
            public void onRealNameStatus(int status) {
                // Statuses 0 and 1 only show a toast and keep the game running. Statuses 2 to 5
                // show a toast and also finish the activity. Any other value has no case and is
                // ignored.
                switch (status) {
                    case 0: // 用户已实名，无需重复提交个人实名信息
                        Toast.makeText(acti, "用户已实名制", Toast.LENGTH_SHORT).show();
                        break;
                    case 1: // 实名制成功
                        Toast.makeText(acti, "实名制成功", Toast.LENGTH_SHORT).show();
                        break;
                    case 2: // 实名制失败
                        Toast.makeText(acti, "实名制失败", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                    case 3: // 实名状态未知
                        Toast.makeText(acti, "实名状态未知", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                    case 4: // 低版本不支持
                        Toast.makeText(acti, "apk版本不支持，请去应用商店更新vivo服务安全插件", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                    case 5: // 非vivo手机不支持
                        Toast.makeText(acti, "非vivo手机不支持", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                }
            }
        });
    }

    public void close_yindao(Activity acti) {
        // The SDK shows its own exit prompt. Confirming finishes the activity, while cancelling
        // runs the empty handler, so the game continues.
        VivoUnionSDK.exit(acti, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                acti.finish();
            }

            @Override
            public void onExitCancel() {
            }
        });
    }

}
