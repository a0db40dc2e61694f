/*
 * Holds the constant that the report place screen's map uses as the label of its default place.
 */
package base

/** The report place screen's (TOP-S08) map defaults: no title of its own for the default place. */
object MapDefaults {
    const val defaultLabel = ""
}
