/*
 * Turns dropped lantern items near a point into lantern markers for the player, up to the player's
 * lantern cap. When the entity has a non-empty id and active spell 4, nearby entities are walked
 * in sorted order. For each lantern item, the code raises spell4_weapon_lantern_count, summons a
 * tagged invisible armor stand wearing lotw:lantern, shows smoke, plays a sound and takes one item
 * off that stack. The walk stops once the count reaches spell4_weapon_lantern_count_max.
 */
package ralbelia.lotw.procedures;

import java.util.Comparator;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import ralbelia.lotw.network.LotwModVariables;

public class Spell4GUIbuttonLanternActivateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id.equals(""))
				&& (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell == 4) {
			// The search box starts as the single point (x, y, z) and is grown by 10.0. The hits
			// are sorted ascending by their distance measure to that point, so the closest
			// lanterns are used first.
			for (Entity entityiterator : world.m_6443_(Entity.class, new AABB(new Vec3(x, y, z), new Vec3(x, y, z)).m_82400_(10.0), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(new Vec3(x, y, z)))).toList()) {
				// The cap is checked for every entity, lantern or not, so the loop ends at the
				// first entity seen once the cap is met. With max 3 and count 1, at most two
				// lantern items are used, and the next entity ends the walk.
				if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables()))
						.spell4_weapon_lantern_count_max > (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new LotwModVariables.PlayerVariables())).spell4_weapon_lantern_count) {
					// Entities that are not an ItemEntity are tested with ItemStack.f_41583_ in
					// place of their own stack. Only items whose registry key reads
					// minecraft:lantern go on.
					if ((ForgeRegistries.ITEMS.getKey((entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.m_32055_() : ItemStack.f_41583_).m_41720_())
							.toString()).equals("minecraft:lantern")) {
						{
							// The count rises by one per item entity, not per item, because the
							// step after the commands takes just one item off the stack. A stack
							// of four lanterns adds 1 to the count and is left holding 3.
							double _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables()))
									.spell4_weapon_lantern_count + 1;
							entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.spell4_weapon_lantern_count = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							Entity _ent = entityiterator;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
								// Commands run only on the server side, from a source built on the
								// item entity with permission level 4, so ~ ~ ~ means the item's
								// position. Every <ID> in the summon text is replaced with the
								// player's id, which ties the stand's tags and name to that
								// player.
								_ent.m_20194_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _servLvl ? _servLvl : null, 4,
												_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										("summon armor_stand ~ ~ ~ {Tags:[\"LOTW\",\"<ID>\",\"<ID>-ally\",\"<ID>-spell4\",\"<ID>-spell4_lantern\",\"LOTW-spell4_lantern\"],Invisible:1b,Marker:1b,NoGravity:1b,"
												+ "ShowArms:1b,CustomName:'{\"text\":\"<ID>-spell4\"}',ArmorItems:[{},{},{},{id:\"lotw:lantern\",Count:1b}]}")
										.replace("<ID>",
												(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new LotwModVariables.PlayerVariables())).id));
							}
						}
						{
							Entity _ent = entityiterator;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
								_ent.m_20194_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _servLvl ? _servLvl : null, 4,
												_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										"particle minecraft:campfire_signal_smoke ~ ~ ~ 0.5 0.5 0.5 0.005 5 force");
							}
						}
						{
							Entity _ent = entityiterator;
							// The sound reaches all players within 100 blocks of the item.
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
								_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
												_ent.m_9236_() instanceof ServerLevel _servLvl ? _servLvl : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										"playsound minecraft:entity.evoker.prepare_summon ambient @a[distance=..100] ~ ~ ~ 1 0.75 0.025");
							}
						}
						(entityiterator instanceof ItemEntity _itemEntity ? _itemEntity.m_32055_() : ItemStack.f_41583_)
								.m_41764_(((entityiterator instanceof ItemEntity _itemEntity1 ? _itemEntity1.m_32055_() : ItemStack.f_41583_).m_41613_()) - 1);
					}
				} else {
					// The cap is already met, so farther entities in the sorted list are not
					// checked.
					break;
				}
			}
		}
	}
}
