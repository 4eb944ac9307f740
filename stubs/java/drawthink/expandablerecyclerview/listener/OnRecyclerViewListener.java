package drawthink.expandablerecyclerview.listener;

import android.view.View;

/** Stand-in for ExpandableRecyclerView's listener holder. position is the adapter position. */
public interface OnRecyclerViewListener {

    interface OnItemClickListener {
        void onGroupItemClick(int position, int groupPosition, View view);

        void onChildItemClick(int position, int groupPosition, int childPosition, View view);
    }

    interface OnItemLongClickListener {
        void onGroupItemLongClick(int position, int groupPosition, View view);

        void onChildItemLongClick(int position, int groupPosition, int childPosition, View view);
    }
}
