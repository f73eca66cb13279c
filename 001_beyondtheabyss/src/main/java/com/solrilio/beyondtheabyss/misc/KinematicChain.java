package com.solrilio.beyondtheabyss.misc;

import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

/**
 * A chain of segments that follow a head: on each update every segment is pulled toward the one
 * before it (the first toward the head) until it is one segment length away, and faces it.
 */
public class KinematicChain
{
	private final ChainSegment[] segments;
	private final double segmentLength;
	
	// All segments start at pStart and unfold behind the head as it moves.
	public KinematicChain(Vec3 pStart, int pCount, double pSegmentLength)
	{
		// A count of 0 gives an empty chain on which update does nothing. A negative count throws
		// NegativeArraySizeException.
		this.segments = new ChainSegment[pCount];
		this.segmentLength = pSegmentLength;
		for(int i = 0; i < pCount; i++)
		{
			// All segments share the one start Vec3. Vec3 is immutable, so each segment still
			// moves on its own.
			this.segments[i] = new ChainSegment(pStart);
		}
	}
	
	public void update(Vec3 pHeadPos)
	{
		Vec3 leader = pHeadPos;
		// Front to back: each segment chases the one just moved, so a head move reaches the whole
		// chain in one update.
		for(ChainSegment segment : this.segments)
		{
			segment.follow(leader, this.segmentLength);
			leader = segment.pos;
		}
	}
	
	public ChainSegment[] getSegments()
	{
		// Returns the live array, not a copy.
		return this.segments;
	}
	
	public static class ChainSegment
	{
		private Vec3 pos;
		// x is the pitch, y the yaw, in degrees as entities use them.
		private Vec2 rot = new Vec2(0.0F, 0.0F);
		
		public ChainSegment(Vec3 pPos)
		{
			this.pos = pPos;
		}
		
		private void follow(Vec3 pLeader, double pLength)
		{
			Vec3 toLeader = pLeader.m_82546_(this.pos);
			double distance = toLeader.m_82553_();
			// A segment sitting on its leader has no direction to face, so it keeps its old
			// rotation.
			if(distance < 1.0E-7D)
			{
				return;
			}
			// A segment is pulled only when too far. At distance 3 with length 1 it moves 2/3 of
			// the way and ends 1 away. A closer segment only turns.
			if(distance > pLength)
			{
				this.pos = this.pos.m_82549_(toLeader.m_82490_((distance - pLength) / distance));
			}
			double horizontal = Math.sqrt(toLeader.f_82479_ * toLeader.f_82479_ + toLeader.f_82481_ * toLeader.f_82481_);
			// A leader on +x, toLeader (1, 0, 0), gives 0 - 90 = -90. +z gives yaw 0.
			float yaw = (float)(Math.atan2(toLeader.f_82481_, toLeader.f_82479_) * (180D / Math.PI)) - 90.0F;
			// Negated, so a leader above gives a negative pitch.
			float pitch = (float)(-(Math.atan2(toLeader.f_82480_, horizontal) * (180D / Math.PI)));
			this.rot = new Vec2(pitch, yaw);
		}
		
		public Vec3 getPos()
		{
			return this.pos;
		}
		
		public Vec2 getRot()
		{
			return this.rot;
		}
	}
}
