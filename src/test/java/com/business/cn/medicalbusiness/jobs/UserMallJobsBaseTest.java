package com.business.cn.medicalbusiness.jobs;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.business.cn.medicalbusiness.AppTestBase;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uiy.YMainActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YCommodityDetailsActivity;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.YCommodityAllFragments;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the user mall, cart, payment and tab job tests share: the user's main screen, lists, popups, backend rows. */
public abstract class UserMallJobsBaseTest extends AppTestBase {

    /** The user's main screen with one bottom tab (tabId) clicked; answers the view of that tab's fragment. */
    protected static View tab(YMainActivity main, int tabId, String tag) throws Exception {
        click(main, tabId);
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, f);
        return f.getView();
    }


    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }



    protected static void waitForToast(final String text) throws Exception {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The latest popup window once it shows a view with this id. */
    protected static View popup(final int id) throws Exception {
        waitUntil(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && p.getContentView().findViewById(id) != null;
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The first view of this class under root (depth first), or null. */
    protected static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) return cls.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The fragment of this class that the activity holds. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Logs the user in and opens the mall tab; answers its view. */
    protected static View mall() throws Exception {
        return tab(login("13800000001", YMainActivity.class), R.id.layout_home_doctor, "tagDoctor");
    }

    /** Opens the product with this title from the mall tab; answers its first tab (商品) once the product shows. */
    protected static View openProduct(View mall, String title) throws Exception {
        RecyclerView list = mall.findViewById(R.id.recyclerView);
        waitUntil(() -> count(list) == 3);
        for (int i = 0; i < count(list); i++) if (title.equals(text(row(list, i), R.id.tv_title))) row(list, i).performClick();
        View page = fragment(follow(YCommodityDetailsActivity.class), YCommodityAllFragments.class).getView();
        waitUntil(() -> title.equals(text(page, R.id.tv_title)));
        return page;
    }

    /** In the product's spec popup: picks item (of the first spec group) if not negative, adds to the count, confirms. */
    protected static View chooseSpec(int item, int more) throws Exception {
        View spec = popup(R.id.av_product);
        if (item >= 0) row((RecyclerView) row((RecyclerView) spec.findViewById(R.id.rv_com), 0).findViewById(R.id.rv_com_item), item).performClick();
        for (int i = 0; i < more; i++) ((ViewGroup) spec.findViewById(R.id.av_product)).getChildAt(2).performClick();
        return spec;
    }

    /** The position of the row whose tv_title shows this title, or -1. */
    protected static int position(RecyclerView list, String title) {
        return position(list, R.id.tv_title, title);
    }

    protected static int position(RecyclerView list, int textId, String title) {
        for (int i = 0; i < count(list); i++) if (title.equals(text(row(list, i), textId))) return i;
        return -1;
    }

    /** The balance that the 我的 tab of this main screen shows. */
    protected static double balance(YMainActivity main) throws Exception {
        View my = tab(main, R.id.layout_home_my, "tagMy");
        waitUntil(() -> !text(my, R.id.tv_balance).isEmpty());
        return Double.parseDouble(text(my, R.id.tv_balance));
    }

    /** Taps the product page's favourite button (收藏 or 取消收藏, whichever shows); answers whether it is a favourite now. */
    protected static boolean toggleFavourite(View page) throws Exception {
        awaitReplies(); // a cached page shows first; its late reply would undo the tap
        boolean was = page.findViewById(R.id.layout_btn_coll_true).isShown();
        page.findViewById(was ? R.id.layout_btn_coll_true : R.id.layout_btn_coll_false).performClick();
        waitUntil(() -> page.findViewById(was ? R.id.layout_btn_coll_false : R.id.layout_btn_coll_true).isShown());
        return !was;
    }
}
