// Stand-in for Minecraft.
package net.minecraft.world;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    /**
     * Logs whole stacks; Minecraft spawns randomly split item entities.
     */
    public static void m_19002_(Level level, BlockPos pos, Container container) {
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) level.drops.add(Map.entry(pos, stack.m_41620_(stack.m_41613_())));
        }
    }
}
