// Stand-in for Create Metallurgy's casting table or basin.
package fr.lucreeper74.createmetallurgy.content.blocks.casting;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.capability.templates.FluidTank;

public class CastingBlockEntity extends BlockEntity {
  public static final BlockEntityType<CastingBlockEntity> TYPE = new BlockEntityType<>(CastingBlockEntity::new, Set.of());
  public final FluidTank tank = new FluidTank(90);

  public CastingBlockEntity(BlockPos pos, BlockState state) { super(TYPE, pos, state); }
}
