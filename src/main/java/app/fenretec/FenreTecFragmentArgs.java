/*
 * Value object for the location-accuracy screen's arguments: a device id and a weak Wi-Fi
 * exclusion setting. fromBundle rebuilds it from a Bundle, and equals, hashCode and toString cover
 * both fields.
 */
package app.fenretec;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public final class FenreTecFragmentArgs
{
	public final long deviceId;
	public final GpsDevice.WeakWifiExclusion weakWifiExclusion;

	public FenreTecFragmentArgs(long deviceId, GpsDevice.WeakWifiExclusion weakWifiExclusion)
	{
		this.deviceId = deviceId;
		this.weakWifiExclusion = weakWifiExclusion;
	}

	@Override
	public final boolean equals(Object obj)
	{
		if(this == obj)
		{
			return true;
		}
		if(!(obj instanceof FenreTecFragmentArgs))
		{
			return false;
		}
		FenreTecFragmentArgs fenreTecFragmentArgs = (FenreTecFragmentArgs) obj;
		// The exclusion is compared with ==, so two args are equal only when they hold the same
		// exclusion instance.
		return this.deviceId == fenreTecFragmentArgs.deviceId && this.weakWifiExclusion == fenreTecFragmentArgs.weakWifiExclusion;
	}

	@Override
	public final int hashCode()
	{
		// Calls hashCode on the exclusion, so a null exclusion throws here. For example, deviceId
		// 1 has Long.hashCode 1; times 31 gives 31, and the exclusion's hash is added to that.
		return this.weakWifiExclusion.hashCode() + (Long.hashCode(this.deviceId) * 31);
	}

	@Override
	public final String toString()
	{
		return "AdjustLocationAccuracyFragmentArgs(deviceId=" + this.deviceId + ", weakWifiExclusion=" + this.weakWifiExclusion + ")";
	}

	/** Reads the "deviceId" and "weakWifiExclusion" arguments, as Safe Args' fromBundle would. */
	public static FenreTecFragmentArgs fromBundle(final android.os.Bundle bundle)
	{
		bundle.setClassLoader(FenreTecFragmentArgs.class.getClassLoader());
		// Both keys must be present. A key that is present but holds null still passes and yields
		// a null exclusion.
		if(!bundle.containsKey("deviceId") || !bundle.containsKey("weakWifiExclusion"))
		{
			throw new IllegalArgumentException("Required arguments \"deviceId\" and \"weakWifiExclusion\" are missing");
		}
		return new FenreTecFragmentArgs(bundle.getLong("deviceId"), (GpsDevice.WeakWifiExclusion) bundle.getSerializable("weakWifiExclusion"));
	}
}
