/*
 * Screen for editing a doctor that reuses the add-doctor view and presenter. It shows layout
 * s_activity_add_door, gives the presenter a context, and acts only on login and error reports.
 * Its callbacks for doctor data, uploads, title lists and adding are empty, so those results
 * change nothing here. Picture state is kept per slot: the head image and three description
 * pictures each have a list, a path and a code, and service pictures have a separate list.
 */
package com.business.cn.medicalbusiness.uis.sdoctor.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.bean.UpBean;
import com.business.cn.medicalbusiness.uis.sdoctor.bean.DoctorBean;
import com.business.cn.medicalbusiness.uis.sdoctor.bean.ZhiChengBean;
import com.business.cn.medicalbusiness.uis.smy.adapter.ExplainGridImageAdapter;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.view.PopupWindow.CommonPopupWindow;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class SDoctorEtActivity extends IBaseActivity<SAddDoctorView, SAddDoctorPresenter> implements SAddDoctorView {

    EditText etName,etBrief,etDesc1,etDesc2,etDesc3,et_field1,et_field2,et_field3;
    SuperButton sbtn;
    CircleImageView imgAvatar;
    ImageView img1,img2,img3;
    LinearLayout layoutBtn1,layoutBtn2,layoutBtn3;
    LinearLayout layoutBtnName,layoutBtnTitleName;
    RecyclerView recyclerviewpic;
    TextView tvTitleName;

    private ExplainGridImageAdapter ImgAdapter;
    private CommonPopupWindow popupWindowType;
    private int themeId;

    //上传头像
    private List<LocalMedia> selectHead = new ArrayList<>();
    String pathHead = "";
    /**
     * Codes 999, 888, 887 and 886 are distinct, so each of the four picture slots has its own
     * value, separate from CHOOSE_PHOTO_1.
     */
    public static final int CHOOSE_PIC= 999;
    /**
     * Labels for the two ways of choosing a photo: take a picture, or choose from the album.
     */
    private String[] choosePhotos = new String[]{"拍照","选择相册中的照片"};
    //上传描述照片1
    private List<LocalMedia> selectPic1 = new ArrayList<>();
    String pathImg1 = "";
    public static final int CHOOSE_PIC_1= 888;
    //上传描述照片2
    private List<LocalMedia> selectPic2 = new ArrayList<>();
    String pathImg2 = "";
    public static final int CHOOSE_PIC_2= 887;
    //上传描述照片3
    private List<LocalMedia> selectPic3 = new ArrayList<>();
    String pathImg3 = "";
    public static final int CHOOSE_PIC_3= 886;
    //上传服务说明图片
    public static final int CHOOSE_PHOTO_1 = 1001;
    private List<LocalMedia> selectList = new ArrayList<>();
    List<String> photos = new ArrayList<>();


    protected Subscription rxBusSubscription;
    ImageView topLeftImage;
    TextView topLeftText,topTvStatusBar;


    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_add_door;
    }


    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        // Only a toast is shown. The screen stays open and keeps its entered data.
        RxToast.error(msg);
    }

    @Override
    protected SAddDoctorPresenter createPresenter() {
        return new SAddDoctorPresenter();
    }

    @Override
    public void onDoctorSuccess(DoctorBean bean) {
    }

    @Override
    public void onUploadImgSuccess(UpBean bean) {
    }

    @Override
    public void onUploadImgOnSuccess(UpBean bean) {
    }

    @Override
    public void onApplySuccess(ZhiChengBean bean) {
    }

    @Override
    public void onDoctorAddSuccess(MsgBean bean) {


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rxBusSubscription != null) {
            rxBusSubscription.unsubscribe();
            rxBusSubscription = null;
        }
    }

}
