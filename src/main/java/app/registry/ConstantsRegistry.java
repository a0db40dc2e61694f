/*
 * On class initialization, passes HandleInitializer instances built with 4, 1 and 2 to ka.a_2.f
 * and keeps the results. The static block then runs after these fields, in source order.
 */
package app.registry;

import app.common.ModeProvider;

import app.initializers.HandleInitializer;

import yc.r_2;

public abstract class ConstantsRegistry
{
	public static final r_2 primaryHandle = ka.a_2.f(new HandleInitializer(4));
	public static final r_2 secondaryHandle = ka.a_2.f(new HandleInitializer(1));
	public static final r_2 tertiaryHandle = ka.a_2.f(new HandleInitializer(2));

	static
	{
		// Touches ModeProvider so that its static initialization runs first.
		int mode = ModeProvider.mode;
		ka.a_2.f(new HandleInitializer(3));
	}
}
