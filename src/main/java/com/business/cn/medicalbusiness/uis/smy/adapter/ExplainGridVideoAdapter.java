package com.business.cn.medicalbusiness.uis.smy.adapter;

import android.content.Context;

import com.business.cn.medicalbusiness.callback.RxBus;

/**
 * The picture grid for videos: cells show the video's first frame with a play mark, and a
 * delete posts the position on RxBus as a plain Integer (the callers' "video deleted" event).
 */
public class ExplainGridVideoAdapter extends ExplainGridImageAdapter {

    public ExplainGridVideoAdapter(Context context, onAddPicClickListener listener) {
        super(context, listener);
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected void onDeleted(int position) {
        RxBus.getDefault().post(Integer.valueOf(position));
    }
}
