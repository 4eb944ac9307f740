/*
 * Extends the IM kit's conversation list so that a tap on its empty-state text goes to an optional
 * callback set through setCustomOnClickListener.
 */
package com.business.cn.medicalbusiness.uis.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;

import io.rong.imkit.fragment.ConversationListFragment;

public class CustomConversationListFragment extends ConversationListFragment{
    /**
     * May be null; it is checked on every tap, so it can be set or replaced after the view exists.
     */
    private  ClickListener clickListener;

    public void setCustomOnClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void Click(View view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 找到emptyView .
        TextView tvEmptyView = (TextView) view.findViewById(R.id.rc_empty_tv);
        tvEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.Click(view);
                }
            }
        });
    }

}
