package net.calridex.createmoremachines.mixin;

import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;
import com.simibubi.create.content.kinetics.belt.transport.BeltInventory;
import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.calridex.createmoremachines.CMMConfig;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BeltInventory.class)
public abstract class MixinBeltInventory {
    @Shadow @Final private List<TransportedItemStack> items;
    @Shadow @Final private BeltBlockEntity belt;
    @Shadow private boolean beltMovementPositive;

    /**
     * Merges neighbouring matching stacks on the belt up to the configured cap.
     */
    @Inject(method = "tick()V", at = @At("RETURN"))
    private void cmm$mergeItems(CallbackInfo ci) {
        // Merging needs at least two stacks.
        if (items.size() < 2) return;

        // A sorted copy puts stacks that are next to each other on the belt next to each other in
        // the list. The order of the belt's own list is left unchanged.
        List<TransportedItemStack> sorted = new ArrayList<>(items);
        sorted.sort(Comparator.comparingDouble(t -> t.beltPosition));

        boolean merged = false;
        for (int i = 0; i + 1 < sorted.size(); i++) {
            TransportedItemStack t1 = sorted.get(i);
            TransportedItemStack t2 = sorted.get(i + 1);

            // the leading item is the one further along in the belt's movement direction
            TransportedItemStack leading = beltMovementPositive ? t2 : t1;
            TransportedItemStack trailing = beltMovementPositive ? t1 : t2;

            if (leading.stack.isEmpty() || trailing.stack.isEmpty()) continue;

            // Only stacks within 1.0 of each other along the belt merge.
            if (Math.abs(t2.beltPosition - t1.beltPosition) > 1.0f) continue;
            // leave Better Drops stacks alone.
            if (CMMConfig.isBetterDropsStack(leading.stack) || CMMConfig.isBetterDropsStack(trailing.stack)) continue;
            if (!ItemStack.isSameItemSameTags(leading.stack, trailing.stack)) {
                continue;
            }

            // The cap comes from the leading stack, which absorbs the trailing one.
            int maxCount = CMMConfig.getBeltStackCap(leading.stack);
            int space = maxCount - leading.stack.getCount();

            // For example, with a cap of 64, a leading stack of 60 and a trailing stack of 10, 4
            // move across and the trailing stack keeps 6.
            if (space > 0) {
                int transfer = Math.min(space, trailing.stack.getCount());
                leading.stack.grow(transfer);
                trailing.stack.shrink(transfer);
                merged = true;

                // A fully absorbed trailing stack is taken off the belt.
                if (trailing.stack.isEmpty()) {
                    items.remove(trailing);
                    sorted.remove(trailing);
                    i--;
                }
            }
        }

        // The belt is synced once per tick, and only if some stack changed.
        if (merged) {
            belt.notifyUpdate();
        }
    }

    /**
     * Stacks below the belt cap don't block, unless another item occupies their segment.
     */
    @Inject(method = "isBlocking(ILnet/minecraft/core/Direction;FLcom/simibubi/create/content/kinetics/belt/transport/TransportedItemStack;)Z",
            at = @At("HEAD"), cancellable = true)
    private void cmm$allowFilling(int segment, Direction side, float maxDistanceFromCenter, TransportedItemStack incoming, CallbackInfoReturnable<Boolean> cir) {
        // Better Drops stacks are ignored
        if (incoming == null || incoming.stack.isEmpty() || CMMConfig.isBetterDropsStack(incoming.stack)) return;

        // A stack below its cap is not reported as blocked unless a stack of another item occupies
        // the segment. Otherwise, and at or above the cap, the default check runs.
        TransportedItemStack occupant = ((BeltInventory) (Object) this).getStackAtOffset(segment);
        if (occupant != null && !ItemStack.isSameItemSameTags(occupant.stack, incoming.stack)) return;
        int maxCount = CMMConfig.getBeltStackCap(incoming.stack);
        if (incoming.stack.getCount() < maxCount) {
                cir.setReturnValue(false);
        }
    }
}
