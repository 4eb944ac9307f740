package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

/** Stand-in for OkGo 3.0.x (com.lzy.okgo): a POST of form fields and files. */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }
}
