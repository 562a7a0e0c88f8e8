/*
 * Drives the tiered depot, deployer, press and saw in a test level at one fixed position. Each
 * test places its block through ModTest.place, then works it with clicks, direct handler calls or
 * ticks. The tests cover right clicks on a netherite depot, the netherite deployer's enlarged hand
 * slot, the sound and block update of a brass press cycle, and the arm interaction points on
 * depots, deployers and saws. Expected counts come from the tier's item capability or processing
 * multiple, so they follow the tier values rather than fixed numbers.
 */
package net.calridex.createmoremachines;

import static com.simibubi.create.AllSoundEvents.*;
import static net.calridex.createmoremachines.CreateMoreMachines.*;
import static net.calridex.createmoremachines.api.registry.CMMTier.*;
import static net.minecraft.core.Direction.*;
import static net.minecraft.world.item.Items.*;
import static net.minecraftforge.common.capabilities.ForgeCapabilities.*;
import static org.junit.jupiter.api.Assertions.*;
import com.simibubi.create.content.kinetics.belt.behaviour.BeltProcessingBehaviour.ProcessingResult;
import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;
import com.simibubi.create.content.kinetics.deployer.DeployerBlockEntity;
import com.simibubi.create.content.kinetics.mechanicalArm.*;
import com.simibubi.create.content.kinetics.press.*;
import com.simibubi.create.content.kinetics.saw.*;
import java.util.List;
import java.util.stream.IntStream;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import net.calridex.createmoremachines.api.content.depot.*;
import net.calridex.createmoremachines.utils.ReflectionUtil;
import org.junit.jupiter.api.Test;
class MachinesTest extends ModTest {
  Level l = new Level(false);
  BlockPos p = new BlockPos(6, -6, 6);
  /**
   * Every filler stack is iron, so the depot and deployer checks compare like items and gold
   * serves as the odd item out.
   */
  ItemStack s(int n) { return new ItemStack(IRON_INGOT, n); }
  /** A right click as the game makes it: the event, then the block's use unless a handler cancels it. */
  void click(Player player) {
    var state = l.getBlockState(p);
    if (!MinecraftForge.EVENT_BUS.post(new RightClickBlock(player, p))) state.getBlock().use(state, l, p, player, InteractionHand.MAIN_HAND, null);
  }
  /**
   * Sums slots 0 to 35 so that counts moved onto the depot and back can be checked as a single
   * total.
   */
  int carried(Player player) { return IntStream.range(0, 36).map(slot -> player.getInventory().getItem(slot).getCount()).sum(); }
  @Test
  void depotClicks() throws Exception {
    CMMDepotBlockEntity entity = place(l, p, DEPOTS.get(NETHERITE));
    var depot = entity.getBehaviour(CMMDepotBehaviour.TYPE);
    var player = new Player(l);
    // Slot 0, the main hand, holds 10 and slots 1 to 17 hold 64 each, so the player starts with 10
    // + 17 * 64 = 1098 ingots.
    for (int slot = 0; slot < 18; slot++) player.getInventory().setItem(slot, s(slot > 0 ? 64 : 10));
    click(player);
    assertEquals(10, depot.getHeldItemStack().getCount());
    assertTrue(player.getMainHandItem().isEmpty());
    // the second click of a double click deposits all that stacks with it, up to the cap
    click(player);
    int cap = NETHERITE.getItemCapability();
    assertEquals(cap, depot.getHeldItemStack().getCount());
    // From the 1098 carried, exactly cap ingots now sit on the depot; the first 10 are part of
    // that cap.
    assertEquals(10 + 17 * 64 - cap, carried(player));
    // an empty-hand click gives it all back
    Thread.sleep(401);
    click(player);
    assertTrue(depot.getHeldItemStack().isEmpty());
    assertEquals(10 + 17 * 64, carried(player));
  }
  @Test
  void deployerHand() {
    DeployerBlockEntity e = place(l, p, DEPLOYERS.get(NETHERITE));
    var h = e.getCapability(ITEM_HANDLER, null).orElse(null);
    // The hand slot takes 64 times the tier's processing multiple; inserting max + 36 must hand
    // back exactly 36.
    int max = 64 * NETHERITE.getDeployerProcessingMultiple();
    assertEquals(36, h.insertItem(0, s(max + 36), false).getCount());
    // Nine ingots leave the full slot, yet gold is still refused whole because the slot holds
    // iron.
    h.extractItem(0, 9, false);
    assertEquals(5, h.insertItem(0, new ItemStack(GOLD_INGOT, 5), false).getCount());
    // overflowItems is private in DeployerBlockEntity, so it is reached by reflection; while it
    // holds anything, even matching iron is refused.
    var o = ReflectionUtil.getPrivateField("overflowItems", List.class, e, DeployerBlockEntity.class);
    o.add(s(1));
    assertEquals(5, h.insertItem(0, s(5), false).getCount());
    o.clear();
    // With overflow cleared, only the 9 removed earlier fit, so 10 offered gives back 1.
    assertEquals(1, h.insertItem(0, s(10), false).getCount());
  }
  @Test
  void press() {
    MechanicalPressBlockEntity e = place(l, p, PRESSES.get(BRASS));
    var b = e.pressingBehaviour;
    // Before any speed is set, a belt item is passed on and the press does not start running.
    assertEquals(ProcessingResult.PASS, b.handleReceivedItem(new TransportedItemStack(s(1)), null));
    assertFalse(b.running);
    // At speed -300 the expected pitch is 0.75 + 300 / 1024 = 1.04296875, so the magnitude of the
    // speed is used and not its sign.
    cycle(e, -300, MECHANICAL_PRESS_ACTIVATION, .75f + 300 / 1024f);
    // With a plain block placed two below the press, the same cycle at speed 300 must instead play
    // the on-belt sound at pitch 1.
    l.m_7731_(p.m_6625_(2), new Block(Block.Properties.of().sound(SoundType.f_56745_)).defaultBlockState(), 3);
    cycle(e, 300, MECHANICAL_PRESS_ACTIVATION_ON_BELT, 1);
  }
  /**
   * Runs one pressing cycle at speed v and expects it to finish within nine ticks, play exactly
   * one sound s with pitch f, and cause exactly one block update, at the press.
   */
  void cycle(MechanicalPressBlockEntity e, float v, SoundEntry s, float f) {
    var b = e.pressingBehaviour;
    e.setSpeed(v);
    b.start(b.mode);
    // Clearing first means only updates caused by these ticks are compared.
    l.blockUpdates.clear();
    // n is taken before ticking, so played.get(n) is the sound this cycle made; index 4 is the
    // pitch in each recorded entry.
    int n = s.played.size();
    for (int i = 0; i < 9; i++) e.tick();
    assertEquals(f, s.played.get(n)[4]);
    assertEquals(n + 1, s.played.size());
    assertTrue(b.finished);
    assertEquals(List.of(p), l.blockUpdates);
  }
  @Test
  void armPoints() {
    place(l, p, DEPOTS.get(BRASS));
    place(l, p.above(), DEPLOYERS.get(END));
    var depot = point(p);
    // The brass depot takes up to its item capability, so cap + 6 gives back 6.
    assertEquals(6, depot.insert(s(BRASS.getItemCapability() + 6), false).getCount());
    assertEquals(5, depot.insert(new ItemStack(GOLD_INGOT, 5), false).getCount());
    // Taking 64 succeeds in full, since cap ingots were just stored.
    assertEquals(64, depot.extract(0, 64, false).getCount());
    var deployer = point(p.above());
    assertTrue(deployer.insert(s(1), false).isEmpty());
    assertEquals(1, deployer.extract(0, 64, false).getCount());
    // The saw replaces the depot at p; it yields no point while facing north and running, a point
    // while facing up and running, and none once stopped.
    SawBlockEntity k = place(l, p, SAWS.get(END));
    var up = l.getBlockState(p).setValue(SawBlock.FACING, UP);
    l.m_7731_(p, up.setValue(SawBlock.FACING, NORTH), 3);
    k.setSpeed(32);
    assertNull(point(p));
    l.m_7731_(p, up, 3);
    var saw = point(p);
    assertTrue(saw.insert(s(1), false).isEmpty());
    assertEquals(1, saw.extract(0, 64, false).getCount());
    k.setSpeed(0);
    assertNull(point(p));
  }
  /**
   * Builds the point from the block state currently at a; the tests expect null where no point
   * applies.
   */
  ArmInteractionPoint point(BlockPos a) { return ArmInteractionPoint.create(l, a, l.getBlockState(a)); }
}
