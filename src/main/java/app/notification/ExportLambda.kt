/*
 * Acts as the (File) -> Unit callback for a NotificationHistoryFragment. For the file's absolute
 * path it calls l_2.f1, then unitFunction, then l_2.e1, with op choosing the
 * NotificationHistoryAction codes and the UnitFunction constant passed.
 */
package app.notification

import com.prolificinteractive.materialcalendarview.l_2
import java.io.File
import jp.co.oblato.miteneGPS.function.top.s11.NotificationHistoryFragment
import notificationhistory.NotificationHistoryAction

class ExportLambda(
    private val fragment: NotificationHistoryFragment,
    private val flag: Boolean,
    private val unitFunction: () -> Unit,
    private val op: Int
) : (File) -> Unit {

    override operator fun invoke(file: File) {
        when (op) {
            0 -> {
                // requireContext throws if the fragment is not attached, so this callback must run
                // while it is.
                l_2.f1(
                    fragment.requireContext(), file.absolutePath, flag,
                    NotificationHistoryAction(fragment, 3), UnitFunction.FIRST
                )
                unitFunction()
                l_2.e1(NotificationHistoryAction(fragment, 4))
            }
            1 -> {
                l_2.f1(
                    fragment.requireContext(),
                    file.absolutePath,
                    flag,
                    NotificationHistoryAction(fragment, 5),
                    UnitFunction.SECOND
                )
                unitFunction()
                l_2.e1(NotificationHistoryAction(fragment, 6))
            }
            else -> {
                l_2.f1(
                    fragment.requireContext(), file.absolutePath, flag,
                    NotificationHistoryAction(fragment, 7), UnitFunction.THIRD
                )
                unitFunction()
                l_2.e1(NotificationHistoryAction(fragment, 7))
            }
        }
    }
}
