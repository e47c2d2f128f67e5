// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements LevelAccessor {
    public final boolean f_46443_;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<Map.Entry<BlockPos, ItemStack>> drops = new ArrayList<>();

    public Level(boolean client) { f_46443_ = client; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * Only flag 1 acts here, updating the six neighbours in enum order; Minecraft also reads other
     * bits and updates neighbours in another order.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old.equals(state)) return false;
        blocks.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        if (!old.m_60713_(state.m_60734_())) blockEntities.remove(pos);
        if (!blockEntities.containsKey(pos) && state.m_60734_() instanceof BaseEntityBlock block) {
            BlockEntity entity = block.m_142194_(pos, state);
            if (entity != null) blockEntities.put(pos, entity);
        }
        if ((flags & 1) != 0) {
            for (Direction d : Direction.values()) {
                BlockPos next = pos.m_121945_(d);
                BlockState there = m_8055_(next);
                there.m_60734_().m_6861_(there, this, next, old.m_60734_(), pos, false);
            }
        }
        return true;
    }

    /**
     * Ignores drop and spawns no items, unlike Minecraft.
     */
    public boolean m_46961_(BlockPos pos, boolean drop) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }

    public void m_46717_(BlockPos pos, Block block) {}
}
