package com.ixvera.HappyYouth.manager;

/**
 * The publish screen's handle on OSS uploads. The screen uploads through its own OSSClient, at the
 * domain the backend gives with the STS keys, so nothing is called here; the process-wide uploader
 * is common.AliYunOssUploadOrDownFileConfig, at the oss_endpoint setting.
 */
public class AliYunOSSManager {
}
