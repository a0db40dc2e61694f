/*
 * Called with the current selection count, it toggles the trash item on the delete screen's
 * toolbar. When the toolbar or that item is absent, the call is skipped.
 */
package app.cylelix

import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.set.s19.LorbeVanDeleteFragment

class ToolbarTrashUpdater(private val fragment: LorbeVanDeleteFragment) : (Int) -> Unit {

    // 選択件数が1件以上のときだけ削除ボタンを有効にする
    override fun invoke(count: Int) {
        val toolbar = fragment.toolbar
        if (toolbar != null) {
            val item = toolbar.menu.findItem(R.id.item_trash)
            if (item != null) {
                item.isEnabled = count > 0
            }
        }
    }
}
