/*
 * Drives a RecyclerView grid where positions 0 to list.size()-1 are pictures and, while room
 * remains, one more position is the add cell. getItemCount and getItemViewType together fix that
 * layout; onBindViewHolder then either wires the add cell to the add listener or loads a thumbnail
 * and wires delete and open. The list is shared with the caller, so both sides see each removal.
 * Subclasses change only the play mark and the delete event.
 */
package com.business.cn.medicalbusiness.uis.smy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.callback.RxBus;
import com.business.cn.medicalbusiness.event.DeleteImgBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures with an "add" cell after them while fewer than selectMax are picked.
 * The add cell calls onAddPicClick; a picture opens through OnItemClickListener; the delete mark
 * on a picture removes it from the list given to setList (the caller's own list) and posts a
 * DeleteImgBean with its position on RxBus, so the caller can drop the matching uploaded URL.
 * The cells are built in code.
 */
public class ExplainGridImageAdapter extends RecyclerView.Adapter<ExplainGridImageAdapter.ViewHolder> {

    /**
     * The two view types differ only in binding; onCreateViewHolder builds the same cell for both.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    protected final Context context;
    private final onAddPicClickListener mOnAddPicClickListener;
    /**
     * setList replaces this reference without copying; the delete handler removes from whatever
     * list is held here.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on pictures; once list.size() reaches it the add cell disappears, and a value of
     * 0 or less hides it even for an empty list.
     */
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;

    public ExplainGridImageAdapter(Context context, onAddPicClickListener listener) {
        this.context = context;
        this.mOnAddPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /** Keeps the list itself (not a copy); call notifyDataSetChanged afterwards. */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9: 3 pictures give 4 cells, the last being the add cell; 9 pictures give
        // 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell sits at index list.size(); when the list is full that index is never
        // requested, so each position is a picture.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(context);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // Cancelling any pending Glide load keeps a recycled picture cell from later drawing a
            // thumbnail over the add icon.
            Glide.clear(holder.image);
            holder.image.setScaleType(ImageView.ScaleType.CENTER);
            holder.image.setBackgroundColor(Color.parseColor("#F2F2F2"));
            holder.image.setImageResource(android.R.drawable.ic_menu_add);
            holder.delete.setVisibility(View.GONE);
            holder.mark.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            // Return so the picture wiring below never touches the add cell.
            return;
        }
        LocalMedia media = list.get(position);
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.image.setBackgroundColor(Color.TRANSPARENT);
        Glide.with(context).load(showPath(media)).centerCrop().into(holder.image);
        holder.mark.setVisibility(isVideo() ? View.VISIBLE : View.GONE);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured at bind time, because earlier
                // deletes shift positions; the checks drop clicks on a cell being removed or on a
                // stale index.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    // A full refresh rather than an item removal, because the add cell may
                    // reappear and each later position shifts.
                    notifyDataSetChanged();
                    // Runs after the removal with the index the picture had; for example, deleting
                    // position 1 of [a, b, c] leaves [a, c] and reports 1.
                    onDeleted(index);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                // Clicks during a layout change report NO_POSITION and are ignored.
                if (mItemClickListener != null && index != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(index, v);
                }
            }
        });
    }

    /** The compressed file when there is one, else the cropped one, else the original path or URL. */
    private static String showPath(LocalMedia media) {
        // Each step falls back to the next source when its flag is unset or its path is null.
        if (media.isCompressed() && media.getCompressPath() != null) {
            return media.getCompressPath();
        }
        if (media.isCut() && media.getCutPath() != null) {
            return media.getCutPath();
        }
        return media.getPath();
    }

    /** Whether cells get a play mark over the thumbnail. */
    protected boolean isVideo() {
        return false;
    }

    /** Tells the caller which position was deleted. */
    protected void onDeleted(int position) {
        // Posts through the shared default bus, so each subscriber to DeleteImgBean receives it.
        RxBus.getDefault().post(new DeleteImgBean(position));
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView mark;
        final ImageView delete;

        ViewHolder(Context context) {
            super(new SquareCell(context));
            FrameLayout cell = (FrameLayout) itemView;
            // 4 dp converted to pixels; at density 3.0 this gives 12 px on each side.
            int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
            cell.setPadding(pad, pad, pad, pad);
            // RecyclerView needs its own LayoutParams on item views; height is wrap_content
            // because SquareCell derives it from the width.
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            image = new ImageView(context);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mark = new ImageView(context);
            mark.setImageResource(android.R.drawable.ic_media_play);
            cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            delete = new ImageView(context);
            delete.setImageResource(android.R.drawable.ic_delete);
            // Children draw in the order added, so the play mark and the delete icon sit above the
            // image, the delete icon in the top end corner.
            cell.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
    }

    /** A cell as tall as it is wide. */
    static class SquareCell extends FrameLayout {
        SquareCell(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec as the height spec makes the height equal the width, so a 120
            // px wide column gives a 120 px tall cell.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
