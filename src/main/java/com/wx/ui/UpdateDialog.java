/*
 * Shows an app update prompt, downloads the new package from downloadUrl and hands the file to
 * UpdateDownloader for installation. The constructor sets up the layout for a forced or an
 * optional update and wires the two buttons. The confirm button and onPermissionGranted both lead
 * to startDownload. startDownload registers a NetworkMonitor listener and a download listener that
 * share the downloading and disconnected flags with the button handlers. The confirm button's
 * text, progress and enabled state therefore follow the current phase, and the monitor is
 * unregistered once the download finishes or fails.
 */
package com.wx.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wx.login.ui.AbstractLoginView;
import com.wx.login.ui.BasePresenter;
import com.wx.login.ui.LoginCallback;
import com.wx.account.store.UpdateDownloader;
import com.wx.core.network.NetworkMonitor;
import com.wx.sdk.callback.PInitListener;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.utils.PPermission;
import com.wx.sdk.utils.PTools;
import com.wx.sdk.widget.ProgressButton;

public class UpdateDialog extends AbstractLoginView implements PPermission.PermissionGrant {
    /**
     * Passed to UpdateDownloader.download and read each time startDownload runs, so a retry uses
     * the value held at that moment.
     */
    public String downloadUrl;
    /**
     * When true the user cannot skip the update: the constructor hides the cancel button and shows
     * the tip text.
     */
    public boolean forceUpdate;
    /**
     * True from the start of a download until onFinish or onFail. The confirm handler checks it so
     * a second tap cannot start a parallel download, and onDisconnected only reacts while it is
     * set.
     */
    public boolean downloading;
    /**
     * Set while the network is down so onProgress stops overwriting the disconnected message on
     * the button; the progress bar itself still advances.
     */
    public boolean disconnected;
    public UpdateDialog(String downloadUrl, boolean forceUpdate, String tip) {
        this.downloadUrl = downloadUrl;
        this.forceUpdate = forceUpdate;
        // dialog comes from the base class; without it no listener is attached and both buttons do
        // nothing.
        if (dialog != null) {
            final Button update_cancel = (Button) dialog.findView("wx_update_cancel");
            final TextView update_tip = (TextView) dialog.findView("wx_update_version");
            if(forceUpdate){
                update_cancel.setVisibility(View.GONE);
                update_tip.setVisibility(View.VISIBLE);
                update_tip.setText(tip);
                ((TextView)dialog.findView("wx_update_title")).setText("游戏版本更新");
            }else{
                update_cancel.setVisibility(View.VISIBLE);
                update_tip.setVisibility(View.GONE);
            }

            //下载按钮
            final Button update_confirm = (Button) dialog.findView("wx_update_confirm");
            //暂不更新
            update_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining the update reports initialization as successful to the host, so
                    // start-up continues on the current version; the listener may be unset, hence
                    // the null check.
                    PInitListener initListener = PSDKHelper.getInitListener();
                    if(initListener != null) {
                        initListener.onInitSuccess("success");
                    }
                    dismissDialog();
                }
            });
            //立刻更新
            update_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both branches of startDownload pass the current activity to NetworkMonitor
                    // and UpdateDownloader, so no download starts without one.
                    if (PSDKHelper.getActivity() == null){
                        return;
                    }
                    if (downloading){
                        return;
                    }
                    startDownload();
                }
            });

        }
    }

    /**
     * 立刻更新
     */
    public void startDownload(){
        // Both branches run the same download flow. The forced branch disables the confirm button
        // and shows 0% at once. The optional branch instead hides the cancel button so the dialog
        // cannot be dismissed mid-download.
        if (forceUpdate){
            if (dialog != null){
                final Button update_confirm = (Button) dialog.findView("wx_update_confirm");
                downloading = true;
                update_confirm.setEnabled(false);
                update_confirm.setText("下载中 0%");
                final UpdateDownloader downloader = new UpdateDownloader();
                //网络监听
                NetworkMonitor.getInstance().register(PSDKHelper.getActivity(), new NetworkMonitor.NetworkListener() {

                    @Override
                    public void onConnected() {
                        disconnected = false;
                        update_confirm.setText("正在连接...");
                        // Resumes the same downloader instance once connectivity returns; the
                        // connecting text stays on the button until the next onProgress call
                        // replaces it.
                        downloader.resume();
                    }

                    @Override
                    public void onDisconnected() {
                        if (downloading){
                            disconnected = true;
                            update_confirm.setText("网络已断开");
                        }
                    }
                });

                downloader.download(PSDKHelper.getActivity(), downloadUrl, new UpdateDownloader.DownloadListener() {

                    @Override
                    public void onProgress(float progress) {
                        // progress is scaled to a percentage and rounded, e.g. 0.456 becomes
                        // Math.round(45.6) = 46, shown as 下载中 46% and passed to the
                        // ProgressButton.
                        if (!disconnected)
                            update_confirm.setText("下载中 " + Math.round(progress * 100) + "%");
                        ((ProgressButton)update_confirm).setProgress(Math.round(progress * 100));
                    }

                    @Override
                    public void onFinish() {
                        ((ProgressButton)update_confirm).setProgress(100);
                        downloading = false;
                        // Installation is launched once automatically. The button is then reset to
                        // zero progress and rebound, so each later tap calls install again instead
                        // of restarting the download.
                        downloader.install(PSDKHelper.getActivity());
                        update_confirm.setText("点击安装");
                        ((ProgressButton)update_confirm).setProgress(0);
                        update_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                downloader.install(PSDKHelper.getActivity());
                            }
                        });
                        // downloading was just cleared, so this always re-enables the button for
                        // the install tap.
                        update_confirm.setEnabled(!downloading);
                        NetworkMonitor.getInstance().unregister(PSDKHelper.getActivity());
                    }

                    @Override
                    public void onFail() {
                        downloading = false;
                        update_confirm.setText("下载失败,点击重试");
                        update_confirm.setEnabled(!downloading);
                        // The button keeps its original listener, so once re-enabled a tap goes
                        // back through the confirm handler and, with downloading cleared, calls
                        // startDownload for a fresh attempt.
                        NetworkMonitor.getInstance().unregister(PSDKHelper.getActivity());
                    }
                });
            }
        }else{
            // Set before any view work so a repeated confirm tap is ignored, even though this
            // branch leaves the button enabled.
            downloading = true;
            final Button update_confirm = (Button) dialog.findView("wx_update_confirm");
            final UpdateDownloader downloader = new UpdateDownloader();
            dialog.findView("wx_update_cancel").setVisibility(View.GONE);
            update_confirm.setText("开始更新...");
            //网络监听
            NetworkMonitor.getInstance().register(PSDKHelper.getActivity(), new NetworkMonitor.NetworkListener() {

                @Override
                public void onConnected() {
                    disconnected = false;
                    update_confirm.setText("正在连接...");
                    downloader.resume();
                }

                @Override
                public void onDisconnected() {
                    if (downloading){
                        disconnected = true;
                        update_confirm.setText("网络已断开");
                    }
                }
            });
            downloader.download(PSDKHelper.getActivity(), downloadUrl, new UpdateDownloader.DownloadListener() {

                @Override
                public void onProgress(float progress) {
                    if (!disconnected)
                        update_confirm.setText("下载中 " + Math.round(progress * 100) + "%");
                    ((ProgressButton)update_confirm).setProgress(Math.round(progress * 100));
                }

                @Override
                public void onFinish() {
                    ((ProgressButton)update_confirm).setProgress(100);
                    downloading = false;
                    downloader.install(PSDKHelper.getActivity());
                    update_confirm.setText("点击安装");
                    ((ProgressButton)update_confirm).setProgress(0);
                    update_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            downloader.install(PSDKHelper.getActivity());
                        }
                    });
                    update_confirm.setEnabled(!downloading);
                    NetworkMonitor.getInstance().unregister(PSDKHelper.getActivity());
                }

                @Override
                public void onFail() {
                    downloading = false;
                    update_confirm.setText("下载失败,点击重试");
                    update_confirm.setEnabled(!downloading);
                    NetworkMonitor.getInstance().unregister(PSDKHelper.getActivity());
                }
            });
        }

    }
    @Override
    public void onPermissionGranted() {
        // Called when the PPermission flow grants access; starts the same download as the confirm
        // button.
        startDownload();
    }

    @Override
    public void onPermissionRefuse() {
        // On refusal only a toast is shown; the dialog stays open and the user can tap confirm
        // again.
        PTools.showToast(PSDKHelper.getActivity(), "权限被拒绝,更新失败");
    }

    @Override
    public String getLayoutName() {
        // Resource name of the layout whose views the constructor looks up by id name.
        return "p_update_main";
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter or view callback is used; all behaviour lives in this class's own
        // listeners.
        return null;
    }

    @Override
    public LoginCallback createView() {
        return null;
    }

    @Override
    public void onViewBound() {

    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onTitleClicked() {

    }
}
