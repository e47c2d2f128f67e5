/*
 * Runs a crate through a short life on the in-memory level. load posts the mod bus so the deferred
 * registers build the crate block and its block-entity type. main then places a crate facing east
 * at (0, 64, 0), prints each part's name, uses the part at index 7, checks that the player's
 * screen is now the storage at pos, fills two slots, breaks the part at index 3, and prints the
 * crate cells left and each drop. load must run first, since ModBlocks.SUPPLY_DROP_CRATE.get()
 * gives null until the bus is posted.
 */
package ttv.migami.jeg;

import java.util.List;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import ttv.migami.jeg.block.SupplyDropBlock;
import ttv.migami.jeg.blockentity.SupplyDropBlockEntity;
import ttv.migami.jeg.init.ModBlocks;

/**
 * Plays the game's part: loads the mod, then a player places a crate, opens it and breaks it.
 */
public class SupplyDropExample
{
    static void load() {
        // Constructing JegMod only adds listeners to the bus; post runs them, which builds the
        // crate and then its block-entity type.
        new JegMod();
        FMLJavaModLoadingContext.get().getModEventBus().post();
    }

    static void place(Level level, BlockPos pos, Direction facing, ServerPlayer player) {
        SupplyDropBlock crate = ModBlocks.SUPPLY_DROP_CRATE.get();
        BlockState state = crate.m_5573_(new BlockPlaceContext(level, pos, facing));
        if (state != null) {
            // Of the flags 11, the level reads only bit 1, which makes it notify the six
            // neighbours of pos.
            level.m_7731_(pos, state, 11);
            crate.m_6402_(level, pos, state, player, new ItemStack(crate, 1));
        }
    }

    static void breakBlock(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        // The old state is read first because setting air replaces it; it is then handed to its
        // own block's m_6786_.
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        state.m_60734_().m_6786_(level, pos, state);
    }

    public static void main(String[] args) {
        load();
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer();
        SupplyDropBlock crate = ModBlocks.SUPPLY_DROP_CRATE.get();
        BlockPos pos = new BlockPos(0, 64, 0);
        place(level, pos, Direction.EAST, player);
        List<BlockPos> parts = SupplyDropBlock.getAllParts(pos, Direction.EAST);
        parts.forEach(part -> System.out.println(part + " " + level.m_8055_(part).m_61143_(SupplyDropBlock.PART).m_7912_()));

        BlockPos top = parts.get(7);
        System.out.println("use top_top_right: " + crate.m_6227_(level.m_8055_(top), level, top, player, InteractionHand.MAIN_HAND, null));
        SupplyDropBlockEntity storage = (SupplyDropBlockEntity) level.m_7702_(pos);
        System.out.println("opened master storage: " + (player.screen == storage));
        storage.m_6836_(0, new ItemStack(crate, 5));
        storage.m_6836_(1, new ItemStack(crate, 3));

        breakBlock(level, parts.get(3));
        System.out.println("parts left after breaking bottom_top_right: " + parts.stream().filter(part -> level.m_8055_(part).m_60713_(crate)).count());
        level.drops.forEach(drop -> System.out.println("dropped " + drop.getValue().m_41613_() + " at " + drop.getKey()));
    }
}
