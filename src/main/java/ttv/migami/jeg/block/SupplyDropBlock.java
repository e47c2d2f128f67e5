/*
 * Implements a crate built from eight SupplyDropBlock cells. Each cell carries a SupplyDropPart
 * that gives its place relative to the BOTTOM_DOWN_LEFT master cell, and only the master holds the
 * SupplyDropBlockEntity storage. Placement checks all eight cells through canPlace. placeStructure
 * then fills the other seven and, only once all of them exist, flags every cell ASSEMBLED.
 * getMaster maps any cell back to the master and getAllParts maps the master forward, so both must
 * use the same right/forward offsets as placeStructure. Interaction, removal and drops all go
 * through the master's storage, and a neighbour change on an assembled cell clears the whole crate
 * if any cell is missing or faces another way.
 */
package ttv.migami.jeg.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import ttv.migami.jeg.blockentity.SupplyDropBlockEntity;
import ttv.migami.jeg.init.ModBlocks;
import ttv.migami.jeg.init.ModTileEntities;

public class SupplyDropBlock extends BaseEntityBlock
{
    /**
     * Key under which m_49635_ registers the dynamic drop that yields the storage's stacks.
     */
    public static final ResourceLocation CONTENTS = new ResourceLocation("contents");
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty ASSEMBLED = BooleanProperty.m_61465_("assembled");
    /**
     * Set from placeStructure's manuallyPlaced argument; the placement hook passes true, matching
     * the default state.
     */
    public static final BooleanProperty MANUALLY_PLACED = BooleanProperty.m_61465_("manually_placed");
    public static final EnumProperty<SupplyDropPart> PART = EnumProperty.m_61587_("part", SupplyDropPart.class);

    public SupplyDropBlock(Properties properties) {
        super(properties);

        // The default is an unassembled master cell facing north; placeStructure sets every
        // property it relies on.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(PART, SupplyDropPart.BOTTOM_DOWN_LEFT)
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(ASSEMBLED, false)
                .m_61124_(MANUALLY_PLACED, true)
        );
    }

    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // Only the master cell gets a block entity, so the inventory lives in one place and the
        // other seven cells reach it through getMaster; for them this returns null.
        if (pState.m_61143_(PART) == SupplyDropPart.BOTTOM_DOWN_LEFT) {
            return new SupplyDropBlockEntity(ModTileEntities.SUPPLY_DROP.get(), pPos, pState);
        }
        return null;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(PART, FACING, ASSEMBLED, MANUALLY_PLACED);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        Level level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();
        Direction facing = ctx.m_8125_();
        // Returning null when any of the eight target cells fails canPlace refuses the player's
        // placement before any cell is set.
        if (!canPlace(level, pos, facing)) return null;

        return m_49966_()
                .m_61124_(PART, SupplyDropPart.BOTTOM_DOWN_LEFT)
                .m_61124_(FACING, facing);
    }

    /**
     * getAllParts repeats facing.m_122427_() inline instead of calling this, so changing one
     * without the other would make getMaster and getAllParts disagree.
     */
    private static Direction getRight(Direction facing) {
        return facing.m_122427_();
    }

    private static Direction getForward(Direction facing) {
        return facing;
    }

    private boolean canPlace(Level level, BlockPos pos, Direction facing) {
        Direction right = getRight(facing);
        Direction forward = getForward(facing);

        // Checks the same eight offsets placeStructure writes: pos, right, forward and
        // forward-right on the lower layer, plus the same four one m_7494_ step up, each needing
        // m_247087_ on its current state.
        return level.m_8055_(pos).m_247087_() &&
                level.m_8055_(pos.m_121945_(right)).m_247087_() &&
                level.m_8055_(pos.m_121945_(forward)).m_247087_() &&
                level.m_8055_(pos.m_121945_(forward).m_121945_(right)).m_247087_() &&
                level.m_8055_(pos.m_7494_()).m_247087_() &&
                level.m_8055_(pos.m_121945_(right).m_7494_()).m_247087_() &&
                level.m_8055_(pos.m_121945_(forward).m_7494_()).m_247087_() &&
                level.m_8055_(pos.m_121945_(forward).m_121945_(right).m_7494_()).m_247087_();
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    /**
     * doCorner chooses whether pos itself is written; the placement hook passes false because the
     * player's block already sits there as master.
     */
    public static void placeStructure(Level level, BlockPos pos, Direction facing, boolean doCorner, boolean manuallyPlaced) {
        // Every cell starts with ASSEMBLED false so that the neighbour-change check, which returns
        // early for unassembled cells, cannot tear the crate down while later cells are still
        // missing.
        BlockState state = ModBlocks.SUPPLY_DROP_CRATE.get().m_49966_()
                .m_61124_(FACING, facing)
                .m_61124_(ASSEMBLED, false)
                .m_61124_(MANUALLY_PLACED, manuallyPlaced);

        Direction right = getRight(facing);
        Direction forward = getForward(facing);

        BlockPos r = pos.m_121945_(right);
        BlockPos f = pos.m_121945_(forward);
        BlockPos fr = f.m_121945_(right);

        BlockPos u = pos.m_7494_();
        BlockPos ur = r.m_7494_();
        BlockPos uf = f.m_7494_();
        BlockPos ufr = fr.m_7494_();

        if (doCorner) {
            level.m_7731_(pos, state.m_61124_(SupplyDropBlock.PART, SupplyDropPart.BOTTOM_DOWN_LEFT), 3);
        }
        level.m_7731_(r, state.m_61124_(SupplyDropBlock.PART, SupplyDropPart.BOTTOM_DOWN_RIGHT), 3);
        level.m_7731_(f, state.m_61124_(SupplyDropBlock.PART, SupplyDropPart.BOTTOM_TOP_LEFT), 3);
        level.m_7731_(fr, state.m_61124_(SupplyDropBlock.PART, SupplyDropPart.BOTTOM_TOP_RIGHT), 3);
        level.m_7731_(u, state.m_61124_(SupplyDropBlock.PART, SupplyDropPart.TOP_DOWN_LEFT), 3);
        level.m_7731_(ur, state.m_61124_(SupplyDropBlock.PART, SupplyDropPart.TOP_DOWN_RIGHT), 3);
        level.m_7731_(uf, state.m_61124_(SupplyDropBlock.PART, SupplyDropPart.TOP_TOP_LEFT), 3);
        level.m_7731_(ufr, state.m_61124_(SupplyDropBlock.PART, SupplyDropPart.TOP_TOP_RIGHT), 3);

        // ASSEMBLED is switched on only after all eight cells are written; cells that are no
        // longer SupplyDropBlocks are skipped rather than replaced.
        for (BlockPos part : getAllParts(pos, facing)) {
            BlockState placed = level.m_8055_(part);
            if (placed.m_60734_() instanceof SupplyDropBlock) {
                level.m_7731_(part, placed.m_61124_(ASSEMBLED, true), 3);
            }
        }
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // Expands the player's cell into the full crate with the same facing, keeping that cell as
        // the master.
        placeStructure(level, pos, state.m_61143_(FACING), false, true);
    }

    /**
     * Inverts placeStructure's offsets by stepping left and back instead of right and forward; for
     * example, a TOP_TOP_RIGHT cell goes back one, left one and one m_7495_ step to reach the
     * master. The result is correct only if the cell's PART and FACING are the ones placeStructure
     * gave it.
     */
    public static BlockPos getMaster(BlockPos pos, BlockState state) {
        Direction right = getRight(state.m_61143_(FACING));
        Direction left = right.m_122424_();
        Direction forward = getForward(state.m_61143_(FACING));
        Direction back = forward.m_122424_();

        return switch (state.m_61143_(PART)) {
            case BOTTOM_DOWN_LEFT -> pos;
            case BOTTOM_DOWN_RIGHT -> pos.m_121945_(left);
            case BOTTOM_TOP_LEFT -> pos.m_121945_(back);
            case BOTTOM_TOP_RIGHT -> pos.m_121945_(back).m_121945_(left);
            case TOP_DOWN_LEFT -> pos.m_7495_();
            case TOP_DOWN_RIGHT -> pos.m_121945_(left).m_7495_();
            case TOP_TOP_LEFT -> pos.m_121945_(back).m_7495_();
            case TOP_TOP_RIGHT -> pos.m_121945_(back).m_121945_(left).m_7495_();
        };
    }

    public static List<BlockPos> getAllParts(BlockPos master, Direction facing) {
        Direction right = facing.m_122427_();
        Direction forward = facing;

        BlockPos r = master.m_121945_(right);
        BlockPos f = master.m_121945_(forward);
        BlockPos fr = f.m_121945_(right);

        // Order matches placeStructure: master, right, forward and forward-right, then the same
        // four one step up.
        return List.of(
                master, r, f, fr,
                master.m_7494_(), r.m_7494_(), f.m_7494_(), fr.m_7494_()
        );
    }

    public static SupplyDropBlockEntity getStorage(Level level, BlockPos pos, BlockState state) {
        BlockPos master = getMaster(pos, state);
        BlockEntity be = level.m_7702_(master);
        // Null when the master position holds no SupplyDropBlockEntity, for example once the
        // master cell is gone.
        return be instanceof SupplyDropBlockEntity storage ? storage : null;
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The client only reports SUCCESS; on the server, any cell opens the master's storage, and
        // PASS is returned when none is found.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        } else {
            SupplyDropBlockEntity storage = getStorage(level, pos, state);

            if (storage != null) {
                NetworkHooks.openScreen((ServerPlayer)player, storage, pos);
                return InteractionResult.CONSUME;
            } else {
                return InteractionResult.PASS;
            }
        }
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pMovedByPiston) {
        // Runs only when the cell becomes a different block, so property changes such as
        // placeStructure setting ASSEMBLED do not spill the inventory.
        if (!pState.m_60713_(pNewState.m_60734_())) {
            BlockEntity blockentity = pLevel.m_7702_(getMaster(pPos, pState));
            if (blockentity instanceof SupplyDropBlockEntity) {
                if (pLevel instanceof ServerLevel) {
                    // Items drop at this cell's position, not the master's, and only on a
                    // ServerLevel.
                    Containers.m_19002_(pLevel, pPos, (SupplyDropBlockEntity)blockentity);
                }

                pLevel.m_46717_(pPos, this);
            }

            super.m_6810_(pState, pLevel, pPos, pNewState, pMovedByPiston);
        }
    }

    @Override
    public void m_6786_(LevelAccessor level, BlockPos pos, BlockState state) {
        super.m_6786_(level, pos, state);

        // Removing one cell removes the seven others, found from its master, with false passed to
        // m_46961_; the cell itself is skipped because this call is already handling it.
        BlockPos master = getMaster(pos, state);

        Direction facing = state.m_61143_(FACING);
        for (BlockPos part : getAllParts(master, facing)) {
            if (!part.equals(pos)) {
                level.m_46961_(part, false);
            }
        }
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean moving) {
        super.m_6861_(state, level, pos, block, fromPos, moving);

        // Unassembled cells are ignored so that the crate is not torn down while placeStructure is
        // still filling it.
        if (!state.m_61143_(ASSEMBLED)) {
            return;
        }

        BlockPos master = getMaster(pos, state);
        if (!isWholeStructure(level, master, state.m_61143_(FACING))) {
            destroyStructure(level, master, state.m_61143_(FACING));
        }
    }

    /**
     * Checks only block type and facing, not each cell's PART value.
     */
    private boolean isWholeStructure(LevelAccessor level, BlockPos master, Direction facing) {
        for (BlockPos part : getAllParts(master, facing)) {
            BlockState state = level.m_8055_(part);

            // Look for first missing part
            if (!(state.m_60734_() instanceof SupplyDropBlock)) {
                return false;
            }

            // Look for first oriented differently
            if (state.m_61143_(FACING) != facing) {
                return false;
            }
        }

        return true;
    }

    /**
     * Replaces all eight cells, master included, with the default state of Blocks.f_50016_, using
     * flag 3.
     */
    public void destroyStructure(LevelAccessor level, BlockPos master, Direction facing) {
        for (BlockPos part : getAllParts(master, facing)) {
            level.m_7731_(part, Blocks.f_50016_.m_49966_(), 3);
        }
    }

    public List<ItemStack> m_49635_(BlockState pState, LootParams.Builder pParams) {
        BlockEntity blockEntity = pParams.m_287159_(LootContextParams.f_81462_);
        // When the loot context's block entity is a SupplyDropBlockEntity, a CONTENTS entry yields
        // each stack for indexes 0 to storage.m_6643_() minus one before super builds the normal
        // drops.
        if (blockEntity instanceof SupplyDropBlockEntity storage) {
            pParams = pParams.m_287145_(CONTENTS, (consumer) -> {
                for(int j = 0; j < storage.m_6643_(); ++j) {
                    consumer.accept(storage.m_8020_(j));
                }

            });
        }

        return super.m_49635_(pState, pParams);
    }
}
