/*
 * Tests the brass basin's fluid and item capability limits, saving and loading, rendering, and the
 * right-click and left-click interactions posted on the Forge event bus. Helper b places a fresh
 * basin in a new level, client or server by flag, at a chosen height.
 */
package net.calridex.createmoremachines;

import static com.simibubi.create.foundation.blockEntity.behaviour.fluid.SmartFluidTankBehaviour.OUTPUT;
import static net.calridex.createmoremachines.CreateMoreMachines.*;
import static net.calridex.createmoremachines.api.registry.CMMTier.BRASS;
import static net.minecraft.client.renderer.blockentity.BlockEntityRenderers.PROVIDERS;
import static net.minecraft.world.item.Items.*;
import static net.minecraft.world.level.material.Fluids.*;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static net.minecraftforge.common.capabilities.ForgeCapabilities.*;
import static net.minecraftforge.fluids.capability.IFluidHandler.FluidAction.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import net.calridex.createmoremachines.api.content.basin.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.*;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;

class BasinTest extends ModTest {
  static CMMBasinBlockEntity b(boolean c, int y) { return place(new Level(c), new BlockPos(9, y, 9), BASINS.get(BRASS)); }
  static ItemStack s(Item i, int n) { return new ItemStack(i, n); }

  @Test
  void fluids() {
    var b = b(false, 0);
    var h = b.getCapability(FLUID_HANDLER, null).orElse(null);
    // c is the brass fluid capacity, 4000 by default.
    int c = BRASS.getFluidCapability();
    var w = new FluidStack(WATER, c);
    // Simulate reports the full amount but leaves tank 0 empty. The next execute fills the tank,
    // and a second fill gets 0.
    assertEquals(c, h.fill(w, SIMULATE));
    assertEquals(0, h.getFluidInTank(0).getAmount());
    assertEquals(c, h.fill(w, EXECUTE));
    assertEquals(0, h.fill(w, EXECUTE));
    // Lava goes to the second input tank; after drain(c), another 5 leaves tank 1 at 10.
    h.fill(new FluidStack(LAVA, 5), EXECUTE);
    h.drain(c, EXECUTE);
    h.fill(new FluidStack(LAVA, 5), EXECUTE);
    assertEquals(10, h.getFluidInTank(1).getAmount());
    b.getBehaviour(OUTPUT).getPrimaryHandler().fill(new FluidStack(WATER, 7), EXECUTE);
    // The handler shows 4 tanks, two input then two output, so the output primary is index 2 and a
    // drain by water returns its 7.
    assertEquals(4, h.getTanks());
    assertEquals(7, h.getFluidInTank(2).getAmount());
    assertEquals(7, h.drain(w, EXECUTE).getAmount());
  }

  @Test
  void items() {
    var b = b(false, 0);
    var h = b.getCapability(ITEM_HANDLER, null).orElse(null);
    // k is 256 by default; s holds k + 1.
    int k = BRASS.getItemCapability();
    var s = s(IRON_INGOT, k + 1);
    // Slot 0 is an output slot, so insert hands back the very same stack. Slot 9 is the first
    // input slot and stops at k.
    assertSame(s, h.insertItem(0, s, false));
    h.insertItem(9, s, false);
    assertEquals(k, h.getStackInSlot(9).getCount());
    var t = s(IRON_INGOT, 3);
    var g = new CompoundTag();
    g.m_128405_("BetterDrops_RealCount", 9);
    t.m_41751_(g);
    // The tagged three-ingot stack leaves slot 10 at 4, and the caller's tag g keeps its key.
    h.insertItem(10, t, false);
    assertEquals(4, h.getStackInSlot(10).getCount());
    assertTrue(g.m_128441_("BetterDrops_RealCount"));
    // Input arrived this tick, so extracting 2 yields nothing. After tick clears the flag, a
    // simulated insert does not set it again, so 2 come out.
    assertTrue(h.extractItem(9, 2, false).isEmpty());
    b.tick();
    h.insertItem(9, s(IRON_INGOT, 1), true);
    assertEquals(2, h.extractItem(9, 2, false).getCount());
    // A copy of the first saved entry is retargeted at slot 9, past the nine input slots; loading
    // leaves slot 0 at k - 2.
    var n = ((CMMBasinInventory) b.getInputInventory()).serializeNBT();
    var e = n.m_128437_("Items", 10);
    e.add(e.m_128728_(0).copy());
    e.m_128728_(2).m_128405_("Slot", 9);
    var i = (CMMBasinInventory) b(false, 0).getInputInventory();
    i.deserializeNBT(n);
    assertEquals(k - 2, i.getStackInSlot(0).getCount());
  }

  @Test
  void renderer() {
    // Client-side basin with 1000 water, 3000 lava and one ingot; the test pins the two fluid
    // boxes' bounds and the item scale the renderer emits.
    var b = b(true, 0);
    var h = b.getCapability(FLUID_HANDLER, null).orElse(null);
    h.fill(new FluidStack(WATER, 1000), EXECUTE);
    h.fill(new FluidStack(LAVA, 3000), EXECUTE);
    b.getInputInventory().setStackInSlot(0, s(IRON_INGOT, 1));
    var m = new MultiBufferSource();
    ((CMMBasinRenderer) PROVIDERS.get(BASIN.get()).create(null)).render(b, 0, new PoseStack(), m, 0, 0);
    var x = m.fluidBoxes;
    assertEquals(2, x.size());
    assertEquals(.3125f, x.get(0)[3]);
    assertEquals(.3125f, x.get(1)[0]);
    assertEquals(.875f, x.get(1)[3]);
    assertEquals(.75f, m.itemScales.get(0)[0]);
  }

  @Test
  void rightClick() throws Exception {
    // Run 0 clicks twice in a row: the 5 iron go in (1 + 5 = 6) while gold, added after the first
    // click, stays. Run 1 first clicks with the off hand, which deposits nothing, then waits 450
    // ms, and its second click deposits nothing.
    for (int t = 0; t < 2; t++) {
      var b = b(false, 70 + t);
      var i = b.getInputInventory();
      i.setStackInSlot(0, s(IRON_INGOT, 1));
      var p = new Player(b.getLevel());
      var v = p.getInventory();
      v.setItem(0, s(IRON_INGOT, 5));
      v.setItem(1, s(GOLD_INGOT, 5));
      EVENT_BUS.post(new RightClickBlock(p, b.getBlockPos()));
      i.setStackInSlot(1, s(GOLD_INGOT, 1));
      if (t > 0) {
        EVENT_BUS.post(new RightClickBlock(p, InteractionHand.OFF_HAND, b.getBlockPos()));
        assertEquals(5, v.getItem(0).getCount());
        Thread.sleep(450);
      }
      EVENT_BUS.post(new RightClickBlock(p, b.getBlockPos()));
      assertEquals(t * 5, v.getItem(0).getCount());
      assertEquals(6 - t * 5, i.getStackInSlot(0).getCount());
      assertEquals(5, v.getItem(1).getCount());
    }
  }

  @Test
  void leftClick() {
    var b = b(false, 80);
    // Nine output slots full of cobblestone plus 3 flint passed to acceptOutputs. The player has
    // 26 gravel stacks and 10 free slots.
    for (int i = 0; i < 9; i++) b.getOutputInventory().setStackInSlot(i, s(COBBLESTONE, 64));
    b.acceptOutputs(java.util.List.of(s(FLINT, 3)));
    b.getInputInventory().setStackInSlot(0, s(IRON_INGOT, 5));
    var p = new Player(b.getLevel());
    var v = p.getInventory();
    for (int i = 0; i < 26; i++) v.setItem(i, s(GRAVEL, 64));
    EVENT_BUS.post(new LeftClickBlock(p, b.getBlockPos()));
    // An aborted left click leaves the input untouched.
    EVENT_BUS.post(new LeftClickBlock(p, b.getBlockPos(), LeftClickBlock.Action.ABORT));
    assertEquals(5, b.getInputInventory().getStackInSlot(0).getCount());
    // Two clicks: flint lands in slot 26 and nine cobblestone stacks fill up to slot 35. The 5
    // iron no longer fit, so they drop as an item entity.
    for (int i = 0; i < 2; i++) EVENT_BUS.post(new LeftClickBlock(p, b.getBlockPos()));
    assertSame(FLINT, v.getItem(26).getItem());
    assertSame(COBBLESTONE, v.getItem(35).getItem());
    assertEquals(5, ((ItemEntity) b.getLevel().entities.get(0)).getItem().getCount());
  }
}
