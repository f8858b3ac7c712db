/*
 * Draws BowArrowEntity through the stock arrow renderer, which does all model and transform work.
 */
package ralbelia.lotw.client.renderer;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import ralbelia.lotw.entity.BowArrowEntity;

public class BowArrowRenderer extends ArrowRenderer<BowArrowEntity> {
	private static final ResourceLocation texture = new ResourceLocation("minecraft:textures/entity/projectiles/arrow.png");

	public BowArrowRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	/**
	 * Always returns the same vanilla arrow texture, whatever the entity's state.
	 */
	@Override
	public ResourceLocation m_5478_(BowArrowEntity entity) {
		return texture;
	}
}
