/*
 * Shows and edits a merchant's profile: logo, company name, contact name, category, region, street
 * address and a list of explanation lines. On start it loads the profile through the presenter,
 * and onApplySuccess fills the views and keeps the reply as the fallback for every field. Edits
 * are held in fields or views until submit. Submit posts a map in which each empty edit falls back
 * to the loaded value. A successful save reloads the profile, and the region picker's data is
 * built on a background thread from a bundled JSON file.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.base.MyApplication;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.ui.adapter.CategoryAdapter;
import com.business.cn.medicalbusiness.ui.login.RegisterTextActivity;
import com.business.cn.medicalbusiness.ui.login.bean.PersonBean;
import com.business.cn.medicalbusiness.uis.bean.ApplyBean;
import com.business.cn.medicalbusiness.uis.bean.UpBean;
import com.business.cn.medicalbusiness.uis.bean.UpListBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.JsonBean;
import com.business.cn.medicalbusiness.utils.GetJsonDataUtil;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonPopupWindow;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.BottomMenu;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import butterknife.BindView;
import butterknife.OnClick;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * Acts as the SMyView that the presenter reports to, and as the CommonPopupWindow.ViewInterface
 * that fills the category popup once its layout is inflated.
 */
public class SMyActivity extends IBaseActivity<SMyView, SMyPresenter> implements SMyView, CommonPopupWindow.ViewInterface {

    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone_name)
    TextView tvPhoneName;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_com_name)
    TextView tvComName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    /**
     * Request code for both the camera and the gallery picker; the result comes back in the
     * RESULT_OK branch of onActivityResult.
     */
    public static final int CHOOSE_PHOTO_1 = 1001;
    @BindView(R.id.recycler_type)
    RecyclerView recyclerType;
    @BindView(R.id.recycler_typeall)
    RecyclerView recyclerTypeall;
    @BindView(R.id.recycler_category)
    RecyclerView recyclerCategory;
    @BindView(R.id.et_address)
    EditText etAddress;


    private List<ApplyBean.DataBean.RegionBean> regionList; //商家地址
    private List<ApplyBean.DataBean.RegionBean.ChildBean> childBeanList; //商家地区
    private ApplyBean.DataBean.RegionBean.ChildBean childBean;

    /**
     * Holds the media list from the last picker result; each entry in it is uploaded.
     */
    private List<LocalMedia> selectHead = new ArrayList<>();
    private int themeId;
    /**
     * Path of the image last chosen; it is the cropped, compressed or original path, picked as
     * described in onActivityResult.
     */
    String pathHead = "";
    /**
     * Index order matters: showBottomMenu treats index 0 as the camera and index 1 as the gallery.
     */
    private String[] choosePhotos = {"拍照", "选择相册中的照片"};
    /**
     * Filled by onUploadImgSuccess with the first item of the upload reply; while it is empty,
     * submit sends the logo from the loaded profile instead.
     */
    String logo = "";
    /**
     * JSON text returned by the explanation screen; while it is empty, submit builds the desc
     * value from descs instead.
     */
    String desc="";


    private CommonPopupWindow popupWindow;
    private CommonPopupWindow popupWindowType;

    /**
     * These three stay empty until the region picker is used, and an empty one makes submit fall
     * back to the loaded profile's value.
     */
    private String province = ""; //省
    private String city = "";     //市
    private String area = "";     //区

    /**
     * Three parallel levels for the picker: options2Items.get(i) holds the cities of province i,
     * and options3Items.get(i).get(j) holds the areas of city j in that province. They start empty
     * and are replaced on the main thread once initJsonData finishes.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Null until onApplySuccess runs; every submit path reads its fallback values from it.
     */
    ApplyBean applyBean;

    /**
     * Category choices from the loaded profile; the popup adapter is built over this list.
     */
    List<ApplyBean.DataBean.CategoryBean> categoryList;
    CategoryAdapter categoryAdapter;

    int type=1;
    /**
     * Explanation lines from the loaded profile; they are passed to the explanation editor and
     * used to build desc when no edited desc exists.
     */
    List<String> descs;


    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_my;
    }

    @Override
    protected SMyPresenter createPresenter() {
        return new SMyPresenter();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("个人资料");
        // Shows the logo stored at login right away; onApplySuccess replaces it with the freshly
        // loaded logo.
        GlideUtil.ImageLoad(getMe(), LoginHelper.getLonginData().getData().getLogo(), imgAvatar);


        // Profile request with the merchant id, session, client tags and the current time from
        // TimeUtils.getTime10; onPersonSuccess later sends this same set of keys again to reload
        // the profile.
        HashMap<String, Object> map = new HashMap<>();
        map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        mPresenter.onApplyData(map);
        // Theme applied to both picker flows in showBottomMenu.
        themeId = R.style.picture_default_style;


        // Parsing the bundled region file is kept off the UI thread; until it finishes, the picker
        // lists stay empty.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();
    }

    @OnClick({R.id.img_avatar, R.id.layout_btn_name, R.id.layout_btn_phone_name, R.id.layout_btn_type, R.id.layout_btn_address, R.id.sbtn_login,R.id.layout_btn_explain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_btn_address:
                showPickerView();
                break;
            case R.id.sbtn_login:
                // The first explanation line is tagged "0" and every later one "1". For descs
                // ["a","b","c"] this gives ("0","a"), ("1","b"), ("1","c"). Only onApplySuccess
                // sets descs and applyBean, so a tap before the profile has loaded does nothing.
                if (applyBean == null) break;
                // The list is only serialized when desc is empty, which means the explanations
                // were not edited in this session.
                List<UpListBean> list=new ArrayList<>();
                for (int i=0;i<descs.size();i++){
                    if (i==0){
                        list.add(new UpListBean("0",descs.get(i)));
                    }else{
                        list.add(new UpListBean("1",descs.get(i)));
                    }
                }


                HashMap<String, Object> map = new HashMap<>();
                map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
                map.put("session", LoginHelper.getLonginData().getData().getSession());
                map.put("type", 1);
                // From here on, each field uses the user's edit when it is non-empty, after
                // trimming for text views. Otherwise it uses the loaded profile's value. For
                // example, an untouched name view that still holds the loaded company name sends
                // that same name.
                map.put("logo", TextUtils.isEmpty(logo) ? applyBean.getData().getLogo() : logo);
                map.put("name", TextUtils.isEmpty(tvName.getText().toString().trim()) ? applyBean.getData().getCompanyName() : tvName.getText().toString().trim());
                // The category id comes from the popup choice only when one was tapped and has a
                // non-empty id; otherwise the loaded cateid is sent.
                map.put("cate", (categoryBean != null && !TextUtils.isEmpty(categoryBean.getId())) ? categoryBean.getId() : applyBean.getData().getCateid());
                map.put("province", TextUtils.isEmpty(province) ? applyBean.getData().getProvince() : province);
                map.put("city", TextUtils.isEmpty(city) ? applyBean.getData().getCity() : city);
                map.put("area", TextUtils.isEmpty(area) ? applyBean.getData().getArea() : area);
                map.put("realname", TextUtils.isEmpty(tvPhoneName.getText().toString().trim()) ? applyBean.getData().getRealname() : tvPhoneName.getText().toString().trim());
                map.put("address", TextUtils.isEmpty(etAddress.getText().toString().trim()) ? applyBean.getData().getAddress() : etAddress.getText().toString().trim());
                map.put("desc", TextUtils.isEmpty(desc)?GsonUtil.getJsonData(list): desc);
                map.put("client", "android");
                map.put("clientkey", "android");
                map.put("time", TimeUtils.getTime10());
                // On success this leads to onPersonSuccess, which reloads the profile.
                mPresenter.getPersonData(map);
                break;
            case R.id.img_avatar:
                showBottomMenu(choosePhotos, view.getId());
                break;
            case R.id.layout_btn_name:
                // The request code is also sent as the "sign" extra. The reply is matched in
                // onActivityResult's non-OK branch by result code 1010.
                startActivityForResult(new Intent(getMe(), RegisterTextActivity.class)
                        .putExtra("name", tvName.getText().toString().trim())
                        .putExtra("sign", onActivityResult_To_ComName), onActivityResult_To_ComName);
                break;
            case R.id.layout_btn_phone_name:
                startActivityForResult(new Intent(getMe(), RegisterTextActivity.class)
                        .putExtra("name", tvPhoneName.getText().toString().trim())
                        .putExtra("sign", onActivityResult_To_PhoneName), onActivityResult_To_PhoneName);
                break;
            case R.id.layout_btn_type:
                showType();
                break;
            case R.id.layout_btn_explain:
                // The current lines go to the editor under "descs", with request code 111. Its
                // reply is handled by result code 111, which saves the whole profile at once.
                Intent intent=new Intent(getMe(),SMyEdexplainActivity.class);
                intent.putStringArrayListExtra("descs",(ArrayList<String>)descs);
                startActivityForResult(intent,111);
                break;
        }
    }

    /**
     * 解析json文件
     */
    private void initJsonData() {//解析数据
        //获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(new GetJsonDataUtil().getJson(getMe(), "province.json")); //用Gson 转成实体
        /**
         * 添加省份数据
         */
        final ArrayList<ArrayList<String>> items2 = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> items3 = new ArrayList<>();
        // For each province, one list of city names goes into items2 and one list of area lists
        // goes into items3. Both use the same order, so the indexes line up with options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Areas are copied into a new list, so the picker data does not share the lists
                // held by the parsed JsonBean.
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            items2.add(CityList);

            /**
             * 添加地区数据
             */
            items3.add(Province_AreaList);
        }
        // The finished lists are assigned on the main thread, so the picker, which runs there,
        // reads either the old empty lists or the complete new ones.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                options1Items = jsonBean;
                options2Items = items2;
                options3Items = items3;
            }
        });
    }


    /**
     * Each array element is turned back into a JSON string and mapped to JsonBean with Gson. If
     * any exception occurs, the entries parsed so far are returned, which may be an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    /**
     * The picker uses the three option lists as they stand at the moment it opens.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getMe(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getName();
                // Empty city or area levels give "". For example, options (0, 2, 1) give the first
                // province, that province's third city and that city's second area.
                city = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(options2) : "";

                area = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0 &&
                        options3Items.get(options1).get(options2).size() > 0
                        ? options3Items.get(options1).get(options2).get(options3) :
                        "";

                // Only the city is shown in the view, but all three levels are kept for submit.
                tvAddress.setText(city);

            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器

        pvOptions.show();

    }

    /**
     * The listener acts only when the menu was opened for the avatar. Both choices pick one image,
     * crop it with an 18:18 (square) aspect ratio, compress it and return under CHOOSE_PHOTO_1.
     */
    private void showBottomMenu(final String[] items, final int idRes) {
        BottomMenu.show(this, items, (text, index) -> {
            if (idRes == R.id.img_avatar) {
                switch (index) {
                    case 0:
                        PictureSelector.create(SMyActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .theme(themeId)
                                .selectionMode(PictureConfig.SINGLE)
                                .previewImage(true)
                                .isCamera(true)
                                .enableCrop(true)
                                .compress(true)
                                .scaleEnabled(true)
                                .freeStyleCropEnabled(true)
                                .withAspectRatio(18, 18)
                                .openClickSound(false)
                                .previewEggs(false)
                                .minimumCompressSize(100)
                                .forResult(CHOOSE_PHOTO_1);
                        break;
                    case 1:
                        PictureSelector.create(SMyActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .theme(themeId)
                                .selectionMode(PictureConfig.SINGLE)
                                .imageSpanCount(4)
                                .previewImage(true)
                                .isCamera(true)
                                .enableCrop(true)
                                .compress(true)
                                .freeStyleCropEnabled(true)
                                .scaleEnabled(true)
                                .withAspectRatio(18, 18)
                                .minimumCompressSize(100)
                                .forResult(CHOOSE_PHOTO_1);
                        break;
                }
            }
        });
    }

    /**
     * Request codes for the text editor screen. The replies are told apart by these same values
     * arriving as result codes, not by request code.
     */
    public static final int onActivityResult_To_ComName = 1010;
    public static final int onActivityResult_To_PhoneName = 1011;
    public static final int onActivityResult_To_Address = 1013;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result code other than RESULT_OK goes to this branch. Here the code is compared
        // against the explanation and text editor values; a RESULT_OK reply is then handled by
        // request code instead.
        if (resultCode != RESULT_OK) {
            switch (resultCode) {
                case 111:
                    if (data != null) {
                        // Storing desc makes later submits send this text instead of rebuilding it
                        // from descs.
                        desc=data.getStringExtra("desc");
                        type=2;
                        LoggerUtils.e("desc:"+desc);

                        // Builds the same map as the submit button, with the same fallbacks,
                        // except that desc is the returned text as given. Saving explanations
                        // therefore posts the whole profile immediately.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
                        map.put("session", LoginHelper.getLonginData().getData().getSession());
                        map.put("type", 1);
                        map.put("logo", TextUtils.isEmpty(logo) ? applyBean.getData().getLogo() : logo);
                        map.put("name", TextUtils.isEmpty(tvName.getText().toString().trim()) ? applyBean.getData().getCompanyName() : tvName.getText().toString().trim());
                        map.put("cate", (categoryBean != null && !TextUtils.isEmpty(categoryBean.getId())) ? categoryBean.getId() : applyBean.getData().getCateid());
                        map.put("province", TextUtils.isEmpty(province) ? applyBean.getData().getProvince() : province);
                        map.put("city", TextUtils.isEmpty(city) ? applyBean.getData().getCity() : city);
                        map.put("area", TextUtils.isEmpty(area) ? applyBean.getData().getArea() : area);
                        map.put("realname", TextUtils.isEmpty(tvPhoneName.getText().toString().trim()) ? applyBean.getData().getRealname() : tvPhoneName.getText().toString().trim());
                        map.put("address", TextUtils.isEmpty(etAddress.getText().toString().trim()) ? applyBean.getData().getAddress() : etAddress.getText().toString().trim());
                        map.put("desc",desc);
                        map.put("client", "android");
                        map.put("clientkey", "android");
                        map.put("time", TimeUtils.getTime10());
                        mPresenter.getPersonData(map);
                    }
                    break;
                case onActivityResult_To_ComName:
                    if (data != null) {
                        String name = data.getStringExtra("name");
                        tvName.setText(name);
                    }
                    break;
                case onActivityResult_To_PhoneName:
                    if (data != null) {
                        String name = data.getStringExtra("name");
                        tvPhoneName.setText(name);
                    }
                    break;

                case onActivityResult_To_Address:
                    if (data != null) {
                        String name = data.getStringExtra("name");
                        tvAddress.setText(name);
                    }
                    break;
            }
        } else {
            switch (requestCode) {
                case CHOOSE_PHOTO_1:
                    // 图片选择结果回调
                    selectHead = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectHead) {
                        Log.i("图片-----》", media.getPath());
                        // For a cropped and uncompressed image, the crop path is used; for any
                        // compressed image, the compressed path is used; otherwise the original
                        // path is used. The else-if condition therefore holds exactly when the
                        // image is compressed.
                        if (media.isCut() && !media.isCompressed()) {
                            // 裁剪过
                            pathHead = media.getCutPath();
                        } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            pathHead = media.getCompressPath();
                        } else {
                            // 原图
                            pathHead = media.getPath();
                        }
                        LoggerUtils.d("图片的地址=" + pathHead);
                        // Shows the local image at once; the server copy only becomes logo after
                        // the upload reply.
                        Glide.with(SMyActivity.this).load(pathHead).into(imgAvatar);
                        //上传图片
                        List<File> list = new ArrayList<>();
                        File file = new File(pathHead);
                        list.add(file);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("client", "android");
                        map.put("clientkey", "android");
                        map.put("time", TimeUtils.getTime10());
                        // The reply arrives in onUploadImgSuccess and sets logo. A submit made
                        // before that still sends the previous logo.
                        mPresenter.onUploadImgData(map, list);

                    }
                    break;
            }
        }
    }


    /////////////////////////////////底部选择商品种类//////////////////////////////////////////////////////////////
    private void showType() {
        // Stops a second popup from opening while one is showing.
        if (popupWindowType != null && popupWindowType.isShowing()) return;
        // This view is inflated only to measure its height; the builder inflates the same layout
        // again for the popup itself.
        View view = LayoutInflater.from(this).inflate(R.layout.pw_type, null);
        //测量View的宽高
        CommonUtil.measureWidthAndHeight(view);


        // Full width, the measured height, half-dimmed background, and attached to the bottom of
        // the content view. The builder calls getChildView with the layout id to fill it.
        popupWindowType = new CommonPopupWindow.Builder(this)
                .setView(R.layout.pw_type)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, view.getMeasuredHeight())
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        popupWindowType.showAtLocation(this.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    int currentPosition = 0;
    int currentPositionR = 0;

    @Override
    public void getChildView(View view, int layoutResId) {
        if (layoutResId == R.layout.pw_type) {
            // The field is pointed at the popup's list, replacing any earlier binding.
            recyclerCategory = (RecyclerView) view.findViewById(R.id.recycler_category);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyApplication.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            linearLayoutManager.setAutoMeasureEnabled(true);
            recyclerCategory.setLayoutManager(linearLayoutManager);
            recyclerCategory.setNestedScrollingEnabled(false);
            recyclerCategory.setHasFixedSize(true);


            // The adapter is built over categoryList from the last profile load, so the popup
            // shows no choices before that load.
            categoryAdapter = new CategoryAdapter(R.layout.type_item, categoryList);
            recyclerCategory.setAdapter(categoryAdapter);
            categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap stores the chosen category, which submit then sends as "cate". It also
                    // shows the name and closes the popup.
                    categoryPosition = position;
                    categoryAdapter.refreshItem(categoryPosition);
                    categoryBean = (ApplyBean.DataBean.CategoryBean) adapter.getItem(position);
                    tvTypeName.setText(categoryBean.getCatename());
                    popupWindowType.dismiss();
                }
            });
            // Position 0 gets the same refreshItem call a tap makes, so the first entry starts in
            // the tapped state even if a different category is saved.
            categoryAdapter.refreshItem(0);
        }
    }


    @Override
    public Context _getContext() {
        return getMe();
    }

    int categoryPosition = 0;
    /**
     * Null until a category is tapped in the popup.
     */
    ApplyBean.DataBean.CategoryBean categoryBean;

    @Override
    public void onApplySuccess(ApplyBean applyBean) {
        this.applyBean = applyBean;

        categoryList = applyBean.getData().getCategory();
        descs=applyBean.getData().getDesc();
        LoggerUtils.e("categoryList:" + categoryList.size());
        GlideUtil.ImageLoad(getMe(), applyBean.getData().getLogo(), imgAvatar);

        tvName.setText(applyBean.getData().getCompanyName());
        tvPhoneName.setText(applyBean.getData().getRealname());
        tvTypeName.setText(applyBean.getData().getCate());
        tvComName.setText(applyBean.getData().getDepart_name());
        // The region view shows only the city, matching what the picker writes there.
        tvAddress.setText(applyBean.getData().getCity());
        etAddress.setText(applyBean.getData().getAddress());

    }

    @Override
    public void onUploadImgSuccess(UpBean upBean) {
        // Only the first element of the upload reply is kept.
        logo = upBean.getData().get(0);
    }

    @Override
    public void onPersonSuccess(PersonBean person) {
        RxToast.success(person.getMsg());
        HashMap<String, Object> map = new HashMap<>();
        map.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        mPresenter.onApplyData(map);


    }

    @Override
    public void onReLoggedIn(String reLoggedIn) {
        setAlerterMsg(reLoggedIn);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String error) {
        RxToast.error(error);
    }


}
