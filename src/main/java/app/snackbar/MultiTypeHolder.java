/*
 * Wraps one untyped value whose real type is fixed by the constructor or by register, and serves
 * many unrelated callback roles over it. The roles are: a big-endian byte buffer writer, a
 * breadcrumb receiver that forwards analytics events to the Crashlytics log, a calendar title
 * formatter over a label array, a split file cleaner, an elliptic-curve public key reader, JSON
 * tree contexts, and a snackbar dismiss callback. Each method casts value to the type its role
 * needs, so calling a method on a holder built for another role throws ClassCastException.
 */
package app.snackbar;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.k0_2;

import com.google.android.gms.tasks.Task;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bouncycastle.crypto.u_2;
import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsEventReceiver;
import breadcrumbs.BreadcrumbSource;
import calendar.CalendarFormatter;
import crashlytics.BreadcrumbHandler;
import crashlytics.CrashlyticsController;
import crashlytics.LogWriteTask;
import crashlytics.ReportSender;
import ecc.DomainParameters;
import ecc.KeyParameter;
import ecc.PublicKeyParameters;
import encoding.Encodable;
import json.DeserializationContext;
import json.JsonMapper;
import json.JsonNode;
import json.JsonNullNode;
import json.SerializationContext;
import jsontree.TreeAdapter;
import jsontree.TreeReader;
import jsontree.TreeWriter;
import listener.ResultListener;
import pool.IdlePool;
import provider.Provider;
import scheduling.TaskScheduler;
import splitinstall.ContextProvider;
import splitinstall.SplitFileStorage;
import splitinstall.SplitInstallHelper;
import streams.Streams;
import tasks.TaskContinuation;

public final class MultiTypeHolder implements Provider, ResultListener, BreadcrumbSource, AnalyticsEventReceiver,
        TaskContinuation, SerializationContext, DeserializationContext, androidx.viewpager.widget.i_2,
        CalendarFormatter, u_2 {
    /**
     * The only state; null after the no-argument constructor until register or another constructor
     * sets it.
     */
    public Object value;

    public MultiTypeHolder(Object value) {
        this.value = value;
    }

    /**
     * Starts an empty in-memory buffer for the write and toByteArray2 methods.
     */
    public static MultiTypeHolder createBuffer() {
        return new MultiTypeHolder(new ByteArrayOutputStream());
    }

    /**
     * Produces {"name":name,"parameters":{...}}, with each bundle entry copied under its own key
     * and its value passed as is to JSONObject.put.
     */
    public static String buildEventJson(Bundle bundle, String name) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        Iterator keys = bundle.keySet().iterator();

        while (keys.hasNext()) {
            String key = (String) keys.next();
            parameters.put(key, bundle.get(key));
        }

        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    @Override
    public final void logEvent(Bundle bundle, String name) {
        // A null handler means register has not been called yet, so the event is dropped without
        // logging.
        BreadcrumbHandler handler = (BreadcrumbHandler) value;
        if (handler != null) {
            try {
                String json = buildEventJson(bundle, name);
                StringBuilder builder = new StringBuilder();
                // The fixed "$A$:" prefix goes in front of the JSON text before the line is
                // written to the log.
                builder.append("$A$:");
                builder.append(json);
                json = builder.toString();
                ReportSender sender = handler.core;
                sender.getClass();
                // The log timestamp is milliseconds elapsed since the sender's startTime, not
                // wall-clock time.
                long timestamp = System.currentTimeMillis() - sender.startTime;
                CrashlyticsController controller = sender.controller;
                controller.getClass();
                LogWriteTask task = new LogWriteTask(controller, timestamp, json);
                // The write runs on the controller's background worker, so logEvent returns before
                // the line is stored.
                controller.backgroundWorker.submit(task);
            } catch (JSONException e) {
                // A bundle that cannot be serialized loses only this event; a warning is logged
                // and nothing is rethrown.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", (Throwable) null);
            }

        }
    }

    @Override
    public final CharSequence formatTitle(com.prolificinteractive.materialcalendarview.b_2 day) {
        // Builds "label space number" from the label at index day.c.d minus one and the value
        // day.c.c; the array-taking constructor guarantees at least 12 labels.
        return new SpannableStringBuilder().append(((CharSequence[]) value)[day.c.d - 1]).append(" ")
                .append(String.valueOf(day.c.c));
    }

    @Override
    public final void onResult(Object result) {
        // Deletes a stored file only when its name is absent from the result list and its recorded
        // version differs from the current one. For example, with current version 5, an unlisted
        // file at version 4 is deleted, while a listed file at version 4 is kept.
        SplitFileStorage storage = (SplitFileStorage) value;
        List names = (List) result;
        int version = storage.versionInfo.currentVersion();
        for (File file : (ArrayList<File>) storage.listFiles()) {
            if (!names.contains(file.getName()) && SplitFileStorage.readVersion(file, true) != version) {
                SplitFileStorage.delete(file);
            }
        }
    }

    @Override
    public final void register(BreadcrumbHandler handler) {
        // Replaces whatever value held, so this holder then acts only as the breadcrumb receiver;
        // the confirmation is logged only at debug level (3).
        value = handler;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", (Throwable) null);
        }
    }

    @Override
    public final KeyParameter e(ByteArrayInputStream stream) throws IOException {
        int encoding = stream.read();
        if (encoding == 0) {
            throw new IOException("Sender's public key invalid.");
        } else {
            byte[] encoded;
            if (encoding != 2 && encoding != 3) {
                if (encoding != 4 && encoding != 6 && encoding != 7) {
                    StringBuilder message = new StringBuilder();
                    message.append("Sender's public key has invalid point encoding 0x");
                    message.append(Integer.toString(encoding, 16));
                    throw new IOException(message.toString());
                }

                encoded = new byte[(((DomainParameters) value).curve.getFieldSize() + 7) / 8 * 2 + 1];
            } else {
                encoded = new byte[(((DomainParameters) value).curve.getFieldSize() + 7) / 8 + 1];
            }

            encoded[0] = (byte) encoding;
            // The prefix byte is already stored, so exactly length minus one further bytes are
            // read from the stream.
            Streams.readFully(stream, encoded, 1, encoded.length - 1);
            DomainParameters params = (DomainParameters) value;
            return new PublicKeyParameters(params.curve.decodePoint(encoded), params);
        }
    }

    /**
     * Returns the bytes written so far; later writes do not change the returned array.
     */
    public final byte[] toByteArray2() {
        return ((ByteArrayOutputStream) value).toByteArray();
    }

    public final void writeEncodedKey(Encodable key) {
        // Any failure from getEncoded or the write is rethrown unchecked with the same message.
        try {
            ((ByteArrayOutputStream) value).write(key.getEncoded());
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public final void writeBytes(byte[] bytes) {
        try {
            ((ByteArrayOutputStream) value).write(bytes);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public final Object fromJson(JsonNode node, Type type) {
        JsonMapper mapper = ((TreeAdapter) value).mapper;
        // Dereferencing the mapper makes a null mapper fail here before the null check on node.
        mapper.getClass();
        // A null node maps to a null object, while toJsonTree maps a null object to the shared
        // JSON null node.
        return node == null ? null : mapper.fromJson(new TreeReader(node), type);
    }

    public final void onDismiss(View view) {
        // Only an attached view is hidden, but the dismiss is dispatched with 0 in every case.
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        ((TopPresenterHolder) value).dispatchDismiss(0);
    }

    public final JsonNode toJsonTree(Object src) {
        TreeAdapter adapter = (TreeAdapter) value;
        JsonMapper mapper = adapter.mapper;
        mapper.getClass();
        if (src == null) {
            return JsonNullNode.INSTANCE;
        } else {
            // Serializes by the object's runtime class, whereas toJsonTypedTree uses the caller's
            // type and does not special-case null.
            Class type = src.getClass();
            TreeWriter writer = new TreeWriter();
            mapper.toJson(src, type, writer);
            return writer.get();
        }
    }

    public final JsonNode toJsonTypedTree(Object src, Class type) {
        TreeAdapter adapter = (TreeAdapter) value;
        JsonMapper mapper = adapter.mapper;
        mapper.getClass();
        TreeWriter writer = new TreeWriter();
        mapper.toJson(src, type, writer);
        return writer.get();
    }

    /**
     * Writes the int big-endian, one low byte per call; for example 0x01020304 is written as 01 02
     * 03 04.
     */
    public final void writeInt(int number) {
        ((ByteArrayOutputStream) value).write((byte) (number >>> 24));
        ((ByteArrayOutputStream) value).write((byte) (number >>> 16));
        ((ByteArrayOutputStream) value).write((byte) (number >>> 8));
        ((ByteArrayOutputStream) value).write((byte) number);
    }

    @Override
    public final Task then(Object result) {
        Void none = (Void) result;
        return k0_2.q0(Boolean.TRUE);
    }

    @Override
    public final Object createHelper() {
        Context context = ((ContextProvider) (Provider) value).getContext();
        return new SplitInstallHelper(context);
    }

    public MultiTypeHolder(CharSequence[] labels) {
        // Null or arrays with fewer than 12 entries are rejected so that the title formatter's
        // index stays in range.
        if (labels == null) {
            throw new IllegalArgumentException("Label array cannot be null");
        }
        if (labels.length < 12) {
            throw new IllegalArgumentException("Label array is too short");
        }
        this.value = labels;
    }

    // 13 selects an output buffer, anything else an idle pool with a minute time unit
    public MultiTypeHolder(int kind) {
        if (kind != 13) {
            TimeUnit unit = TimeUnit.MINUTES;
            value = new IdlePool(TaskScheduler.INSTANCE, unit);
            return;
        }
        value = new ByteArrayOutputStream();
    }

    /**
     * Leaves value null; register or a direct assignment must supply it before any role method is
     * used.
     */
    public MultiTypeHolder() {}
}
