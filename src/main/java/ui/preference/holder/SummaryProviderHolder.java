/*
 * Exposes DefaultProvider.INSTANCE as an implicitly public static final interface constant.
 */
package ui.preference.holder;

public interface SummaryProviderHolder {
    DefaultProvider summaryProvider = DefaultProvider.INSTANCE;
}
