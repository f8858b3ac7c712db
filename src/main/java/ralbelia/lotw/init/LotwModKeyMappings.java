/*
 * Declares twelve client-side key mappings, each an anonymous KeyMapping subclass whose m_7249_
 * override turns changes in its isDown argument into spell messages. On each change to pressed, a
 * mapping sends its message to the server through LotwMod.PACKET_HANDLER and also runs that
 * message's static pressAction locally, both with arguments (0, 0). Five of them (shoot, reverse,
 * distance add, distance reduce and the main key) also time the hold: they store the press time in
 * a static field and, on release, send (1, held milliseconds). registerKeyMappings hands all
 * twelve to the game on the mod bus, and KeyEventListener calls m_90859_ on each of them during
 * client ticks.
 */
package ralbelia.lotw.init;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ralbelia.lotw.LotwMod;
import ralbelia.lotw.network.MainKeyMessage;
import ralbelia.lotw.network.Spell4keyAbilityMessage;
import ralbelia.lotw.network.Spell4keyActivateMessage;
import ralbelia.lotw.network.Spell4keyConstantMessage;
import ralbelia.lotw.network.Spell4keyDistanceAddMessage;
import ralbelia.lotw.network.Spell4keyDistanceReduceMessage;
import ralbelia.lotw.network.Spell4keyHomingMessage;
import ralbelia.lotw.network.Spell4keyLockTargetMessage;
import ralbelia.lotw.network.Spell4keyModeMessage;
import ralbelia.lotw.network.Spell4keyReverseMessage;
import ralbelia.lotw.network.Spell4keyShootMessage;
import ralbelia.lotw.network.Spell4keyTypeMessage;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class LotwModKeyMappings {
	/**
	 * Timed mapping: the code passes 0 and 0 to Spell4keyShootMessage on press, then 1 and the
	 * held milliseconds on release.
	 */
	public static final KeyMapping SPELL_4KEY_SHOOT = new KeyMapping("key.lotw.spell_4key_shoot", 340,
			"key.categories.lotw") {
		// Last isDown value this mapping saw. Because it starts false, the first change that acts
		// must be a press, so a release is always timed against a LASTPRESS value this same key
		// has set.
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			// The base m_7249_ runs on every call, including repeats of the same value that the
			// checks below ignore.
			super.m_7249_(isDown);
			// Only changes act: a repeated call with the same value falls through both branches
			// and just rewrites isDownOld.
			if (this.isDownOld != isDown && isDown) {
				LotwMod.PACKET_HANDLER.sendToServer(new Spell4keyShootMessage(0, 0));
				// The message's handler also runs on this client with
				// Minecraft.m_91087_().f_91074_, so the local handler and the server receive the
				// same two arguments.
				Spell4keyShootMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				SPELL_4KEY_SHOOT_LASTPRESS = System.currentTimeMillis();
			} else if (this.isDownOld != isDown && !isDown) {
				// Example: a press stamped at 10000 ms and a release at 10750 ms give dt 750. The
				// long difference is narrowed to int.
				int dt = (int) (System.currentTimeMillis() - SPELL_4KEY_SHOOT_LASTPRESS);
				LotwMod.PACKET_HANDLER.sendToServer(new Spell4keyShootMessage(1, dt));
				Spell4keyShootMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			// Updated last, so the next call compares against this one.
			this.isDownOld = isDown;
		}
	};
	/**
	 * Same press and release timing as SPELL_4KEY_SHOOT, kept in SPELL_4KEY_REVERSE_LASTPRESS.
	 */
	public static final KeyMapping SPELL_4KEY_REVERSE = new KeyMapping("key.lotw.spell_4key_reverse", 341,
			"key.categories.lotw") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				LotwMod.PACKET_HANDLER.sendToServer(new Spell4keyReverseMessage(0, 0));
				Spell4keyReverseMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				SPELL_4KEY_REVERSE_LASTPRESS = System.currentTimeMillis();
			} else if (this.isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - SPELL_4KEY_REVERSE_LASTPRESS);
				LotwMod.PACKET_HANDLER.sendToServer(new Spell4keyReverseMessage(1, dt));
				Spell4keyReverseMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			this.isDownOld = isDown;
		}
	};
	/**
	 * Press-only mapping: it acts on the change from up to down with (0, 0) and ignores releases,
	 * apart from updating isDownOld.
	 */
	public static final KeyMapping SPELL_4KEY_LOCK_TARGET = new KeyMapping("key.lotw.spell_4key_lock_target", 90,
			"key.categories.lotw") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				LotwMod.PACKET_HANDLER.sendToServer(new Spell4keyLockTargetMessage(0, 0));
				Spell4keyLockTargetMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};
	/**
	 * Press-only like SPELL_4KEY_LOCK_TARGET, as are CONSTANT, HOMING, MODE, ACTIVATE and ABILITY
	 * below.
	 */
	public static final KeyMapping SPELL_4KEY_TYPE = new KeyMapping("key.lotw.spell_4key_type", 49,
			"key.categories.lotw") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				LotwMod.PACKET_HANDLER.sendToServer(new Spell4keyTypeMessage(0, 0));
				Spell4keyTypeMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};
	/**
	 * Timed like SPELL_4KEY_SHOOT, using SPELL_4KEY_DISTANCE_ADD_LASTPRESS.
	 */
	public static final KeyMapping SPELL_4KEY_DISTANCE_ADD = new KeyMapping("key.lotw.spell_4key_distance_add", 52,
			"key.categories.lotw") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				LotwMod.PACKET_HANDLER.sendToServer(new Spell4keyDistanceAddMessage(0, 0));
				Spell4keyDistanceAddMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				SPELL_4KEY_DISTANCE_ADD_LASTPRESS = System.currentTimeMillis();
			} else if (this.isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - SPELL_4KEY_DISTANCE_ADD_LASTPRESS);
				LotwMod.PACKET_HANDLER.sendToServer(new Spell4keyDistanceAddMessage(1, dt));
				Spell4keyDistanceAddMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			this.isDownOld = isDown;
		}
	};
	/**
	 * Timed like SPELL_4KEY_DISTANCE_ADD but with its own LASTPRESS field, so both keys can be
	 * held at once without mixing their start times.
	 */
	public static final KeyMapping SPELL_4KEY_DISTANCE_REDUCE = new KeyMapping("key.lotw.spell_4key_distance_reduce", 51,
			"key.categories.lotw") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				LotwMod.PACKET_HANDLER.sendToServer(new Spell4keyDistanceReduceMessage(0, 0));
				Spell4keyDistanceReduceMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				SPELL_4KEY_DISTANCE_REDUCE_LASTPRESS = System.currentTimeMillis();
			} else if (this.isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - SPELL_4KEY_DISTANCE_REDUCE_LASTPRESS);
				LotwMod.PACKET_HANDLER.sendToServer(new Spell4keyDistanceReduceMessage(1, dt));
				Spell4keyDistanceReduceMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			this.isDownOld = isDown;
		}
	};
	public static final KeyMapping SPELL_4KEY_CONSTANT = new KeyMapping("key.lotw.spell_4key_constant", 88,
			"key.categories.lotw") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				LotwMod.PACKET_HANDLER.sendToServer(new Spell4keyConstantMessage(0, 0));
				Spell4keyConstantMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};
	public static final KeyMapping SPELL_4KEY_HOMING = new KeyMapping("key.lotw.spell_4key_homing", 67,
			"key.categories.lotw") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				LotwMod.PACKET_HANDLER.sendToServer(new Spell4keyHomingMessage(0, 0));
				Spell4keyHomingMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};
	public static final KeyMapping SPELL_4KEY_MODE = new KeyMapping("key.lotw.spell_4key_mode", 50,
			"key.categories.lotw") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				LotwMod.PACKET_HANDLER.sendToServer(new Spell4keyModeMessage(0, 0));
				Spell4keyModeMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};
	public static final KeyMapping SPELL_4KEY_ACTIVATE = new KeyMapping("key.lotw.spell_4key_activate", 258,
			"key.categories.lotw") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				LotwMod.PACKET_HANDLER.sendToServer(new Spell4keyActivateMessage(0, 0));
				Spell4keyActivateMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};
	/**
	 * Timed like SPELL_4KEY_SHOOT. It shares default code 341 with SPELL_4KEY_REVERSE but keeps
	 * its own isDownOld and MAIN_KEY_LASTPRESS, so each mapping tracks its own changes and hold
	 * time.
	 */
	public static final KeyMapping MAIN_KEY = new KeyMapping("key.lotw.main_key", 341, "key.categories.lotw") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				LotwMod.PACKET_HANDLER.sendToServer(new MainKeyMessage(0, 0));
				MainKeyMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				MAIN_KEY_LASTPRESS = System.currentTimeMillis();
			} else if (this.isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - MAIN_KEY_LASTPRESS);
				LotwMod.PACKET_HANDLER.sendToServer(new MainKeyMessage(1, dt));
				MainKeyMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			this.isDownOld = isDown;
		}
	};
	/**
	 * Press-only, and the last of the twelve mappings in both registration and ticking order.
	 */
	public static final KeyMapping SPELL_4KEY_ABILITY = new KeyMapping("key.lotw.spell_4key_ability", 53,
			"key.categories.lotw") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				LotwMod.PACKET_HANDLER.sendToServer(new Spell4keyAbilityMessage(0, 0));
				Spell4keyAbilityMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};

	/**
	 * Registers all twelve mappings in declaration order. KeyEventListener ticks the same set.
	 */
	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(SPELL_4KEY_SHOOT);
		event.register(SPELL_4KEY_REVERSE);
		event.register(SPELL_4KEY_LOCK_TARGET);
		event.register(SPELL_4KEY_TYPE);
		event.register(SPELL_4KEY_DISTANCE_ADD);
		event.register(SPELL_4KEY_DISTANCE_REDUCE);
		event.register(SPELL_4KEY_CONSTANT);
		event.register(SPELL_4KEY_HOMING);
		event.register(SPELL_4KEY_MODE);
		event.register(SPELL_4KEY_ACTIVATE);
		event.register(MAIN_KEY);
		event.register(SPELL_4KEY_ABILITY);
	}
	/**
	 * Press timestamps from System.currentTimeMillis(), one per timed key. Static initializers run
	 * in textual order, so these zeroes are set after the mappings above are constructed; the
	 * overrides read them only on a press or release.
	 */
	private static long SPELL_4KEY_SHOOT_LASTPRESS = 0;
	private static long SPELL_4KEY_REVERSE_LASTPRESS = 0;
	private static long SPELL_4KEY_DISTANCE_ADD_LASTPRESS = 0;
	private static long SPELL_4KEY_DISTANCE_REDUCE_LASTPRESS = 0;
	private static long MAIN_KEY_LASTPRESS = 0;

	/**
	 * Subscribed on the default event bus, since no bus is given, and only on the client, unlike
	 * the outer class, which uses the mod bus.
	 */
	@Mod.EventBusSubscriber({Dist.CLIENT})
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			// m_90859_ is called on the mappings only while Minecraft.m_91087_().f_91080_ is null;
			// otherwise none of them is touched that tick. No event phase is checked, so this runs
			// for every phase the tick event is posted with.
			if (Minecraft.m_91087_().f_91080_ == null) {
				SPELL_4KEY_SHOOT.m_90859_();
				SPELL_4KEY_REVERSE.m_90859_();
				SPELL_4KEY_LOCK_TARGET.m_90859_();
				SPELL_4KEY_TYPE.m_90859_();
				SPELL_4KEY_DISTANCE_ADD.m_90859_();
				SPELL_4KEY_DISTANCE_REDUCE.m_90859_();
				SPELL_4KEY_CONSTANT.m_90859_();
				SPELL_4KEY_HOMING.m_90859_();
				SPELL_4KEY_MODE.m_90859_();
				SPELL_4KEY_ACTIVATE.m_90859_();
				MAIN_KEY.m_90859_();
				SPELL_4KEY_ABILITY.m_90859_();
			}
		}
	}
}
