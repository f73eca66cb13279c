// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.state.BlockBehaviour: a block's overridable behaviour and its settings.
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableMap;
import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour
{
	protected final BlockBehaviour.Properties f_60439_;

	public BlockBehaviour(BlockBehaviour.Properties properties)
	{
		this.f_60439_ = properties;
	}

	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
	{
		return Shapes.m_83144_();
	}

	public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
	{
		return this.f_60439_.hasCollision ? state.m_60808_(level, pos) : Shapes.m_83040_();
	}

	public FluidState m_5888_(BlockState state)
	{
		return Fluids.f_76191_.m_76145_();
	}

	public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type)
	{
		// Minecraft answers land and air with whether the collision shape is not a full block, and
		// water with whether the level's fluid at pos is tagged water; this stub instead tests the
		// collision shape with m_83281_ and compares the state's own fluid with a single fluid.
		return type == PathComputationType.WATER ? state.m_60819_().m_76152_() == Fluids.f_76193_ : state.m_60812_(level, pos).m_83281_();
	}

	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos)
	{
		return state;
	}

	public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos)
	{
		return true;
	}

	public RenderShape m_7514_(BlockState state)
	{
		return RenderShape.MODEL;
	}

	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
	{
		return InteractionResult.PASS;
	}

	public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random)
	{
	}

	public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity)
	{
	}

	public float m_49958_()
	{
		return this.f_60439_.friction;
	}

	// The settings the stand-in acts on; the others (colour, strength, occlusion, ticking, light, spawning, loot) are taken and dropped.
	public static class Properties
	{
		boolean hasCollision = true;
		boolean isAir;
		boolean liquid;
		float friction = 0.6F;
		SoundType soundType = SoundType.f_56742_;

		public static BlockBehaviour.Properties m_284310_()
		{
			return new BlockBehaviour.Properties();
		}

		public BlockBehaviour.Properties m_284180_(MapColor mapColor)
		{
			return this;
		}

		public BlockBehaviour.Properties m_60978_(float strength)
		{
			return this;
		}

		public BlockBehaviour.Properties m_60913_(float destroyTime, float explosionResistance)
		{
			return this;
		}

		public BlockBehaviour.Properties m_60918_(SoundType soundType)
		{
			this.soundType = soundType;
			return this;
		}

		public BlockBehaviour.Properties m_60910_()
		{
			this.hasCollision = false;
			return this;
		}

		public BlockBehaviour.Properties m_60955_()
		{
			return this;
		}

		public BlockBehaviour.Properties m_60988_()
		{
			return this;
		}

		public BlockBehaviour.Properties m_60999_()
		{
			return this;
		}

		public BlockBehaviour.Properties m_60977_()
		{
			return this;
		}

		public BlockBehaviour.Properties m_60953_(ToIntFunction<BlockState> lightEmission)
		{
			return this;
		}

		public BlockBehaviour.Properties m_222994_()
		{
			return this;
		}

		public BlockBehaviour.Properties m_60922_(BlockBehaviour.StateArgumentPredicate<EntityType<?>> isValidSpawn)
		{
			return this;
		}

		// Stand-in settings for the built-in air and liquid blocks.
		public BlockBehaviour.Properties air()
		{
			this.isAir = true;
			return this.m_60910_();
		}

		public BlockBehaviour.Properties liquid()
		{
			this.liquid = true;
			return this.m_60910_();
		}
	}

	public interface StateArgumentPredicate<A>
	{
		boolean m_61030_(BlockState state, BlockGetter level, BlockPos pos, A value);
	}

	public abstract static class BlockStateBase extends StateHolder<Block, BlockState>
	{
		protected BlockStateBase(Block owner, ImmutableMap<Property<?>, Comparable<?>> values)
		{
			super(owner, values);
		}

		public boolean m_60713_(Block block)
		{
			return this.f_61112_ == block;
		}

		public Block m_60734_()
		{
			return this.f_61112_;
		}

		private BlockState self()
		{
			return (BlockState) this;
		}

		public boolean m_60795_()
		{
			return this.f_61112_.f_60439_.isAir;
		}

		public boolean m_278721_()
		{
			return this.f_61112_.f_60439_.liquid;
		}

		public SoundType m_60827_()
		{
			return this.f_61112_.f_60439_.soundType;
		}

		public FluidState m_60819_()
		{
			return this.f_61112_.m_5888_(this.self());
		}

		public VoxelShape m_60808_(BlockGetter level, BlockPos pos)
		{
			return this.f_61112_.m_5940_(this.self(), level, pos, CollisionContext.m_82749_());
		}

		public VoxelShape m_60812_(BlockGetter level, BlockPos pos)
		{
			return this.f_61112_.m_5939_(this.self(), level, pos, CollisionContext.m_82749_());
		}

		// True when the collision shape covers the whole given face of the block.
		public boolean m_60783_(BlockGetter level, BlockPos pos, Direction direction)
		{
			// Minecraft also counts a face that several boxes cover together; here one box must
			// cover it alone, so boxes 0..0.5 and 0.5..1 in x, each spanning y and z, give false
			// for any face not on the x axis.
			for (AABB box : this.m_60812_(level, pos).m_83299_())
			{
				boolean coversX = direction.m_122429_() != 0 ? (direction.m_122429_() > 0 ? box.f_82291_ >= 1 : box.f_82288_ <= 0) : box.f_82288_ <= 0 && box.f_82291_ >= 1;
				boolean coversY = direction.m_122430_() != 0 ? (direction.m_122430_() > 0 ? box.f_82292_ >= 1 : box.f_82289_ <= 0) : box.f_82289_ <= 0 && box.f_82292_ >= 1;
				boolean coversZ = direction.m_122431_() != 0 ? (direction.m_122431_() > 0 ? box.f_82293_ >= 1 : box.f_82290_ <= 0) : box.f_82290_ <= 0 && box.f_82293_ >= 1;
				if (coversX && coversY && coversZ)
				{
					return true;
				}
			}
			return false;
		}

		public BlockState m_60728_(Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos)
		{
			return this.f_61112_.m_7417_(this.self(), direction, neighborState, level, pos, neighborPos);
		}

		public boolean m_60710_(LevelReader level, BlockPos pos)
		{
			return this.f_61112_.m_7898_(this.self(), level, pos);
		}

		public void m_60682_(Level level, BlockPos pos, Entity entity)
		{
			this.f_61112_.m_7892_(this.self(), level, pos, entity);
		}
	}
}
