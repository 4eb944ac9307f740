package drawthink.expandablerecyclerview.bean;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for ExpandableRecyclerView's group: its data, its children and whether it is expanded. */
public class GroupItem {
    private Object groupData;
    private List childDatas;
    private boolean expand;

    public GroupItem(Object groupData, List childDatas, boolean expand) {
        this.groupData = groupData;
        this.childDatas = childDatas == null ? new ArrayList() : childDatas;
        this.expand = expand;
    }

    public Object getGroupData() {
        return groupData;
    }

    public List getChildDatas() {
        return childDatas;
    }

    public void setChildDatas(List childDatas) {
        this.childDatas = childDatas == null ? new ArrayList() : childDatas;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
