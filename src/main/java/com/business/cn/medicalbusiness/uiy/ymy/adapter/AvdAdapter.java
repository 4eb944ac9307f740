/*
 * Supplies one item_avd_auto_poll row per string, using the quick-adapter library's BaseViewHolder
 * as a plain holder.
 */
package com.business.cn.medicalbusiness.uiy.ymy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.business.cn.medicalbusiness.R;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AvdAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final List<String> mData;
    private final Context mContext;

    public AvdAdapter(Context context, List<String> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context passed to the constructor; attachToRoot is false because
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_avd_auto_poll, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The count equals the list size, so position is always below the size and the modulo
        // returns it unchanged: with 4 strings, position 2 gives 2.
        final String data = mData.get(position % mData.size());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
