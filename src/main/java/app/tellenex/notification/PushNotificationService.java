/*
 * Handles push tokens, notification channels and incoming push payloads. registerToken sets the
 * class-wide registered flag and starts the token registration job on an IO coroutine scope built
 * around a SupervisorJob. createNotificationChannel turns a triple of string resource ids into a
 * channel group plus a channel. Three channel ids get high importance and a custom sound.
 * extractPayload picks a payload out of a push Bundle and accepts only four push types.
 */
package app.tellenex.notification;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Triple;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.push.PayloadModel;

import listeners.PushListener;

import notification.PushType;
import payload.TokenRegistrationJobKt;

import handlers.PayloadHandler;

public final class PushNotificationService implements PushListener, PayloadHandler {
   /**
    * Set true once registerToken runs. It is static, so all instances share it, and nothing here
    * resets it.
    */
   public static boolean registered;

   @Override
   public void onCreated() {
   }

   public void registerToken(String token) {
      Intrinsics.checkNotNullParameter(token, "token");
      Intrinsics.checkNotNullParameter("registerToken:".concat(token), "message");
      registered = true;
      // A fresh parentless SupervisorJob plus the IO dispatcher forms a standalone scope on each
      // call, so the registration job is not tied to any caller's lifecycle.
      CompletableJob holder = SupervisorKt.SupervisorJob(null);
      CoroutineContext defaultContext = Dispatchers.getDefault();
      CoroutineContext context = holder.plus(Dispatchers.getIO());
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> TokenRegistrationJobKt.TokenRegistrationJob(this, token, continuation));
   }

   /**
    * Expects data to hold three Integer string resource ids: channel id, name and description. The
    * resolved channel id string also serves as the id of a new group, while groupId is what the
    * channel is actually assigned to.
    */
   public static final void createNotificationChannel(Resources res, Context context, NotificationManager notificationManager, String groupId, Triple data) {
      Object first = data.getFirst();
      String id0 = res.getString(((Number) first).intValue());
      Intrinsics.checkNotNullExpressionValue(id0, "resources.getString(data.first)");
      String name = res.getString(((Number) data.getSecond()).intValue());
      Intrinsics.checkNotNullExpressionValue(name, "resources.getString(data.second)");
      String description = res.getString(((Number) data.getThird()).intValue());
      Intrinsics.checkNotNullExpressionValue(description, "resources.getString(data.third)");
      Number channelRes = (Number) first;
      boolean isHighImportance;
      // Matching uses the resource id, not the resolved string. For example, a data.first equal to
      // channel_id_voice_message_play gives IMPORTANCE_HIGH with the voice-play sound. Any id
      // outside the three cases gives IMPORTANCE_DEFAULT and no custom sound.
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
         attributes = (new AudioAttributes.Builder()).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT).build();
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
               // Of the high-importance channels, only the notice-button channel reaches this
               // default, so it gets the alert sound.
               soundRes = R.raw.mitene_alert;
         }

         soundUri = Uri.parse(builder.append(soundRes).toString());
      } else {
         attributes = null;
         soundUri = null;
      }

      NotificationChannelGroup group = new NotificationChannelGroup(id0, name);
      notificationManager.createNotificationChannelGroup(group);
      NotificationChannel channel = new NotificationChannel(id0, name, isHighImportance ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT);
      channel.setGroup(groupId);
      channel.setDescription(description);
      // setSound is skipped for non-high channels, so they keep the system default sound.
      if (isHighImportance) {
         channel.setSound(soundUri, attributes);
      }

      // Sound and importance must already be set before this call, because Android ignores most
      // later changes to an existing channel.
      notificationManager.createNotificationChannel(channel);
   }

   /**
    * First prefers an already parsed PayloadModel stored under the payload key. If that is absent
    * or of another type, it parses the raw extras. Returns null when parsing fails or when neither
    * result is SportLearning, OutOfRange, VoiceMessageReceive or VoiceMessageOpen.
    */
   public static PayloadModel extractPayload(Bundle extras) {
      PayloadModel stored = (PayloadModel) extras.getParcelable("payload");
      if (stored != null) {
         PushType storedType = stored.getType();
         if (storedType == PushType.SportLearning || storedType == PushType.OutOfRange || storedType == PushType.VoiceMessageReceive || storedType == PushType.VoiceMessageOpen) {
            return stored;
         }
      }

      PayloadModel model = new PayloadModel();
      if (model.parse(extras)) {
         PushType type = model.getType();
         if (type == PushType.SportLearning || type == PushType.OutOfRange || type == PushType.VoiceMessageReceive || type == PushType.VoiceMessageOpen) {
            return model;
         }
      }

      return null;
   }
}
