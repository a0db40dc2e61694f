/*
 * Rebuilds map, location, measurement, request and wallet model objects from parcels through one
 * Parcelable.Creator. The kind value picks the type: kinds 0 to 28 each build one type, and any
 * other kind builds a Phone. createFromParcel and newArray switch on the same kind, so the objects
 * created and the arrays allocated share a type. Each read branch loops over a bounded region of
 * tagged fields, dispatches on a field id, leaves the starting value for ids that never arrive,
 * and builds the object only after the loop ends. The two static writers emit EventRecord and
 * EventParcel with the field ids that kinds 19 and 20 read back.
 */
package app.parcel;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;
import android.view.View;

import androidx.lifecycle.k0_2;

import app.maps.model.BinderHolder;
import app.maps.model.BitmapDescriptor;
import app.maps.model.Cap;
import app.maps.model.CircleOptions;
import app.maps.model.MarkerOptions;
import app.maps.model.PatternItem;
import app.maps.model.PolygonOptions;
import app.maps.model.PolylineOptions;
import app.maps.model.StrokeStyle;
import app.maps.model.StyleSpan;
import app.maps.model.VisibleRegion;

import app.measurement.AppMetadata;
import app.measurement.EventParcel;
import app.measurement.EventRecord;
import app.measurement.EventSummary;
import app.measurement.ExtraPayload;

import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.wallet.wobs.CommonWalletObject;

import app.base.Resource;
import app.common.ComponentInfo;
import app.common.Descriptor;
import app.request.ActivityResult;
import app.request.IntentBundle;
import app.request.ResultWrapper;
import app.request.ServiceRequest;
import app.wallet.Address;
import app.wallet.ClientInfo;
import app.wallet.LabelValueRow;
import app.wallet.Phone;
import app.wallet.Ticket;
import app.wallet.Token2;
import app.wallet.WalletItem;
import app.wrapper.IObjectWrapper;
import app.wrapper.ObjectWrapper;

import java.util.ArrayList;

/**
 * The only instance state is the final kind field, and createFromParcel keeps all decoding state
 * in locals, so one instance per kind can serve any number of calls.
 */
public final class MapModelCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray. Values 0 to 28 map to distinct
     * types, and every other value, negative ones included, falls to the default branch that
     * builds Phone.
     */
    public final int kind;

    /**
     * No range check is made, so an out-of-range kind is accepted and then behaves as the Phone
     * creator in both switches.
     */
    public MapModelCreator(int kind) {

        this.kind = kind;
    }

    /**
     * Writes ids 2, 3, 4 and 5, which are the ids the kind 19 branch reads back as text2, payload,
     * text4 and time5. Renumbering an id here without changing that branch sends the value to the
     * wrong local on read, or to M1 as an unknown id. The size argument is passed only to the g2
     * call for id 3.
     */
    public static void writeEventRecord(EventRecord obj, Parcel out, int size) {

        // The token from t2 is kept until the end and passed back to L2 once every field is out,
        // so each field write must stay between these two calls.
        int token = k0_2.t2(out, 20293);
        k0_2.h2(out, 2, obj.c);
        k0_2.g2(out, 3, obj.d, size);
        k0_2.h2(out, 4, obj.q);
        // Id 5 is written in two steps: the T2 call with id 5 and 8, the byte width of a long, and
        // then the raw long. The two calls must stay adjacent and in this order.
        k0_2.T2(out, 5, 8);
        out.writeLong(obj.x);
        k0_2.L2(out, token);
    }

    /**
     * Writes ids 1, 2, 3, 4, 6, 7 and 8, matching the kind 20 branch: id 1 as an int, id 3 as a
     * long, id 4 as an optional long and id 8 as an optional double. Id 5 is not written here, so
     * the reading side leaves floatValue5 null for a parcel from this method.
     */
    public static void writeSessionEvent(EventParcel obj, Parcel out) {

        int token = k0_2.t2(out, 20293);
        // The int at id 1 uses the same two-step pattern as the longs: T2 with the id and 4, the
        // byte width of an int, followed by the raw value.
        int value = obj.c;
        k0_2.T2(out, 1, 4);
        out.writeInt(value);
        k0_2.h2(out, 2, obj.d);
        k0_2.T2(out, 3, 8);
        out.writeLong(obj.q);
        // A null Long omits id 4 completely rather than writing a marker, so the reader keeps
        // longValue4 at its null start. A non-null value is auto-unboxed for writeLong.
        Long gauge = obj.x;
        if (gauge != null) {
            k0_2.T2(out, 4, 8);
            out.writeLong(gauge);
        }
        k0_2.h2(out, 6, obj.y);
        k0_2.h2(out, 7, obj.X);
        // The Double follows the same rule. With amount null no id 8 is written and doubleValue8
        // stays null on read. A value of 2.5 writes the T2 call for id 8 with 8, then 2.5.
        Double amount = obj.Y;
        if (amount != null) {
            k0_2.T2(out, 8, 8);
            out.writeDouble(amount);
        }
        // The closing call takes the token from the start and must follow the last field, the
        // optional ones included.
        k0_2.L2(out, token);
    }

    /**
     * Every branch has the same shape. It takes an end bound from V1, loops while the data
     * position is below it, reads a header int, and dispatches on the header's low 16 bits as the
     * field id. Ids it does not handle go to M1 with the full header. After the loop m0 gets the
     * same bound, then the object is built. Values land in locals first, so fields may arrive in
     * any order, and an id that never arrives keeps its local's starting value.
     */
    @Override
    public final Object createFromParcel(Parcel buf) {

        // Each case returns its own object with no fall-through. Kinds outside 0 to 28 reach the
        // default branch at the bottom.
        switch (this.kind) {
            case 0: {
                // Ids 1 and 2 are ints starting at 1, and ids 3 and 4 are longs starting at -1. A
                // region with only id 1 = 7 yields TopPresenterHolder(7, 1, -1, -1).
                int end = k0_2.V1(buf);
                long firstTime = -1L;
                long secondTime = -1L;
                int firstValue = 1;
                int secondValue = 1;
                // Each pass starts with readInt, which moves the position forward four bytes. The
                // bound is checked before every header, so the loop stops once the position
                // reaches end.
                while (buf.dataPosition() < end) {
                    int header = buf.readInt();
                    // The char cast keeps only the low 16 bits, so a header of 0x00080003 selects
                    // id 3. The readers still receive the full header.
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    k0_2.M1(buf, header);
                                } else {
                                    secondTime = k0_2.z1(buf, header);
                                }
                            } else {
                                firstTime = k0_2.z1(buf, header);
                            }
                        } else {
                            secondValue = k0_2.y1(buf, header);
                        }
                    } else {
                        firstValue = k0_2.y1(buf, header);
                    }
                }
                // m0 gets the same end that bounded the loop, after the last field and before the
                // object is built; other branches keep this order too.
                k0_2.m0(buf, end);
                return new TopPresenterHolder(firstValue, secondValue, firstTime, secondTime);
            }
            case 1: {
                // Without their ids, priority is 102, granularity 0, bypass false, the work source
                // a fresh empty WorkSource, and both the id 1 and id 4 longs Long.MAX_VALUE. The
                // constructor takes the values of ids 1 to 6 in id order.
                int end = k0_2.V1(buf);
                // Creating the WorkSource up front gives the request a non-null work source when
                // id 6 is missing. A present id 6 replaces it with the parsed value.
                WorkSource workSource = new WorkSource();
                int priority = 102;
                int granularity = 0;
                boolean bypass = false;
                long maxUpdateAgeMillis = Long.MAX_VALUE;
                long durationMillis = Long.MAX_VALUE;
                while (buf.dataPosition() < end) {
                    int header = buf.readInt();
                    switch ((char) header) {
                        case 1:
                            maxUpdateAgeMillis = k0_2.z1(buf, header);
                            break;
                        case 2:
                            granularity = k0_2.y1(buf, header);
                            break;
                        case 3:
                            priority = k0_2.y1(buf, header);
                            break;
                        case 4:
                            durationMillis = k0_2.z1(buf, header);
                            break;
                        case 5:
                            bypass = k0_2.s1(buf, header);
                            break;
                        case 6:
                            // The V result for id 6 is cast to WorkSource. Passing a creator of
                            // another type here would fail at the cast with ClassCastException.
                            workSource = (WorkSource) k0_2.V(buf, header, WorkSource.CREATOR);
                            break;
                        default:
                            k0_2.M1(buf, header);
                            break;
                    }
                }
                k0_2.m0(buf, end);
                return new CurrentLocationRequest(maxUpdateAgeMillis, granularity, priority, durationMillis, bypass, workSource);
            }
            case 2: {
                // Id 1 is the boolean starting at true, id 2 a long starting at 50, id 3 a float
                // starting at 0, id 4 a long starting at Long.MAX_VALUE, and id 5 an int starting
                // at Integer.MAX_VALUE. An empty region yields MessageActions(true, 50, 0.0,
                // Long.MAX_VALUE, Integer.MAX_VALUE).
                int end = k0_2.V1(buf);
                long intervalMillis = 50L;
                int maxCount = Integer.MAX_VALUE;
                float threshold = 0.0f;
                boolean enabled = true;
                long expirationMillis = Long.MAX_VALUE;
                while (buf.dataPosition() < end) {
                    int header = buf.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    if (field != 5) {
                                        k0_2.M1(buf, header);
                                    } else {
                                        maxCount = k0_2.y1(buf, header);
                                    }
                                } else {
                                    expirationMillis = k0_2.z1(buf, header);
                                }
                            } else {
                                threshold = k0_2.v1(buf, header);
                            }
                        } else {
                            intervalMillis = k0_2.z1(buf, header);
                        }
                    } else {
                        enabled = k0_2.s1(buf, header);
                    }
                }
                k0_2.m0(buf, end);
                return new MessageActions(enabled, intervalMillis, threshold, expirationMillis, maxCount);
            }
            case 3: {
                // Id 2 is the LatLng target, and ids 3, 4 and 5 are floats for zoom, tilt and
                // bearing, all starting at 0. Without id 2 the CameraPosition is built with a null
                // target.
                float zoom = 0.0f;
                int end = k0_2.V1(buf);
                LatLng target = null;
                float tilt = 0.0f;
                float bearing = 0.0f;
                while (buf.dataPosition() < end) {
                    int header = buf.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                if (field != 5) {
                                    k0_2.M1(buf, header);
                                } else {
                                    bearing = k0_2.v1(buf, header);
                                }
                            } else {
                                tilt = k0_2.v1(buf, header);
                            }
                        } else {
                            zoom = k0_2.v1(buf, header);
                        }
                    } else {
                        target = (LatLng) k0_2.V(buf, header, LatLng.CREATOR);
                    }
                }
                k0_2.m0(buf, end);
                return new CameraPosition(target, zoom, tilt, bearing);
            }
            case 4: {
                // Id 2 is the float width, ids 3 and 4 the two int colours, id 5 the visible flag
                // and id 6 the BinderHolder. The constructor takes them in that order, so an empty
                // region gives StrokeStyle(0, 0, 0, false, null).
                int end = k0_2.V1(buf);
                BinderHolder holder = null;
                int color = 0;
                int secondColor = 0;
                boolean visible = false;
                float width = 0.0f;
                while (buf.dataPosition() < end) {
                    int header = buf.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                if (field != 5) {
                                    if (field != 6) {
                                        k0_2.M1(buf, header);
                                    } else {
                                        holder = (BinderHolder) k0_2.V(buf, header, BinderHolder.CREATOR);
                                    }
                                } else {
                                    visible = k0_2.s1(buf, header);
                                }
                            } else {
                                secondColor = k0_2.y1(buf, header);
                            }
                        } else {
                            color = k0_2.y1(buf, header);
                        }
                    } else {
                        width = k0_2.v1(buf, header);
                    }
                }
                k0_2.m0(buf, end);
                return new StrokeStyle(width, color, secondColor, visible, holder);
            }
            case 5: {
                // Id 2 carries a nested StrokeStyle parsed with StrokeStyle.CREATOR. Id 3 is a
                // double read straight from the parcel.
                int end = k0_2.V1(buf);
                StrokeStyle style = null;
                double segments = 0.0d;
                while (buf.dataPosition() < end) {
                    int header = buf.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            k0_2.M1(buf, header);
                        } else {
                            // M2 is called with 8, the byte width of a double, just before the raw
                            // readDouble. Every double read directly from the parcel in this
                            // method follows the same pattern.
                            k0_2.M2(buf, header, 8);
                            segments = buf.readDouble();
                        }
                    } else {
                        style = (StrokeStyle) k0_2.V(buf, header, StrokeStyle.CREATOR);
                    }
                }
                k0_2.m0(buf, end);
                return new StyleSpan(style, segments);
            }
            case 6: {
                // Ids 2 to 5 are the four LatLng corners in the order nearLeft, nearRight,
                // farLeft, farRight, and id 6 is the LatLngBounds. Each missing id stays null in
                // the VisibleRegion.
                int end = k0_2.V1(buf);
                LatLng nearLeft = null;
                LatLng nearRight = null;
                LatLng farLeft = null;
                LatLng farRight = null;
                LatLngBounds bounds = null;
                while (buf.dataPosition() < end) {
                    int header = buf.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                if (field != 5) {
                                    if (field != 6) {
                                        k0_2.M1(buf, header);
                                    } else {
                                        bounds = (LatLngBounds) k0_2.V(buf, header, LatLngBounds.CREATOR);
                                    }
                                } else {
                                    farRight = (LatLng) k0_2.V(buf, header, LatLng.CREATOR);
                                }
                            } else {
                                farLeft = (LatLng) k0_2.V(buf, header, LatLng.CREATOR);
                            }
                        } else {
                            nearRight = (LatLng) k0_2.V(buf, header, LatLng.CREATOR);
                        }
                    } else {
                        nearLeft = (LatLng) k0_2.V(buf, header, LatLng.CREATOR);
                    }
                }
                k0_2.m0(buf, end);
                return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
            }
            case 7: {
                // Id 2 is the int type, id 3 a binder and id 4 a Float that stays null when
                // absent.
                int end = k0_2.V1(buf);
                IBinder bitmapBinder = null;
                int type = 0;
                Float refWidth = null;
                while (buf.dataPosition() < end) {
                    int header = buf.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                k0_2.M1(buf, header);
                            } else {
                                refWidth = k0_2.w1(buf, header);
                            }
                        } else {
                            bitmapBinder = k0_2.x1(buf, header);
                        }
                    } else {
                        type = k0_2.y1(buf, header);
                    }
                }
                k0_2.m0(buf, end);
                // A BitmapDescriptor is built only when a binder arrived, from the ObjectWrapper.B
                // result. With no id 3 the Cap gets a null descriptor, so a region holding only id
                // 2 = 1 becomes Cap(1, null, null).
                return new Cap(type, bitmapBinder == null ? null : new BitmapDescriptor(ObjectWrapper.B(bitmapBinder)), refWidth);
            }
            case 8: {
                // The ten values are collected first and then copied into a CircleOptions made
                // with the int constructor. strokePattern stays null when id 10 is absent, unlike
                // the lists in the polygon and wallet branches, which start empty.
                int strokeColor = 0;
                float strokeWidth = 0.0f;
                int end = k0_2.V1(buf);
                LatLng center = null;
                ArrayList strokePattern = null;
                int fillColor = 0;
                boolean visible = false;
                boolean clickable = false;
                float zIndex = 0.0f;
                double radius = 0.0d;
                while (buf.dataPosition() < end) {
                    int header = buf.readInt();
                    switch ((char) header) {
                        case 2:
                            center = (LatLng) k0_2.V(buf, header, LatLng.CREATOR);
                            break;
                        case 3:
                            k0_2.M2(buf, header, 8);
                            radius = buf.readDouble();
                            break;
                        case 4:
                            strokeWidth = k0_2.v1(buf, header);
                            break;
                        case 5:
                            strokeColor = k0_2.y1(buf, header);
                            break;
                        case 6:
                            fillColor = k0_2.y1(buf, header);
                            break;
                        case 7:
                            zIndex = k0_2.v1(buf, header);
                            break;
                        case 8:
                            visible = k0_2.s1(buf, header);
                            break;
                        case 9:
                            clickable = k0_2.s1(buf, header);
                            break;
                        case 10:
                            // Id 10 is a list of PatternItem values obtained from b0 with
                            // PatternItem.CREATOR.
                            strokePattern = k0_2.b0(buf, header, PatternItem.CREATOR);
                            break;
                        default:
                            k0_2.M1(buf, header);
                            break;
                    }
                }
                k0_2.m0(buf, end);
                // Values are assigned after construction rather than passed in. A new id handled
                // in the loop also needs an assignment here, or it is parsed and then dropped.
                CircleOptions circleOptions = new CircleOptions(0);
                circleOptions.c = center;
                circleOptions.d = radius;
                circleOptions.q = strokeWidth;
                circleOptions.x = strokeColor;
                circleOptions.y = fillColor;
                circleOptions.X = zIndex;
                circleOptions.Y = visible;
                circleOptions.Z = clickable;
                circleOptions.v1 = strokePattern;
                return circleOptions;
            }
            case 9: {
                // Id 2 fills southwest and id 3 northeast, matching the constructor's (southwest,
                // northeast) order. Either corner stays null when absent.
                LatLng northeast = null;
                int end = k0_2.V1(buf);
                LatLng southwest = null;
                while (buf.dataPosition() < end) {
                    int header = buf.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            k0_2.M1(buf, header);
                        } else {
                            northeast = (LatLng) k0_2.V(buf, header, LatLng.CREATOR);
                        }
                    } else {
                        southwest = (LatLng) k0_2.V(buf, header, LatLng.CREATOR);
                    }
                }
                k0_2.m0(buf, end);
                return new LatLngBounds(southwest, northeast);
            }
            case 10: {
                int end = k0_2.V1(buf);
                // Id 2 is latitude and id 3 longitude, both raw doubles. A region holding only id
                // 2 = 51.5 yields LatLng(51.5, 0.0).
                double latitude = 0.0d;
                double longitude = 0.0d;
                while (buf.dataPosition() < end) {
                    int header = buf.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            k0_2.M1(buf, header);
                        } else {
                            k0_2.M2(buf, header, 8);
                            longitude = buf.readDouble();
                        }
                    } else {
                        k0_2.M2(buf, header, 8);
                        latitude = buf.readDouble();
                    }
                }
                k0_2.m0(buf, end);
                return new LatLng(latitude, longitude);
            }
            case 11: {
                // Of the starting values, alpha is 1.0 and infoWindowAnchorU is 0.5. Every other
                // float, int, flag, string and binder starts at 0, false or null.
                int end = k0_2.V1(buf);
                float alpha = 1.0f;
                float infoWindowAnchorU = 0.5f;
                LatLng position = null;
                String title = null;
                String snippet = null;
                IBinder iconBinder = null;
                IBinder viewBinder = null;
                String text20 = null;
                float anchorU = 0.0f;
                float anchorV = 0.0f;
                boolean draggable = false;
                boolean visible = false;
                boolean flat = false;
                float rotation = 0.0f;
                float infoWindowAnchorV = 0.0f;
                float zIndex = 0.0f;
                int number17 = 0;
                int number19 = 0;
                float value21 = 0.0f;
                while (buf.dataPosition() < end) {
                    int header = buf.readInt();
                    switch ((char) header) {
                        case 2:
                            // Position, title, snippet, the icon binder and the view binder come
                            // from ids 2, 3, 4, 5 and 18. The remaining floats, flags and ints
                            // come from ids 6 to 15, 17, 19 and 21, with a string at id 20.
                            position = (LatLng) k0_2.V(buf, header, LatLng.CREATOR);
                            break;
                        case 3:
                            title = k0_2.X(buf, header);
                            break;
                        case 4:
                            snippet = k0_2.X(buf, header);
                            break;
                        case 5:
                            iconBinder = k0_2.x1(buf, header);
                            break;
                        case 6:
                            anchorU = k0_2.v1(buf, header);
                            break;
                        case 7:
                            anchorV = k0_2.v1(buf, header);
                            break;
                        case 8:
                            draggable = k0_2.s1(buf, header);
                            break;
                        case 9:
                            visible = k0_2.s1(buf, header);
                            break;
                        case 10:
                            flat = k0_2.s1(buf, header);
                            break;
                        case 11:
                            rotation = k0_2.v1(buf, header);
                            break;
                        case 12:
                            infoWindowAnchorU = k0_2.v1(buf, header);
                            break;
                        case 13:
                            infoWindowAnchorV = k0_2.v1(buf, header);
                            break;
                        case 14:
                            alpha = k0_2.v1(buf, header);
                            break;
                        case 15:
                            zIndex = k0_2.v1(buf, header);
                            break;
                        case 17:
                            number17 = k0_2.y1(buf, header);
                            break;
                        case 18:
                            viewBinder = k0_2.x1(buf, header);
                            break;
                        case 19:
                            number19 = k0_2.y1(buf, header);
                            break;
                        case 20:
                            text20 = k0_2.X(buf, header);
                            break;
                        case 21:
                            value21 = k0_2.v1(buf, header);
                            break;
                        default:
                            k0_2.M1(buf, header);
                            break;
                    }
                }
                k0_2.m0(buf, end);
                // The MarkerOptions is made with the int constructor and then filled field by
                // field.
                MarkerOptions markerOptions = new MarkerOptions(0);
                markerOptions.y = 0.5f;
                markerOptions.X = 1.0f;
                markerOptions.Z = true;
                markerOptions.v1 = false;
                markerOptions.L1 = 0.0f;
                markerOptions.M1 = 0.5f;
                markerOptions.N1 = 0.0f;
                markerOptions.O1 = 1.0f;
                markerOptions.Q1 = 0;
                // From here on the parsed locals are copied in, so an absent id leaves the local's
                // starting value. A parcel holding only id 14 = 0.3 ends with O1 = 0.3, M1 = 0.5
                // and the other copied floats at 0.
                markerOptions.c = position;
                markerOptions.d = title;
                markerOptions.q = snippet;
                // As in the Cap branch, the icon binder becomes a BitmapDescriptor only when
                // present. A missing id 5 leaves x null.
                markerOptions.x = iconBinder == null ? null : new BitmapDescriptor(ObjectWrapper.B(iconBinder));
                markerOptions.y = anchorU;
                markerOptions.X = anchorV;
                markerOptions.Y = draggable;
                markerOptions.Z = visible;
                markerOptions.v1 = flat;
                markerOptions.L1 = rotation;
                markerOptions.M1 = infoWindowAnchorU;
                markerOptions.N1 = infoWindowAnchorV;
                markerOptions.O1 = alpha;
                markerOptions.P1 = zIndex;
                // Id 19 goes to S1 and id 17 to Q1. These assignments do not follow id order, so
                // check the pairing when adding fields.
                markerOptions.S1 = number19;
                markerOptions.Q1 = number17;
                // the wrapper is resolved even for a null binder and checked afterwards
                IObjectWrapper viewWrapper = ObjectWrapper.B(viewBinder);
                // When a wrapper is returned, the C result is cast to View. A wrapper around an
                // object that is not a View would throw ClassCastException here.
                markerOptions.R1 = viewWrapper == null ? null : (View) ObjectWrapper.C(viewWrapper);
                markerOptions.T1 = text20;
                markerOptions.U1 = value21;
                return markerOptions;
            }
            case 12: {
                // Id 2 is the int type and id 3 a Float that stays null when absent. An empty
                // region gives PatternItem(0, null).
                int end = k0_2.V1(buf);
                int type = 0;
                Float length = null;
                while (buf.dataPosition() < end) {
                    int header = buf.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            k0_2.M1(buf, header);
                        } else {
                            length = k0_2.w1(buf, header);
                        }
                    } else {
                        type = k0_2.y1(buf, header);
                    }
                }
                k0_2.m0(buf, end);
                return new PatternItem(type, length);
            }
            case 13: {
                int end = k0_2.V1(buf);
                // holes starts empty and is filled in place, so a missing id 3 gives an empty
                // holes list. A missing id 2 leaves points null.
                ArrayList holes = new ArrayList<>();
                ArrayList points = null;
                float strokeWidth = 0.0f;
                int strokeColor = 0;
                int fillColor = 0;
                float zIndex = 0.0f;
                boolean visible = false;
                boolean geodesic = false;
                boolean clickable = false;
                int jointType = 0;
                ArrayList strokePattern = null;
                while (buf.dataPosition() < end) {
                    int header = buf.readInt();
                    switch ((char) header) {
                        case 2:
                            points = k0_2.b0(buf, header, LatLng.CREATOR);
                            break;
                        case 3: {
                            // The hole list is read with Parcel.readList, using this class's
                            // loader to resolve element classes. readList appends to holes rather
                            // than replacing it.
                            ClassLoader classLoader = MapModelCreator.class.getClassLoader();
                            int size = k0_2.A1(buf, header);
                            // The value in size serves as the field's byte length. When it is zero
                            // nothing is read. Otherwise the position is set to start plus size
                            // after the read, so the next header is taken from just past the field
                            // even if readList consumed a different number of bytes.
                            int start = buf.dataPosition();
                            if (size != 0) {
                                buf.readList(holes, classLoader);
                                buf.setDataPosition(start + size);
                            }
                            break;
                        }
                        case 4:
                            strokeWidth = k0_2.v1(buf, header);
                            break;
                        case 5:
                            strokeColor = k0_2.y1(buf, header);
                            break;
                        case 6:
                            fillColor = k0_2.y1(buf, header);
                            break;
                        case 7:
                            zIndex = k0_2.v1(buf, header);
                            break;
                        case 8:
                            visible = k0_2.s1(buf, header);
                            break;
                        case 9:
                            geodesic = k0_2.s1(buf, header);
                            break;
                        case 10:
                            clickable = k0_2.s1(buf, header);
                            break;
                        case 11:
                            jointType = k0_2.y1(buf, header);
                            break;
                        case 12:
                            strokePattern = k0_2.b0(buf, header, PatternItem.CREATOR);
                            break;
                        default:
                            k0_2.M1(buf, header);
                            break;
                    }
                }
                k0_2.m0(buf, end);
                // Constructor arguments follow id order 2 to 12, with holes in second place.
                // strokePattern and points stay null when absent.
                return new PolygonOptions(points, holes, strokeWidth, strokeColor, fillColor, zIndex, visible, geodesic, clickable, jointType, strokePattern);
            }
            case 14: {
                // Ids 2 to 13 map in order onto the constructor: points, width, color, zIndex,
                // three flags, start and end Cap, jointType, pattern and spans. The lists and caps
                // stay null when absent.
                int end = k0_2.V1(buf);
                ArrayList points = null;
                float width = 0.0f;
                int color = 0;
                float zIndex = 0.0f;
                boolean visible = false;
                boolean geodesic = false;
                boolean clickable = false;
                Cap startCap = null;
                Cap endCap = null;
                int jointType = 0;
                ArrayList pattern = null;
                ArrayList spans = null;
                while (buf.dataPosition() < end) {
                    int header = buf.readInt();
                    switch ((char) header) {
                        case 2:
                            points = k0_2.b0(buf, header, LatLng.CREATOR);
                            break;
                        case 3:
                            width = k0_2.v1(buf, header);
                            break;
                        case 4:
                            color = k0_2.y1(buf, header);
                            break;
                        case 5:
                            zIndex = k0_2.v1(buf, header);
                            break;
                        case 6:
                            visible = k0_2.s1(buf, header);
                            break;
                        case 7:
                            geodesic = k0_2.s1(buf, header);
                            break;
                        case 8:
                            clickable = k0_2.s1(buf, header);
                            break;
                        case 9:
                            // Both caps are parsed with Cap.CREATOR into separate locals, id 9 for
                            // the start and id 10 for the end.
                            startCap = (Cap) k0_2.V(buf, header, Cap.CREATOR);
                            break;
                        case 10:
                            endCap = (Cap) k0_2.V(buf, header, Cap.CREATOR);
                            break;
                        case 11:
                            jointType = k0_2.y1(buf, header);
                            break;
                        case 12:
                            pattern = k0_2.b0(buf, header, PatternItem.CREATOR);
                            break;
                        case 13:
                            spans = k0_2.b0(buf, header, StyleSpan.CREATOR);
                            break;
                        default:
                            k0_2.M1(buf, header);
                            break;
                    }
                }
                k0_2.m0(buf, end);
                return new PolylineOptions(points, width, color, zIndex, visible, geodesic, clickable, startCap, endCap, jointType, pattern, spans);
            }
            case 15: {
                // Only id 2, a binder, is kept, and every other id goes to M1. An empty region
                // gives a BinderHolder with a null binder.
                int end = k0_2.V1(buf);
                IBinder binder = null;
                while (buf.dataPosition() < end) {
                    int header = buf.readInt();
                    if ((char) header != 2) {
                        k0_2.M1(buf, header);
                    } else {
                        binder = k0_2.x1(buf, header);
                    }
                }
                k0_2.m0(buf, end);
                return new BinderHolder(binder);
            }
            case 16: {
                // The option bytes start at -1 and each is passed through G2 before being stored,
                // so an absent option id reaches G2 as -1.
                int end = k0_2.V1(buf);
                byte option2 = -1;
                byte option3 = -1;
                CameraPosition camera = null;
                int number4 = 0;
                byte option6 = -1;
                byte option7 = -1;
                byte option8 = -1;
                byte option9 = -1;
                byte option10 = -1;
                byte option11 = -1;
                byte option12 = -1;
                byte option14 = -1;
                byte option15 = -1;
                byte option19 = -1;
                Float value16 = null;
                Float value17 = null;
                LatLngBounds bounds = null;
                Integer number20 = null;
                String text21 = null;
                while (buf.dataPosition() < end) {
                    int header = buf.readInt();
                    switch ((char) header) {
                        case 2:
                            option2 = k0_2.t1(buf, header);
                            break;
                        case 3:
                            option3 = k0_2.t1(buf, header);
                            break;
                        case 4:
                            number4 = k0_2.y1(buf, header);
                            break;
                        case 5:
                            // Id 5 is a nested CameraPosition and id 18 a LatLngBounds, both
                            // parsed through their own CREATOR fields and cast to the matching
                            // type.
                            camera = (CameraPosition) k0_2.V(buf, header, CameraPosition.CREATOR);
                            break;
                        case 6:
                            option6 = k0_2.t1(buf, header);
                            break;
                        case 7:
                            option7 = k0_2.t1(buf, header);
                            break;
                        case 8:
                            option8 = k0_2.t1(buf, header);
                            break;
                        case 9:
                            option9 = k0_2.t1(buf, header);
                            break;
                        case 10:
                            option10 = k0_2.t1(buf, header);
                            break;
                        case 11:
                            option11 = k0_2.t1(buf, header);
                            break;
                        case 12:
                            option12 = k0_2.t1(buf, header);
                            break;
                        case 14:
                            option14 = k0_2.t1(buf, header);
                            break;
                        case 15:
                            option15 = k0_2.t1(buf, header);
                            break;
                        case 16:
                            value16 = k0_2.w1(buf, header);
                            break;
                        case 17:
                            value17 = k0_2.w1(buf, header);
                            break;
                        case 18:
                            bounds = (LatLngBounds) k0_2.V(buf, header, LatLngBounds.CREATOR);
                            break;
                        case 19:
                            option19 = k0_2.t1(buf, header);
                            break;
                        // An optional Integer. A size of zero yields null. Otherwise A2 is called
                        // with 4, the byte width of an int, before the int is read, so id 20
                        // carrying 7 ends as T1 = 7.
                        case 20: {
                            int size = k0_2.A1(buf, header);
                            if (size == 0) {
                                number20 = null;
                            } else {
                                k0_2.A2(buf, size, 4);
                                number20 = buf.readInt();
                            }
                            break;
                        }
                        case 21:
                            text21 = k0_2.X(buf, header);
                            break;
                        default:
                            k0_2.M1(buf, header);
                            break;
                    }
                }
                k0_2.m0(buf, end);
                // Values are assigned after construction. value16, value17, bounds, number20 and
                // text21 stay null when absent, and number4 stays 0.
                GoogleMapOptions options = new GoogleMapOptions(0);
                options.q = -1;
                options.P1 = null;
                options.Q1 = null;
                options.R1 = null;
                options.T1 = null;
                options.U1 = null;
                // Each option byte is converted by G2 and stored in the field listed with it,
                // following id order 2, 3, 6 to 12, 14, 15 and 19.
                options.c = k0_2.G2(option2);
                options.d = k0_2.G2(option3);
                options.q = number4;
                options.x = camera;
                options.y = k0_2.G2(option6);
                options.X = k0_2.G2(option7);
                options.Y = k0_2.G2(option8);
                options.Z = k0_2.G2(option9);
                options.v1 = k0_2.G2(option10);
                options.L1 = k0_2.G2(option11);
                options.M1 = k0_2.G2(option12);
                options.N1 = k0_2.G2(option14);
                options.O1 = k0_2.G2(option15);
                options.P1 = value16;
                options.Q1 = value17;
                options.R1 = bounds;
                options.S1 = k0_2.G2(option19);
                options.T1 = number20;
                options.U1 = text21;
                return options;
            }
            case 17: {
                // Ids 2 to 12 map onto the EventSummary constructor in id order. Ids 8, 10 and 12
                // are separate EventRecord values parsed with EventRecord.CREATOR, id 4 is an
                // EventParcel, and the longs at 5, 9 and 11 start at 0.
                int end = k0_2.V1(buf);
                long time5 = 0L;
                long time9 = 0L;
                long time11 = 0L;
                String text2 = null;
                String text3 = null;
                EventParcel attribute = null;
                boolean flag6 = false;
                String text7 = null;
                EventRecord record8 = null;
                EventRecord record10 = null;
                EventRecord record12 = null;
                while (buf.dataPosition() < end) {
                    int header = buf.readInt();
                    switch ((char) header) {
                        case 2:
                            text2 = k0_2.X(buf, header);
                            break;
                        case 3:
                            text3 = k0_2.X(buf, header);
                            break;
                        case 4:
                            attribute = (EventParcel) k0_2.V(buf, header, EventParcel.CREATOR);
                            break;
                        case 5:
                            time5 = k0_2.z1(buf, header);
                            break;
                        case 6:
                            flag6 = k0_2.s1(buf, header);
                            break;
                        case 7:
                            text7 = k0_2.X(buf, header);
                            break;
                        case 8:
                            record8 = (EventRecord) k0_2.V(buf, header, EventRecord.CREATOR);
                            break;
                        case 9:
                            time9 = k0_2.z1(buf, header);
                            break;
                        case 10:
                            record10 = (EventRecord) k0_2.V(buf, header, EventRecord.CREATOR);
                            break;
                        case 11:
                            time11 = k0_2.z1(buf, header);
                            break;
                        case 12:
                            record12 = (EventRecord) k0_2.V(buf, header, EventRecord.CREATOR);
                            break;
                        default:
                            k0_2.M1(buf, header);
                            break;
                    }
                }
                k0_2.m0(buf, end);
                return new EventSummary(text2, text3, attribute, time5, flag6, text7, record8, time9, record10, time11, record12);
            }
            case 18: {
                // Only id 2 is kept, as a Bundle from R. An empty region gives an ExtraPayload
                // with a null bundle.
                int end = k0_2.V1(buf);
                Bundle bundle = null;
                while (buf.dataPosition() < end) {
                    int header = buf.readInt();
                    if ((char) header != 2) {
                        k0_2.M1(buf, header);
                    } else {
                        bundle = k0_2.R(buf, header);
                    }
                }
                k0_2.m0(buf, end);
                return new ExtraPayload(bundle);
            }
            case 19: {
                // Reads the layout writeEventRecord emits: id 2 a string, id 3 a nested
                // ExtraPayload, id 4 a string and id 5 a long. The constructor takes them in id
                // order.
                int end = k0_2.V1(buf);
                long time5 = 0L;
                String text2 = null;
                ExtraPayload payload = null;
                String text4 = null;
                while (buf.dataPosition() < end) {
                    int header = buf.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                if (field != 5) {
                                    k0_2.M1(buf, header);
                                } else {
                                    time5 = k0_2.z1(buf, header);
                                }
                            } else {
                                text4 = k0_2.X(buf, header);
                            }
                        } else {
                            payload = (ExtraPayload) k0_2.V(buf, header, ExtraPayload.CREATOR);
                        }
                    } else {
                        text2 = k0_2.X(buf, header);
                    }
                }
                k0_2.m0(buf, end);
                return new EventRecord(text2, payload, text4, time5);
            }
            case 20: {
                // Reads the layout writeSessionEvent emits, plus a Float at id 5. The Long, Float
                // and Double values stay null when their ids are absent, so a missing value stays
                // distinct from zero in what is passed on.
                int end = k0_2.V1(buf);
                long time3 = 0L;
                int number1 = 0;
                String text2 = null;
                Long longValue4 = null;
                Float floatValue5 = null;
                String text6 = null;
                String text7 = null;
                Double doubleValue8 = null;
                while (buf.dataPosition() < end) {
                    int header = buf.readInt();
                    switch ((char) header) {
                        case 1:
                            number1 = k0_2.y1(buf, header);
                            break;
                        case 2:
                            text2 = k0_2.X(buf, header);
                            break;
                        case 3:
                            time3 = k0_2.z1(buf, header);
                            break;
                        case 4: {
                            // A nullable long. Zero size gives null, otherwise A2 is called with 8
                            // before readLong. Id 8 has the same shape with readDouble.
                            int size = k0_2.A1(buf, header);
                            if (size == 0) {
                                longValue4 = null;
                            } else {
                                k0_2.A2(buf, size, 8);
                                longValue4 = buf.readLong();
                            }
                            break;
                        }
                        case 5:
                            floatValue5 = k0_2.w1(buf, header);
                            break;
                        case 6:
                            text6 = k0_2.X(buf, header);
                            break;
                        case 7:
                            text7 = k0_2.X(buf, header);
                            break;
                        case 8: {
                            int size = k0_2.A1(buf, header);
                            if (size == 0) {
                                doubleValue8 = null;
                            } else {
                                k0_2.A2(buf, size, 8);
                                doubleValue8 = buf.readDouble();
                            }
                            break;
                        }
                        default:
                            k0_2.M1(buf, header);
                            break;
                    }
                }
                k0_2.m0(buf, end);
                return new EventParcel(number1, text2, time3, longValue4, floatValue5, text6, text7, doubleValue8);
            }
            case 21: {
                // text25 and text26 start as empty strings rather than null. time11 starts at
                // -2147483648, which is Integer.MIN_VALUE widened to long. Flags 9 and 16 start
                // true. Every other local starts null, false or 0.
                int end = k0_2.V1(buf);
                String text25 = "";
                String text26 = "";
                long time11 = -2147483648L;
                long time6 = 0L;
                long time7 = 0L;
                long time13 = 0L;
                long time14 = 0L;
                long time22 = 0L;
                boolean flag9 = true;
                boolean flag16 = true;
                String text2 = null;
                String text3 = null;
                String text4 = null;
                String text5 = null;
                String text8 = null;
                boolean flag10 = false;
                String text12 = null;
                int number15 = 0;
                boolean flag18 = false;
                String text19 = null;
                Boolean choice21 = null;
                ArrayList list23 = null;
                String text24 = null;
                String text27 = null;
                while (buf.dataPosition() < end) {
                    int header = buf.readInt();
                    switch ((char) header) {
                        case 2:
                            text2 = k0_2.X(buf, header);
                            break;
                        case 3:
                            text3 = k0_2.X(buf, header);
                            break;
                        case 4:
                            text4 = k0_2.X(buf, header);
                            break;
                        case 5:
                            text5 = k0_2.X(buf, header);
                            break;
                        case 6:
                            time6 = k0_2.z1(buf, header);
                            break;
                        case 7:
                            time7 = k0_2.z1(buf, header);
                            break;
                        case 8:
                            text8 = k0_2.X(buf, header);
                            break;
                        case 9:
                            flag9 = k0_2.s1(buf, header);
                            break;
                        case 10:
                            flag10 = k0_2.s1(buf, header);
                            break;
                        case 11:
                            time11 = k0_2.z1(buf, header);
                            break;
                        case 12:
                            text12 = k0_2.X(buf, header);
                            break;
                        case 13:
                            time13 = k0_2.z1(buf, header);
                            break;
                        case 14:
                            time14 = k0_2.z1(buf, header);
                            break;
                        case 15:
                            number15 = k0_2.y1(buf, header);
                            break;
                        case 16:
                            flag16 = k0_2.s1(buf, header);
                            break;
                        case 18:
                            flag18 = k0_2.s1(buf, header);
                            break;
                        case 19:
                            text19 = k0_2.X(buf, header);
                            break;
                        case 21: {
                            // A nullable Boolean. Zero size gives null. Otherwise an int is read
                            // and any non-zero value becomes true, so 2 gives true and 0 gives
                            // false.
                            int size = k0_2.A1(buf, header);
                            if (size == 0) {
                                choice21 = null;
                            } else {
                                k0_2.A2(buf, size, 4);
                                choice21 = buf.readInt() != 0;
                            }
                            break;
                        }
                        case 22:
                            time22 = k0_2.z1(buf, header);
                            break;
                        case 23:
                            list23 = k0_2.Z(buf, header);
                            break;
                        case 24:
                            text24 = k0_2.X(buf, header);
                            break;
                        case 25:
                            text25 = k0_2.X(buf, header);
                            break;
                        case 26:
                            text26 = k0_2.X(buf, header);
                            break;
                        case 27:
                            text27 = k0_2.X(buf, header);
                            break;
                        default:
                            k0_2.M1(buf, header);
                            break;
                    }
                }
                k0_2.m0(buf, end);
                // The 24 arguments follow ascending id order from 2 to 27. Ids 17 and 20 are not
                // read here and go to M1 like any other unhandled id.
                return new AppMetadata(text2, text3, text4, text5, time6, time7, text8, flag9, flag10, time11, text12, time13, time14, number15, flag16, flag18, text19, choice21, time22, list23, text24,
                        text25, text26, text27);
            }
            case 22: {
                // Ids 1 and 2 are ints and id 3 an Intent. The constructor takes them in id order,
                // so an empty region yields ActivityResult(0, 0, null).
                int end = k0_2.V1(buf);
                int number2 = 0;
                int number1 = 0;
                Intent intent = null;
                while (buf.dataPosition() < end) {
                    int header = buf.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                k0_2.M1(buf, header);
                            } else {
                                intent = (Intent) k0_2.V(buf, header, Intent.CREATOR);
                            }
                        } else {
                            number2 = k0_2.y1(buf, header);
                        }
                    } else {
                        number1 = k0_2.y1(buf, header);
                    }
                }
                k0_2.m0(buf, end);
                return new ActivityResult(number1, number2, intent);
            }
            case 23: {
                // The constructor takes id 1's list before id 2's string, even though the locals
                // are declared the other way round. Both stay null when absent.
                int end = k0_2.V1(buf);
                String text2 = null;
                ArrayList list1 = null;
                while (buf.dataPosition() < end) {
                    int header = buf.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            k0_2.M1(buf, header);
                        } else {
                            text2 = k0_2.X(buf, header);
                        }
                    } else {
                        list1 = k0_2.Z(buf, header);
                    }
                }
                k0_2.m0(buf, end);
                return new IntentBundle(list1, text2);
            }
            case 24: {
                // Id 1 is an int and id 2 a ComponentInfo. Absent values give 0 and null.
                int end = k0_2.V1(buf);
                int number1 = 0;
                ComponentInfo component = null;
                while (buf.dataPosition() < end) {
                    int header = buf.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            k0_2.M1(buf, header);
                        } else {
                            component = (ComponentInfo) k0_2.V(buf, header, ComponentInfo.CREATOR);
                        }
                    } else {
                        number1 = k0_2.y1(buf, header);
                    }
                }
                k0_2.m0(buf, end);
                return new ResultWrapper(number1, component);
            }
            case 25: {
                // The constructor order is id 1, 2, 3: number1, the Resource at id 2 and the
                // Descriptor at id 3. The locals are declared in a different order.
                int end = k0_2.V1(buf);
                Descriptor descriptor = null;
                int number1 = 0;
                Resource resource = null;
                while (buf.dataPosition() < end) {
                    int header = buf.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                k0_2.M1(buf, header);
                            } else {
                                descriptor = (Descriptor) k0_2.V(buf, header, Descriptor.CREATOR);
                            }
                        } else {
                            resource = (Resource) k0_2.V(buf, header, Resource.CREATOR);
                        }
                    } else {
                        number1 = k0_2.y1(buf, header);
                    }
                }
                k0_2.m0(buf, end);
                return new ServiceRequest(number1, resource, descriptor);
            }
            case 26: {
                // The six list fields start as empty ArrayLists, so an absent id 11, 13, 16, 18,
                // 19 or 20 gives an empty list. A present one replaces the list with the b0
                // result. Ids 18 and 20 are both read with Token2.CREATOR into separate lists.
                int end = k0_2.V1(buf);
                ArrayList labelValueRows = new ArrayList<>();
                ArrayList locations = new ArrayList<>();
                ArrayList walletItems = new ArrayList<>();
                ArrayList tokens18 = new ArrayList<>();
                ArrayList tickets = new ArrayList<>();
                ArrayList tokens20 = new ArrayList<>();
                String text8 = null;
                int number10 = 0;
                String text14 = null;
                Address address = null;
                String text9 = null;
                String text2 = null;
                String text3 = null;
                String text4 = null;
                String text5 = null;
                String text6 = null;
                String text7 = null;
                boolean flag17 = false;
                String text15 = null;
                while (buf.dataPosition() < end) {
                    int header = buf.readInt();
                    switch ((char) header) {
                        case 2:
                            text2 = k0_2.X(buf, header);
                            break;
                        case 3:
                            text3 = k0_2.X(buf, header);
                            break;
                        case 4:
                            text4 = k0_2.X(buf, header);
                            break;
                        case 5:
                            text5 = k0_2.X(buf, header);
                            break;
                        case 6:
                            text6 = k0_2.X(buf, header);
                            break;
                        case 7:
                            text7 = k0_2.X(buf, header);
                            break;
                        case 8:
                            text8 = k0_2.X(buf, header);
                            break;
                        case 9:
                            text9 = k0_2.X(buf, header);
                            break;
                        case 10:
                            number10 = k0_2.y1(buf, header);
                            break;
                        case 11:
                            labelValueRows = k0_2.b0(buf, header, LabelValueRow.CREATOR);
                            break;
                        case 12:
                            address = (Address) k0_2.V(buf, header, Address.CREATOR);
                            break;
                        case 13:
                            locations = k0_2.b0(buf, header, LatLng.CREATOR);
                            break;
                        case 14:
                            text14 = k0_2.X(buf, header);
                            break;
                        case 15:
                            text15 = k0_2.X(buf, header);
                            break;
                        case 16:
                            walletItems = k0_2.b0(buf, header, WalletItem.CREATOR);
                            break;
                        case 17:
                            flag17 = k0_2.s1(buf, header);
                            break;
                        case 18:
                            tokens18 = k0_2.b0(buf, header, Token2.CREATOR);
                            break;
                        case 19:
                            tickets = k0_2.b0(buf, header, Ticket.CREATOR);
                            break;
                        case 20:
                            tokens20 = k0_2.b0(buf, header, Token2.CREATOR);
                            break;
                        default:
                            k0_2.M1(buf, header);
                            break;
                    }
                }
                k0_2.m0(buf, end);
                // All 19 parsed values are assigned after construction, in id order from 2 to 20.
                CommonWalletObject commonWalletObject = new CommonWalletObject(0);
                commonWalletObject.c = text2;
                commonWalletObject.d = text3;
                commonWalletObject.q = text4;
                commonWalletObject.x = text5;
                commonWalletObject.y = text6;
                commonWalletObject.X = text7;
                commonWalletObject.Y = text8;
                commonWalletObject.Z = text9;
                commonWalletObject.v1 = number10;
                commonWalletObject.L1 = labelValueRows;
                commonWalletObject.M1 = address;
                commonWalletObject.N1 = locations;
                commonWalletObject.O1 = text14;
                commonWalletObject.P1 = text15;
                commonWalletObject.Q1 = walletItems;
                commonWalletObject.R1 = flag17;
                commonWalletObject.S1 = tokens18;
                commonWalletObject.T1 = tickets;
                commonWalletObject.U1 = tokens20;
                return commonWalletObject;
            }
            case 27: {
                // The strings at ids 2 and 3 are copied into a ClientInfo made with its
                // no-argument constructor. Absent ids leave them null.
                int end = k0_2.V1(buf);
                String text3 = null;
                String text2 = null;
                while (buf.dataPosition() < end) {
                    int header = buf.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            k0_2.M1(buf, header);
                        } else {
                            text3 = k0_2.X(buf, header);
                        }
                    } else {
                        text2 = k0_2.X(buf, header);
                    }
                }
                k0_2.m0(buf, end);
                ClientInfo clientInfo = new ClientInfo();
                clientInfo.c = text2;
                clientInfo.d = text3;
                return clientInfo;
            }
            case 28: {
                // clients starts empty, so a missing id 4 gives an empty list rather than null. Id
                // 4 entries are parsed with ClientInfo.CREATOR.
                int end = k0_2.V1(buf);
                ArrayList clients = new ArrayList<>();
                String text3 = null;
                String text2 = null;
                while (buf.dataPosition() < end) {
                    int header = buf.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                k0_2.M1(buf, header);
                            } else {
                                clients = k0_2.b0(buf, header, ClientInfo.CREATOR);
                            }
                        } else {
                            text3 = k0_2.X(buf, header);
                        }
                    } else {
                        text2 = k0_2.X(buf, header);
                    }
                }
                k0_2.m0(buf, end);
                WalletItem walletItem = new WalletItem();
                walletItem.c = text2;
                walletItem.d = text3;
                walletItem.q = clients;
                return walletItem;
            }
            // Reached for every kind outside 0 to 28. Id 7 starts at -1, and the other ids start
            // at 0 or null. A region holding only id 4 = 1.5 yields a Phone with q = 1.5 and X =
            // -1.
            default: {
                long time6 = 0L;
                int end = k0_2.V1(buf);
                String text3 = null;
                int number2 = 0;
                String text5 = null;
                int number7 = -1;
                double value4 = 0.0d;
                while (buf.dataPosition() < end) {
                    int header = buf.readInt();
                    switch ((char) header) {
                        case 2:
                            number2 = k0_2.y1(buf, header);
                            break;
                        case 3:
                            text3 = k0_2.X(buf, header);
                            break;
                        case 4:
                            k0_2.M2(buf, header, 8);
                            value4 = buf.readDouble();
                            break;
                        case 5:
                            text5 = k0_2.X(buf, header);
                            break;
                        case 6:
                            time6 = k0_2.z1(buf, header);
                            break;
                        case 7:
                            number7 = k0_2.y1(buf, header);
                            break;
                        default:
                            k0_2.M1(buf, header);
                            break;
                    }
                }
                k0_2.m0(buf, end);
                // The six values are copied into a Phone made with its no-argument constructor, in
                // id order 2 to 7.
                Phone phone = new Phone();
                phone.c = number2;
                phone.d = text3;
                phone.q = value4;
                phone.x = text5;
                phone.y = time6;
                phone.X = number7;
                return phone;
            }
        }
    }

    /**
     * Allocates an array of the type createFromParcel returns for the same kind, with every slot
     * null. The two switches must list the same kinds and types, so a kind added to one needs the
     * matching entry in the other. A negative size throws NegativeArraySizeException from the
     * allocation, and size 0 gives an empty array of the right type.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new TopPresenterHolder[size];
            case 1:
                return new CurrentLocationRequest[size];
            case 2:
                return new MessageActions[size];
            case 3:
                return new CameraPosition[size];
            case 4:
                return new StrokeStyle[size];
            case 5:
                return new StyleSpan[size];
            case 6:
                return new VisibleRegion[size];
            case 7:
                return new Cap[size];
            case 8:
                return new CircleOptions[size];
            case 9:
                return new LatLngBounds[size];
            case 10:
                return new LatLng[size];
            case 11:
                return new MarkerOptions[size];
            case 12:
                return new PatternItem[size];
            case 13:
                return new PolygonOptions[size];
            case 14:
                return new PolylineOptions[size];
            case 15:
                return new BinderHolder[size];
            case 16:
                return new GoogleMapOptions[size];
            case 17:
                return new EventSummary[size];
            case 18:
                return new ExtraPayload[size];
            case 19:
                return new EventRecord[size];
            case 20:
                return new EventParcel[size];
            case 21:
                return new AppMetadata[size];
            case 22:
                return new ActivityResult[size];
            case 23:
                return new IntentBundle[size];
            case 24:
                return new ResultWrapper[size];
            case 25:
                return new ServiceRequest[size];
            case 26:
                return new CommonWalletObject[size];
            case 27:
                return new ClientInfo[size];
            case 28:
                return new WalletItem[size];
            // Any kind outside 0 to 28 yields a Phone array, matching the default branch of
            // createFromParcel.
            default:
                return new Phone[size];
        }
    }

}
