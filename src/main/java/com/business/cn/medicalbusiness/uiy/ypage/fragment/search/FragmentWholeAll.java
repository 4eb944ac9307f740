/*
 * Shows the combined search result for a keyword as five preview sections, each with up to two
 * cards and a "view all" count button. initView builds a request from the keyword in the arguments
 * and the stored login data, then sends it through YSearchPresenter. The presenter answers through
 * the YSearchView callbacks. onSouSuccess fills the cards, hides empty sections and keeps the
 * response in souListBean. onClick reads item ids from that stored response, so card clicks need
 * onSouSuccess to have run first, while the count buttons only post a section number on RxBus.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.LazyFragment;
import com.business.cn.medicalbusiness.callback.RxBus;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.event.RxBusMsg;
import com.business.cn.medicalbusiness.uiy.ymy.activity.experience.YExperienceDetailActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YCommodityDetailsActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YDoctorDetailsActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YHospitalDetailsActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YMedicalBeautyDetailsActivity;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YSearchPresenter;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YSearchView;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SearchCaseListbean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SearchCommodityListBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SearchDoctorListbean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SearchHospitalListBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SearchServiceListBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SouListBean;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.flyco.roundview.RoundLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

/**
 * Implements YSearchView so the presenter's results arrive in the callbacks below. Of these, only
 * onSouSuccess, onReLoggedIn and onError do anything.
 */
public class FragmentWholeAll extends LazyFragment<YSearchView, YSearchPresenter> implements YSearchView {

    /**
     * Section N's container is layoutTypeN, and its first and second cards are layoutTypeN1 and
     * layoutTypeN2. Section 4's cards are the RoundLinearLayout fields on the next line.
     * onSouSuccess toggles these to hide empty sections and unused second cards.
     */
    LinearLayout layoutType1, layoutType11, layoutType12, layoutType2, layoutType21, layoutType22, layoutType3, layoutType31, layoutType32, layoutType4, layoutType5, layoutType51, layoutType52, layoutBtnLike1;
    RoundLinearLayout layoutType41, layoutType42;
    /**
     * The digits after Type give the section and the card: section 2 card 1 is titleType21.
     * Section 1 is the exception and uses titleType1 and titleType2, and likewise for its other
     * fields.
     */
    TextView addnumType1, addnumType2, addressType1, addressType2, addressType31, addressType32, nameType41, nameType42, nameType51, nameType52, numType1,
            numType2, numType21, numType22, numType31, addressType41, addressType42, numType32, numType41, numType42, priceType21, priceType22, titleType1, titleType2,
            titleType21, titleType22, titleType31, titleType32, titleType51, titleType52, zanType51, zanType52;

    ImageView imgLikeType51, imgLikeType52, imgTrue1;
    RoundedImageView imgType1, imgType2, imgType21, imgType22, imgType51, imgType52;
    CircleImageView imgBType51, imgBType52, imgType31, imgType32, imgType41, imgType42;
    SuperButton typeType41, typeType42;
    /**
     * The five "view all" buttons, one per section. Their text shows the section total from the
     * response, and a click posts that section's number.
     */
    TextView numTypeBtn1, numTypeBtn2, numTypeBtn3, numTypeBtn4, numTypeBtn5;
    /**
     * The search keyword. initView replaces it with the argument value before putting it in the
     * request.
     */
    String key;
    /**
     * The last response passed to onSouSuccess. onClick takes ids from it at the same index each
     * card was filled from, so it must match what is on screen.
     */
    SouListBean souListBean;

    /**
     * Creates the fragment with the search keyword. The keyword is stored in the arguments and
     * read once, in initView, as the "keyword" request parameter.
     */
    public static FragmentWholeAll getInstance(String key) {
        FragmentWholeAll searchWhole = new FragmentWholeAll();
        Bundle args = new Bundle();
        args.putString("key", key);
        searchWhole.setArguments(args);
        // Also set directly, but initView overwrites it from the arguments whenever they exist.
        // Android restores arguments when it recreates the fragment; it does not restore this
        // field.
        searchWhole.key = key;
        return searchWhole;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.y_fragment_search_wholeall;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected YSearchPresenter createPresenter() {
        return new YSearchPresenter();
    }

    @Override
    public Context _getContext() {
        // Hands the presenter the same getMe() context that this fragment uses for Glide loads and
        // for starting screens.
        return getMe();
    }

    /**
     * The per-category list callbacks are left empty; in this fragment only the combined response
     * delivered to onSouSuccess changes the views.
     */
    @Override
    public void onSearchDoctorListSuccess(SearchDoctorListbean o) {

    }

    @Override
    public void onSearchHospitalListSuccess(SearchHospitalListBean o) {

    }

    @Override
    public void onSearchServiceListSuccess(SearchServiceListBean o) {

    }

    @Override
    public void onSearchCaseListSuccess(SearchCaseListbean o) {

    }

    @Override
    public void onSearchCommodityListSuccess(SearchCommodityListBean o) {

    }

    @Override
    public void onSouSuccess(SouListBean o) {
        // Kept so that onClick can map a card click back to the item's id.
        souListBean = o;
        // All five sections follow the same rule. Null or empty data hides the whole section; one
        // item shows the first card and hides the second; two or more show both. Items after index
        // 1 are never displayed here.
        if (o.getData().getList1().getData() != null) {
            if (o.getData().getList1().getData().size() > 0) {
                // Two or more items fill both cards. A single item goes to the else branch and
                // shows only the first item.
                if (o.getData().getList1().getData().size() >= 2) {
                    layoutType1.setVisibility(View.VISIBLE);
                    layoutType11.setVisibility(View.VISIBLE);
                    layoutType12.setVisibility(View.VISIBLE);
                    Glide.with(getMe()).load(o.getData().getList1().getData().get(0).getLogo()).into(imgType1);
                    Glide.with(getMe()).load(o.getData().getList1().getData().get(1).getLogo()).into(imgType2);
                    titleType1.setText(o.getData().getList1().getData().get(0).getTitle());
                    titleType2.setText(o.getData().getList1().getData().get(1).getTitle());
                    addressType1.setText(o.getData().getList1().getData().get(0).getMerchname());
                    addressType2.setText(o.getData().getList1().getData().get(1).getMerchname());
                    numType1.setText(o.getData().getList1().getData().get(0).getNumber());
                    numType2.setText(o.getData().getList1().getData().get(1).getNumber());
                    addnumType1.setText(o.getData().getList1().getData().get(0).getDistance());
                    addnumType2.setText(o.getData().getList1().getData().get(1).getDistance());
                } else {
                    layoutType1.setVisibility(View.VISIBLE);
                    layoutType11.setVisibility(View.VISIBLE);
                    layoutType12.setVisibility(View.GONE);
                    Glide.with(getMe()).load(o.getData().getList1().getData().get(0).getLogo()).into(imgType1);
                    titleType1.setText(o.getData().getList1().getData().get(0).getTitle());
                    addressType1.setText(o.getData().getList1().getData().get(0).getMerchname());
                    numType1.setText(o.getData().getList1().getData().get(0).getNumber());
                    addnumType1.setText(o.getData().getList1().getData().get(0).getDistance());
                }
            } else {
                layoutType1.setVisibility(View.GONE);
            }
        } else {
            layoutType1.setVisibility(View.GONE);
        }
        // Section 2 shows price and sales where section 1 shows merchant name, number and
        // distance, using imgType21/22, titleType21/22, priceType21/22 and numType21/22.
        if (o.getData().getList2().getData() != null) {
            if (o.getData().getList2().getData().size() > 0) {
                if (o.getData().getList2().getData().size() >= 2) {
                    layoutType2.setVisibility(View.VISIBLE);
                    layoutType21.setVisibility(View.VISIBLE);
                    layoutType22.setVisibility(View.VISIBLE);
                    Glide.with(getMe()).load(o.getData().getList2().getData().get(0).getLogo()).into(imgType21);
                    Glide.with(getMe()).load(o.getData().getList2().getData().get(1).getLogo()).into(imgType22);
                    titleType21.setText(o.getData().getList2().getData().get(0).getTitle());
                    titleType22.setText(o.getData().getList2().getData().get(1).getTitle());
                    priceType21.setText(o.getData().getList2().getData().get(0).getPrice());
                    priceType22.setText(o.getData().getList2().getData().get(1).getPrice());
                    numType21.setText(o.getData().getList2().getData().get(0).getSales());
                    numType22.setText(o.getData().getList2().getData().get(1).getSales());
                } else {
                    layoutType2.setVisibility(View.VISIBLE);
                    layoutType21.setVisibility(View.VISIBLE);
                    layoutType22.setVisibility(View.GONE);
                    Glide.with(getMe()).load(o.getData().getList2().getData().get(0).getLogo()).into(imgType21);
                    titleType21.setText(o.getData().getList2().getData().get(0).getTitle());
                    priceType21.setText(o.getData().getList2().getData().get(0).getPrice());
                    numType21.setText(o.getData().getList2().getData().get(0).getSales());
                }
            } else {
                layoutType2.setVisibility(View.GONE);
            }
        } else {
            layoutType2.setVisibility(View.GONE);
        }
        // Section 3 shows logo, title, address and one combined stats line per card.
        if (o.getData().getList3().getData() != null) {
            if (o.getData().getList3().getData().size() > 0) {
                if (o.getData().getList3().getData().size() >= 2) {
                    layoutType3.setVisibility(View.VISIBLE);
                    layoutType31.setVisibility(View.VISIBLE);
                    layoutType32.setVisibility(View.VISIBLE);
                    Glide.with(getMe()).load(o.getData().getList3().getData().get(0).getLogo()).into(imgType31);
                    Glide.with(getMe()).load(o.getData().getList3().getData().get(1).getLogo()).into(imgType32);
                    titleType31.setText(o.getData().getList3().getData().get(0).getTitle());
                    titleType32.setText(o.getData().getList3().getData().get(1).getTitle());
                    addressType31.setText(o.getData().getList3().getData().get(0).getAddress());
                    addressType32.setText(o.getData().getList3().getData().get(1).getAddress());
                    // The stats line joins three counts with fixed labels. For example, num 12,
                    // number 3 and attention_count 40 give "12预约 | 3案例 | 40关注". The single-card
                    // branch builds the same string for item 0.
                    numType31.setText(o.getData().getList3().getData().get(0).getNum() + "预约 | " + o.getData().getList3().getData().get(0).getNumber() + "案例 | "
                            + o.getData().getList3().getData().get(0).getAttention_count() + "关注");
                    numType32.setText(o.getData().getList3().getData().get(1).getNum() + "预约 | " + o.getData().getList3().getData().get(1).getNumber() + "案例 | "
                            + o.getData().getList3().getData().get(1).getAttention_count() + "关注");
                } else {
                    layoutType3.setVisibility(View.VISIBLE);
                    layoutType31.setVisibility(View.VISIBLE);
                    layoutType32.setVisibility(View.GONE);
                    Glide.with(getMe()).load(o.getData().getList3().getData().get(0).getLogo()).into(imgType31);
                    titleType31.setText(o.getData().getList3().getData().get(0).getTitle());
                    addressType31.setText(o.getData().getList3().getData().get(0).getAddress());
                    numType31.setText(o.getData().getList3().getData().get(0).getNum() + "预约 | " + o.getData().getList3().getData().get(0).getNumber() + "案例 | "
                            + o.getData().getList3().getData().get(0).getAttention_count() + "关注");
                }
            } else {
                layoutType3.setVisibility(View.GONE);
            }
        } else {
            layoutType3.setVisibility(View.GONE);
        }
        // Section 4 puts title into nameType41/42, titles into the SuperButton typeType41/42, and
        // merchant name and number into the address and num fields.
        if (o.getData().getList4().getData() != null) {
            if (o.getData().getList4().getData().size() > 0) {
                if (o.getData().getList4().getData().size() >= 2) {
                    layoutType4.setVisibility(View.VISIBLE);
                    layoutType41.setVisibility(View.VISIBLE);
                    layoutType42.setVisibility(View.VISIBLE);
                    Glide.with(getMe()).load(o.getData().getList4().getData().get(0).getLogo()).into(imgType41);
                    Glide.with(getMe()).load(o.getData().getList4().getData().get(1).getLogo()).into(imgType42);
                    nameType41.setText(o.getData().getList4().getData().get(0).getTitle());
                    nameType42.setText(o.getData().getList4().getData().get(1).getTitle());
                    typeType41.setText(o.getData().getList4().getData().get(0).getTitles());
                    typeType42.setText(o.getData().getList4().getData().get(1).getTitles());
                    addressType41.setText(o.getData().getList4().getData().get(0).getMerchname());
                    addressType42.setText(o.getData().getList4().getData().get(1).getMerchname());
                    numType41.setText(o.getData().getList4().getData().get(0).getNumber());
                    numType42.setText(o.getData().getList4().getData().get(1).getNumber());
                } else {
                    layoutType4.setVisibility(View.VISIBLE);
                    layoutType41.setVisibility(View.VISIBLE);
                    layoutType42.setVisibility(View.GONE);
                    Glide.with(getMe()).load(o.getData().getList4().getData().get(0).getLogo()).into(imgType41);
                    nameType41.setText(o.getData().getList4().getData().get(0).getTitle());
                    typeType41.setText(o.getData().getList4().getData().get(0).getTitles());
                    addressType41.setText(o.getData().getList4().getData().get(0).getMerchname());
                    numType41.setText(o.getData().getList4().getData().get(0).getNumber());
                }
            } else {
                layoutType4.setVisibility(View.GONE);
            }
        } else {
            layoutType4.setVisibility(View.GONE);
        }
        // Section 5 loads two images per card: the logo into imgType51/52 and headimgurl into the
        // round avatar imgBType51/52. It also sets nickname, the number as the like count, and the
        // like icon.
        if (o.getData().getList5().getData() != null) {
            if (o.getData().getList5().getData().size() > 0) {
                if (o.getData().getList5().getData().size() >= 2) {
                    layoutType5.setVisibility(View.VISIBLE);
                    layoutType51.setVisibility(View.VISIBLE);
                    layoutType52.setVisibility(View.VISIBLE);
                    Glide.with(getMe()).load(o.getData().getList5().getData().get(0).getLogo()).into(imgType51);
                    Glide.with(getMe()).load(o.getData().getList5().getData().get(1).getLogo()).into(imgType52);
                    titleType51.setText(o.getData().getList5().getData().get(0).getTitle());
                    titleType52.setText(o.getData().getList5().getData().get(1).getTitle());
                    nameType51.setText(o.getData().getList5().getData().get(0).getNickname());
                    nameType52.setText(o.getData().getList5().getData().get(1).getNickname());
                    Glide.with(getMe()).load(o.getData().getList5().getData().get(0).getHeadimgurl()).into(imgBType51);
                    Glide.with(getMe()).load(o.getData().getList5().getData().get(1).getHeadimgurl()).into(imgBType52);
                    zanType51.setText(o.getData().getList5().getData().get(0).getNumber());
                    zanType52.setText(o.getData().getList5().getData().get(1).getNumber());
                    // Only the exact string "1" shows d_like_true; any other value, such as "0",
                    // shows d_like_false.
                    if (o.getData().getList5().getData().get(0).getLikes().equals("1")) {
                        imgLikeType51.setImageResource(R.drawable.d_like_true);
                    } else {
                        imgLikeType51.setImageResource(R.drawable.d_like_false);
                    }
                    if (o.getData().getList5().getData().get(1).getLikes().equals("1")) {
                        imgLikeType52.setImageResource(R.drawable.d_like_true);
                    } else {
                        imgLikeType52.setImageResource(R.drawable.d_like_false);
                    }
                } else {
                    layoutType5.setVisibility(View.VISIBLE);
                    layoutType51.setVisibility(View.VISIBLE);
                    layoutType52.setVisibility(View.GONE);
                    Glide.with(getMe()).load(o.getData().getList5().getData().get(0).getLogo()).into(imgType51);
                    titleType51.setText(o.getData().getList5().getData().get(0).getTitle());
                    nameType51.setText(o.getData().getList5().getData().get(0).getNickname());
                    Glide.with(getMe()).load(o.getData().getList5().getData().get(0).getHeadimgurl()).into(imgBType51);
                    zanType51.setText(o.getData().getList5().getData().get(0).getNumber());
                    if (o.getData().getList5().getData().get(0).getLikes().equals("1")) {
                        imgLikeType51.setImageResource(R.drawable.d_like_true);
                    } else {
                        imgLikeType51.setImageResource(R.drawable.d_like_false);
                    }
                }
            } else {
                layoutType5.setVisibility(View.GONE);
            }
        } else {
            layoutType5.setVisibility(View.GONE);
        }
        // The totals are written even for hidden sections, and they come from each list's count
        // field, not from the list size. For example, a list holding 2 items with count 25 shows
        // "查看全部(25)" while displaying two cards.
        numTypeBtn1.setText("查看全部(" + o.getData().getList1().getCount() + ")");
        numTypeBtn2.setText("查看全部(" + o.getData().getList2().getCount() + ")");
        numTypeBtn3.setText("查看全部(" + o.getData().getList3().getCount() + ")");
        numTypeBtn4.setText("查看全部(" + o.getData().getList4().getCount() + ")");
        numTypeBtn5.setText("查看全部(" + o.getData().getList5().getCount() + ")");
    }

    @Override
    public void onReLoggedIn(String o) {
        // Shows the message, then sends the user to the login screen through LoginHelper using
        // this fragment's context.
        RxToast.error(o);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String o) {
        // Only shows the message; section visibility and card contents stay as they were.
        RxToast.error(o);
    }


    @Override
    public void initView(View rootView) {
        // The base setup runs first. ButterKnife.bind then attaches the @OnClick handler below to
        // the listed view ids.
        super.initView(rootView);
        ButterKnife.bind(FragmentWholeAll.this, rootView);
        // If the fragment was built without arguments, key keeps its current value and goes into
        // the request unchanged.
        if (getArguments() != null) {
            key = getArguments().getString("key");
        }
        HashMap<String, Object> params = new HashMap<>();
        // user_id and session are read from the stored login data each time, so a logged-in user
        // is a precondition for this request.
        params.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        params.put("client", "android");
        params.put("session", LoginHelper.getLonginData().getData().getSession());
        params.put("clientkey", "android");
        // Adds the timestamp from TimeUtils.getTime10 alongside the fixed client and clientkey
        // values.
        params.put("time", TimeUtils.getTime10());
        params.put("keyword", key);
        // type is always 0 here, and page comes from the pagehttp field this class does not
        // declare.
        params.put("type", 0);
        params.put("page", pagehttp);
        // The request is sent once per initView. onUserVisible is empty, so returning to this
        // fragment does not reload the results.
        mPresenter.onvSouData(params);

    }


    @OnClick({R.id.layout_type_1_1, R.id.layout_type_1_2, R.id.layout_type_2_1, R.id.layout_type_2_2, R.id.layout_type_3_1,
            R.id.layout_type_3_2, R.id.layout_type_4_1, R.id.layout_type_4_2, R.id.layout_type_5_1, R.id.layout_type_5_2, R.id.num_type_btn_1,
            R.id.num_type_btn_2, R.id.num_type_btn_3, R.id.num_type_btn_4, R.id.num_type_btn_5})
    public void onClick(View view) {
        // One Bundle variable serves every card case; each case creates a fresh instance before
        // filling it.
        Bundle bundle;
        switch (view.getId()) {
            // The five view-all buttons do not navigate here. Each posts an RxBusMsg carrying 666
            // and its section number, 1 to 5 in button order.
            case R.id.num_type_btn_1:
                RxBus.getDefault().post(new RxBusMsg(666, 1));
                break;
            case R.id.num_type_btn_2:
                RxBus.getDefault().post(new RxBusMsg(666, 2));
                break;
            case R.id.num_type_btn_3:
                RxBus.getDefault().post(new RxBusMsg(666, 3));
                break;
            case R.id.num_type_btn_4:
                RxBus.getDefault().post(new RxBusMsg(666, 4));
                break;
            case R.id.num_type_btn_5:
                RxBus.getDefault().post(new RxBusMsg(666, 5));
                break;
            // A "_1" card reads index 0 and a "_2" card reads index 1, matching how onSouSuccess
            // filled them. When a list has one item the second card is GONE, so it gets no clicks
            // and index 1 is not read. Sections 1 and 2 pass both id and type.
            case R.id.layout_type_1_1:
                bundle = new Bundle();
                bundle.putString("id", souListBean.getData().getList1().getData().get(0).getId());
                bundle.putString("type", souListBean.getData().getList1().getData().get(0).getType());
                $startActivity(YMedicalBeautyDetailsActivity.class, bundle);
                break;
            case R.id.layout_type_1_2:
                bundle = new Bundle();
                bundle.putString("id", souListBean.getData().getList1().getData().get(1).getId());
                bundle.putString("type", souListBean.getData().getList1().getData().get(1).getType());
                $startActivity(YMedicalBeautyDetailsActivity.class, bundle);
                break;
            case R.id.layout_type_2_1:
                bundle = new Bundle();
                bundle.putString("id", souListBean.getData().getList2().getData().get(0).getId());
                bundle.putString("type", souListBean.getData().getList2().getData().get(0).getType());
                $startActivity(YCommodityDetailsActivity.class, bundle);
                break;
            case R.id.layout_type_2_2:
                bundle = new Bundle();
                bundle.putString("id", souListBean.getData().getList2().getData().get(1).getId());
                bundle.putString("type", souListBean.getData().getList2().getData().get(1).getType());
                $startActivity(YCommodityDetailsActivity.class, bundle);
                break;
            // Sections 3 and 4 pass only the item id, under the key "id".
            case R.id.layout_type_3_1:
                bundle = new Bundle();
                bundle.putString("id", souListBean.getData().getList3().getData().get(0).getId());
                $startActivity(YHospitalDetailsActivity.class, bundle);
                break;
            case R.id.layout_type_3_2:
                bundle = new Bundle();
                bundle.putString("id", souListBean.getData().getList3().getData().get(1).getId());
                $startActivity(YHospitalDetailsActivity.class, bundle);
                break;
            case R.id.layout_type_4_1:
                bundle = new Bundle();
                bundle.putString("id", souListBean.getData().getList4().getData().get(0).getId());
                $startActivity(YDoctorDetailsActivity.class, bundle);
                break;
            case R.id.layout_type_4_2:
                bundle = new Bundle();
                bundle.putString("id", souListBean.getData().getList4().getData().get(1).getId());
                $startActivity(YDoctorDetailsActivity.class, bundle);
                break;
            // Section 5 passes the item id under the key "experience_id" instead of "id".
            case R.id.layout_type_5_1:
                bundle = new Bundle();
                bundle.putString("experience_id", souListBean.getData().getList5().getData().get(0).getId());
                $startActivity(YExperienceDetailActivity.class, bundle);
                break;
            case R.id.layout_type_5_2:
                bundle = new Bundle();
                bundle.putString("experience_id", souListBean.getData().getList5().getData().get(1).getId());
                $startActivity(YExperienceDetailActivity.class, bundle);
                break;
        }
    }


}
