/*
 * Turns each incoming Firebase data message into a system notification that opens
 * DeepLinkActivity. showNotif reads the title, description, id, model_id and model_type entries,
 * builds a link path from them, creates the channel and group on Android O and later, and posts
 * the notification under one fixed ID. Any exception thrown along the way is caught in
 * onMessageReceived, and that message then shows no notification.
 */
package ir.elviro.rozbarg.new_ui.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.view_model.deepLink.DeepLinkActivity;

/**
 * Define a Message Listener service
 */
public class NotifService extends FirebaseMessagingService {

  @Override
  public void onNewToken(String s) {
    super.onNewToken(s);
  }


  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    super.onMessageReceived(remoteMessage);
    try {
      showNotif(remoteMessage);
    }catch (Exception e){
    }
  }

  private void showNotif(RemoteMessage remoteMessage) {
    String title = remoteMessage.getData().get("title");
    String des = remoteMessage.getData().get("description");
    String id = remoteMessage.getData().get("id");
    String modelId = remoteMessage.getData().get("model_id");
    String modelType = remoteMessage.getData().get("model_type");
    String deepUrl = "http://www.newsapp.example/";
    // A non-empty model_id selects model_type/model_id as the path, so type video and id 7 give
    // video/7; otherwise the path is news/ followed by id.
    if((modelId!=null?modelId.length():0)>0)
      deepUrl += (modelType+"/"+modelId);
    else
      deepUrl += ("news/"+id);
    NotificationManager mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    // The IDs are prefixed with the package name and rebuilt the same way for every message, so
    // every post targets one channel.
    String CHANNEL_ID = getPackageName()+"notif_channel";// The id of the channel.
    String CHANNEL_NAME = getPackageName()+"notif_channel_name";// The user-visible name of the channel.
    String CHANNEL_GROUP_ID = getPackageName()+"notif_group_id";// The id of the group.
    String CHANNEL_GROUP_NAME = getPackageName()+"notif_group_name";// The user-visible name of the group.
    // Channels and groups exist only from Android O, so older versions skip this step and use the
    // builder without a channel below.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
      // Configure the notification channel.
      mChannel.enableLights(false);
      mChannel.setLightColor(Color.RED);
      mChannel.enableVibration(false);
      // Lights, vibration and sound are all switched off, so this channel's alerts are silent.
      mChannel.setSound(null, null);
      if (mNotifyManager != null) {
        mNotifyManager.createNotificationChannel(mChannel);
        NotificationChannelGroup mChannelGroup = new NotificationChannelGroup(CHANNEL_GROUP_ID, CHANNEL_GROUP_NAME);
        mNotifyManager.createNotificationChannelGroup(mChannelGroup);
      }
    }

    Intent pageActivity = new Intent(this, DeepLinkActivity.class);
    pageActivity.putExtra("link", deepUrl);
    // If a DeepLinkActivity is already in the task, the activities above it are cleared and it
    // receives the intent, so no second copy is stacked.
    pageActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    // Every message uses request code 1 and an intent that differs only in its extras, which
    // intent matching ignores, so the pending intent is updated with this message's link.
    PendingIntent mPendingIntent = PendingIntent.getActivity(this, 1, pageActivity, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);


    // With a fixed ID, each new message replaces the notification still shown instead of adding
    // another.
    int notifyID = 111;

    // On O and later the compat builder is tied to the channel, and setOnlyAlertOnce stops a
    // replacement under the same ID from alerting again.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
              .setContentTitle(title)
              .setContentText(des)
              .setSmallIcon(R.mipmap.ic_launcher)
              .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
              .setContentIntent(mPendingIntent)
              .setColorized(true)
              .setAutoCancel(true)
              .setOnlyAlertOnce(true);
      Notification notification = mBuilder.build();
      mNotifyManager.notify(notifyID, notification);
    } else {
      // Before O there is no channel, so the platform builder takes only a context, and
      // setColorized is left out on this path.
      Notification.Builder mBuilder = new Notification.Builder(this)
              .setContentTitle(title)
              .setContentText(des)
              .setSmallIcon(R.mipmap.ic_launcher)
              .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
              .setContentIntent(mPendingIntent)
              .setAutoCancel(true)
              .setOnlyAlertOnce(true);
      Notification notification = mBuilder.build();
      mNotifyManager.notify(notifyID, notification);
    }
  }
}
