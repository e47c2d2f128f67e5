/*
 * Declares the crate in the mod's deferred block register. Its supplier builds a SupplyDropBlock
 * with default properties only when the register's bus listener runs, so SUPPLY_DROP_CRATE.get()
 * returns null before the mod bus is posted.
 */
package ttv.migami.jeg.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import ttv.migami.jeg.JegMod;
import ttv.migami.jeg.block.SupplyDropBlock;

public class ModBlocks
{
    public static final DeferredRegister<Block> REGISTER = DeferredRegister.create(ForgeRegistries.BLOCKS, JegMod.MOD_ID);

    public static final RegistryObject<SupplyDropBlock> SUPPLY_DROP_CRATE = REGISTER.register("supply_drop_crate",
            () -> new SupplyDropBlock(Block.Properties.m_284310_()));
}
