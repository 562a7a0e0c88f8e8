/*
 * Checks behaviour the mod adds to Create and other mods' classes. It covers click-cycling arm and
 * pipette points on a brass basin, belt side insertion and tick merging bounded by
 * BELT_STACK_OVERRIDE, and the belt segment's item handler. It also covers squeeze basins beneath
 * a tiered or a plain press. Static helpers build the fixtures: a basin level with a player, a
 * two-segment belt whose segments both name the origin as controller, and transported stacks at
 * set belt positions. Private static handler fields are reached by reflection, and
 * armCyclesBasinPoint clears the currentItem it sets.
 */
package net.calridex.createmoremachines;

import static net.calridex.createmoremachines.CMMConfig.*;
import static net.calridex.createmoremachines.CreateMoreMachines.*;
import static net.calridex.createmoremachines.api.registry.CMMTier.*;
import static net.minecraft.core.Direction.UP;
import static net.minecraft.world.item.Items.*;
import static net.minecraftforge.common.capabilities.ForgeCapabilities.ITEM_HANDLER;
import static org.junit.jupiter.api.Assertions.*;

import com.adonis.fluid.handler.*;
import com.adonis.fluid.registry.CFBlock;
import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;
import com.simibubi.create.content.kinetics.belt.transport.*;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPointHandler;
import com.simibubi.create.content.kinetics.press.MechanicalPressBlockEntity;
import com.simibubi.create.content.logistics.tunnel.BrassTunnelBlockEntity;
import java.lang.reflect.Field;
import java.util.List;
import net.calridex.createmoremachines.api.content.basin.CMMBasinFluidPoint;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import org.forsteri.ratatouille.content.squeeze_basin.SqueezeBasinBlockEntity;
import org.junit.jupiter.api.Test;

class MixinJobsTest extends ModTest {
  static BlockPos O = new BlockPos(0, 0, 0);
  /**
   * c is read when each test instance is built; the belt checks are written relative to it, so
   * they hold for any configured cap.
   */
  int c = BELT_STACK_OVERRIDE.get();
  /**
   * getDeclaredField finds only fields declared on c itself, and setAccessible lets private ones
   * be read or set.
   */
  static Field f(Class<?> c, String n) throws Exception {
    Field f = c.getDeclaredField(n);
    f.setAccessible(true);
    return f;
  }
  // clicks at O: add+TAKE, next mode, remove
  static Object cycle(Class<?> h, Player p) throws Exception {
    // The live static list is read with a null receiver, so later clicks show up in s.
    List<?> s = (List<?>) f(h, "currentSelection").get(null);
    Object pt = null;
    for (String m : List.of("TAKE", "DEPOSIT", "")) {
      // Each click must be cancelled by a handler, so post must return true.
      assertTrue(MinecraftForge.EVENT_BUS.post(new RightClickBlock(p, O)));
      // pt is kept from the first click because the third click empties the list; an empty list is
      // reported as the mode "".
      if (pt == null) pt = s.get(0);
      assertEquals(m, s.isEmpty() ? "" : "" + pt.getClass().getMethod("getMode").invoke(pt));
    }
    // The third message, sent by the removing click, must carry the mod's removal key.
    assertTrue(p.messages.get(2).getString().startsWith("createmoremachines.point_removed"));
    return pt;
  }
  static Player basin() {
    Level l = new Level(true);
    place(l, O, BASINS.get(BRASS));
    return new Player(l);
  }
  // segment 1 of 2
  static BeltBlockEntity belt() {
    Level l = new Level(false);
    BeltBlockEntity s = null;
    for (int x = 0; x < 2; x++) {
      l.setBlockEntity(s = new BeltBlockEntity(null, new BlockPos(x, 0, 0), null));
      s.setController(O);
    }
    return s;
  }
  static TransportedItemStack t(Item i, int n, float at) {
    var t = new TransportedItemStack(new ItemStack(i, n));
    t.beltPosition = at;
    return t;
  }
  @Test
  void armCyclesBasinPoint() throws Exception {
    Field i = f(ArmInteractionPointHandler.class, "currentItem");
    // The field is static, so it is reset after the cycle to keep it from leaking into other
    // tests.
    i.set(null, new ItemStack(IRON_INGOT));
    cycle(ArmInteractionPointHandler.class, basin());
    i.set(null, null);
  }
  @Test
  void pipetteCyclesBasinFluidPoint() throws Exception {
    Player p = basin();
    p.getInventory().setItem(0, new ItemStack(CFBlock.PIPETTE.asItem()));
    // The point returned by the removing click must be the mod's basin fluid point and must still
    // report valid.
    assertTrue(assertInstanceOf(CMMBasinFluidPoint.class, cycle(PipetteFluidInteractionPointHandler.class, p)).isValid());
  }
  @Test
  void sideInsertionMergesUpToCap() {
    var s = belt();
    assertTrue(s.tryInsertingFromSide(t(IRON_INGOT, 1, 0), UP, false).isEmpty());
    var g = t(GOLD_INGOT, 1, 0);
    // Gold on a segment that already holds iron comes back as the same, untouched instance.
    assertSame(g.stack, s.tryInsertingFromSide(g, UP, false));
    // The segment holds 1 iron, so c - 1 more fit and c + 43 - (c - 1) = 44 is returned; since
    // this is a simulation, the stored count stays 1.
    assertEquals(44, s.tryInsertingFromSide(t(IRON_INGOT, c + 43, 0), UP, true).getCount());
    assertEquals(1, s.getInventory().getStackAtOffset(1).stack.getCount());
    assertEquals(44, s.tryInsertingFromSide(t(IRON_INGOT, c + 43, 0), UP, false).getCount());
    assertEquals(c, s.getInventory().getStackAtOffset(1).stack.getCount());
    // distributing tunnel: default insertion
    var o = s.getControllerBE();
    o.tryInsertingFromSide(t(IRON_INGOT, 1, 0), UP, false);
    var b = new BrassTunnelBlockEntity(null, O.above(), null);
    b.sides.add(UP);
    s.getLevel().setBlockEntity(b);
    // With a brass tunnel above O that has UP among its sides, gold is taken in full even after
    // iron was inserted.
    assertTrue(o.tryInsertingFromSide(t(GOLD_INGOT, 1, 0), UP, false).isEmpty());
  }
  @Test
  void beltTickMergesAndBelowCapNeverBlocks() {
    var s = belt();
    s.getControllerBE().setSpeed(480);
    var v = s.getInventory();
    // The four stacks total 10 + 100 + (c - 5) + 1 = c + 106 ingots; after one tick that must be
    // 105 in b, c in d and 1 in e, so d is topped up exactly to the cap.
    TransportedItemStack a = t(IRON_INGOT, 10, .25f), b = t(IRON_INGOT, 100, .75f), d = t(IRON_INGOT, c - 5, 1.5f), e = t(IRON_INGOT, 1, 3);
    for (var x : List.of(a, b, d, e)) v.addItem(x);
    v.tick();
    assertSame(b, v.getStackAtOffset(1));
    assertEquals(105, b.stack.getCount());
    assertEquals(c, d.stack.getCount());
    assertEquals(1, e.stack.getCount());
    assertTrue(v.canInsertAt(1));
    assertFalse(v.canInsertAt(2));
    // a stack of another item in the segment still blocks
    var mixed = belt().getInventory();
    mixed.addItem(t(GOLD_INGOT, 1, 1.5f));
    mixed.addItem(t(IRON_INGOT, 1, 1.4f));
    assertFalse(mixed.canInsertAt(1));
    // a chain of three merges into its leading stack in one tick, either way the belt runs
    for (int speed : new int[] {240, -240}) {
      var segment = belt();
      segment.getControllerBE().setSpeed(speed);
      var chain = List.of(t(FLINT, 10, 1), t(FLINT, 10, 1.5f), t(FLINT, 10, 2));
      chain.forEach(segment.getInventory()::addItem);
      segment.getInventory().tick();
      // The leading stack sits at position 2 when the speed is positive and at 1 when it is
      // negative, and it must end with all 3 * 10 = 30 flint.
      assertEquals(30, chain.get(speed > 0 ? 2 : 0).stack.getCount());
    }
  }
  @Test
  void segmentHandlerCapsAndRefusesOthers() {
    var s = belt();
    var h = s.getCapability(ITEM_HANDLER, null).orElse(null);
    // The segment handler caps its slot at c, so c + 44 returns 44.
    assertEquals(44, h.insertItem(0, new ItemStack(IRON_INGOT, c + 44), false).getCount());
    assertEquals(c, h.getStackInSlot(0).getCount());
    h = s.getControllerBE().getCapability(ITEM_HANDLER, null).orElse(null);
    h.insertItem(0, new ItemStack(GOLD_INGOT), false);
    var i = new ItemStack(IRON_INGOT);
    // Once the controller holds gold, iron is refused as the same instance.
    assertSame(i, h.insertItem(0, i, false));
  }
  @Test
  void squeezeBasinRunsPressMultiple() {
    Level l = new Level(false);
    // The END press sits two above the basin at x 0, and a plain Create press sits two above the
    // basin at x 1.
    place(l, O.above(2), PRESSES.get(END));
    l.setBlockEntity(new MechanicalPressBlockEntity(null, new BlockPos(1, 2, 0), null));
    for (int x = 0; x < 2; x++) {
      var b = new SqueezeBasinBlockEntity(null, new BlockPos(x, 0, 0), null);
      l.setBlockEntity(b);
      b.inputInventory.setStackInSlot(0, new ItemStack(IRON_INGOT, 64));
      b.tick();
      // After one tick on 64 iron, the basin under the END press outputs the tier's processing
      // multiple, while the one under the plain press outputs 1.
      assertEquals(x > 0 ? 1 : END.getProcessingMultiple(), b.outputInventory.getStackInSlot(0).getCount());
    }
  }
}
