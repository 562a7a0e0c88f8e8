/*
 * Create basin block entity sized by tier. It has nine input slots capped by the tier's item
 * capacity, two input tanks and two output tanks of the tier's fluid capacity, and item and fluid
 * capabilities that wrap them. It also tracks whether input arrived recently, so that bulk
 * extraction from input slots waits until a tick has passed.
 */
package net.calridex.createmoremachines.api.content.basin;

import com.simibubi.create.content.processing.basin.BasinBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import com.simibubi.create.foundation.blockEntity.behaviour.fluid.SmartFluidTankBehaviour;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.calridex.createmoremachines.CreateMoreMachines;
import net.calridex.createmoremachines.api.registry.CMMTier;

public class CMMBasinBlockEntity extends BasinBlockEntity {
    /**
     * Set by recordInput; it stays set until the next tick finishes its inherited logic.
     */
    private boolean inputThisTick;

    public CMMBasinBlockEntity(BlockPos pos, BlockState state) {
        super(CreateMoreMachines.BASIN.get(), pos, state);
        // The capacity is a supplier, so a changed config applies without rebuilding the
        // inventory.
        inputInventory = new CMMBasinInventory(9, this, () -> getTier().getItemCapability());
        // The output inventory is listed first, so handler slots begin with the outputs and the
        // input slots follow them.
        itemCapability = LazyOptional.of(() -> new CMMBasinItemCapability(new IItemHandlerModifiable[]{outputInventory, inputInventory}, this));
    }

    public CMMTier getTier() {
        // Casts the block to CMMBasinBlock; the BASIN type is registered only for those blocks.
        return ((CMMBasinBlock) getBlockState().m_60734_()).getTier();
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
        // The capacity is read once here and passed as an int, so both tanks keep this size.
        int capacity = getTier().getFluidCapability();
        inputTank = new SmartFluidTankBehaviour(SmartFluidTankBehaviour.INPUT, this, 2, capacity, true);
        outputTank = new SmartFluidTankBehaviour(SmartFluidTankBehaviour.OUTPUT, this, 2, capacity, true);
        behaviours.add(inputTank);
        behaviours.add(outputTank);
        fluidCapability = LazyOptional.of(() -> new CMMBasinFluidHandler(inputTank, outputTank));
    }

    @Override
    public void tick() {
        super.tick();
        // Clearing after super.tick means input recorded before or during this tick still blocks
        // extraction up to this point.
        inputThisTick = false;
    }

    /** A whole stack went into the input slots. */
    public void recordInsertion(ItemStack stack) {
        recordInput();
    }

    public void recordInput() {
        inputThisTick = true;
    }

    /** More than one item may leave an input slot only in a tick in which no input arrived. */
    public boolean canExtractInput() {
        return !inputThisTick;
    }

    public List<ItemStack> drainPendingOutput() {
        // Returns a copy and empties the buffer, so the caller owns the items and each item is
        // handed out once.
        List<ItemStack> pending = new ArrayList<>(spoutputBuffer);
        spoutputBuffer.clear();
        return pending;
    }
}
