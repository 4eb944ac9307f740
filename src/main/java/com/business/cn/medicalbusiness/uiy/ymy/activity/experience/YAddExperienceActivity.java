/*
 * Screen where the user links one project and one or more doctors to an experience post, either
 * for a new post or when editing an existing one, as chosen by the is_creat_experience extra. In
 * edit mode it asks the presenter for the project and doctor lists and keeps only the entries
 * flagged selected "1". In create mode both lists start empty. Picking happens in
 * YSelectProjectActivity and YSelectDoctorActivity, whose results replace the lists in
 * onActivityResult. The bottom button requires both lists to be non-empty, then either passes the
 * ids to YPublishExperienceActivity or posts an update through the presenter.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.experience;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uiy.ymy.bean.PublishExperienceBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.SelectDoctorBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.SelectProjectBean;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.StringUtil;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新建心得 选择项目  选择医生
 */

public class YAddExperienceActivity extends IBaseActivity<YAddExperienceActivityView, YAddExperiencePresenter> implements YAddExperienceActivityView {
    /**
     * These view fields are assigned by YAddExperienceActivity_ViewBinding; they are null before
     * binding and again after unbind.
     */
    RelativeLayout topLeftView;
    TextView topTitle;
    TextView topRightText;
    RelativeLayout topRightView;
    LinearLayout layoutT;
    RelativeLayout rrlSelectProject;
    RecyclerView rvSelectProject;
    RelativeLayout rrlSelectDoctor;
    RecyclerView rvSelectDoctor;
    TextView tvAddExperienceNext;

    private ListAdapter selectProjectListAdapter;
    /**
     * This is the backing list of selectProjectListAdapter. Only its first entry is ever sent as
     * the linked project.
     */
    private ArrayList<SelectProjectBean.DataBean.ListBean> selectProjectList;
    /**
     * A value of -1 means no project has been chosen yet; the value is passed to the project
     * picker so it can mark the current choice.
     */
    private int selectedProjectId = -1;

    private ListAdapter1 selectDoctorListAdapter;
    /**
     * After a doctor pick this field is reassigned to a new list deserialized from JSON, so other
     * code should not keep an old reference to it.
     */
    private ArrayList<SelectDoctorBean.DataBean.ListBean> selectDoctorList;

    private boolean isCreatExperience;//是否新建心得，否则是编辑
    private String experienceId;//已有心得id
    private String experienceGoodSid;//心得关联的商品id

    /**
     * Request codes that onActivityResult uses to tell the two picker results apart.
     */
    public static final int SELECT_PROJECT_REQUEST = 10001;
    public static final int SELECT_DOCTOR_REQUEST = 10003;

    @Override
    protected YAddExperiencePresenter createPresenter() {
        return new YAddExperiencePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_add_experience;
    }

    /**
     * The order of these calls matters: the lists must exist before the adapters wrap them, and
     * the adapters must exist before initBundleData starts loads whose callbacks notify them.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitle();
        initList();
        initRecyclerView();
        initBundleData();
    }

    private void initList() {
        selectProjectList = new ArrayList<>();
        selectDoctorList = new ArrayList<>();
    }

    private void initRecyclerView() {//列表
        //选择项目列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        rvSelectProject.setNestedScrollingEnabled(false);
        rvSelectProject.setLayoutManager(linearLayoutManager);
        selectProjectListAdapter = new ListAdapter(R.layout.y_item_select_project, selectProjectList);
        rvSelectProject.setAdapter(selectProjectListAdapter);

        //选择医生列表
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getMe());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager1.setAutoMeasureEnabled(true);
        linearLayoutManager1.setSmoothScrollbarEnabled(true);
        rvSelectDoctor.setNestedScrollingEnabled(false);
        rvSelectDoctor.setLayoutManager(linearLayoutManager1);
        selectDoctorListAdapter = new ListAdapter1(R.layout.y_item_select_doctor, selectDoctorList);
        rvSelectDoctor.setAdapter(selectDoctorListAdapter);
    }

    private void initTitle() {
        topTitle.setText("新建心得");
    }

    /**
     * Bundle.getBoolean returns false for a missing key, so an intent without is_creat_experience
     * opens the screen in edit mode.
     */
    private void initBundleData() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            Bundle mBundle = mIntent.getExtras();
            isCreatExperience = mBundle.getBoolean("is_creat_experience");
            experienceGoodSid = mBundle.getString("experience_good_sid");
            experienceId = mBundle.getString("experience_sid");

            // Edit mode fetches the existing selections from the server, while create mode waits
            // for the user to use the pickers.
            if (!isCreatExperience) {//编辑
                tvAddExperienceNext.setText("完成");
                getProjectData();//获取选中的项目
                getDoctorData();//获取选中的医生
            } else {//新建
                tvAddExperienceNext.setText("下一步");
            }
        }
    }

    /**
     * pagehttp is inherited from the base activity. goodsid tells the server which project is
     * linked so that it can flag that entry as selected.
     */
    private void getProjectData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("page", pagehttp);//分页页数
        map.put("client", "android");
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        map.put("goodsid", experienceGoodSid);
        mPresenter.getProjectData(map);
    }

    /**
     * The experience id lets the server flag the doctors that are already linked to this post.
     */
    private void getDoctorData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("page", pagehttp);
        map.put("client", "android");
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        map.put("id", experienceId);
        mPresenter.getDoctorData(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current selections unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_PROJECT_REQUEST://选择项目后回调
                    if (data != null) {
                        // A project pick replaces the whole list with one entry built from the
                        // result extras.
                        selectProjectList.clear();
                        SelectProjectBean.DataBean.ListBean selectProjectListBean = new SelectProjectBean.DataBean.ListBean();
                        selectProjectListBean.setId(data.getStringExtra("select_id"));
                        selectProjectListBean.setCompanyName(data.getStringExtra("select_company"));
                        selectProjectListBean.setCreatetime(data.getStringExtra("select_creattime"));
                        selectProjectListBean.setPrice(data.getStringExtra("select_price"));
                        selectProjectListBean.setThumb(data.getStringExtra("select_thumb"));
                        selectProjectListBean.setTitle(data.getStringExtra("select_title"));
                        selectProjectList.add(selectProjectListBean);
                        // select_id must be a numeric string, otherwise parseInt throws
                        // NumberFormatException.
                        selectedProjectId = Integer.parseInt(data.getStringExtra("select_id"));
                        selectProjectListAdapter.replaceData(selectProjectList);
                    }
                    break;
                case SELECT_DOCTOR_REQUEST://选择医生后返回
                    if (data != null) {
                        selectDoctorList.clear();
                        String selectDoctorStr = data.getStringExtra("select_doctor_list_data");
                        Gson gson = new Gson();
                        // The picker returns the full chosen doctor list as JSON, so the result
                        // replaces the old selection rather than adding to it.
                        selectDoctorList = gson.fromJson(selectDoctorStr, new TypeToken<List<SelectDoctorBean.DataBean.ListBean>>() {
                        }.getType());
                        selectDoctorListAdapter.replaceData(selectDoctorList);
                    }
                    break;
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_left_view://返回
                finish();
                break;
            case R.id.rrl_select_project://关联的项目
                Intent intent = new Intent(getMe(), YSelectProjectActivity.class);
                // The picker receives -1 when no project has been chosen yet.
                intent.putExtra("selected_project_id", selectedProjectId);
                startActivityForResult(intent, SELECT_PROJECT_REQUEST);
                break;
            case R.id.rrl_select_doctor://关联的医生
                Intent intent1 = new Intent(getMe(), YSelectDoctorActivity.class);
                // The current doctors are serialized so the picker can pre-mark them.
                intent1.putExtra("selected_doctor_data", GsonUtil.toJson(selectDoctorList));
                startActivityForResult(intent1, SELECT_DOCTOR_REQUEST);
                break;
            case R.id.tv_add_experience_next://下一步
                // Both emptiness checks run before either branch, so creating and editing need the
                // same minimum selection.
                if (selectProjectList.size() == 0) {
                    RxToast.normal("您还没有选择关联项目");
                    return;
                }
                if (selectDoctorList.size() == 0) {
                    RxToast.normal("您还没有选择关联医生");
                    return;
                }
                if (isCreatExperience) {//新建心得
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_creat_experience", true);//是否是新建
                    bundle.putString("select_project_id", selectProjectList.get(0).getId());//选择的项目id
                    // This builds a comma-joined id string; for example, doctors with ids 7, 9 and
                    // 12 produce "7,9,12".
                    String select_doctor_id_str = selectDoctorList.get(0).getId();
                    for (int i = 1; i < selectDoctorList.size(); i++) {
                        select_doctor_id_str += "," + selectDoctorList.get(i).getId();
                    }
                    bundle.putString("select_doctor_ids", select_doctor_id_str);//选择的医生id列表
                    // This screen is replaced by the publish screen, so pressing back from there
                    // does not return here.
                    $startActivityFinish(YPublishExperienceActivity.class, bundle);
                } else {//编辑心得
                    updateExperienceInfo();
                }
                break;
        }
    }

    /**
     * Edit path: docid is the list of doctor ids converted by StringUtil, id is the first selected
     * project, and aid is the experience being edited. The screen closes in
     * onUpdateExperienceSuccess.
     */
    private void updateExperienceInfo() {
        ArrayList<String> select_doctor_id_list = new ArrayList<>();
        for (SelectDoctorBean.DataBean.ListBean listBean : selectDoctorList) {
            select_doctor_id_list.add(listBean.getId());
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("client", "android");
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        map.put("docid", StringUtil.convertListToString(select_doctor_id_list));
        map.put("id", selectProjectList.get(0).getId());
        map.put("aid", experienceId);
        mPresenter.onPublishExperience(map);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    /**
     * The server returns all candidate projects, each with a selected flag, and only those flagged
     * "1" are kept. The adapter is refreshed and selectedProjectId is set only when at least one
     * project is flagged.
     */
    @Override
    public void onProjectListSuccess(SelectProjectBean data) {
        selectProjectList.clear();
        Log.e("65456165165", "-1-" + GsonUtil.toJson(data));
        if (data.getData() != null && data.getData().getList().size() > 0) {
            for (SelectProjectBean.DataBean.ListBean listBean : data.getData().getList()) {
                if (listBean.getSelected().equals("1")) {
                    selectProjectList.add(listBean);
                }
            }

            if (selectProjectList.size() > 0) {
                // The first flagged project becomes the current choice that is passed to the
                // picker.
                selectedProjectId = Integer.parseInt(selectProjectList.get(0).getId());
                selectProjectListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * This keeps the doctors flagged "1" and refreshes the adapter whenever the reply contains any
     * entries at all.
     */
    @Override
    public void onDoctorListSuccess(SelectDoctorBean data) {
        selectDoctorList.clear();
        if (data.getData() != null && data.getData().getList().size() > 0) {
            for (SelectDoctorBean.DataBean.ListBean listBean : data.getData().getList()) {
                if (listBean.getSelected().equals("1")) {
                    selectDoctorList.add(listBean);
                }
            }
            selectDoctorListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUpdateExperienceSuccess(PublishExperienceBean data) {
        RxToast.info("更新成功");
        finish();
    }

    /**
     * The server message is shown before the app sends the user to the login screen.
     */
    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }

    //////////////////////////////////选择项目适配器////////////////////////
    class ListAdapter extends BaseQuickAdapter<SelectProjectBean.DataBean.ListBean, BaseViewHolder> {

        public ListAdapter(int layoutResId, List<SelectProjectBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        /**
         * Binds the thumbnail, title, hospital, order time and price. The selection icon is hidden
         * because this list only displays the choice, and picking happens in
         * YSelectProjectActivity.
         */
        @Override
        protected void convert(BaseViewHolder helper, SelectProjectBean.DataBean.ListBean item) {
            GlideUtil.ImageLoad(mContext, item.getThumb(), (ImageView) helper.getView(R.id.riv_left_icon));
            helper.setText(R.id.tv_item_title, item.getTitle())
                    .setText(R.id.tv_item_hospital, item.getCompanyName())
                    .setText(R.id.tv_item_time, "订单时间：" + item.getCreatetime())
                    .setText(R.id.tv_item_price, "订单金额：" + item.getPrice());
            ImageView ivItemSelect = helper.getView(R.id.iv_item_select);
            ivItemSelect.setVisibility(View.GONE);
        }
    }

    //////////////////////////////////选择医生适配器////////////////////////
    class ListAdapter1 extends BaseQuickAdapter<SelectDoctorBean.DataBean.ListBean, BaseViewHolder> {

        public ListAdapter1(int layoutResId, List<SelectDoctorBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        /**
         * Binds the avatar, name, title and hospital of a chosen doctor, with the selection icon
         * hidden because this list is display-only.
         */
        @Override
        protected void convert(BaseViewHolder helper, SelectDoctorBean.DataBean.ListBean item) {
            GlideUtil.ImageLoad(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.riv_left_icon));
            helper.setText(R.id.tv_item_name, item.getName())
                    .setText(R.id.tv_item_title, item.getTitles())
                    .setText(R.id.tv_item_hospital, item.getCompanyName());
            ImageView ivItemSelect = helper.getView(R.id.iv_item_select);
            ivItemSelect.setVisibility(View.GONE);
        }
    }
}
