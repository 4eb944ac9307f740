/*
 * Connects a RegisterActivity's views to its fields and its click handler. The constructor looks
 * up each required view under the source root and casts the ones the activity keeps in fields. It
 * sends clicks from ten views to target.onClick(View), passing the clicked view so the activity
 * can branch on its id. It keeps those ten views here so unbind can detach their listeners later.
 * unbind works once only; a second call throws.
 */
package com.business.cn.medicalbusiness.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.cn.medicalbusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null here is how a repeated unbind is detected.
     */
    private RegisterActivity target;

    /**
     * These ten fields hold only the views that got a click listener, so unbind can remove each
     * one; views bound just to an activity field, such as tvComName, need no slot here.
     */
    private View view7f080134;
    private View view7f0801d5;
    private View view7f08011e;
    private View view7f080142;
    private View view7f080150;
    private View view7f080147;
    private View view7f08013d;
    private View view7f08013c;
    private View view7f080144;
    private View view7f080179;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // The window's decor view is the search root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id; the text names the field
        // and method that needed it, for the error message.
        view = Utils.findRequiredView(source, R.id.img_logo, "field 'imgLogo' and method 'onClick'");
        // castView checks that the found view is a CircleImageView before it is stored in the
        // activity's field.
        target.imgLogo = Utils.castView(view, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);
        view7f080134 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches onClick once;
        // the anonymous class captures target, which is why unbind later detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views are only read or written by the activity, so they are bound to fields
        // without listeners.
        target.tvComName = Utils.findRequiredViewAsType(source, R.id.tv_com_name, "field 'tvComName'", EditText.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_licence, "field 'imgLicence' and method 'onClick'");
        target.imgLicence = Utils.castView(view, R.id.img_licence, "field 'imgLicence'", ImageView.class);
        view7f0801d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // etAddress is an EditText while tvAddress is a TextView; each must match the type
        // declared in the layout or the cast fails.
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.top_left_view, "field 'topLeftView' and method 'onClick'");
        target.topLeftView = Utils.castView(view, R.id.top_left_view, "field 'topLeftView'", RelativeLayout.class);
        view7f08011e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The layout rows from here on take clicks but have no field in the activity, so this
        // class is the only holder of their references.
        view = Utils.findRequiredView(source, R.id.layout_btn_jinajie, "method 'onClick'");
        view7f080142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_btn_name, "method 'onClick'");
        view7f080150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_btn_type, "method 'onClick'");
        view7f080147 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_btn_phont_name, "method 'onClick'");
        view7f08013d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_btn_phone, "method 'onClick'");
        view7f08013c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_btn_address, "method 'onClick'");
        view7f080144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The submission button shares the same onClick as every other view here; the activity
        // tells them apart by the passed view's id.
        view = Utils.findRequiredView(source, R.id.sbtn_submission, "method 'onClick'");
        view7f080179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // Guards against double unbind, so a repeated call fails loudly instead of touching views
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later unbind call hits the guard above.
        this.target = null;

        // Nulls the activity's view fields so it no longer points at views of a layout that is
        // being torn down.
        target.imgLogo = null;
        target.tvComName = null;
        target.tvType = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.imgLicence = null;
        target.etAddress = null;
        target.topLeftView = null;

        // Removing each listener drops the only link from the view back to the activity through
        // the captured target.
        view7f080134.setOnClickListener(null);
        view7f080134 = null;
        view7f0801d5.setOnClickListener(null);
        view7f0801d5 = null;
        view7f08011e.setOnClickListener(null);
        view7f08011e = null;
        view7f080142.setOnClickListener(null);
        view7f080142 = null;
        view7f080150.setOnClickListener(null);
        view7f080150 = null;
        view7f080147.setOnClickListener(null);
        view7f080147 = null;
        view7f08013d.setOnClickListener(null);
        view7f08013d = null;
        view7f08013c.setOnClickListener(null);
        view7f08013c = null;
        view7f080144.setOnClickListener(null);
        view7f080144 = null;
        view7f080179.setOnClickListener(null);
        view7f080179 = null;
    }
}
