/*
 * Base for login dialogs. The constructor inflates the dialog from the subclass's layout, wires
 * the title, help icon and logo, and creates and attaches the presenter and view. It then calls
 * onPrepare and onViewBound. As the LoginCallback, handleLoginSuccess saves the account and then
 * either starts certification or finishes the login. Finishing sets two preferences, tells the
 * game listener, dismisses the dialog, starts the timer and shows any notice.
 */
package com.wx.login.ui;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.account.store.AccountStore;
import com.wx.sdk.base.PBaseDialog;
import com.wx.sdk.callback.PAuthenticationCallListener;
import com.wx.sdk.callback.PLoginListener;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.model.ServerData;
import com.wx.sdk.model.UserInfo;
import com.wx.sdk.utils.PAlertManager;
import com.wx.sdk.utils.PTools;
import com.wx.sdk.utils.SPutils;

/**
 * 登陆布局父类
 *
 */

public abstract class AbstractLoginView<V extends LoginCallback, P extends BasePresenter<V>> implements LoginCallback {

    /**
     * Cleared by dismissDialog, after which showDialog and dismissDialog do nothing.
     */
    public PBaseDialog dialog = null;
    /**
     * The same object as dialog; dismissDialog does not clear it.
     */
    public PBaseDialog resourceFinder;
    public View helpView;
    public LinearLayout titleLayout;
    public P presenter;
    public V view;
    public ServerData serverData;


    /**
     * Subclass hooks such as getLayoutName and createPresenter run inside this constructor, before
     * the subclass's own field initializers, so they must not rely on subclass instance fields.
     */
    public AbstractLoginView() {
        if (PSDKHelper.getActivity() != null) {
            // If there is no activity, this whole block is skipped and the fields stay null, but
            // the presenter and view are still created.
            dialog = PTools.getThisDialog(PSDKHelper.getActivity(), getLayoutName(), getDialogName());
            resourceFinder = dialog;
            titleLayout = (LinearLayout) dialog.findView("p_title_ll");
            if (titleLayout != null) {
                titleLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed first, so the presenter has already been
                        // detached and set to null when onTitleClicked runs.
                        dismissDialog();
                        onTitleClicked();
                    }
                });
            }

            helpView = dialog.findView("p_iv_help");
            if (helpView != null) {
                // Hidden unless a subclass overrides isHelpVisible, which returns false here.
                helpView.setVisibility(isHelpVisible() ? View.VISIBLE : View.GONE);
                helpView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onHelpClicked();
                    }
                });
            }
            //p_logo_l
            ImageView logo = (ImageView) dialog.findView("p_logo_l");
            if (logo != null) {
                logo.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        try {
                            PTools.showToast(PSDKHelper.getActivity(), "8.0.5");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
            }


            //标题
            TextView titleView = (TextView) dialog.findView("p_title_tv");
            if (titleView != null) {
                titleView.setText(getTitleText());
            }
            //分割线
            dialog.findView("p_divider");
        }

        if (presenter == null)
            presenter = createPresenter();

        if (view == null)
            view = createView();

        if (presenter != null && view != null) {
            // Attached only when both hooks return non-null values.
            presenter.attachView(view);
        }

        // Both hooks run after attachment, onPrepare first.
        onPrepare();

        onViewBound();
    }

    /**
     * 准备操作，在 onViewBound 之前调用
     */
    public abstract void onPrepare();

    /**
     * 初始化完成后操作
     */
    public abstract void onViewBound();

    /**
     * 创建presenter
     */
    public abstract P createPresenter();

    /**
     * 创建视图
     */
    public abstract V createView();

    /**
     * 释放presenter
     */
    public final void releasePresenter() {
        // Safe to call more than once; the second call finds presenter null.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    /**
     * 释放dialog
     */
    public void dismissDialog() {
        // The presenter is released even without an activity, but then the dialog is kept. Any
        // exception is swallowed.
        try {
            releasePresenter();
            if (dialog != null && PSDKHelper.getActivity() != null) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * 显示dialog
     */
    public void showDialog() {
        if (dialog != null && PSDKHelper.getActivity() != null) {
            dialog.show();
        }
    }

    /**
     * 隐藏title
     */
    public void hideTitle() {
        if (titleLayout != null)
            titleLayout.setVisibility(View.INVISIBLE);

    }

    /**
     * 是否显示客服图标
     */
    public boolean isHelpVisible() {
        return false;
    }

    /**
     * 客服图标点击操作
     */
    public void onHelpClicked() {

    }

    /**
     * 标题点击操作
     */
    public abstract void onTitleClicked();

    /**
     * 布局名
     */
    public abstract String getLayoutName();

    /**
     * 布局类型
     */
    public String getDialogName() {
        return "p_dialog";
    }

    /**
     * 标题内容
     */
    public String getTitleText() {
        return "";
    }

    @Override
    public void onLoginSucceed(ServerData serverData) {
        this.serverData = serverData;
        // The same two preference writes happen in onCertificationRequired, so both login paths
        // leave them alike.
        SPutils.getUtils(PSDKHelper.getActivity()).putBoolean("SP_WX_AGREED", true);
        SPutils.getUtils(PSDKHelper.getActivity()).putBoolean("SP_WX_CHECK_SELF", false);
        PLoginListener listener = PSDKHelper.getLoginListener();
        // serverData must be non-null, because its user entity is read here and again below.
        if (listener != null)
            listener.onLoginSuccess(serverData.getUserEntity());//通知游戏层登陆成功

        dismissDialog();
        PSDKHelper.getInstance().welcomeUI(serverData.getUserEntity(), false);

        // The timer is started even when getInfant returns null; the notice is shown only when it
        // is non-null.
        PSDKHelper.getInstance().startTimer(serverData.getInfant());
        if (serverData.getInfant() != null) {
            showNotice(serverData.getInfant().getNotice());
        }
    }

    @Override
    public void showNotice(String notice) {
        // A null or empty notice is ignored.
        if (PSDKHelper.getActivity() != null && !TextUtils.isEmpty(notice))
            PAlertManager.showMessageOK(PSDKHelper.getActivity(), notice, null);
    }

    /**
     * 防沉迷认证，认证成功或取消后通知游戏层登陆成功
     */
    @Override
    public void onCertificationRequired(final UserInfo userInfo) {
        SPutils.getUtils(PSDKHelper.getActivity()).putBoolean("SP_WX_AGREED", true);
        SPutils.getUtils(PSDKHelper.getActivity()).putBoolean("SP_WX_CHECK_SELF", false);
        // The flag is set before certification starts.
        PSDKHelper.isLoginCertification = true;
        PSDKHelper.getInstance().certification(userInfo.getUid(), userInfo.getIdcard(), new PAuthenticationCallListener() {
            @Override
            public void onAuthenticationSucceed(String dataInfo) {
                // The success path only notifies the listener, while the cancel path below also
                // starts the timer when serverData is set.
                PLoginListener listener = PSDKHelper.getLoginListener();
                if (listener != null && userInfo != null)
                    listener.onLoginSuccess(userInfo.getUserEntity());//通知游戏层登陆成功
            }

            @Override
            public void onAuthenticationCancel() {
                if (serverData != null) {
                    PSDKHelper.getInstance().startTimer(serverData.getInfant());
                    if (serverData.getInfant() != null) {
                        showNotice(serverData.getInfant().getNotice());
                    }
                }

                PLoginListener listener = PSDKHelper.getLoginListener();
                if (listener != null && userInfo != null)
                    listener.onLoginSuccess(userInfo.getUserEntity());//通知游戏层登陆成功
            }
        });
        // The dialog is dismissed right away without waiting for the callbacks, which use the
        // captured userInfo and this.serverData.
        dismissDialog();
    }

    @Override
    public void handleLoginSuccess(ServerData serverData) {

        if (serverData == null) {
            // A null result is only logged; nothing is saved or notified.
            Log.i("wx_Point", "handleLoginSuccess... 登录异常 userEntity is null");
        } else {
            this.serverData = serverData;
            // The account is saved before branching, so it is stored whether or not certification
            // follows.
            AccountStore.getInstance().saveAccount(serverData.getUserInfo());
            // A non-empty id card value sends the login through certification instead of finishing
            // it at once.
            if (!TextUtils.isEmpty(serverData.getIdcard())) {//防沉迷
                onCertificationRequired(serverData.getUserInfo());
            } else {//不需要防沉迷
                onLoginSucceed(serverData);
            }
        }
    }

    @Override
    public void onTouristLogin(ServerData serverData, String account) {
        this.serverData = serverData;
        // The dialog is closed before the tourist tip is shown.
        dismissDialog();
        PSDKHelper.getInstance().touristTipUI(serverData, account);
    }

    @Override
    public void updateServerData(ServerData serverData) {
        // Null is ignored, so the last non-null data is kept.
        if (serverData != null) {
            this.serverData = serverData;
        }
    }


}
