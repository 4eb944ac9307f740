package com.business.cn.medicalbusiness.uiy.ymy.adapter;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.smy.adapter.ExplainGridImageAdapter;

/**
 * Picture grid of the feedback screen; behaves as ExplainGridImageAdapter (deletes are posted
 * as DeleteImgBean).
 */
public class OpinionGridImageAdapter extends ExplainGridImageAdapter {

    public OpinionGridImageAdapter(Context context, onAddPicClickListener listener) {
        super(context, listener);
    }
}
