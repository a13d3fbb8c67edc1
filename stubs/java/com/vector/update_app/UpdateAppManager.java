// Stand-in for UpdateAppUtils' UpdateAppManager: checks the update url, asks the user, downloads the apk and opens the installer.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.io.File;
import java.util.HashMap;

public class UpdateAppManager {
    private final Activity activity;
    private final String updateUrl;
    private final HttpManager httpManager;
    private final ExceptionHandler exceptionHandler;
    private final boolean hideDialogOnDownloading;
    private final String targetPath;
    private final IUpdateDialogFragmentListener dialogListener;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        this.activity = builder.activity;
        this.updateUrl = builder.updateUrl;
        this.httpManager = builder.httpManager;
        this.exceptionHandler = builder.exceptionHandler;
        this.hideDialogOnDownloading = builder.hideDialogOnDownloading;
        this.targetPath = builder.targetPath != null ? builder.targetPath
                : builder.activity.getExternalCacheDir() != null ? builder.activity.getExternalCacheDir().getAbsolutePath()
                : builder.activity.getCacheDir().getAbsolutePath();
        this.dialogListener = builder.dialogListener;
    }

    /** Asks updateUrl; parseJson decides whether a newer version exists. */
    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        httpManager.asyncGet(updateUrl, new HashMap<String, String>(), new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                try {
                    updateApp = callback.parseJson(result);
                } catch (Exception e) {
                    handle(e);
                    callback.noNewApp(String.valueOf(e.getMessage()));
                    return;
                }
                if (updateApp != null && "Yes".equalsIgnoreCase(updateApp.getUpdate())) {
                    callback.hasNewApp(updateApp, UpdateAppManager.this, new ClickCallBack() {
                        @Override
                        public void callBack(UpdateAppBean bean, String path) {
                            install(new File(path));
                        }
                    }, apkFile().exists());
                } else {
                    callback.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        });
    }

    /**
     * Shows the update dialog. On confirm the apk is downloaded (or the one already there is
     * taken) and handed to clickCallBack; with installAfter the installer is opened as well.
     */
    public void showDialogFragment(final ClickCallBack clickCallBack, final boolean installAfter) {
        // A plain AlertDialog stands in here for the UpdateDialogFragment that UpdateAppUtils
        // shows.
        if (updateApp == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("是否升级到" + updateApp.getNewVersion() + "版本？")
                .setMessage(updateApp.getUpdateLog())
                .setCancelable(!updateApp.isConstraint())
                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        File apk = apkFile();
                        if (apk.exists() && apk.length() > 0) {
                            finished(apk, clickCallBack, installAfter);
                        } else {
                            download(clickCallBack, installAfter);
                        }
                    }
                });
        if (!updateApp.isConstraint()) {
            builder.setNegativeButton("暂不升级", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialogListener != null) {
                        dialogListener.onUpdateNotifyDialogCancel(updateApp, targetPath);
                    }
                }
            });
        }
        builder.show();
    }

    private void download(final ClickCallBack clickCallBack, final boolean installAfter) {
        // The download runs straight through the HttpManager, with at most this progress dialog,
        // while UpdateAppUtils runs it in its DownloadService with a progress notification.
        final AlertDialog progress = hideDialogOnDownloading ? null
                : new AlertDialog.Builder(activity).setTitle("正在下载").setMessage("0%").setCancelable(false).show();
        httpManager.download(updateApp.getApkFileUrl(), targetPath, apkFile().getName(), new HttpManager.FileCallback() {
            @Override
            public void onProgress(float value, long total) {
                if (progress != null) {
                    progress.setMessage(Math.round(value * 100) + "%");
                }
            }

            @Override
            public void onBefore() {
            }

            @Override
            public void onResponse(File file) {
                dismiss(progress);
                finished(file, clickCallBack, installAfter);
            }

            @Override
            public void onError(String msg) {
                dismiss(progress);
                handle(new Exception(msg));
            }
        });
    }

    private void dismiss(AlertDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void finished(File apk, ClickCallBack clickCallBack, boolean installAfter) {
        if (clickCallBack != null) {
            clickCallBack.callBack(updateApp, apk.getAbsolutePath());
        }
        if (installAfter) {
            install(apk);
        }
    }

    private void install(File apk) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            handle(e);
        }
    }

    private File apkFile() {
        String version = updateApp == null || updateApp.getNewVersion() == null ? "" : "_" + updateApp.getNewVersion();
        return new File(targetPath, activity.getPackageName() + version + ".apk");
    }

    private void handle(Exception e) {
        if (exceptionHandler != null) {
            exceptionHandler.onException(e);
        }
    }

    public static class Builder {
        private Activity activity;
        private String updateUrl;
        private HttpManager httpManager;
        private ExceptionHandler exceptionHandler;
        private boolean hideDialogOnDownloading;
        private String targetPath;
        private IUpdateDialogFragmentListener dialogListener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder handleException(ExceptionHandler exceptionHandler) {
            this.exceptionHandler = exceptionHandler;
            return this;
        }

        /** The dialog goes away while the apk downloads instead of showing progress. */
        public Builder hideDialogOnDownloading() {
            this.hideDialogOnDownloading = true;
            return this;
        }

        public Builder setTargetPath(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            this.dialogListener = listener;
            return this;
        }

        public UpdateAppManager build() {
            if (activity == null || httpManager == null || updateUrl == null) {
                throw new IllegalArgumentException("activity, httpManager and updateUrl must be set");
            }
            return new UpdateAppManager(this);
        }
    }
}
