/*
 * Opens one page of a multi-page book screen for an entity, choosing the page from the book_page
 * value in its LotwModVariables player capability. A page-turn sound plays first. Then a counter,
 * numpage, walks the pages in a fixed order, starting at 1 and rising by 2 per page. The screen
 * whose slot equals book_page is opened for a ServerPlayer through NetworkHooks.openScreen. A
 * book_page at or below the first slot opens the first page and is reset to 1, and one beyond the
 * last slot is stepped back by 2 without opening anything. The capability is the only shared state
 * and is read afresh at every check.
 */
package ralbelia.lotw.procedures;

import io.netty.buffer.Unpooled;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;

import ralbelia.lotw.network.LotwModVariables;
import ralbelia.lotw.world.inventory.AdvanceSpellGUIMenu;
import ralbelia.lotw.world.inventory.AgreementGUIMenu;
import ralbelia.lotw.world.inventory.AllyListGUI2Menu;
import ralbelia.lotw.world.inventory.AllyListGUIMenu;
import ralbelia.lotw.world.inventory.AlternativeKeyboardGUI2Menu;
import ralbelia.lotw.world.inventory.AlternativeKeyboardGUIMenu;
import ralbelia.lotw.world.inventory.DescriptionGUI2Menu;
import ralbelia.lotw.world.inventory.DescriptionGUIMenu;
import ralbelia.lotw.world.inventory.FromCreatorGUIMenu;
import ralbelia.lotw.world.inventory.HistoryGUI2Menu;
import ralbelia.lotw.world.inventory.HistoryGUI3Menu;
import ralbelia.lotw.world.inventory.HistoryGUI4Menu;
import ralbelia.lotw.world.inventory.HistoryGUI5Menu;
import ralbelia.lotw.world.inventory.HistoryGUI6Menu;
import ralbelia.lotw.world.inventory.HistoryGUI7Menu;
import ralbelia.lotw.world.inventory.HistoryGUIMenu;
import ralbelia.lotw.world.inventory.LawsOfMagicGUIMenu;
import ralbelia.lotw.world.inventory.ManaRegenerationGUIMenu;
import ralbelia.lotw.world.inventory.MenuGUIMenu;
import ralbelia.lotw.world.inventory.PersonalSkillGUI2Menu;
import ralbelia.lotw.world.inventory.PersonalSkillGUIMenu;
import ralbelia.lotw.world.inventory.PersonalWeaponGUI2Menu;
import ralbelia.lotw.world.inventory.PersonalWeaponGUIMenu;
import ralbelia.lotw.world.inventory.Spell4GUIMenu;
import ralbelia.lotw.world.inventory.Spell4GUIdetailsMenu;
import ralbelia.lotw.world.inventory.Spell4GUIhistoryMenu;
import ralbelia.lotw.world.inventory.Spell4GUIhowToUse2Menu;
import ralbelia.lotw.world.inventory.Spell4GUIhowToUse3Menu;
import ralbelia.lotw.world.inventory.Spell4GUIhowToUse4Menu;
import ralbelia.lotw.world.inventory.Spell4GUIhowToUse5Menu;
import ralbelia.lotw.world.inventory.Spell4GUIhowToUseMenu;
import ralbelia.lotw.world.inventory.Spell4GUIsettingsMenu;
import ralbelia.lotw.world.inventory.Spell4GUIweaponAnchorMenu;
import ralbelia.lotw.world.inventory.Spell4GUIweaponBowMenu;
import ralbelia.lotw.world.inventory.Spell4GUIweaponKnightSwordMenu;
import ralbelia.lotw.world.inventory.Spell4GUIweaponLanternMenu;
import ralbelia.lotw.world.inventory.Spell4GUIweaponShieldMenu;
import ralbelia.lotw.world.inventory.Spell4GUIweaponSwordMenu;

/**
 * Holds only the static procedure; nothing is kept between calls except the book_page value stored
 * in the entity's capability.
 */
public class GUIopenProcedure {
	/**
	 * At most one screen opens per call. book_page is written only in two places: the first-slot
	 * case sets it to 1, which no later slot matches, and the closing step-back acts only past the
	 * last slot. The world parameter is not read, and x, y, z only supply the position handed to
	 * whichever menu opens.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before the sound plays or any page value is read or written.
		if (entity == null)
			return;
		// Slot counter for the page under test. It is a double because it is compared directly
		// with the double book_page, and exact equality holds for these small whole numbers.
		double numpage = 0;
		{
			// The sound step runs for every non-null entity before any page is chosen, including
			// calls that end up opening nothing.
			Entity _ent = entity;
			// The command is issued only when m_5776_() on the entity's m_9236_() is false and
			// m_20194_() is non-null. The non-null check keeps the chained m_129892_() call from
			// running on null.
			if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
				// The source stack is built with permission level 4 and the entity's own values,
				// so the @a selector and the ~ ~ ~ coordinates resolve from this source. In the
				// playsound command, the values after the coordinates are volume 1, pitch 0.75 and
				// minimum volume 0.025, and distance=..100 limits the listeners to players within
				// 100 blocks.
				_ent.m_20194_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
								_ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4, _ent.m_7755_().getString(),
								_ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
						"playsound minecraft:item.book.page_turn ambient @a[distance=..100] ~ ~ ~ 1 0.75 0.025");
			}
		}
		// The first slot is 1, and each following page adds 2, giving slots 1, 3, 5 and so on. As
		// a result, an even book_page never equals any slot.
		numpage = 1;
		// Groups pages under a label. The counter keeps climbing across group boundaries rather
		// than restarting, so each page's slot depends on how many pages come before it.
		if (!"".equals("Info")) {
			// Uses <= rather than ==, so a book_page of 1, 0, a negative number or a fraction such
			// as 0.5 all open the first page.
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).book_page <= numpage) {
				// Only a ServerPlayer gets a screen. For any other entity nothing opens, yet the
				// reset of book_page below still runs when the capability is present.
				if (entity instanceof ServerPlayer _ent) {
					// The menu position is derived from the caller's x, y, z through m_274561_. It
					// is used twice: as the extra data passed to openScreen, and inside the buffer
					// given to the server-side menu.
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					// NetworkHooks.openScreen builds the menu on the server through this provider
					// and sends _bpos as extra data for the client, so both sides construct the
					// menu from the same position.
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						// The anonymous provider has two overrides. The first returns the screen
						// title built from a fixed string; the second builds the menu from the
						// window id and inventory the server supplies.
						@Override
						public Component m_5446_() {
							return Component.m_237113_("FromCreatorGUI");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							// The server-side menu gets its own new buffer holding _bpos, written
							// through m_130064_. Every menu constructor in this method takes the
							// same three arguments in this order.
							return new FromCreatorGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
				{
					// Normalises whatever value opened the first page back to exactly 1, so the
					// stored page sits on a real slot again; for example, a book_page of -1
					// becomes 1.
					double _setval = 1;
					// ifPresent means nothing is written when the entity lacks the capability; in
					// that case the read above saw a fresh default PlayerVariables instead.
					// syncPlayerVariables sits inside the same lambda, so it is called only when a
					// write happened.
					entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.book_page = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Slot 3 (1 + 2). From here on every check uses exact equality, so only the single
			// matching page opens.
			numpage = numpage + 2;
			// The capability is fetched again for each check rather than once. This means these
			// checks see the 1 written above, and 1 matches none of the slots from 3 upward.
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
				// Same opening sequence as the first page, but with no write to book_page, because
				// the stored value already names this slot.
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("MenuGUI");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new MenuGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
			// Slot 5.
			numpage = numpage + 2;
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("DescriptionGUI");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new DescriptionGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
			// Slot 7.
			numpage = numpage + 2;
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("DescriptionGUI2");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new DescriptionGUI2Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
			// Slot 9.
			numpage = numpage + 2;
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("HistoryGUI");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new HistoryGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
			// Slot 11.
			numpage = numpage + 2;
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("HistoryGUI2");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new HistoryGUI2Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
			// Slot 13.
			numpage = numpage + 2;
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("HistoryGUI3");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new HistoryGUI3Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
			// Slot 15.
			numpage = numpage + 2;
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("HistoryGUI4");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new HistoryGUI4Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
			// Slot 17.
			numpage = numpage + 2;
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("HistoryGUI5");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new HistoryGUI5Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
			// Slot 19.
			numpage = numpage + 2;
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("HistoryGUI6");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new HistoryGUI6Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
			// Slot 21.
			numpage = numpage + 2;
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("HistoryGUI7");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new HistoryGUI7Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
			// Slot 23.
			numpage = numpage + 2;
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("AgreementGUI");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new AgreementGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
			// Slot 25, the last page of this group.
			numpage = numpage + 2;
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("LawsOfMagicGUI");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new LawsOfMagicGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
			// Leaves the counter at 27 after thirteen pages in this group (1 + 13 × 2). The next
			// group's first page uses this slot.
			numpage = numpage + 2;
		}
		// Continues from 27, so this group's first four pages take slots 27, 29, 31 and 33.
		if (!"".equals("General Features")) {
			// Opens the page at slot 27 only on exact equality. A book_page of 28 opens nothing,
			// since even values match no slot and sit well below the closing step-back threshold.
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("AlternativeKeyboardGUI");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new AlternativeKeyboardGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer())
									.m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
			// Slot 29.
			numpage = numpage + 2;
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("AlternativeKeyboardGUI2");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new AlternativeKeyboardGUI2Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer())
									.m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
			// Slot 31.
			numpage = numpage + 2;
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("AllyListGUI");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new AllyListGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
			// Slot 33.
			numpage = numpage + 2;
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("AllyListGUI2");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new AllyListGUI2Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
			// Advances the counter to 35 after the fourth page of this group.
			numpage = numpage + 2;
			if ("".equals("Off")) {
				if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
					if (entity instanceof ServerPlayer _ent) {
						BlockPos _bpos = BlockPos.m_274561_(x, y, z);
						NetworkHooks.openScreen(_ent, new MenuProvider() {
							@Override
							public Component m_5446_() {
								return Component.m_237113_("ManaRegenerationGUI");
							}

							@Override
							public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
								return new ManaRegenerationGUIMenu(id, inventory,
										new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
							}
						}, _bpos);
					}
				}
				numpage = numpage + 2;
			}
		}
		// Continues from whatever value the preceding groups left in the counter. Adding or
		// removing a page anywhere above shifts every slot from here down by 2.
		if (!"".equals("Personal Weapon & Skill")) {
			// The first page of this group uses the counter as it stands on entry; call that slot
			// P.
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("PersonalWeaponGUI");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new PersonalWeaponGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
			// Slot P + 2.
			numpage = numpage + 2;
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("PersonalWeaponGUI2");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new PersonalWeaponGUI2Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
			// Slot P + 4.
			numpage = numpage + 2;
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("PersonalSkillGUI");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new PersonalSkillGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
			// Slot P + 6.
			numpage = numpage + 2;
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("PersonalSkillGUI2");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new PersonalSkillGUI2Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
			// Four pages advance the counter by 8, to P + 8, which the next group starts on.
			numpage = numpage + 2;
		}
		// One page at the current slot, then a nested group that continues the same counter.
		if (!"".equals("Advance Spells")) {
			if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("AdvanceSpellGUI");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new AdvanceSpellGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
			// The nested group's first page takes the slot directly after the single page above.
			numpage = numpage + 2;
			// Fifteen pages follow in this nested group, so it advances the counter by 30. Call
			// its first slot S; its last page uses S + 28.
			if (!"".equals("Spell 4")) {
				// Slot S.
				if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
					if (entity instanceof ServerPlayer _ent) {
						BlockPos _bpos = BlockPos.m_274561_(x, y, z);
						NetworkHooks.openScreen(_ent, new MenuProvider() {
							@Override
							public Component m_5446_() {
								return Component.m_237113_("Spell4GUI");
							}

							@Override
							public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
								return new Spell4GUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
							}
						}, _bpos);
					}
				}
				// Slot S + 2.
				numpage = numpage + 2;
				if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
					if (entity instanceof ServerPlayer _ent) {
						BlockPos _bpos = BlockPos.m_274561_(x, y, z);
						NetworkHooks.openScreen(_ent, new MenuProvider() {
							@Override
							public Component m_5446_() {
								return Component.m_237113_("Spell4GUIhistory");
							}

							@Override
							public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
								return new Spell4GUIhistoryMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
							}
						}, _bpos);
					}
				}
				// Slot S + 4.
				numpage = numpage + 2;
				if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
					if (entity instanceof ServerPlayer _ent) {
						BlockPos _bpos = BlockPos.m_274561_(x, y, z);
						NetworkHooks.openScreen(_ent, new MenuProvider() {
							@Override
							public Component m_5446_() {
								return Component.m_237113_("Spell4GUIdetails");
							}

							@Override
							public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
								return new Spell4GUIdetailsMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
							}
						}, _bpos);
					}
				}
				// Slot S + 6.
				numpage = numpage + 2;
				if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
					if (entity instanceof ServerPlayer _ent) {
						BlockPos _bpos = BlockPos.m_274561_(x, y, z);
						NetworkHooks.openScreen(_ent, new MenuProvider() {
							@Override
							public Component m_5446_() {
								return Component.m_237113_("Spell4GUIhowToUse");
							}

							@Override
							public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
								return new Spell4GUIhowToUseMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
							}
						}, _bpos);
					}
				}
				// Slot S + 8.
				numpage = numpage + 2;
				if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
					if (entity instanceof ServerPlayer _ent) {
						BlockPos _bpos = BlockPos.m_274561_(x, y, z);
						NetworkHooks.openScreen(_ent, new MenuProvider() {
							@Override
							public Component m_5446_() {
								return Component.m_237113_("Spell4GUIhowToUse2");
							}

							@Override
							public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
								return new Spell4GUIhowToUse2Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
							}
						}, _bpos);
					}
				}
				// Slot S + 10.
				numpage = numpage + 2;
				if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
					if (entity instanceof ServerPlayer _ent) {
						BlockPos _bpos = BlockPos.m_274561_(x, y, z);
						NetworkHooks.openScreen(_ent, new MenuProvider() {
							@Override
							public Component m_5446_() {
								return Component.m_237113_("Spell4GUIhowToUse3");
							}

							@Override
							public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
								return new Spell4GUIhowToUse3Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
							}
						}, _bpos);
					}
				}
				// Slot S + 12.
				numpage = numpage + 2;
				if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
					if (entity instanceof ServerPlayer _ent) {
						BlockPos _bpos = BlockPos.m_274561_(x, y, z);
						NetworkHooks.openScreen(_ent, new MenuProvider() {
							@Override
							public Component m_5446_() {
								return Component.m_237113_("Spell4GUIhowToUse4");
							}

							@Override
							public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
								return new Spell4GUIhowToUse4Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
							}
						}, _bpos);
					}
				}
				// Slot S + 14.
				numpage = numpage + 2;
				if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
					if (entity instanceof ServerPlayer _ent) {
						BlockPos _bpos = BlockPos.m_274561_(x, y, z);
						NetworkHooks.openScreen(_ent, new MenuProvider() {
							@Override
							public Component m_5446_() {
								return Component.m_237113_("Spell4GUIhowToUse5");
							}

							@Override
							public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
								return new Spell4GUIhowToUse5Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
							}
						}, _bpos);
					}
				}
				// Slot S + 16.
				numpage = numpage + 2;
				if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
					if (entity instanceof ServerPlayer _ent) {
						BlockPos _bpos = BlockPos.m_274561_(x, y, z);
						NetworkHooks.openScreen(_ent, new MenuProvider() {
							@Override
							public Component m_5446_() {
								return Component.m_237113_("Spell4GUIsettings");
							}

							@Override
							public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
								return new Spell4GUIsettingsMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
							}
						}, _bpos);
					}
				}
				// Slot S + 18.
				numpage = numpage + 2;
				if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
					if (entity instanceof ServerPlayer _ent) {
						BlockPos _bpos = BlockPos.m_274561_(x, y, z);
						NetworkHooks.openScreen(_ent, new MenuProvider() {
							@Override
							public Component m_5446_() {
								return Component.m_237113_("Spell4GUIweaponSword");
							}

							@Override
							public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
								return new Spell4GUIweaponSwordMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
							}
						}, _bpos);
					}
				}
				// Slot S + 20.
				numpage = numpage + 2;
				if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
					if (entity instanceof ServerPlayer _ent) {
						BlockPos _bpos = BlockPos.m_274561_(x, y, z);
						NetworkHooks.openScreen(_ent, new MenuProvider() {
							@Override
							public Component m_5446_() {
								return Component.m_237113_("Spell4GUIweaponShield");
							}

							@Override
							public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
								return new Spell4GUIweaponShieldMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
							}
						}, _bpos);
					}
				}
				// Slot S + 22.
				numpage = numpage + 2;
				if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
					if (entity instanceof ServerPlayer _ent) {
						BlockPos _bpos = BlockPos.m_274561_(x, y, z);
						NetworkHooks.openScreen(_ent, new MenuProvider() {
							@Override
							public Component m_5446_() {
								return Component.m_237113_("Spell4GUIweaponLantern");
							}

							@Override
							public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
								return new Spell4GUIweaponLanternMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
							}
						}, _bpos);
					}
				}
				// Slot S + 24.
				numpage = numpage + 2;
				if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
					if (entity instanceof ServerPlayer _ent) {
						BlockPos _bpos = BlockPos.m_274561_(x, y, z);
						NetworkHooks.openScreen(_ent, new MenuProvider() {
							@Override
							public Component m_5446_() {
								return Component.m_237113_("Spell4GUIweaponBow");
							}

							@Override
							public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
								return new Spell4GUIweaponBowMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
							}
						}, _bpos);
					}
				}
				// Slot S + 26.
				numpage = numpage + 2;
				if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
					if (entity instanceof ServerPlayer _ent) {
						BlockPos _bpos = BlockPos.m_274561_(x, y, z);
						NetworkHooks.openScreen(_ent, new MenuProvider() {
							@Override
							public Component m_5446_() {
								return Component.m_237113_("Spell4GUIweaponAnchor");
							}

							@Override
							public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
								return new Spell4GUIweaponAnchorMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
							}
						}, _bpos);
					}
				}
				// Slot S + 28, the last page the method opens.
				numpage = numpage + 2;
				if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).book_page == numpage) {
					if (entity instanceof ServerPlayer _ent) {
						BlockPos _bpos = BlockPos.m_274561_(x, y, z);
						NetworkHooks.openScreen(_ent, new MenuProvider() {
							@Override
							public Component m_5446_() {
								return Component.m_237113_("Spell4GUIweaponKnightSword");
							}

							@Override
							public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
								return new Spell4GUIweaponKnightSwordMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer())
										.m_130064_(_bpos));
							}
						}, _bpos);
					}
				}
				// After the final page, the counter sits one step (2) past the last slot, and the
				// closing check below relies on this.
				numpage = numpage + 2;
			}
		}
		// Step-back for values past the end. With the counter at N, the last page's slot is N - 2,
		// and any book_page above it is reduced by 2 without opening a screen in this call. Worked
		// example: with a last slot of 73, a book_page of 75 becomes 73, which a later call opens
		// as the last page; a book_page of 77 needs two calls to reach 73.
		if ((entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LotwModVariables.PlayerVariables())).book_page > numpage - 2) {
			{
				// The new value is read from the capability again, or from a fresh default when
				// the capability is absent. A fractional excess stays fractional: with a last slot
				// of 73, a book_page of 74.5 becomes 72.5, which matches no slot.
				double _setval = (entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LotwModVariables.PlayerVariables())).book_page - 2;
				// As in the first-slot reset, the write and the sync happen only when the
				// capability is present; without it, the step-back does nothing.
				entity.getCapability(LotwModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.book_page = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
