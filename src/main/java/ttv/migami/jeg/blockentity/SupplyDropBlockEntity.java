/*
 * Keeps the crate's inventory in a fixed-size list of 27 stacks and exposes it through the
 * Container methods, which read and replace stacks by slot index. The test and the example reach
 * it as the block entity at the master cell pos and fill it with m_6836_.
 */
package ttv.migami.jeg.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The crate's 27-slot storage, held by the master part and opened from any part.
 */
public class SupplyDropBlockEntity extends BlockEntity implements Container, MenuProvider
{
    /**
     * Every slot starts as the shared empty stack f_41583_; m_6836_ swaps the list entry and does
     * not change the stack already there.
     */
    private final NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);

    public SupplyDropBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public int m_6643_() {
        return items.size();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        // A slot outside 0 to 26 throws IndexOutOfBoundsException from the list.
        items.set(slot, stack);
    }
}
