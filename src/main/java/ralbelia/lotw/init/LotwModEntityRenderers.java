/*
 * Registers, on the client side of the mod event bus, the renderer for the
 * LotwModEntities.BOW_ARROW entity type, passing BowArrowRenderer's constructor reference as the
 * factory the event uses to build it.
 */
package ralbelia.lotw.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ralbelia.lotw.client.renderer.BowArrowRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class LotwModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// This registration is made on the client only.
		event.registerEntityRenderer(LotwModEntities.BOW_ARROW.get(), BowArrowRenderer::new);
	}
}
