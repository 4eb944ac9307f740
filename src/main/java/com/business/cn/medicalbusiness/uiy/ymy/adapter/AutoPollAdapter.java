/*
 * Supplies rows for a scrolling text ticker, one TextView per row, and passes taps to a listener
 * along with that row's string.
 */
package com.business.cn.medicalbusiness.uiy.ymy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;

import java.util.List;

/**
 * Endless ticker: it reports Integer.MAX_VALUE rows (none while mData is empty) and wraps positions
 * onto mData, so scrolling never reaches an end.
 */
public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.BaseViewHolder> {

    private List<String> mData;

    public interface OnItemClickListener {
        void onItemClick(View view, String data);
    }

    private OnItemClickListener mItemClickListener;

    /**
     * This must be set before any row can be tapped, because onClick calls the listener with no
     * null check.
     */
    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public AutoPollAdapter(List<String> mData) {
        // The list is held by reference, not copied, so later changes show up on the next bind.
        this.mData = mData;


    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.y_activity_invitation_avd_item, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Wraps the huge row index back into the list: with 3 strings, position 7 gives 7 % 3 = 1,
        // the second string.
        final String data = mData.get(position % mData.size());
        holder.tv.setText(data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(v, data);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returning 0 when empty means onBindViewHolder never runs, so the modulo above never
        // divides by zero.
        return mData.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public BaseViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_msg);
        }
    }


}
