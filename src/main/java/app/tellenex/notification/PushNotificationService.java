package app.tellenex.notification;

import concurrency.DefaultDispatcher;
import concurrency.DispatcherHolder;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Bundle;

import com.prolificinteractive.materialcalendarview.l_2;

import launcher.CoroutineLauncher;

import resolvers.ColorResolver;

import basics.Triple;

import dispatching.DispatcherElement;
import dispatching.IoDispatcher;

import scheduling.CoroutineContext;

import coroutines.ScopeContext;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.push.PayloadModel;

import compat.ChannelCompat;

import listeners.PushListener;

import channels.ChannelHelper;

import payload.PayloadType;
import payload.TokenRegistrationJob;

import handlers.PayloadHandler;

public final class PushNotificationService implements PushListener, PayloadHandler {
   public static boolean registered;

   @Override
   public void onCreated() {
   }

   public void registerToken(String token) {
      l_2.y(token, "token");
      l_2.y("registerToken:".concat(token), "message");
      // Set before the coroutine starts, so it means a registration was attempted, not that it
      // succeeded.
      registered = true;
      DispatcherHolder holder = ColorResolver.resolve();
      CoroutineContext defaultContext = DefaultDispatcher.DEFAULT;
      ScopeContext context = holder.withContext(IoDispatcher.ioContext);
      // Registration runs on the IO context and does not block the caller.
      CoroutineLauncher.launch(new DispatcherElement(context), null, null, new TokenRegistrationJob(this, token, null), 3);
   }

   /**
    * data holds three string-resource ids: channel id, name and description. The channel id also
    * serves as the group id.
    */
   public static final void createNotificationChannel(Resources res, Context context, NotificationManager notificationManager, String groupId, Triple data) {
      Object first = data.first;
      String id0 = res.getString(((Number) first).intValue());
      l_2.x(id0, "resources.getString(data.first)");
      String name = res.getString(((Number) data.second).intValue());
      l_2.x(name, "resources.getString(data.second)");
      String description = res.getString(((Number) data.third).intValue());
      l_2.x(description, "resources.getString(data.third)");
      Number channelRes = (Number) first;
      boolean isHighImportance;
      // Only these three channels get high importance and a custom sound; any other id stays at
      // default importance with no sound.
      switch(channelRes.intValue()) {
         case R.string.channel_id_notice_button:
         case R.string.channel_id_voice_message_play:
         case R.string.channel_id_voice_message_receive:
            isHighImportance = true;
            break;
         default:
            isHighImportance = false;
      }

      AudioAttributes attributes;
      Uri soundUri;
      if (isHighImportance) {
         // Content type 4 and usage 10 are the AudioAttributes constants for sonification and
         // notification ringtone.
         attributes = (new AudioAttributes.Builder()).setContentType(4).setUsage(10).build();
         StringBuilder builder = (new StringBuilder("android.resource://")).append(context.getPackageName()).append('/');
         int soundRes;
         switch(channelRes.intValue()) {
            case R.string.channel_id_voice_message_play:
               soundRes = R.raw.mitene_voice_play;
               break;
            case R.string.channel_id_voice_message_receive:
               soundRes = R.raw.mitene_voice_receive;
               break;
            default:
               // The notice button channel, and any other high-importance id, falls back to the
               // alert sound.
               soundRes = R.raw.mitene_alert;
         }

         soundUri = Uri.parse(builder.append(soundRes).toString());
      } else {
         attributes = null;
         soundUri = null;
      }

      ChannelHelper.prepare();
      NotificationChannelGroup group = ChannelHelper.createGroup(id0, name);
      notificationManager.createNotificationChannelGroup(group);
      ChannelCompat.warm();
      // Importance 4 is HIGH and 3 is DEFAULT.
      NotificationChannel channel = ChannelHelper.createChannel(id0, name, isHighImportance ? 4 : 3);
      // The channel joins groupId, not the group just created under id0 unless the two are equal.
      channel.setGroup(groupId);
      channel.setDescription(description);
      ChannelHelper.configure(channel);
      if (isHighImportance) {
         // Sound is set only on high channels; others keep the system default.
         channel.setSound(soundUri, attributes);
      }

      // Channel settings are fixed once created, so later edits to sound or importance do not
      // reach existing installs.
      notificationManager.createNotificationChannel(channel);
   }

   /**
    * Returns null unless the payload type is one of the four handled kinds. A stored Parcelable
    * wins over parsing the raw extras.
    */
   public static PayloadModel extractPayload(Bundle extras) {
      PayloadModel stored = (PayloadModel) extras.getParcelable("payload");
      if (stored != null) {
         PayloadType storedType = stored.type;
         if (storedType == PayloadType.SportLearning || storedType == PayloadType.OutOfRange || storedType == PayloadType.VoiceMessageReceive || storedType == PayloadType.VoiceMessageOpen) {
            return stored;
         }
      }

      // Reached when no payload is stored or its type is not handled; the raw extras get a second
      // try.
      PayloadModel model = new PayloadModel();
      if (model.parse(extras)) {
         PayloadType type = model.type;
         if (type == PayloadType.SportLearning || type == PayloadType.OutOfRange || type == PayloadType.VoiceMessageReceive || type == PayloadType.VoiceMessageOpen) {
            return model;
         }
      }

      return null;
   }
}
