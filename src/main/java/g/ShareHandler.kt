package g

import android.os.Handler
import android.os.Looper
import app.device2.ShareData

/**
 * Handler of the shared state's messages, on the given looper.
 */
class ShareHandler(val shareData: ShareData, looper: Looper) : Handler(looper)
