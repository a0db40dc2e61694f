/*
 * Holds one shared DefaultProvider, created when this class is first initialized.
 */
package app.registry;

import app.common.DefaultProvider;

public abstract class DefaultProviderHolder
{
	public static final DefaultProvider provider = new DefaultProvider();
}
