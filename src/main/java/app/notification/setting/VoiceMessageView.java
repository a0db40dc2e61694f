package app.notification.setting;

import app.fragment.BaseView;

// 音声通知周知項目設定画面View Interface
public interface VoiceMessageView extends BaseView {}
