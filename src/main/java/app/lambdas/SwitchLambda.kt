/*
 * Packs many small one-argument function bodies into one class: the constructor fixes a numeric
 * kind and a captured target, and each call to invoke(Any?) branches on kind, casts the argument
 * and target to the types that branch expects, then returns a value or falls through to return
 * Unit. describeElement, buildDescriptor and the two typed invoke overloads hold bodies that
 * several kinds reach through this dispatch, and each repeats its own branch on kind. A kind
 * paired with a target or argument of the wrong runtime type fails with a ClassCastException at
 * the cast.
 */
package app.lambdas

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import androidx.compose.ui.platform.y1_2

import app.device.sync.ProfileActions
import app.dialog.MenuAction
import app.family.model.MemberInfo
import app.fragment.BaseFragment
import app.viewmodel.ViewModelLambda
import filter.KeyFilter
import filter.KeySets
import jp.co.oblato.miteneGPS.function.set.s03.GpsDeviceProfileSettingFragment
import jp.co.oblato.miteneGPS.function.set.s10.WatcherListFragment
import palette.PaletteHolder

import java.util.Locale

import kotlin.jvm.internal.Lambda

import oi.k1_2
import oi.m1_2

// Several function bodies share this one class; [kind] selects the body that runs.
class SwitchLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    // Renders the element at [index] as text.
    fun describeElement(index: Int): String {
        // invoke sends only kinds 13, 26 and 28 here, so the last branch serves 28.
        when (kind) {
            13 -> {
                // Hexadecimal with no padding or prefix, so an element of 255 yields "ff"; an
                // index past the end of the list throws.
                return (target as PaletteHolder).palette.value[index].toString(16)
            }
            26 -> {
                val descriptors = target as mi.h_2
                // Joins the entry of f at index and b() of g's entry at the same index with ": ",
                // so both arrays need more than index entries.
                return "${descriptors.f[index]}: ${descriptors.g[index].b()}"
            }
            else -> {
                val descriptor = target as oi.y0_2
                // Same "x: y" shape as the branch above, but the second part comes from i(index)
                // rather than from an array.
                return "${descriptor.e[index]}: ${descriptor.i(index).b()}"
            }
        }
    }

    // Fills the descriptor builder with elements and annotations.
    fun buildDescriptor(builder: mi.a_2) {
        // invoke names kinds 25 and 27, and every kind it does not list reaches this method
        // through its last branch, so the else branch here runs for all of those.
        when (kind) {
            25 -> {
                // Elements are added in order, "type" first and then "value", whose descriptor
                // name embeds b() of spec.a inside the Polymorphic<...> text.
                mi.a_2.a(builder, "type", k1_2.b)
                val spec = target as li.e_2
                mi.a_2.a(
                    builder,
                    "value",
                    q6.b_2.p(
                        "kotlinx.serialization.Polymorphic<${(spec.a as kotlin.jvm.internal.e_2).b()}>",
                        mi.l_2.a,
                        emptyArray(),
                        mi.k_2.c,
                    ),
                )
                // builder.a is set from spec.b only after both elements are added.
                builder.a = spec.b
            }
            27 -> {
                // Kind 27 adds no elements and only copies b from the target onto builder.a.
                builder.a = (target as oi.v0_2).b
            }
            else -> {
                val triple = target as m1_2
                // Three elements in fixed order, each taking the descriptor of the matching part
                // of the target.
                mi.a_2.a(builder, "first", triple.a.descriptor)
                mi.a_2.a(builder, "second", triple.b.descriptor)
                mi.a_2.a(builder, "third", triple.c.descriptor)
            }
        }
    }

    /**
     * Reached from invoke(Any?) for kinds 3, 7, 9 and 11; each branch passes the target to c.c_2
     * with its own leading number and returns the result.
     */
    fun invoke(effectScope: i0.t0_2): i0.s0_2 {
        when (kind) {
            3 -> {
                return c.c_2(7, target as androidx.compose.ui.platform.e1_2)
            }
            7 -> {
                val dialog: Dialog = target as h2.v_2
                // The dialog is shown before the returned object is built, so each invocation of
                // kind 7 shows it.
                dialog.show()
                return c.c_2(8, dialog)
            }
            9 -> {
                return c.c_2(10, target as e4.a_2)
            }
            else -> {
                // The else branch serves kind 11; u is set to true before C() runs on the same
                // object, so C() sees the new value.
                val controller: c4.s_2 = target as c4.f0_2
                controller.u = true
                controller.C()
                return c.c_2(11, controller)
            }
        }
    }

    /**
     * The throwable is never read: kind 22 resumes with Unit and kind 23 calls b() whatever is
     * passed. invoke(Any?) routes 22, 23 and 24 here, so 24 takes the else branch.
     */
    fun invoke(throwable: Throwable?) {
        when (kind) {
            22 -> (target as ai.h_2).resumeWith(Unit)
            23 -> (target as ii.i_2).b()
            else -> (target as p8.a_2).a.a.p(null)
        }
    }

    /**
     * Branches that do not return their own value fall out of the when to the final return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            27 -> {
                buildDescriptor(p1 as mi.a_2)
            }
            25 -> {
                buildDescriptor(p1 as mi.a_2)
            }
            28 -> {
                // Casting to Number and calling toInt() accepts any boxed numeric argument, so a
                // Long 3 becomes index 3.
                val index = (p1 as Number).toInt()
                return describeElement(index)
            }
            26 -> {
                val index = (p1 as Number).toInt()
                return describeElement(index)
            }
            13 -> {
                val index = (p1 as Number).toInt()
                return describeElement(index)
            }
            6 -> {
                val request = p1 as z1.j0_2
                // A copy of the request with its first constructor argument replaced by null is
                // passed on, and the value of the result is returned.
                return (target as z1.r_2).a(
                    z1.j0_2(null, request.b, request.c, request.d, request.e),
                ).value
            }
            24, 23, 22 -> {
                invoke(p1 as Throwable?)
            }
            15 -> {
                val action = p1 as MenuAction
                val fragment = target as GpsDeviceProfileSettingFragment
                BaseFragment.runAction(fragment, ProfileActions(1, action, fragment))
            }
            19 -> {
                val projection = p1 as wh.l_2
                // A null a yields "*". Otherwise the text of b gets an "in " or "out " prefix, or
                // none for INVARIANT, so OUT with b rendered as "String" gives "out String".
                return projection.a?.let {
                    // When b is an a0_2, its a(true) rendering is used; otherwise its toString()
                    // is used.
                    val text = (projection.b as? kotlin.jvm.internal.a0_2)?.a(true) ?: projection.b.toString()
                    when (it) {
                        wh.m_2.INVARIANT -> text
                        wh.m_2.IN -> "in $text"
                        wh.m_2.OUT -> "out $text"
                    }
                } ?: "*"
            }
            16 -> {
                val member = p1 as MemberInfo
                val fragment = target as WatcherListFragment
                BaseFragment.runAction(fragment, ViewModelLambda(0, member, fragment))
            }
            21 -> {
                val other = p1 as vh.g_2
                return yh.p_2.A1(target as CharSequence, other)
            }
            20 -> {
                val index = (p1 as Number).toInt()
                return (target as yh.f_2).f(index)
            }
            17 -> {
                // The identity check keeps a collection that contains itself from recursing into
                // its own toString and prints a fixed label instead.
                return if (p1 === target) "(this Collection)" else p1.toString()
            }
            14 -> {
                val state = p1 as o5.z_2
                return o5.p_2.p(target as Bundle, state, false)
            }
            18 -> {
                val entry = p1 as Map.Entry<*, *>
                val map = target as Map<*, *>
                // Same self-reference guard as kind 17, applied separately to key and value, so an
                // entry whose value is the map prints as "k=(this Map)".
                val key = if (entry.key === map) "(this Map)" else entry.key.toString()
                val value = if (entry.value === map) "(this Map)" else entry.value.toString()
                return "$key=$value"
            }
            12 -> {
                val entry = p1 as Map.Entry<String, Any?>
                val key = entry.key
                val filter = target as KeyFilter
                // Lowercasing with Locale.ROOT makes the set lookup case-insensitive and
                // independent of the device locale, while the predicate still gets the original
                // key. For example, "Name" passes only if "name" is absent from the set and the
                // predicate returns true.
                val lowerCase = key.lowercase(Locale.ROOT)
                // Because of &&, the predicate is never called for keys found in the set.
                return !KeySets.names.contains(lowerCase) && (filter.predicate.invoke(key) as Boolean)
            }
            8 -> {
                val scope = p1 as z0.u_2
                val transform = target as m2.g_2
                // Each transform field uses NaN to mean unset, and only non-NaN values are
                // written, so unset fields leave the scope's current values in place.
                if (!transform.f.isNaN() || !transform.g.isNaN()) {
                    // When only one of f and g is set, the other defaults to 0.5f, so f = NaN and
                    // g = 0.2 give the pair (0.5, 0.2).
                    val origin = com.bumptech.glide.c_2.o(
                        if (transform.f.isNaN()) 0.5f else transform.f,
                        if (transform.g.isNaN()) 0.5f else transform.g,
                    )
                    (scope as z0.d0_2).O1 = origin
                }
                if (!transform.h.isNaN()) {
                    val scaleX = transform.h
                    (scope as z0.d0_2).v1 = scaleX
                }
                if (!transform.i.isNaN()) {
                    val scaleY = transform.i
                    (scope as z0.d0_2).L1 = scaleY
                }
                if (!transform.j.isNaN()) {
                    val translationX = transform.j
                    (scope as z0.d0_2).M1 = translationX
                }
                if (!transform.k.isNaN()) {
                    val rotationX = transform.k
                    (scope as z0.d0_2).x = rotationX
                }
                if (!transform.l.isNaN()) {
                    val rotationY = transform.l
                    (scope as z0.d0_2).y = rotationY
                }
                if (!transform.m.isNaN()) {
                    val rotationZ = transform.m
                    (scope as z0.d0_2).X = rotationZ
                }
                if (!transform.n.isNaN() || !transform.o.isNaN()) {
                    // Same pairing as the origin, but with 1f as the default for whichever of n
                    // and o is NaN.
                    val cameraDistance = if (transform.n.isNaN()) 1f else transform.n
                    val layer = scope as z0.d0_2
                    layer.c = cameraDistance
                    layer.d = if (transform.o.isNaN()) 1f else transform.o
                }
                if (!transform.p.isNaN()) {
                    val alpha = transform.p
                    (scope as z0.d0_2).q = alpha
                }
            }
            10 -> {
                val bundle = p1 as Bundle
                val controller = com.bumptech.glide.c_2.q(target as Context)
                // w(bundle) is applied to the newly created object before it is returned.
                controller.w(bundle)
                return controller
            }
            5 -> {
                val semanticsScope = p1 as s1.w_2
                s1.u_2.d(semanticsScope, (target as s1.h_2).a)
            }
            3 -> {
                val effectScope = p1 as i0.t0_2
                return invoke(effectScope)
            }
            7 -> {
                val effectScope = p1 as i0.t0_2
                return invoke(effectScope)
            }
            2 -> {
                val scope = p1 as y1_2
                val delegate = target as androidx.compose.ui.platform.e0_2
                // Observation is set up only when scope is found in its own d collection;
                // otherwise this kind does nothing.
                if (scope.d.contains(scope)) {
                    val snapshotObserver = delegate.a.snapshotObserver
                    snapshotObserver.a(scope, delegate.v, androidx.compose.ui.platform.d0_2(0, scope, delegate))
                }
            }
            9 -> {
                val effectScope = p1 as i0.t0_2
                return invoke(effectScope)
            }
            11 -> {
                val effectScope = p1 as i0.t0_2
                return invoke(effectScope)
            }
            4 -> {
                val actor = target as ci.m_2
                // Sends Unit through l(); the argument p1 is never read for this kind.
                actor.l(Unit)
            }
            else -> {
                // Any kind not listed above ends here, so its target must be the m1_2 triple that
                // buildDescriptor's last branch casts to.
                buildDescriptor(p1 as mi.a_2)
            }
        }
        return Unit
    }
}
