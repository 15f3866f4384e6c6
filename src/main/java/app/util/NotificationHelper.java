/*
 * Wraps one notification. The constructors store id, channel, icon and text and build a
 * NotificationCompat.Builder that stays in the builder field and is reused by later posts. show,
 * showWithIntent, updateContent and updateProgress all post through notifyBuilder: on Android 8.0
 * and above it recreates the channel and posts via NotificationManager, and below that it posts
 * via NotificationManagerCompat. Posting again under the same notifyId replaces the shown
 * notification, which is how content and progress updates appear in place.
 */
package app.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * 通知帮助类
 *
 *  show()  发出通知
 *
 *  cancelNotification()  取消通知
 * */
public class NotificationHelper  extends ContextWrapper {

    /***    通知ID      ***/
    public int notifyId=0;

    /**
     * Evaluated while notifyId is still 0, so this is "0" unless a constructor overwrites it.
     */
    public String channelId = notifyId+"";


    /**
     * createChannel indexes this by notifyId and uses the first name for ids outside it.
     */
    public final String[] channelNames = {
        "常规通知" };
    /**
     * Stays null below 8.0 unless createChannel is called directly, because that posting path uses
     * compatManager instead.
     */
    public NotificationManager notificationManager;

    /**   8.0 以下用 适配     */
    public NotificationManagerCompat compatManager;

    /***    通知：  标题 ， 内容    ***/
    public String title,text;
    /***     小图标id     ***/
    public int smallIcon;

    /***    notifyBuilder：  通知        ***/
    public NotificationCompat.Builder builder;


    /**
     * This constructor leaves builder null, so updateContent and updateProgress return without
     * posting.
     */
    public NotificationHelper(Context context) {
        super(context );
    }
    //  Context 、   小icon
    public NotificationHelper(Context context,int smallIcon, String title,
            String content) {
        // Defaults notifyId to 1, which is beyond channelNames, so createChannel uses the first
        // name on Android 8.0 and above.
        this(context, 1, smallIcon, title, content);
    }
    //  Context 、 Id 、   小icon
    public NotificationHelper(Context context,int notifyId, int smallIcon, String title,
            String content) {
        this(context,notifyId,null,smallIcon,title,content);
    }

    //  Context 、 Id 、 渠道Id 、   小icon
    public NotificationHelper(Context context, int notifyId, String channelId,int smallIcon, String title,
            String content) {
        super(context );
        this.notifyId = notifyId;
        // A null channelId falls back to the id's text, so notifyId 3 uses channel "3".
        this.channelId = channelId==null ? notifyId+"" : channelId;
        this.smallIcon = smallIcon;
        this. title = title;
        this. text = content;
        initBuilder();
    }

    /***    初始化通知 builder
     * */
    public final void initBuilder() {

        // createChannelBuilder also assigns the builder field; auto-cancel removes the
        // notification when the user taps it.
        builder= createChannelBuilder(getApplicationContext(),channelId)
        .setSmallIcon(smallIcon)  //  设置小图标
                .setContentTitle(  title) // 消息框第一行文本
                .setContentText( text) //  消息框第二行文本
                .setAutoCancel(  true) //  是否点击弹出消息后销毁...
                        ;

    }

    /***     设置消息内容     -------------------------*/

    public void updateContent(String title, String text) {

        // Sets the text directly and reposts, since updateProgress ignores a zero maximum.
        if (builder == null) {
            return;
        }
        builder.setContentTitle(title); // 消息框第一行文本
        builder.setContentText(text); // 消息框第二行文本
        show();
    }
    public NotificationCompat.Builder getBuilder() {
        return builder;
    }


    /***     创建通知builder     -------------------------*/
    public final NotificationCompat.Builder createBuilder(Context context) {
        // Replaces the shared builder with one that has no channel id, so the next show posts this
        // one.
        builder = new NotificationCompat.Builder(context);
        return builder;
    }
    /***     创建带渠道的通知builder     ------------------------*/
    public final NotificationCompat.Builder createChannelBuilder(Context context,String channelId) {
        builder = new NotificationCompat.Builder(context,channelId);
        return builder;
    }



    //   获取  通知管理器
    public NotificationManager getNotificationManager() {
        return notificationManager;
    }




    /***     8.0 及以上  会创建通知渠道     ----------------------*/
    public final void createChannel() {

        // The manager is obtained here, so getNotificationManager relies on a notification having
        // been shown first.
        notificationManager = (NotificationManager)
        getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(this.channelId,
            channelNames[notifyId >= 0 && notifyId < channelNames.length ? notifyId : 0],
            NotificationManager.IMPORTANCE_DEFAULT);
            // Durations alternate between waiting and vibrating, in milliseconds, starting with no
            // delay.
            channel.setVibrationPattern(new long[]{0, 1300, 500, 1700});

            // Repeating this on each post updates the existing channel with this id; it does not
            // add another.
            notificationManager.createNotificationChannel(channel);
        }
    }


    /***     8.0 以下    兼容     ---------------------------*/
    public final void initCompatManager() {
        compatManager = NotificationManagerCompat.from(getApplicationContext());
    }


    /***     发出普通通知     ---------------------------------*/
    public void show() {
        notifyBuilder(builder);
    }

    /***    输入意图     ------------------------------- */
    public void showWithIntent(Intent intent) {

        final PendingIntent pendingIntent;
        int requestCode = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 and above require an explicit mutability flag. With requestCode 0 and
            // FLAG_UPDATE_CURRENT, a later call with an equal intent updates the extras of the
            // same PendingIntent.
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), requestCode, intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        }else{
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), requestCode,
            intent, PendingIntent.FLAG_UPDATE_CURRENT );

        }

        // setContentIntent changes the shared builder, so later show calls keep this tap action.
        NotificationCompat.Builder builder = this.builder
         .setContentIntent(pendingIntent);
        notifyBuilder( builder  );
    }


    /*** 创建通知  ---------------  */
    public final void notifyBuilder(NotificationCompat.Builder builder  ) {
        // On 8.0 and above the channel must exist before notify, or the post is not displayed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 3-2.创建通知渠道
            createChannel();
            // 3-3.发送通知
            notificationManager.notify(notifyId, builder.build());

        } else {
            initCompatManager();
            compatManager.notify(notifyId, builder.build());//通知
        }
    }


    /** 取消制定通知
     *      @param  notifyId :  通知ID
     *  */
    public void cancelNotification(int  notifyId)
    {
        // Each branch obtains its manager if no notification has been shown yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
            }
            // The parameter shadows the field, so any id can be cancelled, not only this helper's.
            notificationManager.cancel(notifyId);
        }else
        {
            if (compatManager == null) {
                initCompatManager();
            }
            compatManager.cancel(notifyId);
        }
    }

    /***    更新进度     -----------------------  */
     public void updateProgress(int progress ,int  maxProgress ,String title,
                         String text){

         NotificationCompat.Builder builder = this.builder;
         if(builder == null ){
             return ;
         }
         // A zero or negative maximum skips the whole update, title and text included.
         if(maxProgress>0) {
             builder.setContentTitle(title); // 消息框第一行文本
             builder.setContentText( text); // 消息框第二行文本

             builder.setProgress(progress, maxProgress, false);

             show();
         }
    }

}
