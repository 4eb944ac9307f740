/*
 * Binds an expandable list whose group headers are strings and whose children are SeverBean items,
 * turning each into a header row or a product row. The library base class takes the group list in
 * the constructor and asks getGroupView and getChildView for inflated layouts. It wraps both kinds
 * of layout in one BookViewHolder type through createRealViewHolder, then calls the matching bind
 * method for each row. The child binder sets every field on each call, so a recycled holder never
 * keeps values from a previous item.
 */
package com.business.cn.medicalbusiness.uis.spage.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uis.spage.bean.SeverBean;
import com.business.cn.medicalbusiness.uis.spage.holder.BookViewHolder;
import com.business.cn.medicalbusiness.utils.GlideUtil;

import drawthink.expandablerecyclerview.adapter.BaseRecyclerViewAdapter;
import drawthink.expandablerecyclerview.bean.RecyclerViewData;

import java.util.List;

public class BookAdapter extends BaseRecyclerViewAdapter<String, SeverBean, BookViewHolder> {

    private LayoutInflater mInflater;
    private Context ctx;

    public BookAdapter(Context context, List<RecyclerViewData> groups) {
        super(context,groups);
        mInflater = LayoutInflater.from(context);
        ctx = context;
    }


    @Override
    public boolean canExpandAll() {
        return false;
    }

    @Override
    public View getGroupView(ViewGroup parent) {
        return mInflater.inflate(R.layout.title_item_layout,parent,false);
    }

    @Override
    public View getChildView(ViewGroup parent) {
        return mInflater.inflate(R.layout.item_layout,parent,false);
    }

    @Override
    public BookViewHolder createRealViewHolder(Context context, View view, int viewType) {
        return new BookViewHolder(context,view,viewType);
    }

    @Override
    public void onBindGroupHolder(final BookViewHolder holder, int groupPosition, int groupItemCount, String s) {
        // Only the text before the first dash is shown, with 点 appended: a group string "09-10"
        // splits into ["09", "10"] and shows "09点", while a string with no dash is shown whole.
        String[] split = s.split("-");
        holder.tvTitle.setText(split[0]+"点");
    }

    @Override
    public void onBindChildpHolder(BookViewHolder holder, int groupPosition, int groupItemCount, final int childPosition, SeverBean severBean) {

        if (severBean.getIsSelected()){
            holder.ivSelect.setImageResource(R.drawable.y_select_icon);
        }else {
            holder.ivSelect.setImageResource(R.drawable.y_unselect_icon);
        }
        GlideUtil.ImageLoad(ctx,severBean.getThumb(),holder.rivLeftIcon);
        holder.tvItemTitle.setText(severBean.getTitle());
        // Stock, purchase limit and both prices fall back to "0" when null, so a missing stock
        // shows "库存:0" rather than the text null.
        if (severBean.getTotal() != null){
            holder.tvItemAll.setText("库存:"+severBean.getTotal());
        }else {
            holder.tvItemAll.setText("库存:"+"0");
        }
        if (severBean.getMaxbuy() != null){
            holder.tvLimit.setText("限购:"+severBean.getMaxbuy());
        }else {
            holder.tvLimit.setText("限购:"+"0");
        }
        if (severBean.getPrice()!= null){
            holder.tvNowPrice.setText("￥"+severBean.getPrice());
        }else {
            holder.tvNowPrice.setText("￥"+"0");
        }
        holder.tvFirstPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        holder.tvFirstPrice.setText("￥"+(severBean.getMarketprice() != null ? severBean.getMarketprice() : "0"));
    }
}
