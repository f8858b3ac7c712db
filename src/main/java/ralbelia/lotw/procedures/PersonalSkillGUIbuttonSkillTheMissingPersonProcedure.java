/*
 * Handles a GUI button for the personal skill stored as "The Missing Person" in the player's
 * capability variables. The first press spends 60 mana to unlock the skill. A later press, once it
 * is unlocked, equips it and resets its stats to level 1, cooldown 10, duration 10 and radius 0,
 * with empty custom fields and "Duration" as the upgraded stat. Each read goes through the
 * capability and falls back to a fresh default PlayerVariables if the capability is missing. Each
 * write uses ifPresent and calls syncPlayerVariables right after setting its field.
 */
package ralbelia.lotw.procedures;

import net.minecraft.world.entity.Entity;

import ralbelia.lotw.network.LotwModVariables;

public class PersonalSkillGUIbuttonSkillTheMissingPersonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Nothing happens while the id field is the empty string, so both the unlock path and the
		// equip path need a non-empty id.
		if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).id.equals("")) {
			if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_skill_skill_the_missing_person) {
				// With less than 60 mana the press is ignored. For example, 75 mana unlocks the
				// skill and leaves 15, while 59 mana changes nothing.
				if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).mana >= 60) {
					{
						// The cost is subtracted from the value read here. If the capability is
						// absent, this read falls back to a default object and the ifPresent write
						// below does nothing.
						double _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).mana - 60;
						entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.mana = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						// The flag is set only after mana is taken. So a failed mana check keeps
						// the skill locked, and a press on an already unlocked skill goes to the
						// else branch instead of charging again.
						boolean _setval = true;
						entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.personal_skill_skill_the_missing_person = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			} else {
				// Pressing again while this skill is already selected does nothing, so its current
				// level is kept. Only switching from another skill resets the stats.
				if (!(entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LotwModVariables.PlayerVariables())).personal_skill.equals("The Missing Person")) {
					{
						double _setval = 1;
						entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.personal_skill_level = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						String _setval = "The Missing Person";
						entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.personal_skill = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = 10;
						entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.personal_skill_cooldown = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = 10;
						entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.personal_skill_duration = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = 0;
						entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.personal_skill_radius = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						String _setval = "";
						entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.personal_skill_custom = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						String _setval = "";
						entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.personal_skill_custom_value = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						// The upgrade target picks which of the duration, radius or custom
						// readouts shows a "current > next" preview. "Duration" makes the duration
						// readout show it.
						String _setval = "Duration";
						entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.personal_skill_upgrade = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
		}
	}
}
