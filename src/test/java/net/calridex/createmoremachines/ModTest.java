package net.calridex.createmoremachines;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.fml.loading.ModHost;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;

/** Loads the mod once, as the game does. */
abstract class ModTest {
  @BeforeAll
  static void load() throws Exception { ModHost.load(); }

  /** Places the block and returns its block entity. */
  @SuppressWarnings("unchecked")
  static <T extends BlockEntity> T place(Level level, BlockPos pos, RegistryObject<? extends Block> block) {
    level.m_7731_(pos, block.get().defaultBlockState(), 3);
    return (T) level.m_7702_(pos);
  }
}
