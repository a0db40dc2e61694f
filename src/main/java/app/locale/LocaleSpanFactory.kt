/*
 * Converts an app locale list into a platform LocaleList, either wrapped in a LocaleSpan or
 * applied to a text paint.
 */
package app.locale

object LocaleSpanFactory {
    fun createLocaleSpan(localeList: AppLocaleList): Any {
        // The platform LocaleList constructor throws when a locale is null or repeated.
        val androidLocaleList = android.os.LocaleList(*localeList.map { it.wrapper.locale }.toTypedArray())
        return android.text.style.LocaleSpan(androidLocaleList)
    }
    
    fun setTextLocales(textPaint: AppTextPaint, localeList: AppLocaleList) {
        val androidLocaleList = android.os.LocaleList(*localeList.map { it.wrapper.locale }.toTypedArray())
        textPaint.setTextLocales(androidLocaleList)
    }
}
