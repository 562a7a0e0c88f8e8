/*
 * Mod entry point: it creates Forge deferred registers for blocks, items and block entity types.
 * For each machine family it registers one block and one block item per tier, plus one block
 * entity type valid for all of that family's tier blocks. The constructor binds the common config
 * and attaches the registers to the mod event bus, after which Forge creates the entries. On the
 * client, setup registers the basin renderer and the config screen. Static fields initialise in
 * order, so each family's block map must exist before its block entity type names it.
 */
package net.calridex.createmoremachines;

import com.simibubi.create.content.kinetics.saw.SawBlockEntity;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.calridex.createmoremachines.api.content.basin.CMMBasinBlock;
import net.calridex.createmoremachines.api.content.basin.CMMBasinBlockEntity;
import net.calridex.createmoremachines.api.content.basin.CMMBasinRenderer;
import net.calridex.createmoremachines.api.content.depot.CMMDepotBlock;
import net.calridex.createmoremachines.api.content.depot.CMMDepotBlockEntity;
import net.calridex.createmoremachines.api.content.mechanical.deployer.CMMDeployerBlock;
import net.calridex.createmoremachines.api.content.mechanical.deployer.CMMDeployerBlockEntity;
import net.calridex.createmoremachines.api.content.mechanical.press.CMMMechanicalPressBlock;
import net.calridex.createmoremachines.api.content.mechanical.press.CMMMechanicalPressBlockEntity;
import net.calridex.createmoremachines.api.content.saw.CMMSawBlock;
import net.calridex.createmoremachines.api.content.spout.CMMSpoutBlock;
import net.calridex.createmoremachines.api.content.spout.CMMSpoutBlockEntity;
import net.calridex.createmoremachines.api.registry.CMMArmInteractionPointTypes;
import net.calridex.createmoremachines.api.registry.CMMTier;
import net.calridex.createmoremachines.client.CMMConfigScreen;

@Mod(CreateMoreMachines.MOD_ID)
public class CreateMoreMachines {
    /**
     * Namespace of every registered id and the stem of the config file name,
     * createmoremachines-common.toml.
     */
    public static final String MOD_ID = "createmoremachines";

    /**
     * Entries added here reach the game only once the constructor registers these registers on the
     * mod bus.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MOD_ID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, MOD_ID);

    /**
     * Each map holds one entry per tier in tier order, with ids such as brass_basin or
     * creative_basin.
     */
    public static final Map<CMMTier, RegistryObject<CMMBasinBlock>> BASINS = tiered("basin", CMMBasinBlock::new);
    public static final Map<CMMTier, RegistryObject<CMMDepotBlock>> DEPOTS = tiered("depot", CMMDepotBlock::new);
    public static final Map<CMMTier, RegistryObject<CMMDeployerBlock>> DEPLOYERS = tiered("deployer", CMMDeployerBlock::new);
    public static final Map<CMMTier, RegistryObject<CMMSawBlock>> SAWS = tiered("saw", CMMSawBlock::new);
    public static final Map<CMMTier, RegistryObject<CMMMechanicalPressBlock>> PRESSES = tiered("mechanical_press", CMMMechanicalPressBlock::new);
    public static final Map<CMMTier, RegistryObject<CMMSpoutBlock>> SPOUTS = tiered("spout", CMMSpoutBlock::new);

    /**
     * One type per family, shared by all five tier blocks; each block entity finds its tier from
     * its block state.
     */
    public static final RegistryObject<BlockEntityType<CMMBasinBlockEntity>> BASIN = blockEntity("basin", CMMBasinBlockEntity::new, BASINS);
    public static final RegistryObject<BlockEntityType<CMMDepotBlockEntity>> DEPOT = blockEntity("depot", CMMDepotBlockEntity::new, DEPOTS);
    public static final RegistryObject<BlockEntityType<CMMDeployerBlockEntity>> DEPLOYER = blockEntity("deployer", CMMDeployerBlockEntity::new, DEPLOYERS);
    /**
     * A lambda is needed because SawBlockEntity takes its type as an argument. SAW.get() runs only
     * when a saw entity is created, after the type is registered, so the field can name itself.
     */
    public static final RegistryObject<BlockEntityType<SawBlockEntity>> SAW =
            blockEntity("saw", (pos, state) -> new SawBlockEntity(CreateMoreMachines.SAW.get(), pos, state), SAWS);
    public static final RegistryObject<BlockEntityType<CMMMechanicalPressBlockEntity>> PRESS = blockEntity("mechanical_press", CMMMechanicalPressBlockEntity::new, PRESSES);
    public static final RegistryObject<BlockEntityType<CMMSpoutBlockEntity>> SPOUT = blockEntity("spout", CMMSpoutBlockEntity::new, SPOUTS);

    public CreateMoreMachines() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The config is registered here during construction, under the COMMON type.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CMMConfig.SPEC, MOD_ID + "-common.toml");
        // Forge fires block registration before item registration, so each item supplier's
        // block.get() finds its block.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BLOCK_ENTITY_TYPES.register(modEventBus);
        CMMArmInteractionPointTypes.init();
    }

    /**
     * Builds an id in the mod's namespace, e.g. makeId("x") gives createmoremachines:x.
     */
    public static ResourceLocation makeId(String path) {
        return new ResourceLocation(MOD_ID, path);
    }

    /**
     * For each tier this registers a block named prefix_name, built by factory with default
     * properties and its tier, and a plain block item with the same id. The item supplier calls
     * block.get(), so the item relies on the block being registered first.
     */
    private static <B extends Block> Map<CMMTier, RegistryObject<B>> tiered(String name, BiFunction<Block.Properties, CMMTier, B> factory) {
        Map<CMMTier, RegistryObject<B>> blocks = new EnumMap<>(CMMTier.class);
        for (CMMTier tier : CMMTier.values()) {
            String id = tier.getPrefix() + "_" + name;
            RegistryObject<B> block = BLOCKS.register(id, () -> factory.apply(Block.Properties.of(), tier));
            ITEMS.register(id, () -> new BlockItem(block.get(), new Item.Properties()));
            blocks.put(tier, block);
        }
        return blocks;
    }

    /**
     * The valid blocks are resolved inside the supplier, when the type registers, so the block
     * objects exist by then; build(null) passes no data-fixer type.
     */
    private static <T extends BlockEntity> RegistryObject<BlockEntityType<T>> blockEntity(String name, BlockEntityType.BlockEntitySupplier<T> factory,
                                                                                        Map<CMMTier, ? extends RegistryObject<? extends Block>> blocks) {
        return BLOCK_ENTITY_TYPES.register(name, () -> BlockEntityType.Builder.<T>of(factory,
                blocks.values().stream().map(RegistryObject::get).toArray(Block[]::new)).build(null));
    }

    /**
     * Client-only listener on the mod bus, so it is not loaded on a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // One renderer serves every basin tier, since all of them share the BASIN type.
            BlockEntityRenderers.register(BASIN.get(), CMMBasinRenderer::new);
            // Lets the mod list open CMMConfigScreen, with the current screen as its parent.
            ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                    () -> new ConfigScreenHandler.ConfigScreenFactory((minecraft, parent) -> new CMMConfigScreen(parent)));
        }
    }
}
