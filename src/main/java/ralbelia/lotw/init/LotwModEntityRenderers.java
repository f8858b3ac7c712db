package ralbelia.lotw.init;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ralbelia.lotw.client.renderer.BowArrowRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class LotwModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The raw EntityType cast lets the BowArrowRenderer factory bind to whatever generic type
		// BOW_ARROW.get() returns. This registration is made on the client only.
		event.registerEntityRenderer((EntityType) LotwModEntities.BOW_ARROW.get(), BowArrowRenderer::new);
	}
}
