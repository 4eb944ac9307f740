package com.business.cn.medicalbusiness.uis.spage.adapter;

import android.content.Context;

import com.business.cn.medicalbusiness.callback.RxBus;
import com.business.cn.medicalbusiness.event.RxBusMsg;
import com.business.cn.medicalbusiness.uis.smy.adapter.ExplainGridImageAdapter;

/**
 * Photo grid of the service form: the picture grid, except that a delete is posted on RxBus as
 * an RxBusMsg carrying the deleted position.
 */
public class ServiceAddImgAdapter extends ExplainGridImageAdapter {

    public ServiceAddImgAdapter(Context context, onAddPicClickListener listener) {
        super(context, listener);
    }

    @Override
    protected void onDeleted(int position) {
        RxBus.getDefault().post(new RxBusMsg(0, position));
    }
}
