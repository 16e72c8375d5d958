/*
 * Uploads local files to OSS using temporary STS credentials, through one shared instance got from
 * getInstance. initOss must run before uploadFile, because uploadFile sends its request through
 * the client that initOss builds. uploadFile builds a put request that carries a server callback
 * with the object name and a reminder id, then starts the upload asynchronously. It reports
 * progress, success and failure to the listener set with setOnUploadFile. The request and task
 * live in fields, so each new upload replaces the ones before it.
 */
package com.ixvera.HappyYouth.common;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.example.framwork.utils.LogUtil;
import com.ixvera.HappyYouth.api.Constants;

import java.util.HashMap;

public class AliYunOssUploadOrDownFileConfig {
    private Context mContext;
    private static final String TAG = "AliYunOssUploadOrDownFileConfig";

    /**
     * Evaluated once when the class is initialised, so a later change to the setting is not picked
     * up by initOss.
     */
    public static String ENDPOINT = Constants.getSetting(Constants.OSS_ENDPOINT);

    private ClientConfiguration conf = null;
    /**
     * Stays null until initOss runs; uploadFile needs it.
     */
    private OSS oss = null;
    private PutObjectRequest put = null;
    private OSSAsyncTask task = null;

    /**
     * May be null; every callback checks for it before calling, so uploads also run with no
     * listener.
     */
    private OnUploadFile onUploadFile;

    public static final String CALLBACK_URL = "callbackUrl";
    public static final String CALLBACK_BODY = "callbackBody";

    /**
     * uploadFile attaches the server callback parameters only when this address is non-empty.
     */
    private String mCallbackAddress = "https://oss-bucket.example";


    /**
     * The single instance shared by all callers.
     */
    private static AliYunOssUploadOrDownFileConfig aliyunOssUploadFileUtil;

    private AliYunOssUploadOrDownFileConfig(Context context) {
        mContext = context;
    }

    /**
     * Double-checked locking creates the instance once. Only the context passed on that first call
     * is kept; later calls ignore their context.
     */
    public static AliYunOssUploadOrDownFileConfig getInstance(Context context) {
        if (aliyunOssUploadFileUtil == null) {
            synchronized (AliYunOssUploadOrDownFileConfig.class) {
                if (aliyunOssUploadFileUtil == null) {
                    aliyunOssUploadFileUtil = new AliYunOssUploadOrDownFileConfig(context);
                }
            }
        }
        return aliyunOssUploadFileUtil;
    }

    /**
     * Builds a new client each time it is called, replacing the previous one. The connection and
     * socket timeouts are 5 * 60 * 1000 = 300000 ms each, with at most 5 concurrent requests and 2
     * retries after a failure.
     */
    public void initOss(String accessKeyId, String accessKeySecret, String token) {
        //设置OSSClient的连接配置信息
        conf = new ClientConfiguration();
        conf.setConnectionTimeout(5 * 60 * 1000); // 连接超时
        conf.setSocketTimeout(5 * 60 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        OSSLog.enableLog(); //打开调试日志

        OSSStsTokenCredentialProvider ossCredential = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, token);
        LogUtil.i(ENDPOINT + "   数据：" + ossCredential.toString());
        // The STS provider signs requests with the temporary key and token, so a new initOss call
        // is needed once they expire.
        oss = new OSSClient(mContext, ENDPOINT, ossCredential, conf);
    }

    /**
     * Precondition: initOss has already run, since oss is used without a null check. reminderId is
     * sent only inside the callback body.
     */
    public void uploadFile(String bucketName, String objectKey, String filePath, final int reminderId) {
        put = new PutObjectRequest(bucketName, objectKey, filePath);
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("application/octet-stream");
        put.setMetadata(metadata);
        // Asks the SDK to check the upload with a CRC64 checksum.
        put.setCRC64(OSSRequest.CRC64Config.YES);
        // 传入对应的上传回调参数

        if (!TextUtils.isEmpty(mCallbackAddress)) {
            // Double-brace initialisation: an anonymous HashMap subclass fills itself in its
            // instance initializer. The ${object} placeholder is left as literal text for OSS to
            // fill in when it calls back.
            put.setCallbackParam(new HashMap<String, String>() {
                {
                    put(CALLBACK_URL, mCallbackAddress);
                    // The id is joined into the body text, e.g. reminderId 7 gives
                    // "filename=${object}&reminder_id=7".
                    put(CALLBACK_BODY, "filename=${object}&reminder_id=" + reminderId);
                }
            });
        }

        // Receives the bytes sent so far and the total, and passes both to the listener unchanged.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtil.i("currentSize: " + currentSize + " totalSize: " + totalSize);
                if (onUploadFile != null)
                    onUploadFile.onUploading(currentSize, totalSize);
            }
        });


        // Returns at once with a handle to the running upload; the result arrives only through the
        // callbacks below.
        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtil.i("uploadSuccess");
                if (onUploadFile != null)
                    onUploadFile.onUploadFileSuccess("上传成功");
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (onUploadFile != null) {
                    // The listener gets the service exception's text when there is one, and
                    // otherwise a generic failure message. If the listener itself throws, it is
                    // called a second time with the exception's message.
                    try {
                        if (serviceException != null)
                            onUploadFile.onUploadFileFailed(serviceException.toString());
                        else
                            onUploadFile.onUploadFileFailed("上传失败");
                    } catch (Exception e) {
                        onUploadFile.onUploadFileFailed("上传失败：" + e.getMessage());
                    }
                }
                // A client-side error, such as a network problem, is only printed and not passed
                // to the listener beyond the generic message.
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }

                // Logs the OSS error code, request id, host id and raw response to help trace a
                // server-side failure.
                if (serviceException != null) {
                    LogUtil.i("ErrorCode=" + serviceException.getErrorCode());
                    LogUtil.i("RequestId=" + serviceException.getRequestId());
                    LogUtil.i("HostId=" + serviceException.getHostId());
                    LogUtil.i("RawMessage=" + serviceException.getRawMessage());
                }
            }

        });
    }

    public void setOnUploadFile(OnUploadFile onUploadFile) {
        this.onUploadFile = onUploadFile;
    }

    public interface OnUploadFile {
        void onUploading(long currentSize, long totalSize);

        void onUploadFileSuccess(String message);

        void onUploadFileFailed(String message);
    }
}
