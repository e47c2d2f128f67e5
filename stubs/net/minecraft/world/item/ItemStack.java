// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private int count;

    /**
     * The item is dropped here; Minecraft keeps it.
     */
    public ItemStack(Block item, int count) { this.count = count; }

    public boolean m_41619_() { return count <= 0; }
    public int m_41613_() { return count; }

    public ItemStack m_41620_(int amount) {
        int taken = Math.min(amount, count);
        count -= taken;
        return new ItemStack(null, taken);
    }
}
