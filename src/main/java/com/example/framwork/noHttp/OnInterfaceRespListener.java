package com.example.framwork.noHttp;

import com.alibaba.fastjson.JSON;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.LogUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The outcome of one API call, delivered on the main thread. A listener of BaseResponseBean gets
 * the whole answer; a listener of another type gets the answer's data parsed into that type.
 */
public abstract class OnInterfaceRespListener<T> {

    public abstract void requestSuccess(T bean);

    /**
     * code is the server's code, or -1 when no answer came (then exception is set).
     */
    public void requestFailed(int code, BaseResponseBean bean, Exception exception, String msg) {
        LogUtil.e("请求失败：" + code + " " + msg);
    }

    @SuppressWarnings("unchecked")
    public T convert(BaseResponseBean bean) {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (type == BaseResponseBean.class) {
            return (T) bean;
        }
        return JSON.parseObject(bean.getData(), type);
    }
}
