/*
 * Holds the arguments of one composable call or one card-token callback and replays them when
 * invoked with two arguments. For variants 0 to 4, the composer and changed flags are passed to
 * invoke(composer, changed), which forwards the stored values to dropdown menu content, an
 * animated container, a list layout, a styled layout or a popup. Variant 5 receives a Stripe token
 * and an exception. On success it starts a card registration task. Otherwise it shows an error and
 * restores the form.
 */
package unnamed

import ai.DefaultDispatcher

import an.CoroutineLauncher

import ch.RegistrationCallback

import com.stripe.android.core.exception.APIConnectionException
import com.stripe.android.model.Token
import com.stripe.android.ui.core.elements.menu.MenuKt

import app.dialog.DialogBuilder

import eh.ContentFunction
import eh.Unit as UnitResult

import app.compose.LayoutColors
import app.compose.LayoutState
import app.compose.LayoutStyle

import g.ListConfig

import h2.Popup
import h2.PopupProperties
import h2.PositionProvider

import i0.Composer
import i0.ComposerImpl
import i0.MutableState

import i1.ListLayout

import jc.StyledLayout

import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.function.set.s28.CreditCardRegistrationFragment

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

import creditcard.registration.RegisterCardTask
import creditcard.registration.RegistrationDependencies

import ph.Lambda0
import ph.Lambda2
import ph.Lambda3

import t.ContentAnimation
import t.TransitionState

import u0.Modifier

import widget.ListState

import app.fragment.CardRegistrationView

/**
 * The value slots and callback are typed only by the branch that reads them, and each secondary
 * constructor fixes how its arguments map onto them.
 */
class MenuContentLambda private constructor(
    private val variant: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val flags: Int,
    private val tertiary: Any?,
    private val callback: Any?,
    private val extraFlags: Int
) : Lambda<Any?>(2), Lambda2 {

    constructor(
        primary: Any?,
        secondary: Any?,
        tertiary: Any?,
        callback: Lambda2?,
        flags: Int,
        extraFlags: Int,
        variant: Int
    ) : this(variant, primary, secondary, flags, tertiary, callback, extraFlags)

    @Suppress("UNCHECKED_CAST")
    fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.shouldSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The packed flags move bits of extraFlags into new positions and always set 0x30.
                // For extraFlags 0x10 this gives 0x80 or 0x30, which is 0xB0.
                MenuKt.DropdownMenuContent(
                    primary as TransitionState,
                    secondary as MutableState,
                    flags,
                    tertiary as Modifier,
                    callback as Function1<Any?, Any?>,
                    composer,
                    ((extraFlags shl 3) and 0x380) or 0x30 or (extraFlags and 0x1c00) or ((extraFlags shr 6) and 0xe000),
                    0
                )
                return
            }
            1 -> {
                // Variants 1 to 4 set bit 0 of the stored flags, so 6 becomes 7, and pass
                // extraFlags on unchanged.
                com.bumptech.glide.d_2.a(primary, tertiary as Modifier, secondary as ContentAnimation, callback as Lambda3, composer, flags or 1, extraFlags)
                return
            }
            2 -> {
                ListLayout.Content(primary as ListState, tertiary as Modifier, secondary as ListConfig, callback as Lambda2, composer, flags or 1, extraFlags)
                return
            }
            3 -> {
                StyledLayout.Content(primary as LayoutState, secondary as LayoutStyle, tertiary as LayoutColors, callback as Lambda2, composer, flags or 1, extraFlags)
                return
            }
            else -> {
                Popup.Content(primary as PositionProvider, secondary as Lambda0, tertiary as PopupProperties, callback as Lambda2, composer, flags or 1, extraFlags)
                return
            }
        }
    }

    /**
     * Here the modifier goes to tertiary and the second value to secondary, which matches the
     * casts in variants 1 and 2.
     */
    constructor(
        primary: Any?,
        modifier: Modifier?,
        secondary: Any?,
        content: ContentFunction?,
        flags: Int,
        extraFlags: Int,
        variant: Int
    ) : this(variant, primary, secondary, flags, modifier, content, extraFlags)

    /**
     * Always builds variant 5. The device, name, both flag values and the handler pass unchanged
     * to RegisterCardTask.
     */
    constructor(
        registration: RegistrationDependencies?,
        device: GpsDevice?,
        flags: Int,
        name: String?,
        extraFlags: Int,
        handler: RegistrationCallback?
    ) : this(5, registration, device, flags, name, handler, extraFlags)

    /**
     * Always builds variant 0, the dropdown menu content.
     */
    constructor(
        state: TransitionState?,
        expanded: MutableState?,
        flags: Int,
        modifier: Modifier?,
        content: Function1<*, *>?,
        extraFlags: Int
    ) : this(0, state, expanded, flags, modifier, content, extraFlags)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val result = UnitResult.INSTANCE
        when (variant) {
            0 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return result
            }
            1 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return result
            }
            2 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return result
            }
            3 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return result
            }
            4 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return result
            }
            else -> {
                // Stripe token callback: register the card on success, otherwise report the failure
                val token = p1 as Token?
                val error = p2 as Exception?
                if (token != null && error == null) {
                    // The task is launched in the registration scope on the default dispatcher, so
                    // this callback returns before registration finishes.
                    val registration = primary as RegistrationDependencies
                    CoroutineLauncher.launch(
                        registration.scope,
                        DefaultDispatcher.dispatcher,
                        null,
                        RegisterCardTask(
                            registration,
                            token,
                            secondary as GpsDevice?,
                            flags,
                            tertiary as String?,
                            extraFlags,
                            callback as RegistrationCallback?,
                            null
                        ),
                        2
                    )
                } else {
                    // A null token with a null error also lands here and gets the general dialog.
                    // The view is cast both to CardRegistrationView and to
                    // CreditCardRegistrationFragment, so it must be both.
                    if (error is APIConnectionException) {
                        ((primary as RegistrationDependencies).view as CardRegistrationView).showConnectionError()
                    } else {
                        val context = ((primary as RegistrationDependencies).view as CreditCardRegistrationFragment).requireContext()
                        val dialog = DialogBuilder(context, "SET_D20")
                        dialog.setMessage(R.string.SET_D20_MESSAGE)
                        dialog.setPositiveButton(R.string.SET_D20_BUTTON1, null)
                        dialog.show()
                    }
                    // Every failure path dismisses the loading indicator and re-enables submit, so
                    // the form is usable again.
                    val registration = primary as RegistrationDependencies
                    (registration.view as CardRegistrationView).dismissLoading()
                    (registration.view as CreditCardRegistrationFragment).setSubmitEnabled(true)
                }
                return result
            }
        }
    }
}
