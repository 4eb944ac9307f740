/*
 * Declares the callbacks YTTSpikePresenter drives. There is one success method per request and
 * four error methods, each taking a message and the return_code, which is empty when a failure had
 * no body. onReLoggedIn covers codes 6002 and 6003, and _getContext supplies the context for
 * request callbacks.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uiy.ypage.bean.TTSpikeBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.TTTuijBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.TTXingBean;

public interface YTTSpikeView {

    void onError(String msg, String return_code);

    void onTError(String msg, String return_code);

    void onFqError(String msg, String return_code);

    void onReError(String msg, String return_code);

    void onReLoggedIn(String msg);

    Context _getContext();

    void onTuijListSuccess(TTTuijBean require);

    void onTuijReListSuccess(TTTuijBean require);

    void onFengqListSuccess(TTSpikeBean require);

    void onTixingSuccess(TTXingBean require);
}
