/*
 * Shows each list entry's content text in a prize-list row, and repeats the list without end once
 * it has more than two entries.
 */
package com.business.cn.medicalbusiness.uiy.ymy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uiy.ymy.bean.GameMainData;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder>{

    /**
     * Held by reference; the count and the wrapped index follow whatever the list holds now.
     */
    private List<GameMainData.DataBean.ListBean> mDatas;
    private Context mContext;
    public MyAdapter(List<GameMainData.DataBean.ListBean> datas,Context context) {
        this.mDatas = datas;
        mContext=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_winnlist, null,false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder,int position) {
        // Wraps the row index onto the list: with 5 entries, position 12 gives 12 % 5 = 2.
        GameMainData.DataBean.ListBean listBean = mDatas.get(position % mDatas.size());
        holder.itemWinnlistTvPrize.setText(listBean.getContent());
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView itemWinnlistTvPrize;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemWinnlistTvPrize=(TextView) itemView.findViewById(R.id.item_winnlist_tv_prize);
        }
    }

    @Override
    public int getItemCount() {
        // Three or more entries give an endless count; zero to two entries show exactly that many
        // with no repeat. Zero entries return 0, so the modulo never sees a zero size.
        return mDatas.size()>2?Integer.MAX_VALUE:mDatas.size();
    }
}
