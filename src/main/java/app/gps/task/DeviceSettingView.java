package app.gps.task;

import app.fragment.BaseView;

/**
 * 端末設定のView
 */
public interface DeviceSettingView extends BaseView {
}
