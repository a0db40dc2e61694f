/*
 * Shows a non-cancellable dialog with a static map of a spot's range and two buttons; the positive
 * button is handled by FragmentDialogClickListener with code 8. onCreateDialog creates the
 * embedded MapView and requests the map, and onMapReady later frames and outlines the range. The
 * lifecycle callbacks that follow forward to the MapView, so onCreateDialog must have run before
 * any of them.
 */
package app.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.k0_2;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.prolificinteractive.materialcalendarview.l_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment;

import app.dialog.alert.AlertDialogParams;
import app.dialog.builder.DialogBuilder;
import app.fragment.BaseFragment;
import app.fragment.FragmentDialogClickListener;
import app.functions.Function0;
import app.location.ChangeReason;
import app.maps.MapCallback;
import app.maps.MapViewController;
import app.maps.controller.GoogleMapController;
import app.maps.controller.MapEventListener;
import app.maps.lifecycle.MapStartAction;
import app.maps.model.LatLngBoundsBuilder;
import app.maps.model.RangePolygonOptions;
import app.util.ColorResolver;

/**
 * 範囲学習の実行を指定するダイアログ。
 * topFragment: TOP画面のFragment
 * spotId: 対象のspotId
 * title: スポットのタイトル
 * rangeSource: 表示する範囲
 */
public final class RangeLearnDialogFragment extends DialogFragment implements MapCallback {
    public static final int DEFAULT_INT;
    public MapView mapView;
    public Function0 callback;
    // callback用キャッシュ
    public final LinkedHashMap cache;
    public final BaseFragment topFragment;
    public final long spotId;
    public final String title;
    public final ChangeReason rangeSource;

    static {
        DEFAULT_INT = 0;
    }

    public RangeLearnDialogFragment(FenvaLioFragment topFragment, long spotId, String title,
            ChangeReason rangeSource) {
        super();
        cache = new LinkedHashMap<>();
        this.topFragment = topFragment;
        this.spotId = spotId;
        this.title = title;
        this.rangeSource = rangeSource;
    }

    @Override
    public final void onMapReady(GoogleMapController map) {
        // Every point of the range is used twice: once to size the camera bounds and once as the
        // polygon's outline.
        ArrayList rangeList = rangeSource.getPoints();
        // 各種UIの表示設定
        map.getUiSettings().disableGestures();
        map.setMapEventListener(new MapEventListener(4));
        // 範囲全体が収まるようにカメラを移動する
        LatLngBoundsBuilder bounds = new LatLngBoundsBuilder();
        for (LatLng point : (ArrayList<LatLng>) rangeList) {
            bounds.include(point);
        }
        // The bounds cover every range point, and the padding is the map_range_padding dimension
        // converted to pixels.
        map.moveCamera(k0_2.h1(bounds.build(),
                requireContext().getResources().getDimensionPixelSize(R.dimen.map_range_padding)));
        RangePolygonOptions options = new RangePolygonOptions();
        Resources resources = getResources();
        options.strokeColor = ColorResolver.getColor(resources, R.color.range_stroke);
        // A fill color of 0 is fully transparent, so only the outline in range_stroke is drawn.
        options.fillColor = 0;
        options.addAll(rangeList);
        map.addPolygon(options);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Blocks cancelling by the back key and by touching outside. The key listener set below
        // still dismisses the dialog when the back key is released, because the dialog passes key
        // events to that listener first.
        setCancelable(false);
        DialogBuilder builder = new DialogBuilder(requireContext(), R.style.MiteneGPS_Dialog);
        View view = LayoutInflater.from(requireContext())
                .inflate(R.layout.widget_action_range_learn_dialog_content, null);
        MapView newMapView = (MapView) view.findViewById(R.id.map_view);
        mapView = newMapView;
        // MapViewの初期化を実施
        newMapView.onCreate(savedInstanceState);
        MapView mapView = this.mapView;
        if (mapView == null) {
            l_2.C1("mapView");
            throw null;
        }
        // 地図の表示設定を適用するためにMapCallbackを登録
        mapView.getMapAsync(this);
        TextView titleView = (TextView) view.findViewById(R.id.label_title);
        // If the layout has no title label, the title is skipped; otherwise the label shows
        // CMN_D08_1 formatted with the spot title.
        if (titleView != null) {
            titleView.setText(getString(R.string.CMN_D08_1, title));
        }
        AlertDialogParams params = builder.params;
        params.view = view;
        builder.setPositiveButton(R.string.CMN_D08_5, new FragmentDialogClickListener(8, this));
        builder.setNegativeButton(R.string.CMN_D08_6, null);
        // Type 0 dismisses the dialog when the back key is released and consumes every key event.
        params.onKeyListener = new DialogKeyDismissListener(0);
        // backgroundTouch時の無効化
        params.cancelable = false;
        return builder.create();
    }

    @Override
    public final void onDestroy() {
        MapView mapView = this.mapView;
        // Only onCreateDialog sets mapView; if it is still null here, the method ends in an
        // exception instead of forwarding. The same check guards each lifecycle callback below.
        if (mapView == null) {
            l_2.C1("mapView");
            throw null;
        }
        // 地図を破棄
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // callback用キャッシュをクリア
        cache.clear();
    }

    /**
     * Fragment#onLowMemoryをオーバーライドしてMapViewのライフサイクルをダイアログに連動させる
     */
    @Override
    public final void onLowMemory() {
        MapView mapView = this.mapView;
        if (mapView == null) {
            l_2.C1("mapView");
            throw null;
        }
        mapView.onLowMemory();
        super.onLowMemory();
    }

    @Override
    public final void onPause() {
        MapView mapView = this.mapView;
        if (mapView == null) {
            l_2.C1("mapView");
            throw null;
        }
        // The map is paused before the fragment itself pauses.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        MapView mapView = this.mapView;
        if (mapView == null) {
            l_2.C1("mapView");
            throw null;
        }
        // The map is resumed before super.onResume.
        mapView.onResume();
        super.onResume();
    }

    /**
     * Fragment#onSaveInstanceStateをオーバーライドしてこのダイアログが持つ
     * MapViewの状態を保存する
     *
     * @param outState 地図の状態を保存する際に利用するBundle
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        MapView mapView = this.mapView;
        if (mapView == null) {
            l_2.C1("mapView");
            throw null;
        }
        // The map writes its state into the same Bundle that onCreateDialog later passes to
        // MapView.onCreate, so the map can be restored after recreation.
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        MapView mapView = this.mapView;
        if (mapView == null) {
            l_2.C1("mapView");
            throw null;
        }
        MapViewController controller = mapView.c;
        // Start is forwarded by handing a MapStartAction for the view's controller to
        // runLifecycleAction, instead of calling onStart as the other callbacks do.
        controller.runLifecycleAction(null, new MapStartAction(controller, 0));
        super.onStart();
    }

    @Override
    public final void onStop() {
        MapView mapView = this.mapView;
        if (mapView == null) {
            l_2.C1("mapView");
            throw null;
        }
        mapView.onStop();
        super.onStop();
    }
}
