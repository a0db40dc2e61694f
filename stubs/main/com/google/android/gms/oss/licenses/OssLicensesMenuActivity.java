package com.google.android.gms.oss.licenses;

import android.app.Activity;

/**
 * Stands in for play-services-oss-licenses' licence list activity (Google's Maven repository alone
 * serves it, not Maven Central): an empty screen the account settings' licence button can start.
 */
public class OssLicensesMenuActivity extends Activity {
}
