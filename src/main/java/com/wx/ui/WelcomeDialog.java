/*
 * Shows a short welcome banner for a returning account and, when auto-login is requested, performs
 * that login after a delay. onPrepare places the window near the top and looks up the views. The
 * constructor relies on those fields: it masks the account name and chooses between the loading
 * layout with a two-second timer and the greeting layout. The timer asks WelcomePresenter to log
 * in, and the result comes back through onLoginSucceed or onBack. The switch button cancels the
 * pending login and opens the official login screen, and dismissDialog stops any timer and
 * animations.
 */
package com.wx.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wx.login.ui.AbstractLoginView;
import com.wx.account.presenter.WelcomePresenter;
import com.wx.sdk.bridge.CloseCallback;
import com.wx.sdk.callback.PLoginListener;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.model.ServerData;
import com.wx.sdk.model.UserEntity;
import com.wx.sdk.utils.PTools;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeDialog extends AbstractLoginView<CloseCallback, WelcomePresenter> implements CloseCallback, View.OnClickListener {
    public TextView greetingLabel;
    public TextView accountLabel;
    public boolean autoLogin;
    public RotateAnimation rotateAnimation;
    public AlphaAnimation fadeAnimation;
    public TextView switchButton;
    public RelativeLayout loadingLayout;
    public RelativeLayout displayLayout;
    /**
     * Unmasked account, used by onBack to decide which login screen to reopen.
     */
    public String account;
    /**
     * Text shown on screen; the constructor applies the masking rule.
     */
    public String displayAccount;
    /**
     * Non-null only while an auto-login is pending; both onClick and dismissDialog cancel and
     * clear it.
     */
    public Timer autoLoginTimer = null;
    public WelcomeDialog(final UserEntity userEntity, boolean isAutoLogin) {
        autoLogin = isAutoLogin;
        displayAccount = userEntity.getAccount();
        account = userEntity.getAccount();
        try {
            // Accounts of 11 or more characters keep the first three and last five characters,
            // e.g. 13812345678 becomes 138***45678. Shorter accounts are shown unchanged, and a
            // null account ends in the catch with the raw value kept.
            if (userEntity.getAccount().length() >= 11) displayAccount = userEntity.getAccount().substring(0, 3) + "***" + userEntity.getAccount().substring(userEntity.getAccount().length() - 5);
        } catch(Exception e) {
            displayAccount = userEntity.getAccount();
            e.printStackTrace();
        }

        if (isAutoLogin) {
            loadingLayout.setVisibility(View.VISIBLE);
            accountLabel.setText(displayAccount);
            autoLoginTimer = new Timer();
            // TimerTask runs on the timer's background thread, so the work is posted to the
            // activity's UI thread; with no activity available the auto-login does nothing.
            autoLoginTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if(PSDKHelper.getActivity()!= null){
                        PSDKHelper.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Hiding and disabling the switch button keeps the user from
                                // starting a second login while the presenter request is in
                                // flight.
                                switchButton.setEnabled(false);
                                switchButton.setVisibility(View.INVISIBLE);
                                if (presenter != null){
                                    presenter.welcomeLogin(userEntity.getAccount(),
                                            userEntity.getUid(), userEntity.getPassword(), userEntity.getSessionid());
                                }else{
                                    // Without a presenter the auto-login falls back to the normal
                                    // login screen.
                                    PSDKHelper.getInstance().loginUI();
                                }
                            }
                        });
                    }
                }
            }, 2000);
            // Auto-login shows only the loading layout here; the greeting layout is revealed later
            // in onLoginSucceed.
            return;
        }
        displayLayout.setVisibility(View.VISIBLE);
        greetingLabel.setText(displayAccount);
    }


    @Override
    public void close() {
        dismissDialog();
    }

    @Override
    public void dismissDialog() {
        // Timer and animations are released after the base dismissal, and nulling them means
        // repeated calls skip the cancellation.
        super.dismissDialog();
        if (autoLoginTimer != null) {
            autoLoginTimer.cancel();
            autoLoginTimer = null;
        }
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
            rotateAnimation = null;
        }

        if (fadeAnimation != null) {
            fadeAnimation.cancel();
            fadeAnimation = null;
        }
    }

    @Override
    public void onViewBound() {
        switchButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cancelling first ensures the delayed auto-login cannot run after the user has chosen to
        // switch accounts.
        if (autoLoginTimer != null){
            autoLoginTimer.cancel();
            autoLoginTimer = null;
        }
        PSDKHelper.getInstance().logout();
        // Auto-login is turned off in PSDKHelper before the official login screen is opened.
        PSDKHelper.getInstance().setIsAutoLogin(false);
        PSDKHelper.getInstance().officialLogin();
        dismissDialog();
    }

    @Override
    public String getLayoutName() {
        return "p_welcome_main";
    }

    @Override
    public void onPrepare() {
        dialog.getWindow().setWindowAnimations(PTools.getResId(PSDKHelper.getActivity(), "style", "p_auto_anim"));
        dialog.getWindow().setGravity(Gravity.TOP);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Moves the top-anchored window 100 pixels down from the top edge.
        params.y = 100;
        dialog.getWindow().setAttributes(params);

        accountLabel = (TextView) dialog.findView("p_welcome_account");
        switchButton = (TextView) dialog.findView("p_welcome_switch");
        loadingLayout = (RelativeLayout) dialog.findView("p_welcome_loading");
        displayLayout = (RelativeLayout) dialog.findView("p_welcome_display");
        greetingLabel = (TextView) dialog.findView("p_welcome_greet");
        ImageView circle = (ImageView) dialog.findView("p_welcome_circle");
    }

    @Override
    public void showDialog() {
        super.showDialog();
        // Without auto-login the greeting is purely informational and closes itself after two
        // seconds.
        if (!autoLogin) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    WelcomeDialog.this.dismissDialog();
                }
            }, 2000);
        }
    }

    @Override
    public WelcomePresenter createPresenter() {
        return new WelcomePresenter();
    }

    @Override
    public CloseCallback createView() {
        return this;
    }

    @Override
    public void onTitleClicked() {

    }

    @Override
    public void onLoginSucceed(ServerData serverData) {
        // Fades the greeting layout in over 800 ms in place of the loading layout.
        fadeAnimation = new AlphaAnimation(0, 1);
        fadeAnimation.setDuration(800);
        loadingLayout.setVisibility(View.GONE);
        displayLayout.setVisibility(View.VISIBLE);
        displayLayout.startAnimation(fadeAnimation);
        greetingLabel.setText(displayAccount);
        if (autoLogin) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    WelcomeDialog.this.dismissDialog();
                }
            }, 1000);
        }
        // The host's login listener, if set, receives the user entity from the server response.
        PLoginListener loginListener = PSDKHelper.getLoginListener();
        if(loginListener != null){
            loginListener.onLoginSuccess(serverData.getUserEntity());
        }
        dismissDialog();
        // startTimer receives getInfant() even when it is null, while the notice is shown only
        // when it is present.
        PSDKHelper.getInstance().startTimer(serverData.getInfant());
        if (serverData.getInfant() != null ){
            showNotice(serverData.getInfant().getNotice());
        }
    }

    @Override
    public void onBack() {
        // Phone-number accounts and empty ones return to the one-key mobile login screen; any
        // other account returns to the standard login UI.
        if (!TextUtils.isEmpty(account)){
            if (PTools.checkPhoneNumber(account)){
                PSDKHelper.getInstance().showOnekeyLoginUI("MobileRegisterUI");
            }else{
                PSDKHelper.getInstance().loginUI();
            }
        }else{
            PSDKHelper.getInstance().showOnekeyLoginUI("MobileRegisterUI");
        }
        dismissDialog();
    }
}
