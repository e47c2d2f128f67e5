/*
 * Declares the crate's block-entity type in the mod's deferred register and ties it to the crate
 * block. The supplier reads ModBlocks.SUPPLY_DROP_CRATE, so the block must be built first; JegMod
 * registers ModBlocks with the bus before this class, and the bus runs its listeners in that
 * order.
 */
package ttv.migami.jeg.init;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import ttv.migami.jeg.JegMod;
import ttv.migami.jeg.blockentity.SupplyDropBlockEntity;

public class ModTileEntities
{
    public static final DeferredRegister<BlockEntityType<?>> REGISTER = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, JegMod.MOD_ID);

    /**
     * The factory reads SUPPLY_DROP only when a block entity is created, and by then this object
     * holds its value.
     */
    public static final RegistryObject<BlockEntityType<SupplyDropBlockEntity>> SUPPLY_DROP = REGISTER.register("supply_drop",
            () -> BlockEntityType.Builder.<SupplyDropBlockEntity>m_155273_((pos, state) -> new SupplyDropBlockEntity(ModTileEntities.SUPPLY_DROP.get(), pos, state),
                    ModBlocks.SUPPLY_DROP_CRATE.get()).m_58966_(null));
}
