/*
 * Tests the mod's worldgen pieces after a static block loads the mod. Each density function is
 * built from its map form through read, which also checks that encoding gives the same map back,
 * and is then sampled at a fixed y through sample. Other tests cover the visitor rebuilding a
 * square root, the death valley rule's rot soil spread over 2000 positions, and the Vec3
 * serializer's byte layout.
 */
package com.solrilio.beyondtheabyss;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrilio.beyondtheabyss.block.BTABlocks;
import com.solrilio.beyondtheabyss.block.deepabyss.RotSoilBlock;
import com.solrilio.beyondtheabyss.block.deepabyss.RotSoilBlock.SoilType;
import com.solrilio.beyondtheabyss.misc.BTAEntityDataSerializers;
import com.solrilio.beyondtheabyss.world.worldgen.DeathValleyRuleSource;
import com.solrilio.beyondtheabyss.world.worldgen.DeathValleySurfaceRule;
import com.solrilio.beyondtheabyss.world.worldgen.SquareRoot;
import com.solrilio.beyondtheabyss.world.worldgen.XPos;
import com.solrilio.beyondtheabyss.world.worldgen.ZPos;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.DensityFunction;
import net.minecraft.world.level.levelgen.DensityFunction.SinglePointContext;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/**
 * The density functions read from their data form through the registered
 * types and sampled, filled, visited and bounded as world generation does; the death valley
 * surface rule; the vec3 entity data serializer.
 */
class WorldgenTest
{
	/**
	 * Type-only forms for x_pos and z_pos, read on their own and nested as arguments inside other
	 * forms.
	 */
	private static final Map<String, Object> X = Map.of("type", "beyondtheabyss:x_pos");
	private static final Map<String, Object> Z = Map.of("type", "beyondtheabyss:z_pos");

	static
	{
		// Loads the mod before the first read, so the beyondtheabyss types exist when the codec
		// decodes.
		TestWorld.load();
	}

	private static DensityFunction read(Map<String, Object> pForm)
	{
		// Decodes the form, then requires encoding to give back an equal map. A decoder or encoder
		// that drops or renames a field fails here, before any sampling.
		DensityFunction function = DensityFunction.f_208218_.decode(pForm);
		assertEquals(pForm, DensityFunction.f_208218_.encode(function));
		return function;
	}

	private static double sample(DensityFunction pFunction, int pX, int pZ)
	{
		// Only x and z vary in these tests; y is always 64.
		return pFunction.m_207386_(new SinglePointContext(pX, 64, pZ));
	}

	@Test
	void sineOfItsArgumentSampledAndFilled()
	{
		DensityFunction sine = read(Map.of("type", "beyondtheabyss:sine", "argument", X));
		// sin(x) at x = 2.
		assertEquals(Math.sin(2.0D), sample(sine, 2, 0));
		double[] densities = new double[3];
		// The context for index i sits at x = i - 1, so indices 0, 1 and 2 give sin(-1), sin(0) =
		// 0 and sin(1).
		sine.m_207362_(densities, index -> new SinglePointContext(index - 1, 0, 0));
		assertArrayEquals(new double[] {Math.sin(-1.0D), 0.0D, Math.sin(1.0D)}, densities);
		// The bounds are -1 and 1 even though x_pos alone spans ±3.0E7.
		assertEquals(-1.0D, sine.m_207402_());
		assertEquals(1.0D, sine.m_207401_());
	}

	@Test
	void squareRootFallsBackToTheErrorArgumentForNegativeValuesAndBounds()
	{
		SquareRoot root = (SquareRoot) read(Map.of("type", "beyondtheabyss:square_root", "argument", X, "min_output", 0.0D, "max_output", 10.0D, "error_argument", Z));
		assertEquals(10.0D, root.maxOutput());
		// x = 16 is non-negative, so the result is sqrt(16) = 4.
		assertEquals(4.0D, sample(root, 16, 5));
		// x = -4 is negative, so the result is the error argument, z = 7.
		assertEquals(7.0D, sample(root, -4, 7));
		// The argument's range crosses zero, so both bounds take in the error argument's.
		assertEquals(-3.0E7D, root.m_207402_());
		assertEquals(3.0E7D, root.m_207401_());
	}

	@Test
	void xPosAndZPosGiveTheSamplePosition()
	{
		DensityFunction x = read(X);
		DensityFunction z = read(Z);
		assertEquals(3.0D, sample(x, 3, -9));
		assertEquals(-9.0D, sample(z, 3, -9));
		// These are z's lower bound and x's upper bound, the ±3.0E7 that the square root bounds
		// take in.
		assertEquals(-3.0E7D, z.m_207402_());
		assertEquals(3.0E7D, x.m_207401_());
	}

	@Test
	void visitorReachesBothArgumentsOfSquareRoot()
	{
		List<DensityFunction> visited = new ArrayList<>();
		// The visitor swaps z_pos for x_pos and returns every other function unchanged.
		DensityFunction mapped = new SquareRoot(new XPos(), 0.0D, 1.0D, new ZPos()).m_207456_(function ->
		{
			visited.add(function);
			return function instanceof ZPos ? new XPos() : function;
		});
		// Children are visited first, the argument and then the error argument, and the rebuilt
		// square root last.
		assertEquals(List.of(XPos.class, ZPos.class, SquareRoot.class), visited.stream().map(Object::getClass).toList());
		// The result is the function the visitor returned for that rebuilt root.
		assertSame(visited.get(2), mapped);
		assertInstanceOf(XPos.class, ((SquareRoot) mapped).errorArg());
		// With the error argument now x, the negative x = -4 falls back to itself and gives -4.
		assertEquals(-4.0D, sample(mapped, -4, 7));
	}

	@Test
	void deathValleyRuleGivesRotSoilRandomVariantsMostlyTheFirst()
	{
		BlockState soil = BTABlocks.ROT_SOIL.get().m_49966_();
		// The rule source also round-trips through its codec before use.
		DeathValleyRuleSource source = DeathValleyRuleSource.CODEC.f_216232_().decode(DeathValleyRuleSource.CODEC.f_216232_().encode(new DeathValleyRuleSource(soil)));
		assertEquals(soil, source.resultState());
		// apply gets null, so building this rule needs no context.
		DeathValleySurfaceRule.StateRule rule = (DeathValleySurfaceRule.StateRule) source.apply(null);
		Map<SoilType, Integer> counts = new EnumMap<>(SoilType.class);
		// Samples 2000 positions (i, 60, -i), and each result must be rot soil, counted by its
		// soil type. At 85.5%, about 1710 are expected plain, hence the 1600 to 1800 window.
		for(int i = 0; i < 2000; i++)
		{
			BlockState state = rule.m_183550_(i, 60, -i);
			assertTrue(state.m_60713_(BTABlocks.ROT_SOIL.get()));
			counts.merge(state.m_61143_(RotSoilBlock.SOIL_TYPE), 1, Integer::sum);
		}
		// 85.5% plain, 10% common (2, 3, 4, 8, 9), 4.5% rare (5, 6, 7, 10).
		assertTrue(counts.get(SoilType.VARIANT_1) > 1600 && counts.get(SoilType.VARIANT_1) < 1800, counts.toString());
		// About 200 common and 90 rare results are expected, so seeing either member of one pair
		// from each group is near certain.
		assertTrue(counts.containsKey(SoilType.VARIANT_2) || counts.containsKey(SoilType.VARIANT_9), counts.toString());
		assertTrue(counts.containsKey(SoilType.VARIANT_5) || counts.containsKey(SoilType.VARIANT_10), counts.toString());
		// A result state that is not rot soil comes back as the very same instance, with no
		// variant chosen.
		BlockState stone = Blocks.f_50069_.m_49966_();
		assertSame(stone, ((DeathValleySurfaceRule.StateRule) new DeathValleyRuleSource(stone).apply(null)).m_183550_(0, 60, 0));
	}

	@Test
	void vec3SerializerWritesAndReadsInOrder()
	{
		FriendlyByteBuf buf = new FriendlyByteBuf();
		// Three doubles of 8 bytes each land at offsets 0, 8 and 16.
		BTAEntityDataSerializers.VEC3.get().m_6856_(buf, new Vec3(1.5D, -2.0D, 3.25D));
		assertArrayEquals(new double[] {1.5D, -2.0D, 3.25D}, new double[] {buf.getDouble(0), buf.getDouble(8), buf.getDouble(16)});
		// The absolute getDouble calls left the reader index at 0, so this read consumes all 24
		// bytes and none remain.
		Vec3 read = BTAEntityDataSerializers.VEC3.get().m_6709_(buf);
		assertArrayEquals(new double[] {1.5D, -2.0D, 3.25D}, new double[] {read.f_82479_, read.f_82480_, read.f_82481_});
		assertEquals(0, buf.readableBytes());
	}
}
