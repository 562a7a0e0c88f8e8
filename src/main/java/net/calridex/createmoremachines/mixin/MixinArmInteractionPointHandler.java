/*
 * Hooks Create's mechanical-arm selection on right click so that clicking one of this mod's basins
 * cycles its interaction point on the client. The injection runs before Create's handler and looks
 * for a point already selected at the clicked position. It then adds a new point, advances a point
 * in TAKE, or removes the point, tells the player the result, and cancels both the event and the
 * original method. Other blocks, server-side events and a null currentItem fall through to
 * Create's default logic.
 */
package net.calridex.createmoremachines.mixin;

import com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPoint;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPointHandler;
import com.simibubi.create.foundation.utility.CreateLang;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.calridex.createmoremachines.api.content.basin.CMMBasinBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ArmInteractionPointHandler.class)
public class MixinArmInteractionPointHandler {
    /**
     * Shadowed static state of Create's handler, so adding or removing points here changes the
     * same selection that handler keeps.
     */
    @Shadow static List<ArmInteractionPoint> currentSelection;
    @Shadow static ItemStack currentItem;

    @Inject(method = "rightClickingBlocksSelectsThem", at = @At("HEAD"), cancellable = true)
    private static void cmm$cycleBasinPoint(PlayerInteractEvent.RightClickBlock event, CallbackInfo ci) {
        // Returning without cancelling lets Create's original method run as usual.
        if (currentItem == null) return;

        Level level = event.getLevel();
        // Points are cycled only on the client side; on the server the original method handles the
        // click.
        if (!level.isClientSide()) return;

        Player player = event.getEntity();
        if (player == null || player.isSpectator()) return;

        BlockPos pos = event.getPos();
        BlockState state = level.getBlockState(pos);
        if (!(state.getBlock() instanceof CMMBasinBlock)) return;

        ArmInteractionPoint existing = null;
        // The first point found at the clicked position decides which branch below runs.
        for (ArmInteractionPoint point : currentSelection) {
            if (point.getPos().equals(pos)) {
                existing = point;
                break;
            }
        }

        // Cycle: new point -> next mode after creation, TAKE -> next mode, otherwise remove.
        if (existing == null) {
            // When create returns null, nothing changes and the original method still runs,
            // because ci is not cancelled.
            ArmInteractionPoint created = ArmInteractionPoint.create(level, pos, state);
            if (created == null) return;

            currentSelection.add(created);
            // A new point is cycled once right after being added, so the first click leaves it one
            // mode past the one create assigned.
            created.cycleMode();
            cmm$sendMode(player, created.getMode(), state);
        } else if (existing.getMode() == ArmInteractionPoint.Mode.TAKE) {
            existing.cycleMode();
            cmm$sendMode(player, existing.getMode(), state);
        } else {
            currentSelection.remove(existing);
            CreateLang.builder()
                    .translate("createmoremachines.point_removed",
                            CreateLang.blockName(state).style(ChatFormatting.WHITE))
                    .style(ChatFormatting.GRAY)
                    .sendStatus(player);
        }

        // The event is cancelled with SUCCESS so nothing else handles this click, and ci.cancel()
        // skips Create's own selection code for it.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
        ci.cancel();
    }

    /**
     * Sends the mode's translated text, with the block name in white and the whole line in the
     * mode's colour, as a status message.
     */
    private static void cmm$sendMode(Player player, ArmInteractionPoint.Mode mode, BlockState state) {
        CreateLang.builder()
                .translate(mode.getTranslationKey(), CreateLang.blockName(state).style(ChatFormatting.WHITE))
                .color(mode.getColor())
                .sendStatus(player);
    }
}
