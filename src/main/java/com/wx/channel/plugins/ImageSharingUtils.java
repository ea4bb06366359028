/*
 * Downloads an image from a URL on an AsyncTask background thread, writes it as a JPEG into the
 * app's external pictures directory, and then acts on the main thread in onPostExecute.
 * shareImageFromUrl turns the saved file into a FileProvider content URI and opens a share chooser
 * limited to one app package. getFBShareBitmap instead decodes the saved file back into a Bitmap
 * and hands it to a FileDownloadCallback. Both paths share getBitmapFromUrl and saveBitmapToFile,
 * and both write the same fixed file name, so each download replaces the image saved by the one
 * before it.
 */
package com.wx.channel.plugins;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageSharingUtils {

    // 分享图片的方法
    public static void shareImageFromUrl(Context context, String imageUrl) {
        // Network and file I/O run in doInBackground, off the main thread, while startActivity
        // runs in onPostExecute, on the main thread. Any failure ends in a null file, whether it
        // is an exception, an image that can't be decoded or a failed save; then nothing is shared
        // and the caller gets no signal.
        new AsyncTask<String, Void, File>() {
            @Override
            protected File doInBackground(String... urls) {
                try {
                    // 从 URL 加载图片
                    Bitmap bitmap = getBitmapFromUrl(urls[0]);
                    if (bitmap != null) {
                        // 将图片保存到文件
                        File imageFile = saveBitmapToFile(context, bitmap);
                        if (imageFile != null) {
                            return imageFile;
                        } else {
                            Log.e("ImageSharingUtils", "Failed to save bitmap to file");
                        }
                    } else {
                        Log.e("ImageSharingUtils", "Failed to load bitmap from URL");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("ImageSharingUtils", "Error sharing image: " + e.getMessage());
                }
                return null;
            }

            @Override
            protected void onPostExecute(File imageFile) {
                if (imageFile != null) {
                    // 分享图片
                    shareImage(context, imageFile);
                }
            }
        }.execute(imageUrl);
    }
    /**
     * onFileDownloaded, or onDownloadFailed when the download or the save fails, is called on the
     * main thread from onPostExecute.
     */
    public interface FileDownloadCallback {
        void onFileDownloaded(Bitmap bitmap);
        void onDownloadFailed();
    }
    // 下载图片并通过回调返回 Bitmap，供 FB 分享使用
    public static void getFBShareBitmap(Context context, String imageUrl , FileDownloadCallback fileDownloadCallback) {
        // Runs the same background steps as shareImageFromUrl. Only onPostExecute differs: it
        // reports the outcome to the callback on the main thread instead of opening a chooser.
        new AsyncTask<String, Void, File>() {
            @Override
            protected File doInBackground(String... urls) {
                try {
                    // 从 URL 加载图片
                    Bitmap bitmap = getBitmapFromUrl(urls[0]);
                    if (bitmap != null) {
                        // 将图片保存到文件
                        File imageFile = saveBitmapToFile(context, bitmap);
                        if (imageFile != null) {
                            return imageFile;
                        } else {
                            Log.e("ImageSharingUtils", "Failed to save bitmap to file");
                        }
                    } else {
                        Log.e("ImageSharingUtils", "Failed to load bitmap from URL");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("ImageSharingUtils", "Error sharing image: " + e.getMessage());
                }
                return null;
            }

            @Override
            protected void onPostExecute(File imageFile) {
                if (imageFile != null) {
                    Log.e("ImageSharingUtils", "down file success" );
                    // The callback gets a Bitmap decoded again from the saved JPEG, not the one
                    // that was downloaded. BitmapFactory.decodeFile returns null if the file can't
                    // be decoded, and that null is still passed to onFileDownloaded.
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    fileDownloadCallback.onFileDownloaded(bitmap );
                } else {
                    fileDownloadCallback.onDownloadFailed();
                }
            }
        }.execute(imageUrl);
    }
    // 从 URL 加载图片并返回 Bitmap 对象
    private static Bitmap getBitmapFromUrl(String imageUrl) throws Exception {
        URL url = new URL(imageUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoInput(true);
        connection.connect();
        // getInputStream throws an IOException for HTTP error responses such as 404. The exception
        // propagates to the catch in the calling doInBackground, which turns it into a null
        // result.
        InputStream input = connection.getInputStream();
        try {
            // decodeStream returns null when the bytes are not a decodable image, and the caller
            // treats that as a load failure. The finally block closes the stream and disconnects
            // whether decoding succeeds or throws.
            return BitmapFactory.decodeStream(input);
        } finally {
            input.close();
            connection.disconnect();
        }
    }

    // 将 Bitmap 保存到文件
    private static File saveBitmapToFile(Context context, Bitmap bitmap) {
        try {
            // 获取应用外部存储的图片目录
            File directory = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "images");
            directory.mkdirs();

            // 创建一个 JPEG 文件
            File imageFile = new File(directory, "shared_image.jpg");
            FileOutputStream outputStream = new FileOutputStream(imageFile);

            // 将 Bitmap 压缩为 JPEG 格式并写入文件
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();

            return imageFile;
        } catch (Exception e) {
            e.printStackTrace();
            // A null return makes doInBackground log the save failure and return null itself.
            return null;
        }
    }

    // 分享文件的方法
    private static void shareImage(Context context, File imageFile) {
        // 将 File 转换为 Uri
        Uri imageUrl = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", imageFile);

        // ACTION_SEND with EXTRA_STREAM carries the content URI. setPackage limits resolution to a
        // single app package, and FLAG_GRANT_READ_URI_PERMISSION lets that app read the URI
        // without any access to this app's storage.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*"); // 设置为通用图片类型
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUrl);
        shareIntent.setPackage("jp.naver.line.android"); // 限制只显示 Line 应用

        // 授予读取 URI 的权限
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(shareIntent, "分享图片"));
    }
    // 不分享，直接获取图片 URI
    private static Uri getImageUrl(Context context, File imageFile) {
        // Uses the same authority, the package name plus ".provider", as shareImage. getUriForFile
        // throws IllegalArgumentException if no provider with that authority covers the images
        // directory.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", imageFile);
    }

}
