/*
 * Holds one shared ClockProvider, created when this class is first initialized.
 */
package app.registry;

import app.common.ClockProvider;

public abstract class ClockProviderHolder
{
	public static final ClockProvider provider = new ClockProvider();
}
