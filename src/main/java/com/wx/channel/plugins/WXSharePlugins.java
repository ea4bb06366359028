/*
 * Shares WXShareContent to two destinations and reports the outcome through WXShareListener.
 * shareToFB takes one of three sources: a downloaded photo, a supplied bitmap or a link. It builds
 * the matching Facebook SDK share content and shows a ShareDialog whose result comes back through
 * the callback manager held by FBManage. shareToLine sends ACTION_SEND intents restricted to one
 * app package. For a photo URL it hands the work to ImageSharingUtils; for a bitmap it first
 * inserts the image into MediaStore to get a URI it can share.
 */
package com.wx.channel.plugins;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.wx.channel.FBManage;
import com.wx.common.tools.LogTools;
import com.wx.platform.callback.WXShareListener;
import com.wx.platform.model.WXShareContent;

/**
 * Holds no fields. Each call builds its own dialog or intent, so one instance can serve repeated
 * shares.
 */
public class WXSharePlugins {

    private final static String TAG = "wx_WXSharePlugins";

    /**
     * One dialog per share: the photo URL goes first, then the bitmap, then the content URL.
     * content must not be null.
     */
    public void shareToFB(Activity activity, WXShareContent content, WXShareListener listener){
        Log.e(TAG , "share to FB ");
        // Only non-null is checked here, so an empty photo URL still takes this branch: new
        // URL("") throws, the download yields null, and the listener hears -2. When none of the
        // three fields is set, no dialog opens and the listener is never called.
        if (content.getPhotoUrl() != null) {
            Log.e(TAG , "is photo url");
            // This callback runs later on the main thread. If the download or the save fails,
            // the listener hears failure -2.
            ImageSharingUtils.getFBShareBitmap(activity , content.getPhotoUrl(), new ImageSharingUtils.FileDownloadCallback() {
                @Override
                public void onFileDownloaded(Bitmap bitmap) {
                    LogTools.e(TAG , "get bitmap");
                    // sharePic
                    SharePhoto photo = new SharePhoto.Builder()
                            .setBitmap(bitmap)
                            .build();
                    SharePhotoContent shareContent = new SharePhotoContent.Builder()
                            .addPhoto(photo)
                            .build();
                    ShareDialog shareDialog = new ShareDialog(activity);
                    // registerCallback attaches this share's listener to the shared callback
                    // manager from FBManage, through which the SDK delivers the result. A new
                    // registration is made on every share.
                    shareDialog.registerCallback(FBManage.getInstance().getCallbackManager(), new FacebookCallback<Sharer.Result>() {
                        @Override
                        public void onSuccess(Sharer.Result result) {
                            LogTools.e(TAG,"sharePic callback onSuccess...");
                            if(null != listener){
                                listener.onShareFBSuccess();
                            }
                        }

                        @Override
                        public void onCancel() {
                            LogTools.e(TAG,"sharePic callback onCancel...");
                            if(null != listener){
                                // Cancel is reported as code -1, and an SDK error or a failed
                                // image download as -2. This class reports no other failure codes.
                                listener.onShareFBFailure(-1 , "user cancel");
                            }
                        }

                        @Override
                        public void onError(FacebookException error) {
                            LogTools.e(TAG,"sharePic callback onError..." + error.toString());
                            if(null != listener){
                                listener.onShareFBFailure(-2 , error.getMessage());
                            }
                        }
                    });
                    // show opens the SDK's share UI. The outcome arrives later through one of the
                    // three callbacks above, not as a return value.
                    shareDialog.show(shareContent);
                }

                @Override
                public void onDownloadFailed() {
                    LogTools.e(TAG , "get bitmap");
                    if(null != listener){
                        listener.onShareFBFailure(-2 , "get bitmap fail");
                    }
                }
            });
        }else if(content.getBitmap() != null){
            // sharePic
            SharePhoto photo = new SharePhoto.Builder()
                    .setBitmap(content.getBitmap())
                    .build();
            // Uses the same dialog setup as the photo-URL branch. Here the caller supplies the
            // bitmap, so there is no download and the dialog opens at once.
            SharePhotoContent shareContent = new SharePhotoContent.Builder()
                    .addPhoto(photo)
                    .build();
            ShareDialog shareDialog = new ShareDialog(activity);
            shareDialog.registerCallback(FBManage.getInstance().getCallbackManager(), new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    LogTools.e(TAG,"sharePic callback onSuccess...");
                    if(null != listener){
                        listener.onShareFBSuccess();
                    }
                }

                @Override
                public void onCancel() {
                    LogTools.e(TAG,"sharePic callback onCancel...");
                    if(null != listener){
                        listener.onShareFBFailure(-1 , "user cancel");
                    }
                }

                @Override
                public void onError(FacebookException error) {
                    LogTools.e(TAG,"sharePic callback onError..." + error.toString());
                    if(null != listener){
                        listener.onShareFBFailure(-2 , error.getMessage());
                    }
                }
            });
            shareDialog.show(shareContent);

        }else if (!TextUtils.isEmpty(content.getContentUrl())) {
            // ShareUrl
            ShareLinkContent shareContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(content.getContentUrl()))
                    .build();
            // Uri.parse does not check the string, so whatever text contentUrl holds is handed to
            // the SDK as the link.
            ShareDialog shareDialog = new ShareDialog(activity);
            shareDialog.registerCallback(FBManage.getInstance().getCallbackManager(), new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    LogTools.e(TAG,"shareLink callback onSuccess...");
                    if(null != listener){
                        listener.onShareFBSuccess();
                    }
                }

                @Override
                public void onCancel() {
                    LogTools.e(TAG,"shareLink callback onCancel...");
                    if(null != listener){
                        listener.onShareFBFailure(-1 , "user cancel");
                    }
                }

                @Override
                public void onError(FacebookException error) {
                    LogTools.e(TAG,"shareLink callback onError..." + error.getMessage());
                    if(null != listener){
                        listener.onShareFBFailure(-2 , error.getMessage());
                    }
                }
            });
            shareDialog.show(shareContent);
        }
    }

    /**
     * Unlike shareToFB, the three checks are separate ifs. Content with, for example, both a
     * bitmap and a contentUrl runs both branches, and the listener is called once per branch. The
     * listener is used without a null check, so it must be non-null whenever any branch runs.
     */
    public void shareToLine(Activity activity, WXShareContent content, WXShareListener listener){
        Log.e("wx_WXSharePlugins" ,"share line on wxshareplugins");
        if (content.getPhotoUrl() != null) {
            Log.e("wx_WXSharePlugins" , "is photo url");
            // sharePic
            ImageSharingUtils.shareImageFromUrl(activity , content.getPhotoUrl());
            listener.onShareLineSuccess();
        }
        if(content.getBitmap() != null){
            Log.e("wx_WXSharePlugins" , "is bitmap");
            try{

                // insertImage writes the bitmap into the shared MediaStore images collection and
                // returns its content URI as a string, or null if the insert fails.
                // Uri.parse(null) then throws, the catch below reports onShareLineFailure, and no
                // chooser opens. The two nulls are the title and description.
                String url = MediaStore.Images.Media.insertImage(activity.getContentResolver(), content.getBitmap(), null,null);
                Uri uri = Uri.parse(url);
                Log.e("wx_WXSharePlugins" , "==>"+activity.getContentResolver().toString());
                Log.e("wx_WXSharePlugins" , "==>"+uri);

                Intent intent=new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/*");
                intent.setPackage("jp.naver.line.android");
                // Success is reported as soon as the chooser is launched; what the user then picks
                // in it is not observed.
                activity.startActivity(Intent.createChooser(intent,"Here is the title of Select box"));
                listener.onShareLineSuccess();
                LogTools.e(TAG , "share line success");
            }catch (Exception e){
                listener.onShareLineFailure();
                LogTools.e(TAG , "share line fail" + e.getMessage());
            }
        }
        if (!TextUtils.isEmpty(content.getContentUrl())) {
            Log.e("wx_WXSharePlugins" , "is text");
            // ShareUrl
            try{
                // The link is sent as plain text in EXTRA_TEXT, with the same string in
                // EXTRA_TITLE. Any exception thrown while building or starting the chooser is
                // reported as onShareLineFailure.
                Intent intent=new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT,content.getContentUrl());
                intent.putExtra(Intent.EXTRA_TITLE,content.getContentUrl());
                intent.setType("text/plain");
                intent.setPackage("jp.naver.line.android");
                activity.startActivity(Intent.createChooser(intent,"null"));
                listener.onShareLineSuccess();
                LogTools.e(TAG , "share line success");
            }catch (Exception e){
                listener.onShareLineFailure();
                LogTools.e(TAG , "share line fail" + e.getMessage());
            }


        }
    }
}
