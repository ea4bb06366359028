/*
 * Shows the floating-ball centre panel: a grid of icons from DialogNoticeData. Tapping an icon
 * either opens its link in a web view with signed session parameters, or hides the floating balls.
 * Showing this dialog calls BuoyManager.showBuoys, and dismissing it calls recycleBuoys. The inner
 * IconAdapter loads each icon picture with xUtils BitmapUtils and falls back to a default drawable
 * when loading fails.
 */
package com.wx.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.wx.account.presenter.SimplePresenter;
import com.wx.account.store.BuoyManager;
import com.wx.api.ApiService;
import com.wx.login.ui.AbstractLoginView;
import com.wx.ui.base.BaseListAdapter;
import com.wx.sdk.bridge.PlainCallback;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.model.DialogNoticeData;
import com.wx.sdk.utils.DeviceUtils;

import java.util.List;

/**
 * Description:悬浮球
 */

public class BuoyCenterView extends AbstractLoginView<PlainCallback, SimplePresenter> implements AdapterView.OnItemClickListener, View.OnClickListener, PlainCallback {
    public TextView closeText;
    public GridView iconGrid;
    public List<DialogNoticeData.DialogData.Iconinfo> iconList = null;

    @Override
    public void onClick(View v) {
        dismissDialog();
    }

    /**
     * The adapter is set only for a non-null list. Otherwise no adapter is attached and iconList
     * stays null.
     */
    public BuoyCenterView(List<DialogNoticeData.DialogData.Iconinfo> iconList) {
        if (iconList != null) {
            this.iconList = iconList;
            iconGrid.setAdapter(new IconAdapter(PSDKHelper.getActivity(), iconList));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DialogNoticeData.DialogData.Iconinfo data = iconList.get(position);
        // "none".endsWith(type) is true when type is a suffix of "none", e.g. "none" or "ne". A
        // link is also required.
        if (data.link != null && "none".endsWith(data.type)) {
            dismissDialog();
            Bundle bundle = new Bundle();
            bundle.putString("sessionid", PSDKHelper.getNowLoginUser().getSessionid());
            bundle.putString("uid", PSDKHelper.getNowLoginUser().getUid());
            // The current user's sessionid and uid are signed by ApiService.signBundle, and the
            // result is appended after "?" to the icon link.
            String url = iconList.get(position).link + "?" + ApiService.signBundle(bundle);
            PSDKHelper.getInstance().webViewUI(url);
        } else if ("hidden".endsWith(data.type)) {
            dismissDialog();
            BuoyManager.getInstance().hideBuoys();
        }
    }

    @Override
    public void onTitleClicked() {

    }

    @Override
    public void onViewBound() {
        closeText.setOnClickListener(this);
    }

    @Override
    public void onPrepare() {
        closeText = (TextView) dialog.findView("p_buoy_center_close");
        iconGrid = (GridView) dialog.findView("wx_buoy_center_gridview");
        // Grid item taps are routed to onItemClick once the grid is found.
        iconGrid.setOnItemClickListener(this);
    }

    @Override
    public void showDialog() {
        // The dialog is shown first, then the buoys are shown.
        super.showDialog();
        BuoyManager.getInstance().showBuoys();
    }

    @Override
    public void dismissDialog() {
        // The dialog is closed first, then the buoys are recycled.
        super.dismissDialog();
        BuoyManager.getInstance().recycleBuoys();
    }

    @Override
    public SimplePresenter createPresenter() {
        return new SimplePresenter();
    }

    @Override
    public String getLayoutName() {
        return "p_buoy_center";
    }

    @Override
    public PlainCallback createView() {
        return this;
    }

    public class IconAdapter extends BaseListAdapter<DialogNoticeData.DialogData.Iconinfo> {
        public BitmapUtils bitmapUtils = null;
        public List<DialogNoticeData.DialogData.Iconinfo> icons = null;
        public int itemWidth = 0, itemHeight = 0;

        public IconAdapter(Context context, List<DialogNoticeData.DialogData.Iconinfo> data) {
            super(context, data);
            icons = data;
            bitmapUtils = new BitmapUtils(PSDKHelper.getActivity());
            // Base panel size is 280 x 180 dp converted to pixels for this context's density.
            itemWidth = DeviceUtils.dip2px(context, 280.0F);
            itemHeight = DeviceUtils.dip2px(context, 180.0F);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = new ImageView(context);
                // Each cell is a third of the width and half of the height, minus 5 px. At density
                // 2: 560/3 - 5 = 181 and 360/2 - 5 = 175.
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(itemWidth / 3 - 5, itemHeight / 2 - 5);
                convertView.setLayoutParams(params);
                ((ImageView) convertView).setScaleType(ImageView.ScaleType.CENTER_CROP);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(convertView.getLayoutParams());
                layoutParams.setMargins(DeviceUtils.dip2px(context, 10.0F), DeviceUtils.dip2px(context, 10.0F), 0, 0);
            }
            // The picture is loaded on every call, including for recycled views, so a reused cell
            // shows the picture for its new position.
            bitmapUtils.display((ImageView) convertView, icons.get(position).pic, new BitmapLoadCallBack<ImageView>() {
                @Override
                public void onLoadCompleted(ImageView container, String uri, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
                    container.setImageBitmap(bitmap);
                }

                @Override
                public void onLoadFailed(ImageView container, String uri, Drawable drawable) {
                    // On failure, the wx_buoycenter_default drawable is looked up by name in the
                    // app's package.
                    container.setImageResource(context.getResources().getIdentifier("wx_buoycenter_default", "drawable", context.getPackageName()));
                }
            });
            return convertView;
        }
    }
}
