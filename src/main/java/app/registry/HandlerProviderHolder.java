/*
 * Holds one shared HandlerProvider, created when this class is first initialized.
 */
package app.registry;

import app.common.HandlerProvider;

public abstract class HandlerProviderHolder
{
	public static final HandlerProvider provider = new HandlerProvider();
}
