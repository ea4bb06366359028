/*
 * Supplies the count, item and id parts of an Android list adapter over a list that can be
 * replaced. Subclasses draw each row.
 */
package com.wx.ui.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter over a list; subclasses draw the items in getView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    /**
     * Public, so subclasses and owners can replace list directly. getCount reads it again on every
     * call.
     */
    public Context context;
    public List<T> list;

    public BaseListAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view asks for no items.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        // No null guard. The view only asks for positions below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are stable only while the list order is.
        return position;
    }
}
