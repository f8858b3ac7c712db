/*
 * Only for a player with a non-empty id and spell 4, walks the entities around (x, y, z), nearest
 * first. Each dropped minecraft:shield item becomes one shield marker until
 * spell4_weapon_shield_count reaches spell4_weapon_shield_count_max. For each shield item the code
 * raises the count, summons a tagged armor stand at the item, shows smoke, plays a sound and
 * removes one shield from the item's stack. The markers' tags are the ones
 * Spell4GUIbuttonShieldRemoveProcedure kills by.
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

/**
 * The shield counterpart of Spell4GUIbuttonLanternActivateProcedure: dropped shields near (x, y, z)
 * become shield weapons, up to the shield maximum. The marker holds the shield in its right hand.
 */
public class Spell4GUIbuttonShieldActivateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Both checks must pass. If either fails, no entity is scanned and nothing changes.
		if ((!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id.equals(""))
				&& (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).spell == 4) {
			// Collects every entity in a box built around (x, y, z) with 10.0 and sorts them
			// smallest key first, where the key is measured against the same point. toList fixes
			// the list before the loop, so entities summoned during the loop, such as the new
			// markers, are never visited.
			for (Entity entityiterator : world.m_6443_(Entity.class, new AABB(new Vec3(x, y, z), new Vec3(x, y, z)).m_82400_(10.0), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(new Vec3(x, y, z)))).toList()) {
				// The limit is checked before the item test, so once the count equals the max, the
				// else branch breaks at the next entity of any kind. For example, with max 3 and
				// count 1, at most two shields are converted in this call. If the count already
				// equals or exceeds the max, nothing is converted.
				if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables()))
						.spell4_weapon_shield_count_max > (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new LotwModVariables.PlayerVariables())).spell4_weapon_shield_count) {
					// Entities that are not items stand in as the empty stack, whose key is never
					// the shield key. Each item entity gives only one shield per call, even when
					// its stack holds more, so a stack of 2 leaves 1 behind.
					if ((ForgeRegistries.ITEMS.getKey((entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.m_32055_() : ItemStack.f_41583_).m_41720_())
							.toString()).equals("minecraft:shield")) {
						{
							// The count is stored before the commands run, so the limit check for
							// the next entity in the loop already sees it.
							double _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables()))
									.spell4_weapon_shield_count + 1;
							entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.spell4_weapon_shield_count = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							// The item entity is the command source, so ~ ~ ~ is where the item
							// lies. Every tag, and the custom name, has <ID> replaced with the
							// player's id. The tag <ID>-spell4_shield is what the remove
							// procedure's kill selector matches.
							Entity _ent = entityiterator;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
								_ent.m_20194_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _servLvl ? _servLvl : null, 4,
												_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										("summon armor_stand ~ ~ ~ {Tags:[\"LOTW\",\"<ID>\",\"<ID>-ally\",\"<ID>-spell4\",\"<ID>-spell4_shield\",\"LOTW-spell4_shield\"],Invisible:1b,Marker:1b,NoGravity:1b,"
												+ "ShowArms:1b,CustomName:'{\"text\":\"<ID>-spell4\"}',HandItems:[{id:\"minecraft:shield\",Count:1b},{}]}")
										.replace("<ID>",
												(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new LotwModVariables.PlayerVariables())).id));
							}
						}
						{
							// Shows 5 campfire smoke particles spread 0.5 on each axis at speed
							// 0.005, in force mode, at the item's position.
							Entity _ent = entityiterator;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
								_ent.m_20194_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _servLvl ? _servLvl : null, 4,
												_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										"particle minecraft:campfire_signal_smoke ~ ~ ~ 0.5 0.5 0.5 0.005 5 force");
							}
						}
						{
							// Plays to every player within 100 blocks of the item, at volume 1,
							// pitch 0.75 and minimum volume 0.025.
							Entity _ent = entityiterator;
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
					// The count has reached the max, so the scan ends here. Shields farther away
					// are not touched.
					break;
				}
			}
		}
	}
}
