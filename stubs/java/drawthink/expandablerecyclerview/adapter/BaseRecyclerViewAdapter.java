package drawthink.expandablerecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import drawthink.expandablerecyclerview.bean.GroupItem;
import drawthink.expandablerecyclerview.bean.RecyclerViewData;
import drawthink.expandablerecyclerview.holder.BaseViewHolder;
import drawthink.expandablerecyclerview.listener.OnRecyclerViewListener;

import java.util.List;

/**
 * Stand-in for ExpandableRecyclerView's adapter: a two-level list. Each group row is followed by its
 * children while it is expanded; clicking a group row toggles it (closing the others unless
 * canExpandAll()). The expanded state lives in the groups' data.
 *
 * @param <T> group data type, @param <S> child data type
 */
public abstract class BaseRecyclerViewAdapter<T, S, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context ctx;
    protected List<RecyclerViewData> allDatas;
    private OnRecyclerViewListener.OnItemClickListener itemClickListener;
    private OnRecyclerViewListener.OnItemLongClickListener itemLongClickListener;

    public BaseRecyclerViewAdapter(Context ctx, List<RecyclerViewData> datas) {
        this.ctx = ctx;
        this.allDatas = datas;
    }

    public abstract View getGroupView(ViewGroup parent);

    public abstract View getChildView(ViewGroup parent);

    public abstract VH createRealViewHolder(Context ctx, View view, int viewType);

    public abstract void onBindGroupHolder(VH holder, int groupPos, int position, T groupData);

    public abstract void onBindChildpHolder(VH holder, int groupPos, int position, int childPos, S childData);

    /** Whether several groups may be open at once. */
    public boolean canExpandAll() {
        return true;
    }

    public void setOnItemClickListener(OnRecyclerViewListener.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnRecyclerViewListener.OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (allDatas != null) {
            for (RecyclerViewData data : allDatas) {
                GroupItem group = data.getGroupItem();
                count += 1 + (group.isExpand() ? group.getChildDatas().size() : 0);
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? BaseViewHolder.VIEW_TYPE_PARENT : BaseViewHolder.VIEW_TYPE_CHILD;
    }

    /** {groupPos, childPos} of an adapter position; childPos is -1 for a group row. */
    private int[] locate(int position) {
        int pos = position;
        for (int g = 0; g < allDatas.size(); g++) {
            if (pos == 0) {
                return new int[]{g, -1};
            }
            pos--;
            GroupItem group = allDatas.get(g).getGroupItem();
            int children = group.isExpand() ? group.getChildDatas().size() : 0;
            if (pos < children) {
                return new int[]{g, pos};
            }
            pos -= children;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == BaseViewHolder.VIEW_TYPE_PARENT ? getGroupView(parent) : getChildView(parent);
        return createRealViewHolder(ctx, view, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final VH holder, int position) {
        int[] at = locate(position);
        GroupItem group = allDatas.get(at[0]).getGroupItem();
        if (at[1] < 0) {
            onBindGroupHolder(holder, at[0], position, (T) group.getGroupData());
        } else {
            onBindChildpHolder(holder, at[0], position, at[1], (S) group.getChildDatas().get(at[1]));
        }
        final View target = holder.groupView != null ? holder.groupView : holder.childView;
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                int[] now = locate(pos);
                if (now[1] < 0) {
                    toggle(now[0]);
                    if (itemClickListener != null) {
                        itemClickListener.onGroupItemClick(pos, now[0], v);
                    }
                } else if (itemClickListener != null) {
                    itemClickListener.onChildItemClick(pos, now[0], now[1], v);
                }
            }
        });
        target.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION || itemLongClickListener == null) {
                    return false;
                }
                int[] now = locate(pos);
                if (now[1] < 0) {
                    itemLongClickListener.onGroupItemLongClick(pos, now[0], v);
                } else {
                    itemLongClickListener.onChildItemLongClick(pos, now[0], now[1], v);
                }
                return true;
            }
        });
    }

    private void toggle(int groupPos) {
        GroupItem group = allDatas.get(groupPos).getGroupItem();
        boolean expand = !group.isExpand();
        if (expand && !canExpandAll()) {
            for (RecyclerViewData data : allDatas) {
                data.getGroupItem().setExpand(false);
            }
        }
        group.setExpand(expand);
        // The whole list redraws with notifyDataSetChanged, so rows appear and vanish without the
        // library's per-row insert and remove animations.
        notifyDataSetChanged();
    }
}
