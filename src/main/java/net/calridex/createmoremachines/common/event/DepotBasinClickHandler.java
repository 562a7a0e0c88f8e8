package net.calridex.createmoremachines.common.event;

import com.simibubi.create.content.processing.basin.BasinBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.IItemHandler;
import net.calridex.createmoremachines.api.content.basin.CMMBasinBlock;
import net.calridex.createmoremachines.api.content.basin.CMMBasinBlockEntity;
import net.calridex.createmoremachines.api.content.depot.CMMDepotBehaviour;
import net.calridex.createmoremachines.api.content.depot.CMMDepotBlock;
import net.calridex.createmoremachines.api.content.depot.SharedCMMDepotBlockMethods;

/**
 * Double-click handling for depots and basins. A double right click on a depot
 * deposits everything; on a basin it deposits the item types the basin held at
 * the first click. A double left click on a basin withdraws all its contents.
 */
@Mod.EventBusSubscriber(modid = "createmoremachines", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DepotBasinClickHandler {
    /**
     * Last right-click time per player and position; clicks in different dimensions at the same
     * coordinates share an entry. The whole map is cleared once it passes 200 entries, which can
     * discard a pending first click.
     */
    private static final Map<List<Object>, Long> LAST_CLICK = new HashMap<>();
    private static final Map<List<Object>, Long> LAST_LEFT_CLICK = new HashMap<>();
    /**
     * Item types a basin held at the first click. The second click of a double click consumes
     * them.
     */
    private static final Map<BlockPos, List<ItemStack>> BASIN_TYPES = new HashMap<>();

    /**
     * Maximum wall-clock gap between two clicks on the same position for them to count as a double
     * click.
     */
    private static final long DOUBLE_CLICK_MS = 400L;

    @SubscribeEvent
    public static void onRightClick(PlayerInteractEvent.RightClickBlock event) {
        // Only the server tracks clicks and moves items, once per click: the off hand's event of the
        // same click is not a second click.
        if (event.getLevel().isClientSide() || event.getHand() != InteractionHand.MAIN_HAND) return;

        BlockPos pos = event.getPos();
        long now = System.currentTimeMillis();
        Long last = LAST_CLICK.get(List.of(event.getEntity(), pos));
        // The time is recorded before the block is checked, so a right click on any block at this
        // position counts as a first click.
        LAST_CLICK.put(List.of(event.getEntity(), pos), now);
        if (LAST_CLICK.size() > 200) LAST_CLICK.clear();

        Player player = event.getEntity();
        Block block = event.getLevel().getBlockState(event.getPos()).getBlock();

        if (block instanceof CMMDepotBlock) {
            // The first click passes through to normal depot handling. Only a second click within
            // the window deposits everything and cancels the event.
            if (last == null || now - last > DOUBLE_CLICK_MS) return;
            CMMDepotBehaviour depot = BlockEntityBehaviour.get(event.getLevel(), pos, CMMDepotBehaviour.TYPE);
            if (depot != null) {
                SharedCMMDepotBlockMethods.depositAll(depot, player);
                event.setCanceled(true);
            }
            return;
        }

        if (!(block instanceof CMMBasinBlock)) return;


        if (!(event.getLevel().getBlockEntity(pos) instanceof BasinBlockEntity basin)) return;

        // For example, a first click at 1000 ms and a second at 1350 ms (gap 350) is a double
        // click. A second click at 1401 ms instead takes a fresh snapshot.
        if (last != null && now - last <= DOUBLE_CLICK_MS) {
            CMMBasinBlock.depositMatchingTypes(basin, player, BASIN_TYPES.getOrDefault(pos, List.of()));
            event.setCanceled(true);
            // The snapshot is consumed here, so the next double click works from a new first
            // click.
            BASIN_TYPES.remove(pos);
        } else {
            // Remember which item types the basin holds for a following double click.
            List<ItemStack> types = new ArrayList<>();
            for (int i = 0; i < basin.getInputInventory().getSlots(); i++) {
                ItemStack s = basin.getInputInventory().getStackInSlot(i);
                // Stacks are copied so later changes to the basin slots don't alter the snapshot.
                // Types that match by item and tags are kept only once.
                if (!s.isEmpty() && !containsSame(types, s)) types.add(s.copy());
            }
            // An empty basin leaves no entry, so a following double click passes an empty list.
            if (types.isEmpty()) {
                BASIN_TYPES.remove(pos);
            } else {
                BASIN_TYPES.put(pos, types);
            }
        }
    }

    /**
     * True if the list has a stack of the same item with the same tags, whatever the counts.
     */
    private static boolean containsSame(List<ItemStack> types, ItemStack stack) {
        for (ItemStack type : types) {
            if (ItemStack.isSameItemSameTags(type, stack)) return true;
        }
        return false;
    }

    @SubscribeEvent
    public static void onLeftClick(PlayerInteractEvent.LeftClickBlock event) {
        // Only the start of a click counts: its stop or abort is no second click.
        if (event.getLevel().isClientSide() || event.getAction() != PlayerInteractEvent.LeftClickBlock.Action.START) return;

        BlockPos pos = event.getPos();
        long now = System.currentTimeMillis();
        Long last = LAST_LEFT_CLICK.get(List.of(event.getEntity(), pos));
        LAST_LEFT_CLICK.put(List.of(event.getEntity(), pos), now);
        if (LAST_LEFT_CLICK.size() > 200) LAST_LEFT_CLICK.clear();
        // Withdrawing needs a previous left click on this position within the window.
        if (last == null || now - last > DOUBLE_CLICK_MS) return;

        if (!(event.getLevel().getBlockState(pos).getBlock() instanceof CMMBasinBlock)) return;

        // withdraw all output and input slots.
        if (event.getLevel().getBlockEntity(pos) instanceof BasinBlockEntity basin) {
            Player player = event.getEntity();
            withdrawAll(basin, player);
            event.setCanceled(true);
        }
    }

    /**
     * Empties pending output first, then output slots, then input slots, into the player's
     * inventory. Anything that doesn't fit is dropped at the player. One update is sent at the
     * end.
     */
    private static void withdrawAll(BasinBlockEntity basin, Player player) {
        Inventory inv = player.getInventory();

        if (basin instanceof CMMBasinBlockEntity cmmBasin) {
            for (ItemStack stack : cmmBasin.drainPendingOutput()) {
                if (!inv.add(stack)) {
                    player.drop(stack, false);
                }
            }
        }

        for (var handler : new IItemHandler[]{basin.getOutputInventory(), basin.getInputInventory()}) {
            for (int i = 0; i < handler.getSlots(); i++) {
                ItemStack stack = handler.getStackInSlot(i);
                if (stack.isEmpty()) continue;
                // The extracted amount may be less than the displayed count. Only what was
                // actually extracted is given to the player.
                ItemStack extracted = handler.extractItem(i, stack.getCount(), false);
                if (!extracted.isEmpty() && !inv.add(extracted)) {
                    player.drop(extracted, false);
                }
            }
        }

        basin.notifyUpdate();
    }
}
