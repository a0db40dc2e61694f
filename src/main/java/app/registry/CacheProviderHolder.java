/*
 * Holds one shared CacheProvider, created when this class is first initialized.
 */
package app.registry;

import app.common.CacheProvider;

public abstract class CacheProviderHolder
{
	public static final CacheProvider provider = new CacheProvider();
}
