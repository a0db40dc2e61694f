package jp.co.oblato.miteneGPS.common;

import android.app.Application;
import android.app.NotificationManager;
import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.db.migration.Migration1To2;
import app.db.migration.Migration2To3;
import app.db.migration.Migration3To4;
import app.db.migration.Migration4To5;
import app.db.migration.Migration5To6;
import app.db.migration.Migration6To7;

import app.tellenex.notification.PushNotificationService;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.api.ResponseBase;
import jp.co.oblato.miteneGPS.push.PayloadModel;

import kotlin.Triple;
import jp.co.oblato.miteneGPS.db.AppDatabase;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import retrofit2.Response;

import androidx.room.Room;
import androidx.room.migration.Migration;

@SuppressWarnings("unused")
public class MiteneGpsApp extends Application implements LifecycleObserver {
    public static MiteneGpsApp instance;
    public static AppDatabase database;

    public final MutableLiveData<Boolean> lifecycleEvents = new MutableLiveData<>(null);
    public final MutableLiveData<Boolean> foregroundState = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> backgroundState = new MutableLiveData<>(false);

    /** Answers of the device, spot and route requests, shown by every screen's common error handling. */
    public final MutableLiveData<Response<? extends ResponseBase>> devices = new MutableLiveData<>();
    public final MutableLiveData<Response<? extends ResponseBase>> spotFeeds = new MutableLiveData<>();
    public final MutableLiveData<Response<? extends ResponseBase>> routes = new MutableLiveData<>();

    public static MiteneGpsApp app() {
        return instance;
    }

    public static MiteneGpsApp getDatabaseProvider() {
        return instance;
    }

    /** The credential token saved at login (the file ".token" of the app's files), or null when there is none. */
    public static String token() {
        File file = new File(instance.getFilesDir(), ".token");
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Called through ProcessLifecycleOwner when the first activity of the process starts;
     * postValue lets observers get the value on the main thread.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onAppStart() {
        foregroundState.postValue(true);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Set before the database is built so code run during construction can already reach the
        // application.
        instance = this;

        Migration[] migrations = {Migration1To2.MIGRATION_1_2, Migration2To3.MIGRATION_2_3, Migration3To4.MIGRATION_3_4,
                Migration4To5.MIGRATION_4_5, Migration5To6.MIGRATION_5_6, Migration6To7.MIGRATION_6_7};
        // Room builds the configuration (journal mode AUTOMATIC, the framework open helper), finds
        // AppDatabase_Impl, runs its schema check and the migrations when the file is opened.
        AppDatabase db = Room.databaseBuilder(this, AppDatabase.class, "application.db").addMigrations(migrations).build();
        database = db;

        // Registered last, so the ON_START callback can only fire after the database is in place.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        createNotificationChannels();
    }

    // ---- the credential token ----

    /**
     * Saves the credential token of a login to the file ".token" of the app's files, which
     * {@link #token()} reads; the user's uuid (without hyphens) comes with it but is not stored.
     */
    public static void saveToken(android.content.Context context, String token, String uuid) {
        try {
            Files.write(new File(context.getFilesDir(), ".token").toPath(), token.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- push notifications ----

    /** A received push the app shows in-app (spot learning, out of range); the showing screen clears it. */
    public final MutableLiveData<PayloadModel> payloadLiveData = new MutableLiveData<>();
    /** Set each time a push is received. */
    public final MutableLiveData<Boolean> canNotifyLiveData = new MutableLiveData<>(false);

    /** The channels (each in a group of its own) the pushes with sound are posted on. */
    private void createNotificationChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = getSystemService(NotificationManager.class);
        int[][] channels = {
                {R.string.channel_id_notice_button, R.string.channel_name_notice_button, R.string.channel_description_notice_button},
                {R.string.channel_id_voice_message_play, R.string.channel_name_voice_message_play, R.string.channel_description_voice_message_play},
                {R.string.channel_id_voice_message_receive, R.string.channel_name_voice_message_receive, R.string.channel_description_voice_message_receive}};
        for (int[] channel : channels) {
            PushNotificationService.createNotificationChannel(getResources(), this, manager, getString(channel[0]),
                    new Triple<>(channel[0], channel[1], channel[2]));
        }
    }

    /** The app's database (the DB accessor the watch-range code names DatabaseProvider.getDatabase()). */
    public static AppDatabase getDatabase() {
        return database;
    }
}
