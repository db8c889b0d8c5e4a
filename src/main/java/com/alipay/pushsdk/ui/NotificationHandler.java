/*
 * Posts one system notification for a push message and returns its id. For image-text messages it
 * downloads the picture and icon into the app's files directory, blocking on a CountDownLatch
 * until the callbacks finish. It then decodes scaled bitmaps into a custom expanded RemoteViews
 * layout. Notification ids grow from a value stored in ConfigStore. The click and dismiss
 * PendingIntents both open UserActionActivity with the message attached, which reports the user's
 * action.
 */
package com.alipay.pushsdk.ui;

import download.DownloadListener;
import download.DownloadManager;
import download.DownloadRequest;

import imageload.ImageInfo;
import imageload.LatchCallback;

import android.app.ActivityOptions;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.RemoteViews;

import app.caldatix.NotificationHelper;

import com.alipay.pushsdk.data.MPPushMsg;
import com.alipay.pushsdk.util.log.LogUtil;

import push.core.ConfigStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class NotificationHandler {
    /**
     * Shared by every instance and call; formats the current time shown in the custom layout, for
     * example 09:05.
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * These four fields carry state for the image-text branch of showNotification from the
     * download step to the layout step, so one instance serves one call at a time.
     */
    public boolean hasImage;
    public ImageInfo imageInfo;
    public boolean hasIcon;
    public ImageInfo iconInfo;

    /**
     * Decodes the file at path scaled toward baseSize dp in width, returning null for an empty
     * path, a missing file or a failed decode; RGB_565 drops alpha to halve memory per pixel.
     */
    public static Bitmap loadBitmap(Context context, int baseSize, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        Bitmap bitmap = null;
        InputStream ins = null;
        try {
            BitmapFactory.Options op = new BitmapFactory.Options();
            op.inPreferredConfig = Bitmap.Config.RGB_565;
            // The first decode only fills outWidth and outHeight; no pixels are allocated.
            op.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, op);
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // Target width in pixels; for example, baseSize 225 at density 2.0 gives 450, so a
            // 1800-pixel-wide image gets inSampleSize 4.
            int ratio = (int) ((baseSize * dm.density) + 0.5f);
            // If the image is narrower than the target, the quotient is 0 and inSampleSize keeps
            // its default, so the image is decoded at full size.
            if (op.outWidth / ratio > 0) {
                op.inSampleSize = op.outWidth / ratio;
            }
            ins = new FileInputStream(file);
            op.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeStream(ins, null, op);
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
        } finally {
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * Maps a URL to files/mps/image plus its last segment, including the leading slash. It deletes
     * any old file there so the download starts fresh; a URL with no "/" makes substring throw.
     */
    public static String getImagePath(Context context, String url) {
        String name = url.substring(url.lastIndexOf("/"));
        File file = new File(context.getFilesDir(), "mps/image/" + name);
        if (file.exists()) {
            boolean deleted = file.delete();
            LogUtil.d("NotificationHandler", "file [" + file + "] already exists, delete = " + deleted);
        }
        return file.getAbsolutePath();
    }

    public void cancelNotification(Context context, int notifyId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        if (notificationManager != null) {
            notificationManager.cancel(notifyId);
            LogUtil.d("NotificationHandler", "cancel notifyId: " + notifyId);
        }
    }

    public int showNotification(Context context, MPPushMsg msg) {
        Bundle options1 = null;
        String title = msg.getTitle();
        String content = msg.getContent();
        String iconUrl = msg.getIconUrl();
        String imageUrl = msg.getImageUrl();
        int pushStyle = msg.getPushStyle();
        PackageManager pm = context.getPackageManager();
        ApplicationInfo applicationInfo = null;
        int icon = 0;
        try {
            // If the package lookup fails, icon stays 0, and neither the layout icon nor the small
            // icon is set.
            applicationInfo = pm.getApplicationInfo(context.getPackageName(), 128);
        } catch (PackageManager.NameNotFoundException e2) {
        }
        if (applicationInfo != null) {
            icon = applicationInfo.icon;
        }
        List<ImageInfo> infos = new ArrayList<>();
        // Only image-text messages download pictures; each non-empty URL gets a cleared local path
        // and its own ImageInfo.
        if (pushStyle == 2) {
            this.hasImage = !TextUtils.isEmpty(imageUrl);
            if (this.hasImage) {
                String imagePath = getImagePath(context, imageUrl);
                ImageInfo imageInfo = new ImageInfo(imageUrl, imagePath);
                this.imageInfo = imageInfo;
                infos.add(imageInfo);
            }
            this.hasIcon = !TextUtils.isEmpty(iconUrl);
            if (this.hasIcon) {
                String imagePath2 = getImagePath(context, iconUrl);
                ImageInfo imageInfo2 = new ImageInfo(iconUrl, imagePath2);
                this.iconInfo = imageInfo2;
                infos.add(imageInfo2);
            }
            int imageCount = infos.size();
            if (imageCount > 0) {
                CountDownLatch countDownLatch = new CountDownLatch(imageCount);
                for (ImageInfo info : infos) {
                    // Each download gets its own manager, with caching off and overwrite on, so
                    // the file is written anew at the cleared path.
                    DownloadManager mDownloadMgr = new DownloadManager(context);
                    DownloadRequest mDownloadRequest = new DownloadRequest(info.url);
                    mDownloadRequest.useCache = false;
                    mDownloadRequest.overwrite = true;
                    mDownloadRequest.putParam("operationType", "download_request");
                    if (info.path != null) {
                        mDownloadRequest.savePath = info.path;
                        DownloadListener listener = new LatchCallback(info, countDownLatch);
                        mDownloadRequest.callback = listener;
                        mDownloadMgr.submit(mDownloadRequest);
                    } else {
                        throw new IllegalArgumentException("Not set valid path.");
                    }
                }
                // Block until every image download has counted down.
                try {
                    // There is no timeout, so a callback that never counts down keeps this call
                    // blocked; an interrupt ends the wait early, and layout goes on with whatever
                    // finished.
                    countDownLatch.await();
                } catch (InterruptedException e3) {
                    e3.printStackTrace();
                }
            }
        }
        RemoteViews rvLongText = null;
        // Any positive style, not only 1 and 2, gets the custom expanded layout; style 0 keeps the
        // plain title and text.
        if (pushStyle > 0) {
            rvLongText = new RemoteViews(context.getPackageName(), 2131427364);
            rvLongText.setTextViewText(2131230941, title);
            Date now = new Date(System.currentTimeMillis());
            String time = timeFormat.format(now);
            rvLongText.setTextViewText(2131230940, time);
            if (icon > 0) {
                rvLongText.setImageViewResource(2131230846, icon);
            }
            boolean hasContent = !TextUtils.isEmpty(content);
            if (hasContent) {
                rvLongText.setTextViewText(2131230939, content);
            }
            // Visibility 0 shows the view and 8 removes it from the layout, so an empty content
            // leaves no blank line.
            rvLongText.setViewVisibility(2131230939, hasContent ? 0 : 8);
            if (pushStyle == 2) {
                // A picture is shown only if its download was marked done and decoding returned a
                // bitmap; otherwise its view is hidden. The photo is scaled toward 225 dp and the
                // icon toward 38 dp.
                boolean hasPhoto = this.hasImage && this.imageInfo.downloaded;
                if (hasPhoto) {
                    Bitmap photo = loadBitmap(context, 225, this.imageInfo.path);
                    if (photo == null) {
                        hasPhoto = false;
                    } else {
                        rvLongText.setImageViewBitmap(2131230848, photo);
                    }
                }
                rvLongText.setViewVisibility(2131230848, hasPhoto ? 0 : 8);
                boolean hasThumb = this.hasIcon && this.iconInfo.downloaded;
                if (hasThumb) {
                    Bitmap thumbnail = loadBitmap(context, 38, this.iconInfo.path);
                    if (thumbnail == null) {
                        hasThumb = false;
                    } else {
                        rvLongText.setImageViewBitmap(2131230847, thumbnail);
                    }
                }
                rvLongText.setViewVisibility(2131230847, hasThumb ? 0 : 8);
            }
        }
        // A stored 0 starts the sequence at 10000; otherwise the last posted id plus one is used,
        // so a stored 10003 gives 10004.
        int notifyId = ConfigStore.getInstance(context).getInt("notifyId");
        if (notifyId == 0) {
            notifyId = 10000;
        } else {
            notifyId++;
        }
        // On API 34 and later, the background-activity-start mode is read and applied by
        // reflection into an options Bundle. On any failure, options1 stays null and the
        // PendingIntents are built without options.
        if (Build.VERSION.SDK_INT >= 34) {
            try {
                LogUtil.d("NotificationHandler", "start setPendingIntentBackgroundActivityStartMode by reflect");
                String preClassName = "android.app.ActivityOptions";
                Class<?> clazz = Class.forName(preClassName);
                String filedName = "MODE_BACKGROUND_ACTIVITY_START_ALLOWED";
                Field filed = clazz.getDeclaredField(filedName);
                filed.setAccessible(true);
                int modeCode = ((Integer) filed.get(null)).intValue();
                Method setPendingIntentMethod = clazz.getMethod("setPendingIntentBackgroundActivityStartMode", Integer.TYPE);
                ActivityOptions o = (ActivityOptions) setPendingIntentMethod.invoke(ActivityOptions.makeBasic(), Integer.valueOf(modeCode));
                Method toBundleMethod = clazz.getMethod("toBundle", new Class[0]);
                options1 = (Bundle) toBundleMethod.invoke(o, new Object[0]);
            } catch (Exception e4) {
                LogUtil.w("NotificationHandler", "android.os.Build.VERSION.SDK_INT >= 34, but setPendingIntentBackgroundActivityStartMode reflect failed");
                e4.printStackTrace();
            }
        }
        Intent msgClickIntent = new Intent(context, (Class<?>) UserActionActivity.class);
        msgClickIntent.setAction("mpaas.push.action.MESSAGE_CLICKED");
        msgClickIntent.setPackage(context.getPackageName());
        msgClickIntent.putExtra("mp_push_msg", msg);
        // notifyId doubles as the request code, so each notification gets its own PendingIntents.
        // The click and dismiss intents share that code but differ in action, so they remain
        // distinct.
        PendingIntent msgClickPI = PendingIntent.getActivity(context, notifyId, msgClickIntent, 1140850688, options1);
        Intent msgDismissIntent = new Intent(context, (Class<?>) UserActionActivity.class);
        msgDismissIntent.setAction("mpaas.push.action.MESSAGE_IGNORED");
        msgDismissIntent.setPackage(context.getPackageName());
        msgDismissIntent.putExtra("mp_push_msg", msg);
        PendingIntent msgDismissPI = PendingIntent.getActivity(context, notifyId, msgDismissIntent, 1140850688, options1);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        if (notificationManager != null) {
            Notification.Builder builder = new Notification.Builder(context);
            if (!TextUtils.isEmpty(title)) {
                builder.setContentTitle(title);
            }
            if (!TextUtils.isEmpty(content)) {
                builder.setContentText(content);
            }
            if (icon > 0) {
                builder.setSmallIcon(icon);
            }
            // From API 26 a notification needs a channel; creating the default channel again for
            // an existing id does not fail, so it is done on every call.
            if (Build.VERSION.SDK_INT >= 26) {
                String appLabel = pm.getApplicationLabel(context.getApplicationInfo()).toString();
                notificationManager.createNotificationChannel(NotificationHelper.createDefaultChannel(appLabel));
                NotificationHelper.setDefaultChannelId(builder);
            }
            // Without the custom view, the notification shows only the title and content set
            // above.
            if (rvLongText != null) {
                builder.setCustomBigContentView(rvLongText);
            }
            builder.setAutoCancel(true).setWhen(System.currentTimeMillis()).setContentIntent(msgClickPI).setDeleteIntent(msgDismissPI);
            Notification notification = builder.build();
            notificationManager.notify(notifyId, notification);
            // The id is saved only after posting, so the next call continues from it; without a
            // NotificationManager the id is not consumed, and 0 is returned.
            ConfigStore.getInstance(context).putInt("notifyId", notifyId);
            return notifyId;
        }
        return 0;
    }
}
