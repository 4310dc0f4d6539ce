/*
 * Fabric mod entry point whose initialization hook does nothing.
 */
package com.evvotec.colorette;

import net.fabricmc.api.ModInitializer;

public class Colorette implements ModInitializer {

	@Override
	public void onInitialize() {
	}
}
