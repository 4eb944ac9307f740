/*
 * Lets a merchant pick products for a low-price flash sale, set each one's sale price, stock and
 * per-buyer limit, and then submit the picks. initView builds the list state and then asks the
 * presenter for the product list. onProductListSuccess copies the returned items into productList,
 * which the adapter shares by reference, so later edits to those items show after
 * notifyDataSetChanged. Tapping an unselected row opens a dialog whose confirmed values are
 * written back onto that item, and tapping a selected row only clears its flag. The add button
 * gathers the selected items into AddPanicParamerBean entries, serializes them to JSON and sends
 * them through the presenter, whose results come back through the view callbacks.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.SMainActivity;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.spage.bean.AddPanicParamerBean;
import com.business.cn.medicalbusiness.uis.spage.bean.PanicSelectProductListBean;
import com.business.cn.medicalbusiness.utils.DecimalDigitsInputFilter;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.business.cn.medicalbusiness.view.LogoutDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import butterknife.BindView;
import butterknife.OnClick;
import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's view: SPanicSelectProductPresenter reports list results, submit results,
 * session expiry and errors through the callbacks below.
 */
public class SPanicSelectProductActivity extends IBaseActivity<SPanicSelectProductActivityView, SPanicSelectProductPresenter> implements SPanicSelectProductActivityView {


    @BindView(R.id.top_left_image)
    ImageView topLeftImage;
    @BindView(R.id.top_left_text)
    TextView topLeftText;
    @BindView(R.id.top_left_view)
    RelativeLayout topLeftView;
    /*
    中间标题
     */
    @BindView(R.id.top_title)
    TextView topTitle;
    /*
    右侧图片标题
    */
    @BindView(R.id.top_right_r_image)
    ImageView topRightRImage;
    @BindView(R.id.top_right_r_view)
    RelativeLayout topRightRView;
    /*
   右侧图片
   */
    @BindView(R.id.top_right_image)
    ImageView topRightImage;

    @BindView(R.id.top_right_text)
    TextView topRightText;
    @BindView(R.id.top_right_view)
    RelativeLayout topRightView;
    @BindView(R.id.top_toobar_view)
    RelativeLayout topToobarView;
    @BindView(R.id.toolbar_main)
    LinearLayout toolbarMain;

    @BindView(R.id.rv_panic_product_list)
    RecyclerView rvPanicProductList;
    @BindView(R.id.tv_add_panic_product)
    TextView tvAddPanicProduct;
    private View noDataView;
    private ProductAdapter productAdapter;
    /**
     * Backing list for the adapter, handed to it in initRvView. Items are mutated in place, and
     * each item's isSelected flag is the only record of which products will be submitted.
     */
    private List<PanicSelectProductListBean.DataBean> productList;
    /**
     * Request payload, rebuilt from productList on every tap of the add button and serialized as
     * the data parameter.
     */
    private List<AddPanicParamerBean> addPanicParamerList;//添加限时抢购数据参数集合


    @Override
    protected SPanicSelectProductPresenter createPresenter() {
        return new SPanicSelectProductPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_panic_select_product;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The status bar colour and style calls are applied only on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.main_color), -2);
            StatusUtil.setSystemStatus(this, false, false);
        }


        initTitle();

        // Both lists must exist before initRvView passes productList to the adapter, and before
        // the product request can complete and append to it.
        productList = new ArrayList<>();
        addPanicParamerList = new ArrayList<>();

        initRvView();

        getProductList();
    }


    private void initRvView() {
        noDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) rvPanicProductList.getParent(), false);
        noDataView.setOnClickListener((v) -> {

        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvPanicProductList.setLayoutManager(linearLayoutManager);
        rvPanicProductList.setNestedScrollingEnabled(false);


        productAdapter = new ProductAdapter(R.layout.s_item_panic_select_product, productList);
        rvPanicProductList.setAdapter(productAdapter);

        // convert registers iv_select as a clickable child, and child clicks are delivered apart
        // from row clicks; this forwards them to the same item-click handler, so an icon tap and a
        // row tap behave alike.
        productAdapter.setOnItemChildClickListener((adapter, view, position) ->
                productAdapter.getOnItemClickListener().onItemClick(adapter, view, position));

        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PanicSelectProductListBean.DataBean dataBean = (PanicSelectProductListBean.DataBean) adapter.getItem(position);

                // Deselecting keeps the price, stock and limit already stored on the item, so
                // reopening the dialog later prefills them.
                if (dataBean.getIsSelected()) {
                    productList.get(position).setIsSelected(false);
                    productAdapter.notifyDataSetChanged();

                } else {
                    Dialog dialog = new LogoutDialog(getMe(), R.style.OwnDialog);
                    View contentView = getLayoutInflater().inflate(R.layout.dialog_add_panic_info, null);
                    dialog.setContentView(contentView);

                    TextView tv_market_price = contentView.findViewById(R.id.tv_market_price);
                    EditText et_splash_price = contentView.findViewById(R.id.et_splash_price);
                    EditText et_stock_count = contentView.findViewById(R.id.et_stock_count);
                    EditText et_limit_count = contentView.findViewById(R.id.et_limit_count);
                    // The sale price field gets DecimalDigitsInputFilter(2) and a 10-character
                    // length cap; the two count fields get no filter here.
                    et_splash_price.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(10)});

                    // Prefill: the market price label shows presellprice, and each edit field is
                    // filled only when its stored value is non-null and not the string "0", so an
                    // item whose total is "0" opens with an empty stock field.
                    if (dataBean.getPresellprice() != null) {
                        tv_market_price.setText(dataBean.getPresellprice());
                    }
                    if (dataBean.getPrice() != null && !dataBean.getPrice().equals(String.valueOf(0))) {
                        et_splash_price.setText(dataBean.getPrice());
                    }

                    if (dataBean.getTotal() != null && !dataBean.getTotal().equals(String.valueOf(0))) {
                        et_stock_count.setText(dataBean.getTotal());
                    }

                    if (dataBean.getMaxbuy() != null && !dataBean.getMaxbuy().equals(String.valueOf(0))) {
                        et_limit_count.setText(dataBean.getMaxbuy());
                    }


                    // Closing discards what was typed; the item stays unselected and keeps its
                    // earlier values.
                    contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            hideKeyboard(et_splash_price);
                            hideKeyboard(et_stock_count);
                            hideKeyboard(et_limit_count);
                        }
                    });

                    contentView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String splashPrice = et_splash_price.getText().toString();
                            String stockCount = et_stock_count.getText().toString();
                            String limitCount = et_limit_count.getText().toString();
                            // Checks run in the order price, stock, limit, and the first empty
                            // field shows a toast while the dialog stays open.
                            if (TextUtils.isEmpty(splashPrice)) {
                                RxToast.info("请输入抢购价");
                            } else if (TextUtils.isEmpty(stockCount)) {
                                RxToast.info("请输入库存数量");
                            } else if (TextUtils.isEmpty(limitCount)) {
                                RxToast.info("请输入限购数量");
                            } else {
                                int stockCountInt = Integer.parseInt(stockCount);
                                int limitCountInt = Integer.parseInt(limitCount);

                                // A limit above the stock is refused. For example, stock 5 with
                                // limit 8 shows a toast, while stock 8 with limit 8 passes because
                                // the test is strictly less-than.
                                if (stockCountInt < limitCountInt) {
                                    RxToast.info("限购数量不得大于库存数量");
                                } else {
                                    // On acceptance the entered strings are stored unchanged on
                                    // the list item, the row is marked selected and the list is
                                    // redrawn.
                                    hideKeyboard(et_splash_price);
                                    hideKeyboard(et_stock_count);
                                    hideKeyboard(et_limit_count);
                                    dialog.dismiss();
                                    productList.get(position).setIsSelected(true);
                                    productList.get(position).setPrice(splashPrice);
                                    productList.get(position).setTotal(stockCount);
                                    productList.get(position).setMaxbuy(limitCount);
                                    productAdapter.notifyDataSetChanged();

                                }
                            }

                        }
                    });
                    // Not cancelable, so back or an outside tap does not dismiss it; only the
                    // close icon or a valid confirm does.
                    dialog.setCancelable(false);
                    dialog.show();

                }

            }
        });

    }

    /**
     * The presenter reads each of these five keys with toString() and also passes the whole map to
     * SignUtils.keySign, so every key here must be present and non-null.
     */
    private void getProductList() {
        HashMap<String, Object> paramers = new HashMap<>();
        paramers.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        paramers.put("session", LoginHelper.getLonginData().getData().getSession());
        paramers.put("client", "android");
        paramers.put("clientkey", "android");
        paramers.put("time", TimeUtils.getTime10());
        mPresenter.getProductListData(paramers);
    }


    private void initTitle() {

        topTitle.setText("低价抢购");

    }

    @OnClick({R.id.top_left_view, R.id.tv_add_panic_product})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_left_view:
                finish();
                break;
            case R.id.tv_add_panic_product:
                // Cleared first so that repeated taps do not append duplicates of earlier entries.
                addPanicParamerList.clear();
                for (int i = 0; i < productList.size(); i++) {
                    if (productList.get(i).getIsSelected()) {
                        AddPanicParamerBean addPanicParamerBean = new AddPanicParamerBean();
                        // goodsid takes the product id, while id takes the item's selected field
                        // as received from the server, not the isSelected flag.
                        addPanicParamerBean.setGoodsid(productList.get(i).getId());
                        addPanicParamerBean.setId(productList.get(i).getSelected());
                        addPanicParamerBean.setPrice(productList.get(i).getPrice());
                        addPanicParamerBean.setMaxbuy(productList.get(i).getMaxbuy());
                        addPanicParamerBean.setTotal(productList.get(i).getTotal());
                        addPanicParamerList.add(addPanicParamerBean);
                    }
                }
                // Sent even when nothing is selected, in which case the list is empty.
                addPanicProduct();
                break;
        }
    }

    private void addPanicProduct() {
        HashMap<String, Object> paramers = new HashMap<>();
        paramers.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        paramers.put("session", LoginHelper.getLonginData().getData().getSession());
        paramers.put("client", "android");
        paramers.put("clientkey", "android");
        paramers.put("time", TimeUtils.getTime10());
        // The selected entries travel as one JSON string under data, and that key is also in the
        // map given to the sign.
        paramers.put("data", GsonUtil.getJsonData(addPanicParamerList));
        mPresenter.addPanicProduct(paramers);


    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onProductListSuccess(PanicSelectProductListBean panicSelectProductListBean) {
        // Each server item is copied into a fresh DataBean. isSelected is derived from the
        // selected field: "0" means unselected and any other value means selected, so products
        // already in the sale open checked.
        if (panicSelectProductListBean != null) {
            for (PanicSelectProductListBean.DataBean dataBean : panicSelectProductListBean.getData()) {
                PanicSelectProductListBean.DataBean newDataBean = new PanicSelectProductListBean.DataBean();
                newDataBean.setId(dataBean.getId());
                newDataBean.setSelected(dataBean.getSelected());
                newDataBean.setMaxbuy(dataBean.getMaxbuy());
                newDataBean.setPresellprice(dataBean.getPresellprice());
                newDataBean.setPrice(dataBean.getPrice());
                newDataBean.setThumb(dataBean.getThumb());
                newDataBean.setTitle(dataBean.getTitle());
                newDataBean.setTotal(dataBean.getTotal());
                if (dataBean.getSelected().equals(String.valueOf(0))) {
                    newDataBean.setIsSelected(false);
                } else {
                    newDataBean.setIsSelected(true);
                }
                // Items are appended to the existing list, which is also the adapter's data.
                productList.add(newDataBean);
            }
            productAdapter.replaceData(productList);
        }
    }

    @Override
    public void onAddPanicProductSuccess(MsgBean msgBean) {
        // After a successful submit, control goes to finishAllExt with SMainActivity.
        finishAllExt(SMainActivity.class);
    }

    @Override
    public void onReLoggedIn(String error) {
        RxToast.error(error);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String error) {
        RxToast.error(error);
    }

    /**
     * Draws one product row from a DataBean, using the item's current price, total and maxbuy, so
     * values confirmed in the dialog show after a refresh.
     */
    class ProductAdapter extends BaseQuickAdapter<PanicSelectProductListBean.DataBean, BaseViewHolder> {


        public ProductAdapter(int layoutResId, @Nullable List<PanicSelectProductListBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PanicSelectProductListBean.DataBean item) {
            ImageView iv_select = helper.getView(R.id.iv_select);
            // The icon reflects isSelected, which the click handler changes before calling
            // notifyDataSetChanged.
            if (item.getIsSelected()) {
                iv_select.setImageResource(R.drawable.y_select_icon);
            } else {
                iv_select.setImageResource(R.drawable.y_unselect_icon);
            }
            GlideUtil.ImageLoad(getMe(), item.getThumb(), (ImageView) helper.getView(R.id.riv_left_icon));
            helper.setText(R.id.tv_item_title, item.getTitle())
                    .setText(R.id.tv_item_all, "库存:" + item.getTotal())
                    .setText(R.id.tv_limit, "限购:" + item.getMaxbuy())
                    .setText(R.id.tv_now_price, "￥" + item.getPrice());

            TextView tv_first_price = helper.getView(R.id.tv_first_price);
            // The presell price is drawn struck through next to the sale price.
            tv_first_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_first_price.setText("￥" + item.getPresellprice());
            // Makes the icon a child click target; the listener set in initRvView forwards it to
            // the row handler.
            helper.addOnClickListener(R.id.iv_select);
        }
    }
}
