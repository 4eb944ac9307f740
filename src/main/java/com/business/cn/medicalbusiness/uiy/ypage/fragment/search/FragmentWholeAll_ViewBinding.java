/*
 * Binds the views of a FragmentWholeAll layout to the fragment's fields and sends clicks on
 * fifteen of them to the fragment's onClick, and unbind undoes both. The constructor looks up each
 * view by resource id under the source view, checks its type, and writes it into a field of
 * target. For each clickable view it also keeps the raw view in a field of this class and attaches
 * a debouncing listener. The views form five numbered sections, each with two item layouts, a
 * numTypeBtn view and an enclosing layoutType container. unbind may run once, after which the
 * fragment's bound fields are null and the listeners are removed.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.flyco.roundview.RoundLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder, so whoever builds this object holds it and calls unbind when
 * the fragment's view goes away.
 */
public class FragmentWholeAll_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set to null in unbind, and that null is how a
   * second unbind call is detected.
   */
  private FragmentWholeAll target;

  /**
   * Each field below holds one clickable view, the same object whose listener was set in the
   * constructor. Keeping them here lets unbind clear the listeners even after the fragment's own
   * fields have been nulled. There are fifteen, three per section: two item layouts and one
   * numTypeBtn view.
   */
  private View layoutType11View;
  private View layoutType12View;
  private View numTypeBtn1View;
  private View layoutType21View;
  private View layoutType22View;
  private View numTypeBtn2View;
  private View layoutType31View;
  private View layoutType32View;
  private View numTypeBtn3View;
  private View layoutType41View;
  private View layoutType42View;
  private View numTypeBtn4View;
  private View layoutType51View;
  private View layoutType52View;
  private View numTypeBtn5View;

  /**
   * Every lookup goes through ButterKnife's Utils "required" helpers, which fail with an exception
   * naming the quoted field if the id is absent under source or the view has another type. One
   * missing or mistyped view in the layout therefore aborts the whole binding, and the fragment is
   * left with only the fields set before that point.
   */
  public FragmentWholeAll_ViewBinding(final FragmentWholeAll target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. It holds the uncast View from
    // findRequiredView so the same reference can be stored in this class's field and given a
    // listener after castView gives the typed one.
    View view;
    // Section 1, first item: image, title, address and two counters, all display-only. Only the
    // enclosing layout_type_1_1 below gets a click listener.
    target.imgType1 = Utils.findRequiredViewAsType(source, R.id.img_type_1, "field 'imgType1'", RoundedImageView.class);
    target.titleType1 = Utils.findRequiredViewAsType(source, R.id.title_type_1, "field 'titleType1'", TextView.class);
    target.addressType1 = Utils.findRequiredViewAsType(source, R.id.address_type_1, "field 'addressType1'", TextView.class);
    target.numType1 = Utils.findRequiredViewAsType(source, R.id.num_type_1, "field 'numType1'", TextView.class);
    target.addnumType1 = Utils.findRequiredViewAsType(source, R.id.addnum_type_1, "field 'addnumType1'", TextView.class);
    // The description names both the field and the onClick method, so a failure message shows that
    // the view was needed for both. The cast is done in a separate step so the raw View stays in
    // the local variable.
    view = Utils.findRequiredView(source, R.id.layout_type_1_1, "field 'layoutType11' and method 'onClick'");
    target.layoutType11 = Utils.castView(view, R.id.layout_type_1_1, "field 'layoutType11'", LinearLayout.class);
    layoutType11View = view;
    // The same listener shape is used for all fifteen clickable views. Each one forwards the
    // clicked view itself to target.onClick, so the fragment has to tell the sources apart by the
    // view it receives, for example by its id. DebouncingOnClickListener filters repeated clicks
    // that arrive in quick succession before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the final constructor parameter, not this.target. The click still reaches the
        // fragment if this.target has been nulled, but by then unbind has removed the listener.
        target.onClick(v);
      }
    });
    // Section 1, second item: the same five kinds of views as the first, with the suffix 2 instead
    // of 1.
    target.imgType2 = Utils.findRequiredViewAsType(source, R.id.img_type_2, "field 'imgType2'", RoundedImageView.class);
    target.titleType2 = Utils.findRequiredViewAsType(source, R.id.title_type_2, "field 'titleType2'", TextView.class);
    target.addressType2 = Utils.findRequiredViewAsType(source, R.id.address_type_2, "field 'addressType2'", TextView.class);
    target.numType2 = Utils.findRequiredViewAsType(source, R.id.num_type_2, "field 'numType2'", TextView.class);
    target.addnumType2 = Utils.findRequiredViewAsType(source, R.id.addnum_type_2, "field 'addnumType2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_type_1_2, "field 'layoutType12' and method 'onClick'");
    target.layoutType12 = Utils.castView(view, R.id.layout_type_1_2, "field 'layoutType12'", LinearLayout.class);
    layoutType12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The first section's button. It forwards to the same onClick as the two item layouts above
    // it.
    view = Utils.findRequiredView(source, R.id.num_type_btn_1, "field 'numTypeBtn1' and method 'onClick'");
    target.numTypeBtn1 = Utils.castView(view, R.id.num_type_btn_1, "field 'numTypeBtn1'", TextView.class);
    numTypeBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Container of section 1. It is bound without a listener, so clicks on it are not forwarded
    // here.
    target.layoutType1 = Utils.findRequiredViewAsType(source, R.id.layout_type_1, "field 'layoutType1'", LinearLayout.class);
    // Section 2 items show a price in place of an address and have no addnum counter. Their ids
    // carry two indices, section 2 and item 1 or 2.
    target.imgType21 = Utils.findRequiredViewAsType(source, R.id.img_type_2_1, "field 'imgType21'", RoundedImageView.class);
    target.titleType21 = Utils.findRequiredViewAsType(source, R.id.title_type_2_1, "field 'titleType21'", TextView.class);
    target.priceType21 = Utils.findRequiredViewAsType(source, R.id.price_type_2_1, "field 'priceType21'", TextView.class);
    target.numType21 = Utils.findRequiredViewAsType(source, R.id.num_type_2_1, "field 'numType21'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_type_2_1, "field 'layoutType21' and method 'onClick'");
    target.layoutType21 = Utils.castView(view, R.id.layout_type_2_1, "field 'layoutType21'", LinearLayout.class);
    layoutType21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgType22 = Utils.findRequiredViewAsType(source, R.id.img_type_2_2, "field 'imgType22'", RoundedImageView.class);
    target.titleType22 = Utils.findRequiredViewAsType(source, R.id.title_type_2_2, "field 'titleType22'", TextView.class);
    target.priceType22 = Utils.findRequiredViewAsType(source, R.id.price_type_2_2, "field 'priceType22'", TextView.class);
    target.numType22 = Utils.findRequiredViewAsType(source, R.id.num_type_2_2, "field 'numType22'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_type_2_2, "field 'layoutType22' and method 'onClick'");
    target.layoutType22 = Utils.castView(view, R.id.layout_type_2_2, "field 'layoutType22'", LinearLayout.class);
    layoutType22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_type_btn_2, "field 'numTypeBtn2' and method 'onClick'");
    target.numTypeBtn2 = Utils.castView(view, R.id.num_type_btn_2, "field 'numTypeBtn2'", TextView.class);
    numTypeBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Container of section 2, bound for the fragment to use but with no click handling here.
    target.layoutType2 = Utils.findRequiredViewAsType(source, R.id.layout_type_2, "field 'layoutType2'", LinearLayout.class);
    // Section 3 uses CircleImageView for its item images, while sections 1, 2 and 5 use
    // RoundedImageView. The layout's view class must match, or the type check fails.
    target.imgType31 = Utils.findRequiredViewAsType(source, R.id.img_type_3_1, "field 'imgType31'", CircleImageView.class);
    target.titleType31 = Utils.findRequiredViewAsType(source, R.id.title_type_3_1, "field 'titleType31'", TextView.class);
    target.addressType31 = Utils.findRequiredViewAsType(source, R.id.address_type_3_1, "field 'addressType31'", TextView.class);
    target.numType31 = Utils.findRequiredViewAsType(source, R.id.num_type_3_1, "field 'numType31'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_type_3_1, "field 'layoutType31' and method 'onClick'");
    target.layoutType31 = Utils.castView(view, R.id.layout_type_3_1, "field 'layoutType31'", LinearLayout.class);
    layoutType31View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgType32 = Utils.findRequiredViewAsType(source, R.id.img_type_3_2, "field 'imgType32'", CircleImageView.class);
    target.titleType32 = Utils.findRequiredViewAsType(source, R.id.title_type_3_2, "field 'titleType32'", TextView.class);
    target.addressType32 = Utils.findRequiredViewAsType(source, R.id.address_type_3_2, "field 'addressType32'", TextView.class);
    target.numType32 = Utils.findRequiredViewAsType(source, R.id.num_type_3_2, "field 'numType32'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_type_3_2, "field 'layoutType32' and method 'onClick'");
    target.layoutType32 = Utils.castView(view, R.id.layout_type_3_2, "field 'layoutType32'", LinearLayout.class);
    layoutType32View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_type_btn_3, "field 'numTypeBtn3' and method 'onClick'");
    target.numTypeBtn3 = Utils.castView(view, R.id.num_type_btn_3, "field 'numTypeBtn3'", TextView.class);
    numTypeBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutType3 = Utils.findRequiredViewAsType(source, R.id.layout_type_3, "field 'layoutType3'", LinearLayout.class);
    target.imgType41 = Utils.findRequiredViewAsType(source, R.id.img_type_4_1, "field 'imgType41'", CircleImageView.class);
    target.nameType41 = Utils.findRequiredViewAsType(source, R.id.name_type_4_1, "field 'nameType41'", TextView.class);
    // The type view in section 4 is a SuperButton, yet no listener is set on it. Only the
    // enclosing item layout forwards clicks.
    target.typeType41 = Utils.findRequiredViewAsType(source, R.id.type_type_4_1, "field 'typeType41'", SuperButton.class);
    target.addressType41 = Utils.findRequiredViewAsType(source, R.id.address_type_4_1, "field 'addressType41'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_type_4_1, "field 'layoutType41' and method 'onClick'");
    // Section 4 item layouts are cast to RoundLinearLayout, not LinearLayout. The field type in
    // FragmentWholeAll must accept this class.
    target.layoutType41 = Utils.castView(view, R.id.layout_type_4_1, "field 'layoutType41'", RoundLinearLayout.class);
    layoutType41View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgType42 = Utils.findRequiredViewAsType(source, R.id.img_type_4_2, "field 'imgType42'", CircleImageView.class);
    target.nameType42 = Utils.findRequiredViewAsType(source, R.id.name_type_4_2, "field 'nameType42'", TextView.class);
    target.typeType42 = Utils.findRequiredViewAsType(source, R.id.type_type_4_2, "field 'typeType42'", SuperButton.class);
    target.addressType42 = Utils.findRequiredViewAsType(source, R.id.address_type_4_2, "field 'addressType42'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_type_4_2, "field 'layoutType42' and method 'onClick'");
    target.layoutType42 = Utils.castView(view, R.id.layout_type_4_2, "field 'layoutType42'", RoundLinearLayout.class);
    layoutType42View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_type_btn_4, "field 'numTypeBtn4' and method 'onClick'");
    target.numTypeBtn4 = Utils.castView(view, R.id.num_type_btn_4, "field 'numTypeBtn4'", TextView.class);
    numTypeBtn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Container of section 4. The section's numType41 and numType42 counters are bound at the end
    // of the constructor, not here.
    target.layoutType4 = Utils.findRequiredViewAsType(source, R.id.layout_type_4, "field 'layoutType4'", LinearLayout.class);
    // Section 5 items carry a main image, a title, a second round image, a name and a zan counter.
    // The first item's layout gets its listener below.
    target.imgType51 = Utils.findRequiredViewAsType(source, R.id.img_type_5_1, "field 'imgType51'", RoundedImageView.class);
    target.titleType51 = Utils.findRequiredViewAsType(source, R.id.title_type_5_1, "field 'titleType51'", TextView.class);
    target.imgBType51 = Utils.findRequiredViewAsType(source, R.id.img_b_type_5_1, "field 'imgBType51'", CircleImageView.class);
    target.nameType51 = Utils.findRequiredViewAsType(source, R.id.name_type_5_1, "field 'nameType51'", TextView.class);
    target.zanType51 = Utils.findRequiredViewAsType(source, R.id.zan_type_5_1, "field 'zanType51'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_type_5_1, "field 'layoutType51' and method 'onClick'");
    target.layoutType51 = Utils.castView(view, R.id.layout_type_5_1, "field 'layoutType51'", LinearLayout.class);
    layoutType51View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgType52 = Utils.findRequiredViewAsType(source, R.id.img_type_5_2, "field 'imgType52'", RoundedImageView.class);
    target.titleType52 = Utils.findRequiredViewAsType(source, R.id.title_type_5_2, "field 'titleType52'", TextView.class);
    target.imgBType52 = Utils.findRequiredViewAsType(source, R.id.img_b_type_5_2, "field 'imgBType52'", CircleImageView.class);
    target.nameType52 = Utils.findRequiredViewAsType(source, R.id.name_type_5_2, "field 'nameType52'", TextView.class);
    // Both like images, the imgTrue1 image and layoutBtnLike1 are bound as plain fields with no
    // listener. Any click handling on them has to be set by the fragment itself.
    target.imgLikeType51 = Utils.findRequiredViewAsType(source, R.id.img_like_type_5_1, "field 'imgLikeType51'", ImageView.class);
    target.imgLikeType52 = Utils.findRequiredViewAsType(source, R.id.img_like_type_5_2, "field 'imgLikeType52'", ImageView.class);
    target.imgTrue1 = Utils.findRequiredViewAsType(source, R.id.img_true_1, "field 'imgTrue1'", ImageView.class);
    target.zanType52 = Utils.findRequiredViewAsType(source, R.id.zan_type_5_2, "field 'zanType52'", TextView.class);
    target.layoutBtnLike1 = Utils.findRequiredViewAsType(source, R.id.layout_btn_like_1, "field 'layoutBtnLike1'", LinearLayout.class);
    // The second item's layout is looked up only after all the like-related views. The lookup
    // order has no effect on the result, since each lookup is independent.
    view = Utils.findRequiredView(source, R.id.layout_type_5_2, "field 'layoutType52' and method 'onClick'");
    target.layoutType52 = Utils.castView(view, R.id.layout_type_5_2, "field 'layoutType52'", LinearLayout.class);
    layoutType52View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last of the five buttons. Like the others, it goes to the shared onClick.
    view = Utils.findRequiredView(source, R.id.num_type_btn_5, "field 'numTypeBtn5' and method 'onClick'");
    target.numTypeBtn5 = Utils.castView(view, R.id.num_type_btn_5, "field 'numTypeBtn5'", TextView.class);
    numTypeBtn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutType5 = Utils.findRequiredViewAsType(source, R.id.layout_type_5, "field 'layoutType5'", LinearLayout.class);
    // Counters for the two section 4 items. They are bound after everything else, but they are
    // required lookups like any other, so a missing id still throws.
    target.numType41 = Utils.findRequiredViewAsType(source, R.id.num_type_4_1, "field 'numType41'", TextView.class);
    target.numType42 = Utils.findRequiredViewAsType(source, R.id.num_type_4_2, "field 'numType42'", TextView.class);
  }

  /**
   * Clears every view reference the constructor put into the fragment, then detaches and drops the
   * fifteen click listeners. It has to be called at most once per binding.
   */
  @Override
  public void unbind() {
    // Copies the field to a local first so the fragment can still be reached for nulling after
    // this.target is cleared on the next lines.
    FragmentWholeAll target = this.target;
    // A second call finds this.target already null and throws at once. Nothing is nulled or
    // detached twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before touching any views means a call made while this one is still running
    // hits the check above.
    this.target = null;

    // Sets each bound field on the fragment to null so the fragment stops pointing at views that
    // belong to the destroyed layout. Fragment code that reads these fields after unbind will see
    // null.
    target.imgType1 = null;
    target.titleType1 = null;
    target.addressType1 = null;
    target.numType1 = null;
    target.addnumType1 = null;
    target.layoutType11 = null;
    target.imgType2 = null;
    target.titleType2 = null;
    target.addressType2 = null;
    target.numType2 = null;
    target.addnumType2 = null;
    target.layoutType12 = null;
    target.numTypeBtn1 = null;
    target.layoutType1 = null;
    target.imgType21 = null;
    target.titleType21 = null;
    target.priceType21 = null;
    target.numType21 = null;
    target.layoutType21 = null;
    target.imgType22 = null;
    target.titleType22 = null;
    target.priceType22 = null;
    target.numType22 = null;
    target.layoutType22 = null;
    target.numTypeBtn2 = null;
    target.layoutType2 = null;
    target.imgType31 = null;
    target.titleType31 = null;
    target.addressType31 = null;
    target.numType31 = null;
    target.layoutType31 = null;
    target.imgType32 = null;
    target.titleType32 = null;
    target.addressType32 = null;
    target.numType32 = null;
    target.layoutType32 = null;
    target.numTypeBtn3 = null;
    target.layoutType3 = null;
    target.imgType41 = null;
    target.nameType41 = null;
    target.typeType41 = null;
    target.addressType41 = null;
    target.layoutType41 = null;
    target.imgType42 = null;
    target.nameType42 = null;
    target.typeType42 = null;
    target.addressType42 = null;
    target.layoutType42 = null;
    target.numTypeBtn4 = null;
    target.layoutType4 = null;
    target.imgType51 = null;
    target.titleType51 = null;
    target.imgBType51 = null;
    target.nameType51 = null;
    target.zanType51 = null;
    target.layoutType51 = null;
    target.imgType52 = null;
    target.titleType52 = null;
    target.imgBType52 = null;
    target.nameType52 = null;
    target.imgLikeType51 = null;
    target.imgLikeType52 = null;
    target.imgTrue1 = null;
    target.zanType52 = null;
    target.layoutBtnLike1 = null;
    target.layoutType52 = null;
    target.numTypeBtn5 = null;
    target.layoutType5 = null;
    target.numType41 = null;
    target.numType42 = null;

    // Setting the listener to null drops the anonymous listener, which captures the fragment, from
    // each view. The stored view is then released too. Each pair follows the order in which the
    // listeners were set.
    layoutType11View.setOnClickListener(null);
    layoutType11View = null;
    layoutType12View.setOnClickListener(null);
    layoutType12View = null;
    numTypeBtn1View.setOnClickListener(null);
    numTypeBtn1View = null;
    layoutType21View.setOnClickListener(null);
    layoutType21View = null;
    layoutType22View.setOnClickListener(null);
    layoutType22View = null;
    numTypeBtn2View.setOnClickListener(null);
    numTypeBtn2View = null;
    layoutType31View.setOnClickListener(null);
    layoutType31View = null;
    layoutType32View.setOnClickListener(null);
    layoutType32View = null;
    numTypeBtn3View.setOnClickListener(null);
    numTypeBtn3View = null;
    layoutType41View.setOnClickListener(null);
    layoutType41View = null;
    layoutType42View.setOnClickListener(null);
    layoutType42View = null;
    numTypeBtn4View.setOnClickListener(null);
    numTypeBtn4View = null;
    layoutType51View.setOnClickListener(null);
    layoutType51View = null;
    layoutType52View.setOnClickListener(null);
    layoutType52View = null;
    // Last listener removed. After this line the binding holds no references to the fragment or to
    // any of its views.
    numTypeBtn5View.setOnClickListener(null);
    numTypeBtn5View = null;
  }
}
