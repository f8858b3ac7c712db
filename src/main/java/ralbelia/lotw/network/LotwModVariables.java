/*
 * Keeps a set of 84 per-player fields in a Forge capability attached to each Player entity and
 * copies the whole set from the server to that player's client. onAttachCapabilities gives each
 * player a PlayerVariablesProvider holding one PlayerVariables object. syncPlayerVariables wraps
 * that object in a PlayerVariablesSyncMessage, whose buffer method writes every field and whose
 * FriendlyByteBuf constructor reads them back in the same order. On the client, handler copies
 * each field into the local player's own capability object. A login triggers the first sync, and
 * the message type is registered during common setup.
 */
package ralbelia.lotw.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import ralbelia.lotw.LotwMod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class LotwModVariables {
	/**
	 * Handle obtained from the PlayerVariables type token. PlayerVariablesProvider compares
	 * requests against this instance, and every getCapability lookup in this file passes it.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Registers the sync message's encoder, decoder and handler with LotwMod during common
		// setup, the same way the button messages are registered.
		LotwMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	/**
	 * These handlers listen on the default event bus, where login and capability-attach events are
	 * posted, not on the MOD bus used by the outer class.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// Guarded by m_5776_ of the player's level returning false. On the other branch no id
			// is assigned and nothing is sent.
			if (!event.getEntity().m_9236_().m_5776_()) {
				// Everything in the mod waits on a non-empty id, so a new player gets its UUID here.
				PlayerVariables variables = event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
				// Only an empty id is replaced, so an id that is already non-empty is left as it
				// is. If the capability is absent, orElse supplies a fresh object, and the id set
				// here is not kept on the entity.
				if (variables.id.equals(""))
					variables.id = event.getEntity().m_20149_();
				// Sends the full set, including any id just assigned, to this player's client.
				variables.syncPlayerVariables(event.getEntity());
			}
		}

		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Non-player entities get no provider from this handler, so a
			// PLAYER_VARIABLES_CAPABILITY lookup on them finds nothing from here.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("lotw", "player_variables"), new PlayerVariablesProvider());
		}
	}

	/**
	 * Owns one PlayerVariables per entity it is attached to, so every lookup on that entity
	 * returns the same object and writes through it are shared by all callers.
	 */
	private static class PlayerVariablesProvider implements ICapabilityProvider {
		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * Built once over that field, so repeated getCapability calls hand out the same instance
		 * rather than new ones.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// The side argument is ignored, and only identity with PLAYER_VARIABLES_CAPABILITY
			// decides. Any other capability gets an empty optional, and cast() only retypes the
			// optional.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	/**
	 * Mutable holder whose field initialisers are the starting values: for example mana 0 with
	 * mana_max 100, spell 4 and spell4_type Off. A new field must be read at the same position in
	 * the sync constructor, written in buffer and copied in handler, or the client reads shifted
	 * values.
	 */
	public static class PlayerVariables {
		public String alternative_keyboard = "";
		public String alternative_keyboard_save = "";
		public String alternative_keyboard_save2 = "";
		public String alternative_keyboard_save3 = "";
		public String alternative_keyboard_save4 = "";
		public String alternative_keyboard_save5 = "";
		public String alternative_keyboard_save6 = "";
		/**
		 * Numeric fields here, including counts and levels, are all doubles and travel as eight
		 * bytes each.
		 */
		public double book_page = 0;
		/**
		 * Empty until the login handler assigns it.
		 */
		public String id = "";
		public boolean main_key = false;
		public double mana = 0;
		public double mana_charge = 0;
		/**
		 * Starts at 1, unlike most numeric fields here, which start at 0.
		 */
		public double mana_display_style = 1;
		public double mana_max = 100;
		public String personal_skill = "Nothing";
		public double personal_skill_cooldown = 0;
		public String personal_skill_custom = "";
		public String personal_skill_custom_value = "";
		public double personal_skill_duration = 0;
		public double personal_skill_level = 0;
		public double personal_skill_radius = 0;
		public boolean personal_skill_skill_blink = false;
		public boolean personal_skill_skill_circle_of_healing = false;
		public boolean personal_skill_skill_rejuvenating_mushroom = false;
		public boolean personal_skill_skill_the_missing_person = false;
		public String personal_skill_upgrade = "";
		/**
		 * The only item stack in the set, and the only field sent with m_130055_ and read with
		 * m_130267_.
		 */
		public ItemStack personal_weapon = ItemStack.f_41583_;
		public boolean personal_weapon_flying = false;
		public boolean personal_weapon_place = false;
		public double personal_weapon_pos_x = 0;
		public double personal_weapon_pos_y = 0;
		public double personal_weapon_pos_z = 0;
		/**
		 * Starts at 260, while the other two pose values start at 0.
		 */
		public double personal_weapon_pose_x = 260;
		public double personal_weapon_pose_y = 0;
		public double personal_weapon_pose_z = 0;
		public boolean personal_weapon_rotation = false;
		public boolean personal_weapon_rotation_reverse = false;
		public boolean personal_weapon_show_center = false;
		public double player_tick_second = 0;
		public double player_tick_tick = 0;
		public double spell = 4;
		public double spell4_auto_shot_cooldown = 0;
		public boolean spell4_can_summon = false;
		public boolean spell4_constant = false;
		public double spell4_distance = 0;
		public double spell4_distance_set = 0;
		public double spell4_distancing_in = 0;
		public double spell4_distancing_out = 0;
		public double spell4_distancing_speed = 0;
		public boolean spell4_guard_pose = false;
		/**
		 * Non-zero starting value of 6, one of the few doubles here not defaulting to 0.
		 */
		public double spell4_guard_pose_distance = 6;
		public boolean spell4_homing = false;
		public boolean spell4_lock_reverse = false;
		public boolean spell4_lock_shoot = false;
		public boolean spell4_lock_target = false;
		public String spell4_mode = "Multiple Shot";
		public boolean spell4_pause_at_mark = false;
		public boolean spell4_pause_balancing = false;
		/**
		 * Starts at 5.
		 */
		public double spell4_pause_boundary = 5;
		public boolean spell4_pause_gravity = false;
		public double spell4_pause_rotation = 0;
		public boolean spell4_reverse = false;
		public boolean spell4_shoot = false;
		/**
		 * The only boolean here that starts true.
		 */
		public boolean spell4_show_overlay = true;
		public boolean spell4_show_target_arrow = false;
		public double spell4_tick_auto_shot = 0;
		public double spell4_tick_fly_updown = 0;
		public String spell4_type = "Off";
		public String spell4_type_tag = "tag=<ID>-spell4_off";
		public double spell4_weapon_anchor_count_max = 0;
		public double spell4_weapon_anchor_level = 0;
		public double spell4_weapon_bow_level = 0;
		public double spell4_weapon_knight_sword_count = 0;
		public double spell4_weapon_knight_sword_count_max = 0;
		public double spell4_weapon_lantern_count = 0;
		public double spell4_weapon_lantern_count_max = 0;
		public double spell4_weapon_lantern_level = 0;
		public double spell4_weapon_shield_count = 0;
		public double spell4_weapon_shield_count_max = 0;
		public double spell4_weapon_shield_level = 0;
		public double spell4_weapon_sword_count = 0;
		public double spell4_weapon_sword_count_max = 0;
		public double spell4_weapon_sword_level = 0;
		public boolean user_book_place = false;

		/**
		 * Sends only when given a ServerPlayer, so for any other entity, including a client-side
		 * player, the call does nothing. The message holds this object itself rather than a copy
		 * and goes to that one player through PacketDistributor.PLAYER.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				LotwMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}
	}

	public static class PlayerVariablesSyncMessage {
		/**
		 * On the sending side this is the live PlayerVariables passed in, and on the receiving
		 * side a new object filled by the decoder.
		 */
		private final PlayerVariables data;

		/**
		 * Decoder that reads every field in exactly the order buffer writes them: strings with
		 * m_130277_, the item with m_130267_, and doubles and booleans with their own reads.
		 * Shifting the order by one field misreads everything after it; for example, book_page's
		 * eight bytes would be taken as string data.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			// Starts from default values, though each of the 84 fields is overwritten below.
			this.data = new PlayerVariables();
			// The seven alternative_keyboard strings lead the stream, before the first double,
			// book_page.
			this.data.alternative_keyboard = buffer.m_130277_();
			this.data.alternative_keyboard_save = buffer.m_130277_();
			this.data.alternative_keyboard_save2 = buffer.m_130277_();
			this.data.alternative_keyboard_save3 = buffer.m_130277_();
			this.data.alternative_keyboard_save4 = buffer.m_130277_();
			this.data.alternative_keyboard_save5 = buffer.m_130277_();
			this.data.alternative_keyboard_save6 = buffer.m_130277_();
			this.data.book_page = buffer.readDouble();
			this.data.id = buffer.m_130277_();
			this.data.main_key = buffer.readBoolean();
			this.data.mana = buffer.readDouble();
			this.data.mana_charge = buffer.readDouble();
			this.data.mana_display_style = buffer.readDouble();
			this.data.mana_max = buffer.readDouble();
			this.data.personal_skill = buffer.m_130277_();
			this.data.personal_skill_cooldown = buffer.readDouble();
			this.data.personal_skill_custom = buffer.m_130277_();
			this.data.personal_skill_custom_value = buffer.m_130277_();
			this.data.personal_skill_duration = buffer.readDouble();
			this.data.personal_skill_level = buffer.readDouble();
			this.data.personal_skill_radius = buffer.readDouble();
			this.data.personal_skill_skill_blink = buffer.readBoolean();
			this.data.personal_skill_skill_circle_of_healing = buffer.readBoolean();
			this.data.personal_skill_skill_rejuvenating_mushroom = buffer.readBoolean();
			this.data.personal_skill_skill_the_missing_person = buffer.readBoolean();
			this.data.personal_skill_upgrade = buffer.m_130277_();
			// The item is read between personal_skill_upgrade and personal_weapon_flying, matching
			// where buffer writes it.
			this.data.personal_weapon = buffer.m_130267_();
			this.data.personal_weapon_flying = buffer.readBoolean();
			this.data.personal_weapon_place = buffer.readBoolean();
			this.data.personal_weapon_pos_x = buffer.readDouble();
			this.data.personal_weapon_pos_y = buffer.readDouble();
			this.data.personal_weapon_pos_z = buffer.readDouble();
			this.data.personal_weapon_pose_x = buffer.readDouble();
			this.data.personal_weapon_pose_y = buffer.readDouble();
			this.data.personal_weapon_pose_z = buffer.readDouble();
			this.data.personal_weapon_rotation = buffer.readBoolean();
			this.data.personal_weapon_rotation_reverse = buffer.readBoolean();
			this.data.personal_weapon_show_center = buffer.readBoolean();
			this.data.player_tick_second = buffer.readDouble();
			this.data.player_tick_tick = buffer.readDouble();
			this.data.spell = buffer.readDouble();
			this.data.spell4_auto_shot_cooldown = buffer.readDouble();
			this.data.spell4_can_summon = buffer.readBoolean();
			this.data.spell4_constant = buffer.readBoolean();
			this.data.spell4_distance = buffer.readDouble();
			this.data.spell4_distance_set = buffer.readDouble();
			this.data.spell4_distancing_in = buffer.readDouble();
			this.data.spell4_distancing_out = buffer.readDouble();
			this.data.spell4_distancing_speed = buffer.readDouble();
			this.data.spell4_guard_pose = buffer.readBoolean();
			this.data.spell4_guard_pose_distance = buffer.readDouble();
			this.data.spell4_homing = buffer.readBoolean();
			this.data.spell4_lock_reverse = buffer.readBoolean();
			this.data.spell4_lock_shoot = buffer.readBoolean();
			this.data.spell4_lock_target = buffer.readBoolean();
			this.data.spell4_mode = buffer.m_130277_();
			this.data.spell4_pause_at_mark = buffer.readBoolean();
			this.data.spell4_pause_balancing = buffer.readBoolean();
			this.data.spell4_pause_boundary = buffer.readDouble();
			this.data.spell4_pause_gravity = buffer.readBoolean();
			this.data.spell4_pause_rotation = buffer.readDouble();
			this.data.spell4_reverse = buffer.readBoolean();
			this.data.spell4_shoot = buffer.readBoolean();
			this.data.spell4_show_overlay = buffer.readBoolean();
			this.data.spell4_show_target_arrow = buffer.readBoolean();
			this.data.spell4_tick_auto_shot = buffer.readDouble();
			this.data.spell4_tick_fly_updown = buffer.readDouble();
			this.data.spell4_type = buffer.m_130277_();
			this.data.spell4_type_tag = buffer.m_130277_();
			this.data.spell4_weapon_anchor_count_max = buffer.readDouble();
			this.data.spell4_weapon_anchor_level = buffer.readDouble();
			this.data.spell4_weapon_bow_level = buffer.readDouble();
			this.data.spell4_weapon_knight_sword_count = buffer.readDouble();
			this.data.spell4_weapon_knight_sword_count_max = buffer.readDouble();
			this.data.spell4_weapon_lantern_count = buffer.readDouble();
			this.data.spell4_weapon_lantern_count_max = buffer.readDouble();
			this.data.spell4_weapon_lantern_level = buffer.readDouble();
			this.data.spell4_weapon_shield_count = buffer.readDouble();
			this.data.spell4_weapon_shield_count_max = buffer.readDouble();
			this.data.spell4_weapon_shield_level = buffer.readDouble();
			this.data.spell4_weapon_sword_count = buffer.readDouble();
			this.data.spell4_weapon_sword_count_max = buffer.readDouble();
			this.data.spell4_weapon_sword_level = buffer.readDouble();
			// The final read; buffer must also end with user_book_place.
			this.data.user_book_place = buffer.readBoolean();
		}

		/**
		 * Sender-side constructor that keeps a reference to the given object, with nothing read or
		 * copied here.
		 */
		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		/**
		 * Encoder that mirrors the decoding constructor line for line, using m_130070_ for the 15
		 * strings and m_130055_ for the one item. The fixed-size part is 43 doubles at eight bytes
		 * plus 25 booleans at one byte, 344 + 25 = 369 bytes, before the strings and the item.
		 */
		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130070_(message.data.alternative_keyboard);
			buffer.m_130070_(message.data.alternative_keyboard_save);
			buffer.m_130070_(message.data.alternative_keyboard_save2);
			buffer.m_130070_(message.data.alternative_keyboard_save3);
			buffer.m_130070_(message.data.alternative_keyboard_save4);
			buffer.m_130070_(message.data.alternative_keyboard_save5);
			buffer.m_130070_(message.data.alternative_keyboard_save6);
			buffer.writeDouble(message.data.book_page);
			buffer.m_130070_(message.data.id);
			buffer.writeBoolean(message.data.main_key);
			buffer.writeDouble(message.data.mana);
			buffer.writeDouble(message.data.mana_charge);
			buffer.writeDouble(message.data.mana_display_style);
			buffer.writeDouble(message.data.mana_max);
			buffer.m_130070_(message.data.personal_skill);
			buffer.writeDouble(message.data.personal_skill_cooldown);
			buffer.m_130070_(message.data.personal_skill_custom);
			buffer.m_130070_(message.data.personal_skill_custom_value);
			buffer.writeDouble(message.data.personal_skill_duration);
			buffer.writeDouble(message.data.personal_skill_level);
			buffer.writeDouble(message.data.personal_skill_radius);
			buffer.writeBoolean(message.data.personal_skill_skill_blink);
			buffer.writeBoolean(message.data.personal_skill_skill_circle_of_healing);
			buffer.writeBoolean(message.data.personal_skill_skill_rejuvenating_mushroom);
			buffer.writeBoolean(message.data.personal_skill_skill_the_missing_person);
			buffer.m_130070_(message.data.personal_skill_upgrade);
			// The item stack is written at this position, between personal_skill_upgrade and
			// personal_weapon_flying.
			buffer.m_130055_(message.data.personal_weapon);
			buffer.writeBoolean(message.data.personal_weapon_flying);
			buffer.writeBoolean(message.data.personal_weapon_place);
			buffer.writeDouble(message.data.personal_weapon_pos_x);
			buffer.writeDouble(message.data.personal_weapon_pos_y);
			buffer.writeDouble(message.data.personal_weapon_pos_z);
			buffer.writeDouble(message.data.personal_weapon_pose_x);
			buffer.writeDouble(message.data.personal_weapon_pose_y);
			buffer.writeDouble(message.data.personal_weapon_pose_z);
			buffer.writeBoolean(message.data.personal_weapon_rotation);
			buffer.writeBoolean(message.data.personal_weapon_rotation_reverse);
			buffer.writeBoolean(message.data.personal_weapon_show_center);
			buffer.writeDouble(message.data.player_tick_second);
			buffer.writeDouble(message.data.player_tick_tick);
			buffer.writeDouble(message.data.spell);
			buffer.writeDouble(message.data.spell4_auto_shot_cooldown);
			buffer.writeBoolean(message.data.spell4_can_summon);
			buffer.writeBoolean(message.data.spell4_constant);
			buffer.writeDouble(message.data.spell4_distance);
			buffer.writeDouble(message.data.spell4_distance_set);
			buffer.writeDouble(message.data.spell4_distancing_in);
			buffer.writeDouble(message.data.spell4_distancing_out);
			buffer.writeDouble(message.data.spell4_distancing_speed);
			buffer.writeBoolean(message.data.spell4_guard_pose);
			buffer.writeDouble(message.data.spell4_guard_pose_distance);
			buffer.writeBoolean(message.data.spell4_homing);
			buffer.writeBoolean(message.data.spell4_lock_reverse);
			buffer.writeBoolean(message.data.spell4_lock_shoot);
			buffer.writeBoolean(message.data.spell4_lock_target);
			buffer.m_130070_(message.data.spell4_mode);
			buffer.writeBoolean(message.data.spell4_pause_at_mark);
			buffer.writeBoolean(message.data.spell4_pause_balancing);
			buffer.writeDouble(message.data.spell4_pause_boundary);
			buffer.writeBoolean(message.data.spell4_pause_gravity);
			buffer.writeDouble(message.data.spell4_pause_rotation);
			buffer.writeBoolean(message.data.spell4_reverse);
			buffer.writeBoolean(message.data.spell4_shoot);
			buffer.writeBoolean(message.data.spell4_show_overlay);
			buffer.writeBoolean(message.data.spell4_show_target_arrow);
			buffer.writeDouble(message.data.spell4_tick_auto_shot);
			buffer.writeDouble(message.data.spell4_tick_fly_updown);
			buffer.m_130070_(message.data.spell4_type);
			buffer.m_130070_(message.data.spell4_type_tag);
			buffer.writeDouble(message.data.spell4_weapon_anchor_count_max);
			buffer.writeDouble(message.data.spell4_weapon_anchor_level);
			buffer.writeDouble(message.data.spell4_weapon_bow_level);
			buffer.writeDouble(message.data.spell4_weapon_knight_sword_count);
			buffer.writeDouble(message.data.spell4_weapon_knight_sword_count_max);
			buffer.writeDouble(message.data.spell4_weapon_lantern_count);
			buffer.writeDouble(message.data.spell4_weapon_lantern_count_max);
			buffer.writeDouble(message.data.spell4_weapon_lantern_level);
			buffer.writeDouble(message.data.spell4_weapon_shield_count);
			buffer.writeDouble(message.data.spell4_weapon_shield_count_max);
			buffer.writeDouble(message.data.spell4_weapon_shield_level);
			buffer.writeDouble(message.data.spell4_weapon_sword_count);
			buffer.writeDouble(message.data.spell4_weapon_sword_count_max);
			buffer.writeDouble(message.data.spell4_weapon_sword_level);
			// Must remain the last write, matching the last read in the decoding constructor.
			buffer.writeBoolean(message.data.user_book_place);
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// Deferred with enqueueWork so the client player is read and changed on the main
			// thread.
			context.enqueueWork(() -> {
				// Only the receiving client applies the data; a message received on the server
				// side is ignored.
				if (!context.getDirection().getReceptionSide().isServer()) {
					// Targets the capability object of the player reached through
					// Minecraft.m_91087_().f_91074_. If that player lacks the capability, the
					// values go into a fresh PlayerVariables and are not kept.
					PlayerVariables variables = Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
					// Copies field by field into the existing object instead of replacing it, so
					// code holding that object sees the new values. A field sent but not copied
					// here would keep its old client value.
					variables.alternative_keyboard = message.data.alternative_keyboard;
					variables.alternative_keyboard_save = message.data.alternative_keyboard_save;
					variables.alternative_keyboard_save2 = message.data.alternative_keyboard_save2;
					variables.alternative_keyboard_save3 = message.data.alternative_keyboard_save3;
					variables.alternative_keyboard_save4 = message.data.alternative_keyboard_save4;
					variables.alternative_keyboard_save5 = message.data.alternative_keyboard_save5;
					variables.alternative_keyboard_save6 = message.data.alternative_keyboard_save6;
					variables.book_page = message.data.book_page;
					variables.id = message.data.id;
					variables.main_key = message.data.main_key;
					variables.mana = message.data.mana;
					variables.mana_charge = message.data.mana_charge;
					variables.mana_display_style = message.data.mana_display_style;
					variables.mana_max = message.data.mana_max;
					variables.personal_skill = message.data.personal_skill;
					variables.personal_skill_cooldown = message.data.personal_skill_cooldown;
					variables.personal_skill_custom = message.data.personal_skill_custom;
					variables.personal_skill_custom_value = message.data.personal_skill_custom_value;
					variables.personal_skill_duration = message.data.personal_skill_duration;
					variables.personal_skill_level = message.data.personal_skill_level;
					variables.personal_skill_radius = message.data.personal_skill_radius;
					variables.personal_skill_skill_blink = message.data.personal_skill_skill_blink;
					variables.personal_skill_skill_circle_of_healing = message.data.personal_skill_skill_circle_of_healing;
					variables.personal_skill_skill_rejuvenating_mushroom = message.data.personal_skill_skill_rejuvenating_mushroom;
					variables.personal_skill_skill_the_missing_person = message.data.personal_skill_skill_the_missing_person;
					variables.personal_skill_upgrade = message.data.personal_skill_upgrade;
					// The item stack decoded for this message is stored as is, with no copy.
					variables.personal_weapon = message.data.personal_weapon;
					variables.personal_weapon_flying = message.data.personal_weapon_flying;
					variables.personal_weapon_place = message.data.personal_weapon_place;
					variables.personal_weapon_pos_x = message.data.personal_weapon_pos_x;
					variables.personal_weapon_pos_y = message.data.personal_weapon_pos_y;
					variables.personal_weapon_pos_z = message.data.personal_weapon_pos_z;
					variables.personal_weapon_pose_x = message.data.personal_weapon_pose_x;
					variables.personal_weapon_pose_y = message.data.personal_weapon_pose_y;
					variables.personal_weapon_pose_z = message.data.personal_weapon_pose_z;
					variables.personal_weapon_rotation = message.data.personal_weapon_rotation;
					variables.personal_weapon_rotation_reverse = message.data.personal_weapon_rotation_reverse;
					variables.personal_weapon_show_center = message.data.personal_weapon_show_center;
					variables.player_tick_second = message.data.player_tick_second;
					variables.player_tick_tick = message.data.player_tick_tick;
					variables.spell = message.data.spell;
					variables.spell4_auto_shot_cooldown = message.data.spell4_auto_shot_cooldown;
					variables.spell4_can_summon = message.data.spell4_can_summon;
					variables.spell4_constant = message.data.spell4_constant;
					variables.spell4_distance = message.data.spell4_distance;
					variables.spell4_distance_set = message.data.spell4_distance_set;
					variables.spell4_distancing_in = message.data.spell4_distancing_in;
					variables.spell4_distancing_out = message.data.spell4_distancing_out;
					variables.spell4_distancing_speed = message.data.spell4_distancing_speed;
					variables.spell4_guard_pose = message.data.spell4_guard_pose;
					variables.spell4_guard_pose_distance = message.data.spell4_guard_pose_distance;
					variables.spell4_homing = message.data.spell4_homing;
					variables.spell4_lock_reverse = message.data.spell4_lock_reverse;
					variables.spell4_lock_shoot = message.data.spell4_lock_shoot;
					variables.spell4_lock_target = message.data.spell4_lock_target;
					variables.spell4_mode = message.data.spell4_mode;
					variables.spell4_pause_at_mark = message.data.spell4_pause_at_mark;
					variables.spell4_pause_balancing = message.data.spell4_pause_balancing;
					variables.spell4_pause_boundary = message.data.spell4_pause_boundary;
					variables.spell4_pause_gravity = message.data.spell4_pause_gravity;
					variables.spell4_pause_rotation = message.data.spell4_pause_rotation;
					variables.spell4_reverse = message.data.spell4_reverse;
					variables.spell4_shoot = message.data.spell4_shoot;
					variables.spell4_show_overlay = message.data.spell4_show_overlay;
					variables.spell4_show_target_arrow = message.data.spell4_show_target_arrow;
					variables.spell4_tick_auto_shot = message.data.spell4_tick_auto_shot;
					variables.spell4_tick_fly_updown = message.data.spell4_tick_fly_updown;
					variables.spell4_type = message.data.spell4_type;
					variables.spell4_type_tag = message.data.spell4_type_tag;
					variables.spell4_weapon_anchor_count_max = message.data.spell4_weapon_anchor_count_max;
					variables.spell4_weapon_anchor_level = message.data.spell4_weapon_anchor_level;
					variables.spell4_weapon_bow_level = message.data.spell4_weapon_bow_level;
					variables.spell4_weapon_knight_sword_count = message.data.spell4_weapon_knight_sword_count;
					variables.spell4_weapon_knight_sword_count_max = message.data.spell4_weapon_knight_sword_count_max;
					variables.spell4_weapon_lantern_count = message.data.spell4_weapon_lantern_count;
					variables.spell4_weapon_lantern_count_max = message.data.spell4_weapon_lantern_count_max;
					variables.spell4_weapon_lantern_level = message.data.spell4_weapon_lantern_level;
					variables.spell4_weapon_shield_count = message.data.spell4_weapon_shield_count;
					variables.spell4_weapon_shield_count_max = message.data.spell4_weapon_shield_count_max;
					variables.spell4_weapon_shield_level = message.data.spell4_weapon_shield_level;
					variables.spell4_weapon_sword_count = message.data.spell4_weapon_sword_count;
					variables.spell4_weapon_sword_count_max = message.data.spell4_weapon_sword_count_max;
					variables.spell4_weapon_sword_level = message.data.spell4_weapon_sword_level;
					// The last of the 84 copies; the list must stay in step with the fields
					// declared in PlayerVariables.
					variables.user_book_place = message.data.user_book_place;
				}
			});
			// Marked handled at once, before the queued copy has run.
			context.setPacketHandled(true);
		}
	}
}
