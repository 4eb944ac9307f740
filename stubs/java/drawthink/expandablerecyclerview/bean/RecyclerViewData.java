package drawthink.expandablerecyclerview.bean;

import java.util.List;

/** Stand-in for ExpandableRecyclerView's row data: one group with its children. */
public class RecyclerViewData {
    private GroupItem groupItem;

    public RecyclerViewData(Object groupData, List childDatas, boolean expand) {
        groupItem = new GroupItem(groupData, childDatas, expand);
    }

    public GroupItem getGroupItem() {
        return groupItem;
    }

    public void setGroupItem(GroupItem groupItem) {
        this.groupItem = groupItem;
    }

    public Object getGroupData() {
        return groupItem.getGroupData();
    }
}
