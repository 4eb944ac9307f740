package com.business.cn.medicalbusiness.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own stack of open activities. IBaseActivity pushes itself in onCreate and pops itself
 * in finish(); the pop-all methods finish activities, which pops them through that same path.
 */
public class ActivityStackManager {

    private final List<Activity> activities = new ArrayList<>();

    public void pushActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Only removes the activity; it is called from finish(), so it must not finish it again.
     */
    public void popActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭全部的Activity
     */
    public void popAllActivity() {
        // finish() calls popActivity, so iterate over a copy.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * 关闭除指定Activity以外的全部Activity
     */
    public void popAllActivityExceptOne(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.getClass().equals(cls)) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }
}
