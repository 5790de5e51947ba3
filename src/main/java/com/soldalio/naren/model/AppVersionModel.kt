package com.soldalio.naren.model

/**
 * Version update model
 */
data class AppVersionModel(
        var has_update: Boolean = false,              /* 是否有更新 */
        var is_force_update: Boolean = false,         /* 是否强制更新 */
        var latest_version: String?,                  /* 最新版本 */
        var latest_version_code: Int?,                /* 最新版本代码 */
        var latest_version_md5: String?,              /* 最新版本md5 */
        var latest_version_file_size: Long?,          /* 最新版本文件大小 */
        var min_version: String?,                     /* 最小版本 */
        var update_title: String?,                    /* 更新提示标题 */
        var update_description: String?,              /* 更新描述 */
        var update_url: String?,                      /* 更新下载链接 */
        var update_button: String?,                   /* 更新按钮 */
        var cancel_button: String?                    /* 关闭按钮 */
)
