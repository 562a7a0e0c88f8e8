/*
 * Checks, after the mod has loaded, that each tier registers a block and an item for each of six
 * machines. It also checks that BASIN accepts each tier's basin state and that the common config
 * has a section for each tier group. Finally it checks that the depot, deployer and saw arm
 * interaction point types exist and that MixinAgent recorded no failures.
 */
package net.calridex.createmoremachines;

import static net.calridex.createmoremachines.CreateMoreMachines.*;
import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.api.registry.CreateBuiltInRegistries;
import java.nio.file.Files;
import java.util.List;
import net.calridex.createmoremachines.api.registry.CMMTier;
import net.minecraftforge.fml.loading.ModHost;
import net.minecraftforge.mixinlauncher.MixinAgent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class BootTest extends ModTest {
  @Test
  void loadingRegistersEverything() throws Exception {
    String toml = Files.readString(ModHost.load().resolve("createmoremachines-common.toml"));
    for (CMMTier tier : CMMTier.values()) {
      for (String machine : List.of("basin", "depot", "deployer", "saw", "mechanical_press", "spout")) {
        // Each id is the tier prefix, an underscore and the machine name, so a prefix p gives
        // p_basin through p_spout; the machine name is the failure message.
        assertNotNull(ForgeRegistries.BLOCKS.get(makeId(tier.getPrefix() + "_" + machine)), machine);
        assertNotNull(ForgeRegistries.ITEMS.get(makeId(tier.getPrefix() + "_" + machine)), machine);
      }
      assertTrue(BASIN.get().isValid(BASINS.get(tier).get().defaultBlockState()));
      assertTrue(toml.contains("[" + tier.getGroup() + "]"), tier.getGroup());
    }
    for (String type : List.of("depot", "deployer", "saw")) assertNotNull(CreateBuiltInRegistries.ARM_INTERACTION_POINT_TYPE.get(makeId(type)));
    assertEquals(List.of(), MixinAgent.FAILURES);
  }
}
