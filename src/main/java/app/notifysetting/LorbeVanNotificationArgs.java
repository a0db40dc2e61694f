/*
 * Value object for the notification-setting screen's arguments: the isMail flag, a device id and
 * the current notification settings. Equality, hash and text form cover all three.
 */
package app.notifysetting;

import kotlin.jvm.internal.Intrinsics;

import app.hashing.HashCodes;

import jp.co.oblato.miteneGPS.api.param.DeviceNotification;

public final class LorbeVanNotificationArgs
{
	public final boolean isMail;
	public final long deviceId;
	public final DeviceNotification.Response notificationSetting;

	public LorbeVanNotificationArgs(boolean isMail, long deviceId, DeviceNotification.Response notificationSetting)
	{
		this.isMail = isMail;
		this.deviceId = deviceId;
		this.notificationSetting = notificationSetting;
	}

	@Override
	public final boolean equals(Object obj)
	{
		if(this == obj)
		{
			return true;
		}
		if(!(obj instanceof LorbeVanNotificationArgs))
		{
			return false;
		}
		LorbeVanNotificationArgs lorbeVanNotificationArgs = (LorbeVanNotificationArgs) obj;
		// The settings are compared with Intrinsics.areEqual, which handles null on either side
		// and otherwise calls equals.
		return this.isMail == lorbeVanNotificationArgs.isMail && this.deviceId == lorbeVanNotificationArgs.deviceId && Intrinsics.areEqual(this.notificationSetting, lorbeVanNotificationArgs.notificationSetting);
	}

	@Override
	public final int hashCode()
	{
		// The flag enters as 31 or 0 before HashCodes.combine mixes in deviceId. The settings'
		// hash is added last, so a null setting throws.
		return this.notificationSetting.hashCode() + HashCodes.combine(this.deviceId, (this.isMail ? 1 : 0) * 31, 31);
	}

	@Override
	public final String toString()
	{
		return "LorbeVanNotificationSettingFragmentArgs(isMail=" + this.isMail + ", deviceId=" + this.deviceId + ", notificationSetting=" + this.notificationSetting + ")";
	}
}
