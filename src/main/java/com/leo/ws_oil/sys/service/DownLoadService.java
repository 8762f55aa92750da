/*
 * Downloads an update APK from the URL in the start intent into the public Downloads folder,
 * showing progress in one notification under a fixed id. onCreate posts that notification,
 * onStartCommand starts the download once, and the progress listener refreshes the bar as bytes
 * arrive. When the stream ends or fails, downloadCompleted keeps the file only if its package name
 * and signatures match the installed app, and then opens the installer; otherwise it deletes the
 * file. Both outcomes of downloadCompleted cancel the notification and stop the service.
 */
package com.leo.ws_oil.sys.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.jph.takephoto.uitl.TConstant;
import com.leo.sys.base.AppContext;
import com.leo.sys.net.loadInterceptor.ProgressListener;
import com.leo.sys.utils.AppUtils;
import com.leo.sys.utils.IntentUtils;
import com.leo.sys.utils.LogUtil;
import com.leo.ws_oil.sys.R;
import com.leo.ws_oil.sys.bean.DownLoadBean;
import com.leo.ws_oil.sys.net.NetUtil;
import com.leo.ws_oil.sys.utils.StringUtil;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Arrays;

public class DownLoadService extends Service {
    private final static String TAG = "DownloadService";
    /**
     * One id is shared by every notify and cancel call, so progress updates replace the same
     * notification rather than stacking new ones.
     */
    private final int NotificationID = 65536;
    private String apkUrl = "";
    private NotificationManager notificationManager;
    /**
     * Built once in createNotification and reused, so each update changes only the progress or
     * text and keeps the title and icon.
     */
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Set when a download starts and never cleared; onStartCommand treats a non-null value as a
     * download already running.
     */
    private File outputFile;

    @Override
    public void onCreate() {
        super.onCreate();
        // The notification appears as soon as the service is created, before any URL is known.
        createNotification();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart by the system after the process was killed brings no intent and so no URL:
        // the notification is cleared and the service stops.
        if (intent == null) {
            notificationManager.cancel(NotificationID);
            stopSelf();
            return START_NOT_STICKY;
        }
        // A start command that arrives while a download runs is ignored, so only one stream
        // writes the output file.
        apkUrl = intent.getStringExtra("apkUrl");
        if (outputFile == null) {
            download();//开始下载
        }
        // Service's default return asks the system to restart the service after its process is
        // killed, and such a restart delivers the null intent handled above.
        return super.onStartCommand(intent, flags, startId);
    }

    protected void createNotification() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Auto-cancel removes the notification when the user taps it, which matters once the
        // install intent is attached.
        notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("正在下载新版本")
                .setContentText("正在下载,请稍后...")
                .setAutoCancel(true);
        Notification notification = notificationBuilder.build();
        notificationManager.notify(NotificationID, notification);
    }

    /**
     * Holds the last whole percent sent to the notification; it starts at 0 and is never reset, so
     * it only rises during a download.
     */
    int downloadCount = 0;//防止通知栏过于频繁刷新

    private void download() {
        LogUtil.v(apkUrl);
        ProgressListener progressListener = new ProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                LogUtil.v("bytesRead" + bytesRead + "contentLength" + contentLength);
                // An unknown (-1) or zero length gives no percentage; the notification keeps its text.
                if (contentLength <= 0) {
                    return;
                }
                // bytesRead and contentLength are longs, so the division truncates before the
                // float conversion: 2,560 of 10,000 bytes gives 256000 / 10000 = 25, and the floor
                // below leaves 25.
                float percent = 100 * bytesRead / contentLength;
                LogUtil.v(percent);
                double floor = Math.floor(percent);
                LogUtil.v(floor);
                int progress = (int) floor;
                LogUtil.v(progress);
                // While the stored value is still 0, every update posts; after that, an update
                // posts only when the whole percent rises. For example, updates at 25, 25 and 26
                // post only at 25 and 26.
                if (downloadCount == 0 || progress > downloadCount) {
                    DownLoadBean downLoadBean = new DownLoadBean();
                    downLoadBean.setTotalFileSize(contentLength);
                    downLoadBean.setCurrentFileSize(bytesRead);
                    downLoadBean.setProgress(progress);
                    sendNotification(downLoadBean);
                    downloadCount = progress;
                }
            }
        };
        File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The file name comes from the app name, so every download writes to the same path.
        outputFile = new File(downloadDir, AppUtils.getAppName() + ".apk");
        // Removing a leftover file first means a download that fails before writing cannot leave
        // an older APK for downloadCompleted to verify and install.
        if (outputFile.exists()) {
            outputFile.delete();
        }
        // The observer ignores emitted items; onError and onComplete both lead to
        // downloadCompleted, which decides by what is on disk.
        NetUtil.downloadAPK(apkUrl, outputFile, progressListener, new Observer() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

                downloadCompleted();
            }

            @Override
            public void onComplete() {
                downloadCompleted();
            }
        });
    }

    private void downloadCompleted() {
        // The APK is kept only if it exists and passes the package and signature check; otherwise
        // any partial or foreign file is removed and the service ends without prompting.
        if (outputFile == null || !outputFile.exists() || !isSignedLikeThisApp(outputFile)) {
            if (outputFile != null && outputFile.exists()) {
                outputFile.delete();
            }
            notificationManager.cancel(NotificationID);
            stopSelf();
            return;
        }
        DownLoadBean downLoadBean = new DownLoadBean();
        downLoadBean.setProgress(100);
        Intent installAppIntent = IntentUtils.getInstallAppIntent(outputFile, TConstant.getFileProviderName(AppContext.appContext));
        // Wrapping the install intent lets a tap on the notification open the installer as well.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, installAppIntent,
                0);
        notificationBuilder.setContentText("下载完成,请点击安装");
        notificationBuilder.setContentIntent(pendingIntent);
        Notification notification = notificationBuilder.build();
        //下载完成点击安装
        notificationManager.notify(NotificationID, notification);
        stopSelf();//结束服务
        // The installer is also started directly. The notification is cancelled right afterwards,
        // so the tap-to-install text shows only briefly.
        startActivity(installAppIntent);
        notificationManager.cancel(NotificationID);

    }

    /**
     * Reads the archive's package info with signatures and compares it with the installed package.
     * The package names must be equal, and Arrays.equals needs both signature arrays to hold equal
     * entries in the same order. Missing archive info, missing signatures or a failed lookup gives
     * false.
     */
    private boolean isSignedLikeThisApp(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !getPackageName().equals(archive.packageName) || archive.signatures == null) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void sendNotification(DownLoadBean downLoadBean) {
        // The bar's maximum is 100, so the whole percent is passed as is; the text shows the
        // current and total sizes formatted by StringUtil.getDataSize.
        notificationBuilder.setProgress(100, downLoadBean.getProgress(), false);
        notificationBuilder.setContentText(StringUtil.getDataSize(downLoadBean.getCurrentFileSize()) + "/" + StringUtil.getDataSize(downLoadBean.getTotalFileSize()));
        Notification notification = notificationBuilder.build();
        notificationManager.notify(NotificationID, notification);
    }

    //当apk被某些管理软件杀掉时，使用该方法可以移除掉通知栏，这样在某些管理软件中，当点击清理时，通知栏就不会显示了
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        notificationManager.cancel(NotificationID);
    }
}
