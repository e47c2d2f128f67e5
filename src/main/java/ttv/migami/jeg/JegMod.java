/*
 * Mod entry point: the constructor hands the block register and then the block-entity register to
 * the mod event bus, so nothing is built until that bus is posted.
 */
package ttv.migami.jeg;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import ttv.migami.jeg.init.ModBlocks;
import ttv.migami.jeg.init.ModTileEntities;

@Mod(JegMod.MOD_ID)
public class JegMod
{
    public static final String MOD_ID = "jeg";

    public JegMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.REGISTER.register(bus);
        ModTileEntities.REGISTER.register(bus);
    }
}
