package drawthink.expandablerecyclerview.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for ExpandableRecyclerView's holder: serves group rows and child rows; groupView/childView
 * are the views found by the subclass's ids (the whole row when the id is absent).
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE_PARENT = 1;
    public static final int VIEW_TYPE_CHILD = 2;

    public final int viewType;
    public View groupView;
    public View childView;

    public BaseViewHolder(Context ctx, View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
        if (viewType == VIEW_TYPE_PARENT) {
            groupView = itemView.findViewById(getGroupViewResId());
            if (groupView == null) {
                groupView = itemView;
            }
        } else {
            childView = itemView.findViewById(getChildViewResId());
            if (childView == null) {
                childView = itemView;
            }
        }
    }

    /** Id of the group container in the group row's layout. */
    public abstract int getGroupViewResId();

    /** Id of the child container in the child row's layout. */
    public abstract int getChildViewResId();
}
