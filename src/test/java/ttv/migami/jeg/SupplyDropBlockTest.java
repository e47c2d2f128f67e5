/*
 * JUnit checks for the crate on the in-memory level. The mod is loaded once, and the tests then
 * place a crate through the example's place helper or through placeStructure, use its top part,
 * break a part, overwrite a part and ask for drops. Every check reads the eight cells that an
 * east-facing crate at (0, 64, 0) fills, found through cell. JUnit makes a new instance for each
 * test, so each test gets a fresh level and player, while the static crate is filled once in
 * loadMod.
 */
package ttv.migami.jeg;

import static org.junit.jupiter.api.Assertions.*;
import static ttv.migami.jeg.SupplyDropExample.*;
import static ttv.migami.jeg.block.SupplyDropBlock.*;

import java.util.*;
import org.junit.jupiter.api.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import ttv.migami.jeg.block.*;
import ttv.migami.jeg.blockentity.SupplyDropBlockEntity;
import ttv.migami.jeg.init.ModBlocks;

class SupplyDropBlockTest
{
    static SupplyDropBlock crate;
    final ServerLevel level = new ServerLevel();
    final ServerPlayer player = new ServerPlayer();
    final BlockPos pos = new BlockPos(0, 64, 0);
    /**
     * A plain block that is not a crate, used to take up a cell.
     */
    final BlockState stone = new Block(Block.Properties.m_284310_()).m_49966_();

    @BeforeAll
    static void loadMod() {
        load();
        crate = ModBlocks.SUPPLY_DROP_CRATE.get();
    }

    /** Cell of the i-th part facing east: bit 0 steps right (south), bit 1 forward (east), bit 2 up. */
    static BlockPos cell(int i) {
        // Worked example: i = 5 (binary 101) gives x = 0, y = 65 and z = 1, so cell(5) is one
        // above and one south of pos.
        return new BlockPos(i >> 1 & 1, 64 + (i >> 2), i & 1);
    }

    /**
     * Expects true after place and false after placeStructure in landedDrop. Only index 0, pos
     * itself, may hold a block entity.
     */
    void assertBuilt(boolean manuallyPlaced) {
        for (int i = 0; i < 8; i++) {
            BlockState state = level.m_8055_(cell(i));
            // The parts must follow SupplyDropPart's declaration order, so values()[i] has to
            // match the bit layout of cell(i).
            assertEquals(SupplyDropPart.values()[i], state.m_61143_(PART));
            assertEquals(Direction.EAST, state.m_61143_(FACING));
            assertTrue(state.m_61143_(ASSEMBLED));
            assertEquals(manuallyPlaced, state.m_61143_(MANUALLY_PLACED));
            assertEquals(i == 0, level.m_7702_(cell(i)) instanceof SupplyDropBlockEntity);
        }
    }

    void assertCleared() {
        // Air is recognised by block identity; Level returns that default state for any cell it
        // has no entry for.
        for (int i = 0; i < 8; i++) assertTrue(level.m_8055_(cell(i)).m_60713_(Blocks.f_50016_));
    }

    SupplyDropBlockEntity placeWith(ItemStack... stacks) {
        place(level, pos, Direction.EAST, player);
        SupplyDropBlockEntity storage = (SupplyDropBlockEntity) level.m_7702_(pos);
        // Stacks fill slots 0, 1 and so on in argument order; more than 27 would throw.
        for (int i = 0; i < stacks.length; i++) storage.m_6836_(i, stacks[i]);
        return storage;
    }

    @Test
    void placing() {
        placeWith();
        assertBuilt(true);
        assertEquals("top_top_right", SupplyDropPart.TOP_TOP_RIGHT.m_7912_());

        Level blocked = new ServerLevel();
        // With stone at cell(5) the crate must not go in: the blocks map must then hold only the
        // stone, so no part was written.
        blocked.m_7731_(cell(5), stone, 3);
        place(blocked, pos, Direction.EAST, player);
        assertEquals(Map.of(cell(5), stone), blocked.blocks);
    }

    @Test
    void landedDrop() {
        placeStructure(level, pos, Direction.EAST, true, false);
        assertBuilt(false);
    }

    @Test
    void opening() {
        SupplyDropBlockEntity storage = placeWith();
        BlockState top = level.m_8055_(cell(7));
        // Using the top part on a server level that holds the crate gives CONSUME and opens the
        // master's storage for that player.
        assertEquals(InteractionResult.CONSUME, crate.m_6227_(top, level, cell(7), player, null, null));
        assertSame(storage, player.screen);

        ServerPlayer other = new ServerPlayer();
        // On a client level the call succeeds without opening a screen. On an empty server level,
        // where cell(7) holds nothing, it gives PASS.
        assertEquals(InteractionResult.SUCCESS, crate.m_6227_(top, new Level(true), cell(7), other, null, null));
        assertNull(other.screen);
        assertEquals(InteractionResult.PASS, crate.m_6227_(top, new ServerLevel(), cell(7), other, null, null));
    }

    @Test
    void breaking() {
        placeWith(new ItemStack(crate, 5), new ItemStack(crate, 3));
        // Breaking cell(3) must clear all eight cells and drop both stacks at the broken cell, in
        // slot order.
        breakBlock(level, cell(3));
        assertCleared();
        assertEquals(List.of(cell(3) + " 5", cell(3) + " 3"),
                level.drops.stream().map(drop -> drop.getKey() + " " + drop.getValue().m_41613_()).toList());
    }

    @Test
    void collapse() {
        placeWith();
        // Overwriting one part with stone, rather than breaking it, must still leave all eight
        // cells as air, cell(5) included.
        level.m_7731_(cell(5), stone, 3);
        assertCleared();
    }

    @Test
    void drops() {
        ItemStack stack = new ItemStack(crate, 4);
        SupplyDropBlockEntity storage = placeWith(stack);
        LootParams.Builder params = new LootParams.Builder(level);
        // Without the block-entity parameter no drops come back; once the storage is supplied, the
        // one stored stack comes back.
        assertEquals(List.of(), crate.m_49635_(level.m_8055_(pos), params));
        assertEquals(List.of(stack), crate.m_49635_(level.m_8055_(pos), params.m_287289_(LootContextParams.f_81462_, storage)));
    }
}
